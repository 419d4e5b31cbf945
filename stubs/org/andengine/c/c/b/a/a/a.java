// Stand-in for the engine's BaseMenuItemDecorator (org.andengine.c.c.b.a.a.a): delegates to the item.
package org.andengine.c.c.b.a.a;

import java.util.List;

import org.andengine.c.c_2;
import org.andengine.c.a.IEntityModifier;
import org.andengine.c.c.b.a.a_2;

public abstract class a implements a_2 {
    private final a_2 item;

    public a(a_2 item) { this.item = item; }

    public abstract void a(a_2 item);
    public abstract void b(a_2 item);
    public abstract void c(a_2 item);

    public int a() { return item.a(); }
    public void b() { item.b(); a(item); }
    public void c() { item.c(); b(item); }
    public void e_() { item.e_(); c(item); }
    public void a_(float s) { item.a_(s); }

    public boolean a(org.andengine.input.a.a_2 ev, float x, float y) { return item.a(ev, x, y); }
    public boolean d(float x, float y) { return item.d(x, y); }
    public float[] l(float x, float y) { return item.l(x, y); }
    public float[] m(float x, float y) { return item.m(x, y); }

    public c_2 getParent() { return item.getParent(); }
    public void setParent(c_2 p) { item.setParent(p); }
    public List<c_2> getChildren() { return item.getChildren(); }
    public void d(c_2 child) { item.d(child); }
    public boolean E() { return item.E(); }
    public void d(boolean ignore) { item.d(ignore); }
    public void b(boolean v) { item.b(v); }
    public boolean g_() { return item.g_(); }
    public void a(float r, float g, float b) { item.a(r, g, b); }
    public void a(org.andengine.e.a.c.a c) { item.a(c); }
    public void i(float al) { item.i(al); }
    public void e(float x, float y) { item.e(x, y); }
    public void g(float r) { item.g(r); }
    public float getRotation() { return item.getRotation(); }
    public float j_() { return item.j_(); }
    public float h_() { return item.h_(); }
    public float k_() { return item.k_(); }
    public float k() { return item.k(); }
    public float l() { return item.l(); }
    public float m() { return item.m(); }
    public float[] I() { return item.I(); }
    public float A() { return item.A(); }
    public float B() { return item.B(); }
    public void a(IEntityModifier mod) { item.a(mod); }
    public boolean b(IEntityModifier mod) { return item.b(mod); }
    public void H() { item.H(); }
    public void a(org.andengine.opengl.util.e gl, org.andengine.b.a.b cam) { item.a(gl, cam); }
    public org.andengine.opengl.d.c n() { return item.n(); }
}
