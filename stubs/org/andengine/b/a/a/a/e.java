// Stand-in for the engine's DigitalOnScreenControl (org.andengine.b.a.a.a.e): the knob snaps to the
// eight (or four, without diagonals) directions, so the values are -1, 0 or 1.
package org.andengine.b.a.a.a;

public class e extends a {
    private static final float DEAD_ZONE = 0.125f;
    private boolean allowDiagonal;

    public e(float pX, float pY, org.andengine.b.a.b pCamera, org.andengine.opengl.c.d.b pBaseRegion, org.andengine.opengl.c.d.b pKnobRegion, float pTimeBetweenUpdates, boolean pAllowDiagonal, org.andengine.opengl.d.e pVertexBufferObjectManager, d pListener) {
        super(pX, pY, pCamera, pBaseRegion, pKnobRegion, pTimeBetweenUpdates, pVertexBufferObjectManager, pListener);
        allowDiagonal = pAllowDiagonal;
    }

    /** setAllowDiagonal */
    public void f(boolean pAllowDiagonal) { allowDiagonal = pAllowDiagonal; }

    @Override
    protected void onUpdateControlKnob(float pRelativeX, float pRelativeY) {
        // Unlike AndEngine's angle sectors, a dead zone zeroes small offsets, and diagonals keep
        // 0.5 per axis rather than AndEngine's shorter diagonal.
        float x = Math.abs(pRelativeX) < DEAD_ZONE ? 0f : Math.signum(pRelativeX) * 0.5f;
        float y = Math.abs(pRelativeY) < DEAD_ZONE ? 0f : Math.signum(pRelativeY) * 0.5f;
        if (!allowDiagonal && x != 0f && y != 0f) {
            if (Math.abs(pRelativeX) >= Math.abs(pRelativeY)) {
                y = 0f;
            } else {
                x = 0f;
            }
        }
        super.onUpdateControlKnob(x, y);
    }
}
