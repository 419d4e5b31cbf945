// Stand-in for the engine's Scene (org.andengine.c.c.e): plain, no GL. Keeps background, touch
// areas, listeners and child scene, and dispatches touches like the engine.
package org.andengine.c.c;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.andengine.input.a.a_2;

public class e extends org.andengine.c.a_2 {
    private final ArrayList<d> touchAreas = new ArrayList<>();
    private final HashMap<Integer, d> bindings = new HashMap<>();
    private org.andengine.c.c.a.a background = new org.andengine.c.c.a.a(0, 0, 0);
    private boolean backgroundEnabled = true, backToFront = true, bindOnDown;
    private c sceneListener;
    private b_2 areaListener;
    private e childScene, parentScene;
    private boolean modalDraw, modalUpdate, modalTouch;

    public e() {
    }

    public void a(boolean enabled) { backgroundEnabled = enabled; }
    public void a(org.andengine.c.c.a.a bg) { background = bg; }

    public void a(c listener) { sceneListener = listener; }
    public void a(b_2 listener) { areaListener = listener; }

    public void a(d area) { touchAreas.add(area); }
    public boolean b(d area) { return touchAreas.remove(area); }

    /** setOnAreaTouchTraversalFrontToBack */
    public void ai() { backToFront = false; }

    /** setTouchAreaBindingOnActionDownEnabled */
    public void e(boolean enabled) {
        bindOnDown = enabled;
        if (!enabled) bindings.clear();
    }

    public void a(e child) { a(child, false, false, false); }

    public void a(e child, boolean mDraw, boolean mUpdate, boolean mTouch) {
        child.parentScene = this;
        childScene = child;
        modalDraw = mDraw; modalUpdate = mUpdate; modalTouch = mTouch;
    }

    /** clearChildScene */
    public void f() { childScene = null; }

    public e n() { return childScene; }

    @Override
    protected void a(float s) {
        e child = childScene;
        if (child == null || !modalUpdate) super.a(s);
        if (child != null) child.a_(s);
    }

    /**
     * Never draws the background, enabled or not; AndEngine's Scene draws an enabled background
     * before its children.
     */
    @Override
    protected void b(org.andengine.opengl.util.e gl, org.andengine.b.a.b cam) {
        e child = childScene;
        if (child == null || !modalDraw) super.b(gl, cam);
        if (child != null) child.a(gl, cam);
    }

    /** The engine's touch dispatch: bound area, child scene, touch areas, then the scene listener. */
    public boolean onSceneTouchEvent(a_2 ev) {
        boolean down = ev.f();
        if (bindOnDown && !down) {
            d bound = bindings.get(ev.getPointerId());
            if (bound != null) {
                if (ev.g() || ev.e() == a_2.ACTION_CANCEL) bindings.remove(ev.getPointerId());
                Boolean handled = areaTouch(ev, bound);
                if (handled != null && handled) return true;
            }
        }
        e child = childScene;
        if (child != null) {
            if (child.onSceneTouchEvent(ev)) return true;
            if (modalTouch) return false;
        }
        int n = touchAreas.size();
        for (int k = 0; k < n && k < touchAreas.size(); k++) {
            d area = touchAreas.get(backToFront ? k : touchAreas.size() - 1 - k);
            if (area.d(ev.b(), ev.c())) {
                Boolean handled = areaTouch(ev, area);
                if (handled != null && handled) {
                    if (bindOnDown && down) bindings.put(ev.getPointerId(), area);
                    return true;
                }
            }
        }
        return sceneListener != null && sceneListener.a(this, ev);
    }

    private Boolean areaTouch(a_2 ev, d area) {
        float[] p = area.m(ev.b(), ev.c());
        if (area.a(ev, p[0], p[1])) return Boolean.TRUE;
        return areaListener == null ? null : areaListener.a(ev, area, p[0], p[1]);
    }
}
