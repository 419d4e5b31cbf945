// Stand-in for the engine's IEntity (org.andengine.c.c_2): plain, no GL.
package org.andengine.c;

import org.andengine.e.a.c.a;

/**
 * Every entity is also a touch area here; in the engine, IEntity does not extend ITouchArea, and
 * only shapes (IShape) do.
 */
public interface c_2 extends org.andengine.c.c.d, org.andengine.b.b.c {
    c_2 getParent();
    void setParent(c_2 parent);
    java.util.List<c_2> getChildren();

    void d(c_2 child);
    boolean E();
    void d(boolean ignoreUpdate);
    void b(boolean visible);
    boolean g_();
    void a(float r, float g, float b);
    void a(a color);
    void i(float alpha);
    void e(float x, float y);
    void g(float rotation);
    float getRotation();
    float j_();
    float h_();
    float k_();
    float k();
    float l();
    float m();
    float[] I();
    float A();
    float B();
    void a(org.andengine.c.a.IEntityModifier mod);
    boolean b(org.andengine.c.a.IEntityModifier mod);
    void H();
    void a(org.andengine.opengl.util.e gl, org.andengine.b.a.b camera);
}
