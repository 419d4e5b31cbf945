// Stand-in for the engine's HUD / CameraScene (org.andengine.b.a.a.a_2): a scene whose contents live in
// camera (screen) coordinates; scene touches are turned into camera coordinates while it handles them.
package org.andengine.b.a.a;

public class a_2 extends org.andengine.c.c.e {
    protected org.andengine.b.a.b camera;

    public void setCamera(org.andengine.b.a.b pCamera) { camera = pCamera; }

    public org.andengine.b.a.b getCamera() { return camera; }

    @Override
    public boolean onSceneTouchEvent(org.andengine.input.a.a_2 pEvent) {
        if (camera == null) {
            return super.onSceneTouchEvent(pEvent);
        }
        float x = pEvent.b();
        float y = pEvent.c();
        pEvent.set(camera.toSurfaceX(x), camera.toSurfaceY(y));
        boolean handled = super.onSceneTouchEvent(pEvent);
        pEvent.set(x, y);
        return handled;
    }
}
