// Stand-in for the engine's Camera with the bound and zoom camera parts (org.andengine.b.a.b): plain, no GL.
package org.andengine.b.a;

public class b implements org.andengine.b.b.c {
    protected final float width;
    protected final float height;
    protected float centerX;
    protected float centerY;
    protected float zoom = 1f;
    protected boolean boundsEnabled;
    protected float boundsXMin;
    protected float boundsYMin;
    protected float boundsXMax;
    protected float boundsYMax;
    protected org.andengine.c.c_2 chaseEntity;
    protected float chaseOffsetY;
    protected org.andengine.b.a.a.a_2 hud;

    public b(float pX, float pY, float pWidth, float pHeight) {
        width = pWidth;
        height = pHeight;
        centerX = pX + pWidth / 2f;
        centerY = pY + pHeight / 2f;
    }

    /** getCenterX */
    public float n() { return centerX; }

    /** getCenterY */
    public float o() { return centerY; }

    /** getWidth, as seen through the zoom */
    public float j() { return width / zoom; }

    public float getHeight() { return height / zoom; }

    /** The camera's size without zoom (the surface maps onto it). */
    public float getSurfaceWidth() { return width; }

    public float getSurfaceHeight() { return height; }

    /** getZoomFactor */
    public float w() { return zoom; }

    /** setZoomFactor */
    public void e(float pZoomFactor) {
        zoom = pZoomFactor;
        applyCenter(centerX, centerY);
    }

    /** setCenter */
    public void d(float pX, float pY) { applyCenter(pX, pY); }

    /** setCenterDirect */
    public void b(float pX, float pY) { applyCenter(pX, pY); }

    /** offsetCenter */
    public void c(float pDX, float pDY) { d(centerX + pDX, centerY + pDY); }

    /** Sets the centre at once, kept inside the bounds when they are enabled. */
    protected void applyCenter(float pX, float pY) {
        centerX = pX;
        centerY = pY;
        if (boundsEnabled) {
            centerX = clamp(pX, boundsXMin, boundsXMax, j() / 2f);
            centerY = clamp(pY, boundsYMin, boundsYMax, getHeight() / 2f);
        }
    }

    private static float clamp(float v, float min, float max, float half) {
        if (max - min < half * 2f) {
            return (min + max) / 2f;
        }
        return Math.max(min + half, Math.min(max - half, v));
    }

    /** setBounds */
    public void a(float pXMin, float pYMin, float pXMax, float pYMax) {
        boundsXMin = pXMin;
        boundsYMin = pYMin;
        boundsXMax = pXMax;
        boundsYMax = pYMax;
    }

    /** setBoundsEnabled */
    public void a(boolean pEnabled) { boundsEnabled = pEnabled; }

    /** setChaseEntity */
    public void a(org.andengine.c.c_2 pEntity) { a(pEntity, 0f); }

    /** setChaseEntity with a vertical offset of the centre from the entity */
    public void a(org.andengine.c.c_2 pEntity, float pOffsetY) {
        chaseEntity = pEntity;
        chaseOffsetY = pOffsetY;
    }

    /** getChaseEntity */
    public org.andengine.c.c_2 e() { return chaseEntity; }

    /** the chase offset given with the chase entity */
    public float t() { return chaseOffsetY; }

    /** updateChaseEntity */
    public void a() {
        if (chaseEntity != null) {
            float[] c = chaseEntity.I();
            d(c[0], c[1] + chaseOffsetY);
        }
    }

    /** Stops any motion still under way (plain camera: none). */
    public void b() {}

    /** setHUD */
    public void a(org.andengine.b.a.a.a_2 pHUD) {
        hud = pHUD;
        if (pHUD != null) {
            pHUD.setCamera(this);
        }
    }

    public org.andengine.b.a.a.a_2 getHUD() { return hud; }

    /** Surface (camera-size, y up) x to scene x. */
    public float toSceneX(float pSurfaceX) { return centerX + (pSurfaceX - width / 2f) / zoom; }

    public float toSceneY(float pSurfaceY) { return centerY + (pSurfaceY - height / 2f) / zoom; }

    /** Scene x to camera (surface) x. */
    public float toSurfaceX(float pSceneX) { return (pSceneX - centerX) * zoom + width / 2f; }

    public float toSurfaceY(float pSceneY) { return (pSceneY - centerY) * zoom + height / 2f; }

    /** onUpdate: follows the chase entity. The engine updates the HUD itself. */
    @Override
    public void a_(float pSecondsElapsed) { a(); }

    /** reset */
    @Override
    public void e_() {}
}
