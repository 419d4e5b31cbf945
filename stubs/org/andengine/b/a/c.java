// Stand-in for the engine's SmoothCamera (org.andengine.b.a.c): centre and zoom move towards their targets
// at a limited speed each update.
package org.andengine.b.a;

public class c extends b {
    private final float maxVelocityX;
    private final float maxVelocityY;
    private final float maxZoomFactorChange;
    private float targetX;
    private float targetY;
    private float targetZoom = 1f;

    public c(float pX, float pY, float pWidth, float pHeight, float pMaxVelocityX, float pMaxVelocityY, float pMaxZoomFactorChange) {
        super(pX, pY, pWidth, pHeight);
        maxVelocityX = pMaxVelocityX;
        maxVelocityY = pMaxVelocityY;
        maxZoomFactorChange = pMaxZoomFactorChange;
        targetX = centerX;
        targetY = centerY;
    }

    /** setCenter: the target the camera moves to */
    @Override
    public void d(float pX, float pY) {
        targetX = pX;
        targetY = pY;
    }

    /** setCenterDirect */
    @Override
    public void b(float pX, float pY) {
        targetX = pX;
        targetY = pY;
        applyCenter(pX, pY);
    }

    /** setZoomFactor: the target zoom */
    @Override
    public void e(float pZoomFactor) { targetZoom = pZoomFactor; }

    /** Stops the motion: the target becomes the current centre and zoom. */
    @Override
    public void b() {
        targetX = centerX;
        targetY = centerY;
        targetZoom = zoom;
    }

    @Override
    public void a_(float pSecondsElapsed) {
        super.a_(pSecondsElapsed);
        if (zoom != targetZoom) {
            zoom = step(zoom, targetZoom, maxZoomFactorChange * pSecondsElapsed);
        }
        applyCenter(step(centerX, targetX, maxVelocityX * pSecondsElapsed), step(centerY, targetY, maxVelocityY * pSecondsElapsed));
    }

    private static float step(float from, float to, float max) {
        float d = to - from;
        return Math.abs(d) <= max ? to : from + Math.signum(d) * max;
    }
}
