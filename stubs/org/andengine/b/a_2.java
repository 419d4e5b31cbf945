// Stand-in for the engine's Engine (org.andengine.b.a_2): scene, camera, update handlers, a queue of
// runnables, vibrator and touch routing. One call of onTickUpdate is one frame; no GL, no threads.
package org.andengine.b;

import android.content.Context;
import android.os.Vibrator;
import android.view.MotionEvent;

import java.util.ArrayList;

public class a_2 {
    private final org.andengine.b.a.b camera;
    private org.andengine.c.c.e scene;
    private final ArrayList<org.andengine.b.b.c> updateHandlers = new ArrayList<>();
    private final ArrayList<Runnable> runnables = new ArrayList<>();
    private final org.andengine.opengl.d.e vertexBufferObjectManager = new org.andengine.opengl.d.e();
    private final org.andengine.opengl.c.TextureManager textureManager = new org.andengine.opengl.c.TextureManager();
    private final org.andengine.opengl.a.FontManager fontManager = new org.andengine.opengl.a.FontManager();
    private final org.andengine.a.c.SoundManager soundManager = new org.andengine.a.c.SoundManager();
    private final org.andengine.a.b.MusicManager musicManager = new org.andengine.a.b.MusicManager();
    private final org.andengine.opengl.util.e glState = new org.andengine.opengl.util.e();
    private Vibrator vibrator;

    public a_2(org.andengine.b.c.EngineOptions pOptions) {
        camera = pOptions.getCamera();
    }

    /** setScene */
    public synchronized void a(org.andengine.c.c.e pScene) { scene = pScene; }

    public synchronized org.andengine.c.c.e getScene() { return scene; }

    public org.andengine.b.a.b getCamera() { return camera; }

    /** registerUpdateHandler */
    public synchronized void a(org.andengine.b.b.c pHandler) { updateHandlers.add(pHandler); }

    /** unregisterUpdateHandler */
    public synchronized void b(org.andengine.b.b.c pHandler) { updateHandlers.remove(pHandler); }

    /** runOnUpdateThread: runs at the start of the next frame */
    public void a(Runnable pRunnable) {
        synchronized (runnables) {
            runnables.add(pRunnable);
        }
    }

    public void enableVibrator(Context pContext) {
        vibrator = (Vibrator) pContext.getSystemService(Context.VIBRATOR_SERVICE);
    }

    /** vibrate(milliseconds) */
    public void b(long pMilliseconds) {
        if (vibrator == null) {
            throw new IllegalStateException("You need to enable the Vibrator before you can use it!");
        }
        vibrator.vibrate(pMilliseconds);
    }

    /** One frame: queued runnables, engine update handlers, scene, camera HUD, camera. */
    public void onTickUpdate(float pSeconds) {
        Runnable[] queued;
        synchronized (runnables) {
            queued = runnables.toArray(new Runnable[0]);
            runnables.clear();
        }
        for (Runnable r : queued) {
            r.run();
        }
        org.andengine.b.b.c[] handlers;
        synchronized (this) {
            handlers = updateHandlers.toArray(new org.andengine.b.b.c[0]);
        }
        for (org.andengine.b.b.c h : handlers) {
            if (isRegistered(h)) {
                h.a_(pSeconds);
            }
        }
        org.andengine.c.c.e s = getScene();
        if (s != null) {
            s.a_(pSeconds);
        }
        if (camera.getHUD() != null) {
            camera.getHUD().a_(pSeconds);
        }
        camera.a_(pSeconds);
    }

    /** The draw pass (no GL): the scene, then the camera's HUD, each drawn through the entity draw hooks. */
    public void onDrawFrame() {
        org.andengine.c.c.e s = getScene();
        if (s != null) {
            s.a(glState, camera);
        }
        if (camera.getHUD() != null) {
            camera.getHUD().a(glState, camera);
        }
    }

    private synchronized boolean isRegistered(org.andengine.b.b.c h) { return updateHandlers.contains(h); }

    /** Feeds a MotionEvent from a view of the given size: view pixels map onto the camera's size with
     *  y up, then through the camera centre and zoom to scene coordinates. The camera's HUD gets the
     *  event first (a HUD turns it back into camera coordinates), then the scene. */
    public boolean onTouchEvent(MotionEvent pEvent, int pViewWidth, int pViewHeight) {
        int action = pEvent.getActionMasked();
        if (action == MotionEvent.ACTION_POINTER_DOWN) {
            action = MotionEvent.ACTION_DOWN;
        } else if (action == MotionEvent.ACTION_POINTER_UP) {
            action = MotionEvent.ACTION_UP;
        }
        boolean handled = false;
        if (action == MotionEvent.ACTION_MOVE) {
            for (int i = 0; i < pEvent.getPointerCount(); i++) {
                handled |= onTouchPointer(pEvent, i, action, pViewWidth, pViewHeight);
            }
        } else {
            handled = onTouchPointer(pEvent, pEvent.getActionIndex(), action, pViewWidth, pViewHeight);
        }
        return handled;
    }

    private boolean onTouchPointer(MotionEvent pEvent, int pIndex, int pAction, int pViewWidth, int pViewHeight) {
        float w = camera.getSurfaceWidth();
        float h = camera.getSurfaceHeight();
        float sx = pViewWidth > 0 ? pEvent.getX(pIndex) * w / pViewWidth : pEvent.getX(pIndex);
        float sy = h - (pViewHeight > 0 ? pEvent.getY(pIndex) * h / pViewHeight : pEvent.getY(pIndex));
        float x = camera.toSceneX(sx);
        float y = camera.toSceneY(sy);
        int id = pEvent.getPointerId(pIndex);
        org.andengine.b.a.a.a_2 hud = camera.getHUD();
        if (hud != null && hud.onSceneTouchEvent(org.andengine.input.a.a_2.obtain(x, y, pAction, id, pEvent))) {
            return true;
        }
        org.andengine.c.c.e s = getScene();
        return s != null && s.onSceneTouchEvent(org.andengine.input.a.a_2.obtain(x, y, pAction, id, pEvent));
    }

    public org.andengine.opengl.d.e getVertexBufferObjectManager() { return vertexBufferObjectManager; }

    public org.andengine.opengl.c.TextureManager getTextureManager() { return textureManager; }

    public org.andengine.opengl.a.FontManager getFontManager() { return fontManager; }

    public org.andengine.a.c.SoundManager getSoundManager() { return soundManager; }

    public org.andengine.a.b.MusicManager getMusicManager() { return musicManager; }
}
