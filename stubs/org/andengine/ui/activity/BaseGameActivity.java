// Stand-in for the engine's BaseGameActivity (obfuscated name never appears in the game): runs the game
// lifecycle from onCreate and, while resumed, posts one engine frame every 1/60 s on the main Looper.
package org.andengine.ui.activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public abstract class BaseGameActivity extends Activity {
    public static final float FRAME_SECONDS = 1f / 60f;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable frame = this::onFrame;
    private org.andengine.b.a_2 engine;
    private View renderView;
    private boolean resumed;
    private long loopStart;
    private long loopFrames;

    public abstract org.andengine.b.c.EngineOptions onCreateEngineOptions();

    public org.andengine.b.a_2 onCreateEngine(org.andengine.b.c.EngineOptions pOptions) {
        return new org.andengine.b.a_2(pOptions);
    }

    public abstract void onCreateResources() throws java.io.IOException;

    public abstract void onCreateScene(org.andengine.ui.c pCallback) throws java.io.IOException;

    public void onPopulateScene(org.andengine.c.c.e pScene) {}

    @Override
    protected void onCreate(Bundle pSavedInstanceState) {
        super.onCreate(pSavedInstanceState);
        org.andengine.b.c.EngineOptions options = onCreateEngineOptions();
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (options.isFullscreen()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (options.isLandscape()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
        engine = onCreateEngine(options);
        engine.enableVibrator(this);
        renderView = new View(this);
        renderView.setOnTouchListener((v, ev) -> engine.onTouchEvent(ev, v.getWidth(), v.getHeight()));
        setContentView(renderView);
        try {
            onCreateResources();
            onCreateScene(pScene -> {
                engine.a(pScene);
                onPopulateScene(pScene);
            });
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        loopStart = SystemClock.uptimeMillis();
        loopFrames = 0;
        scheduleFrame();
    }

    @Override
    protected void onPause() {
        resumed = false;
        handler.removeCallbacks(frame);
        super.onPause();
    }

    private void scheduleFrame() {
        loopFrames++;
        handler.postAtTime(frame, loopStart + loopFrames * 1000L / 60L);
    }

    private void onFrame() {
        if (!resumed) {
            return;
        }
        // Every tick gets a fixed FRAME_SECONDS, even after a late frame, while the engine passes
        // the time measured since its previous update.
        engine.onTickUpdate(FRAME_SECONDS);
        engine.onDrawFrame();
        scheduleFrame();
    }

    public org.andengine.b.a_2 getEngine() { return engine; }

    public View getRenderView() { return renderView; }

    /** getVertexBufferObjectManager */
    public org.andengine.opengl.d.e p() { return engine.getVertexBufferObjectManager(); }

    /** getTextureManager */
    public org.andengine.opengl.c.TextureManager q() { return engine.getTextureManager(); }

    /** getFontManager */
    public org.andengine.opengl.a.FontManager r() { return engine.getFontManager(); }

    /** getSoundManager */
    public org.andengine.a.c.SoundManager s() { return engine.getSoundManager(); }

    /** getMusicManager */
    public org.andengine.a.b.MusicManager t() { return engine.getMusicManager(); }

    /** runOnUpdateThread */
    public void a(Runnable pRunnable) { engine.a(pRunnable); }
}
