// Stand-in for the engine's TouchEvent (org.andengine.input.a.a_2): plain value holder.
package org.andengine.input.a;

import android.view.MotionEvent;

public class a_2 {
    public static final int ACTION_DOWN = MotionEvent.ACTION_DOWN, ACTION_UP = MotionEvent.ACTION_UP,
            ACTION_MOVE = MotionEvent.ACTION_MOVE, ACTION_CANCEL = MotionEvent.ACTION_CANCEL;

    private float x, y;
    private int action, pointerId;
    private MotionEvent motionEvent;

    /**
     * Always builds a new event in this stub, unlike the engine, whose obtain reuses pooled
     * events.
     */
    public static a_2 obtain(float x, float y, int action, int pointerId, MotionEvent e) {
        a_2 t = new a_2();
        t.x = x; t.y = y; t.action = action; t.pointerId = pointerId; t.motionEvent = e;
        return t;
    }

    public void set(float px, float py) { x = px; y = py; }

    public float b() { return x; }
    public float c() { return y; }
    public int e() { return action; }
    public int getPointerId() { return pointerId; }
    public boolean f() { return action == ACTION_DOWN; }
    public boolean g() { return action == ACTION_UP; }
    public boolean h() { return action == ACTION_MOVE; }
    public MotionEvent i() { return motionEvent; }
}
