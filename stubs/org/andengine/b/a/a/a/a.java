// Stand-in for the engine's BaseOnScreenControl (org.andengine.b.a.a.a.a): a HUD with a base sprite and a
// knob child; touching the base moves the knob, and a repeating timer reports the values to the listener.
package org.andengine.b.a.a.a;

public abstract class a extends org.andengine.b.a.a.a_2 {
    private final org.andengine.c.e.e controlBase;
    private final org.andengine.c.e.e controlKnob;
    private final d listener;
    private float valueX;
    private float valueY;
    private int activePointer = -1;

    public a(float pX, float pY, org.andengine.b.a.b pCamera, org.andengine.opengl.c.d.b pBaseRegion, org.andengine.opengl.c.d.b pKnobRegion, float pTimeBetweenUpdates, org.andengine.opengl.d.e pVertexBufferObjectManager, d pListener) {
        setCamera(pCamera);
        listener = pListener;
        controlBase = new org.andengine.c.e.e(pX, pY, pBaseRegion, pVertexBufferObjectManager) {
            @Override
            public boolean a(org.andengine.input.a.a_2 pEvent, float pLocalX, float pLocalY) {
                return onHandleControlBaseTouched(pEvent, pLocalX, pLocalY);
            }
        };
        controlKnob = new org.andengine.c.e.e(0, 0, pKnobRegion, pVertexBufferObjectManager);
        controlBase.d(controlKnob);
        onUpdateControlKnob(0f, 0f);
        a((org.andengine.c.c.d) controlBase);
        a((org.andengine.b.b.c) new org.andengine.b.b.b.b(pTimeBetweenUpdates, true, t -> listener.a(this, valueX, valueY)));
        d(controlBase);
        e(true);
    }

    /** getControlBase */
    public org.andengine.c.e.e b() { return controlBase; }

    /** getControlKnob */
    public org.andengine.c.e.e g() { return controlKnob; }

    /** refreshControlKnobPosition */
    public void o() { onUpdateControlKnob(valueX * 0.5f, valueY * 0.5f); }

    /** Hook called when a touch goes down on the control base. */
    public void a() {}

    protected boolean onHandleControlBaseTouched(org.andengine.input.a.a_2 pEvent, float pLocalX, float pLocalY) {
        int pointer = pEvent.getPointerId();
        if (pEvent.f()) {
            if (activePointer == -1) {
                activePointer = pointer;
                a();
                updateControlKnob(pLocalX, pLocalY);
            }
        } else if (pEvent.g() || pEvent.e() == org.andengine.input.a.a_2.ACTION_CANCEL) {
            if (activePointer == pointer) {
                activePointer = -1;
                onUpdateControlKnob(0f, 0f);
            }
        } else if (activePointer == pointer) {
            updateControlKnob(pLocalX, pLocalY);
        }
        return true;
    }

    private void updateControlKnob(float pLocalX, float pLocalY) {
        float w = controlBase.k_();
        float h = controlBase.k();
        float rx = w > 0 ? Math.max(0f, Math.min(w, pLocalX)) / w - 0.5f : 0f;
        float ry = h > 0 ? Math.max(0f, Math.min(h, pLocalY)) / h - 0.5f : 0f;
        onUpdateControlKnob(rx, ry);
    }

    /** Places the knob at the relative position (-0.5..0.5 on each axis) and keeps the values (x 2). */
    protected void onUpdateControlKnob(float pRelativeX, float pRelativeY) {
        float w = controlBase.k_();
        float h = controlBase.k();
        controlKnob.e(w * (0.5f + pRelativeX), h * (0.5f + pRelativeY));
        valueX = 2f * pRelativeX;
        valueY = 2f * pRelativeY;
    }
}
