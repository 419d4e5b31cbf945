// Stand-in for the engine's Entity (org.andengine.c.a_2): plain, no GL. Position is the anchor
// point (centre by default) in parent coordinates, y up; rotation in degrees, clockwise.
package org.andengine.c;

import java.util.ArrayList;
import java.util.List;

import org.andengine.c.a.IEntityModifier;

public class a_2 implements c_2 {
    protected float x, y_2, K = 1, L = 1, D, E;
    private float rotation, anchorX = 0.5f, anchorY = 0.5f;
    private final org.andengine.e.a.c.a color = new org.andengine.e.a.c.a(1, 1, 1, 1);
    private boolean visible = true, culling, ignoreUpdate, disposed;
    private c_2 parent;
    private final ArrayList<c_2> children = new ArrayList<>();
    private final ArrayList<IEntityModifier> modifiers = new ArrayList<>();
    private final ArrayList<org.andengine.b.b.c> handlers = new ArrayList<>();

    public a_2() {
    }

    public a_2(float px, float py, float w, float h) {
        x = px; y_2 = py; D = w; E = h;
    }

    // ---- tree ----
    public c_2 getParent() { return parent; }
    public void setParent(c_2 p) { parent = p; }
    public List<c_2> getChildren() { return children; }

    /** hasParent */
    public boolean w() { return parent != null; }

    /** attachChild */
    public void d(c_2 child) {
        if (child.getParent() != null) {
            throw new IllegalStateException("Entity already has a parent");
        }
        // The child's onAttached callback is never called here, as AndEngine's attachChild does.
        children.add(child);
        child.setParent(this);
    }

    /** detachChild */
    public boolean b(c_2 child) {
        if (!children.remove(child)) return false;
        child.setParent(null);
        return true;
    }

    /** detachSelf */
    public boolean E() {
        // Only detaches when the parent is an a_2 and returns false for any other c_2 parent,
        // whereas AndEngine's detachSelf calls detachChild on whatever parent it has.
        return parent instanceof a_2 && ((a_2) parent).b((c_2) this);
    }

    public int getChildCount() { return children.size(); }

    /** getChildByIndex */
    public c_2 b(int i) { return children.get(i); }

    /** getLastChild */
    public c_2 D() { return children.isEmpty() ? null : children.get(children.size() - 1); }

    // ---- state ----
    public void b(boolean v) { visible = v; }
    public boolean g_() { return visible; }
    public void c(boolean c) { culling = c; }
    public void d(boolean ignore) { ignoreUpdate = ignore; }
    public void P() { disposed = true; }
    public boolean v() { return disposed; }

    public float j_() { return x; }
    public float h_() { return y_2; }
    public void e(float px) { x = px; }
    public void e(float px, float py) { x = px; y_2 = py; }
    public void k(float ax, float ay) { anchorX = ax; anchorY = ay; }

    public float k_() { return D; }
    public float k() { return E; }
    public float l() { return k_() * K; }
    public float m() { return k() * L; }
    public void c(float w) { D = w; }
    public void b(float h) { E = h; }
    public void a_(float w, float h) { D = w; E = h; }

    public float getRotation() { return rotation; }
    public void g(float deg) { rotation = deg; }
    public void h(float s) { K = s; L = s; }
    public void setScale(float sx, float sy) { K = sx; L = sy; }
    public float A() { return K; }

    public float B() { return color.alpha; }
    public void i(float al) { color.alpha = al; f_(); }
    public void a(float r, float g, float b) { color.set(r, g, b, color.alpha); f_(); }
    public void a(org.andengine.e.a.c.a c) { color.set(c.red, c.green, c.blue, c.alpha); f_(); }
    public org.andengine.e.a.c.a C() { return color; }

    /** onUpdateColor hook */
    protected void f_() {
    }

    // ---- coordinates ----
    /** local -> parent */
    public float[] toParent(float lx, float ly) {
        float px = (lx - anchorX * k_()) * K, py = (ly - anchorY * k()) * L;
        double r = Math.toRadians(-rotation);
        float cs = (float) Math.cos(r), sn = (float) Math.sin(r);
        return new float[] { px * cs - py * sn + j_(), px * sn + py * cs + h_() };
    }

    /** parent -> local */
    public float[] fromParent(float px, float py) {
        px -= j_(); py -= h_();
        double r = Math.toRadians(rotation);
        float cs = (float) Math.cos(r), sn = (float) Math.sin(r);
        float lx = px * cs - py * sn, ly = px * sn + py * cs;
        return new float[] { lx / K + anchorX * k_(), ly / L + anchorY * k() };
    }

    public float[] l(float lx, float ly) {
        float[] p = toParent(lx, ly);
        return parent == null ? p : parent.l(p[0], p[1]);
    }

    public float[] m(float sx, float sy) {
        float[] p = parent == null ? new float[] { sx, sy } : parent.m(sx, sy);
        return fromParent(p[0], p[1]);
    }

    /** getSceneCenterCoordinates */
    public float[] I() { return l(k_() * 0.5f, k() * 0.5f); }

    /** contains(sceneX, sceneY) */
    public boolean d(float sx, float sy) {
        float[] p = m(sx, sy);
        return p[0] >= 0 && p[1] >= 0 && p[0] <= k_() && p[1] <= k();
    }

    /** onAreaTouched */
    public boolean a(org.andengine.input.a.a_2 event, float lx, float ly) { return false; }

    // ---- update ----
    public void a(IEntityModifier mod) { modifiers.add(mod); }
    public boolean b(IEntityModifier mod) { return modifiers.remove(mod); }
    public void H() { modifiers.clear(); }
    public void a(org.andengine.b.b.c h) { handlers.add(h); }
    public boolean b(org.andengine.b.b.c h) { return handlers.remove(h); }

    /** onUpdate */
    public void a_(float s) {
        if (!ignoreUpdate) a(s);
    }

    /** onManagedUpdate: modifiers, update handlers, then children */
    protected void a(float s) {
        for (IEntityModifier mod : modifiers.toArray(new IEntityModifier[0])) {
            if (!modifiers.contains(mod)) continue;
            mod.onUpdate(s, this);
            if (mod.isFinished()) modifiers.remove(mod);
        }
        for (org.andengine.b.b.c h : handlers.toArray(new org.andengine.b.b.c[0])) h.a_(s);
        for (c_2 child : children.toArray(new c_2[0])) child.a_(s);
    }

    /** reset */
    public void e_() {
        visible = true; ignoreUpdate = false; culling = false;
        K = L = 1; rotation = 0;
        color.set(1, 1, 1, 1);
        for (IEntityModifier mod : modifiers) mod.c();
        for (c_2 child : children) child.e_();
    }

    // ---- draw (no GL) ----
    /** isCulled */
    public boolean a(org.andengine.b.a.b camera) { return false; }

    /** onDraw */
    public void a(org.andengine.opengl.util.e gl, org.andengine.b.a.b cam) {
        if (visible && !(culling && a(cam))) b(gl, cam);
    }

    /** onManagedDraw */
    protected void b(org.andengine.opengl.util.e gl, org.andengine.b.a.b cam) {
        // No model-view matrix push or transformation happens here, unlike AndEngine's Entity,
        // which applies position, rotation and scale before the draw hooks and the children.
        a_(gl, cam);
        c(gl, cam);
        d(gl, cam);
        for (c_2 child : children.toArray(new c_2[0])) child.a(gl, cam);
    }

    protected void a_(org.andengine.opengl.util.e gl, org.andengine.b.a.b cam) { }
    protected void c(org.andengine.opengl.util.e gl, org.andengine.b.a.b cam) { }
    protected void d(org.andengine.opengl.util.e gl, org.andengine.b.a.b cam) { }
}
