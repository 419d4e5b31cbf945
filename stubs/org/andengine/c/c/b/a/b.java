// Stand-in for the engine's SpriteMenuItem (org.andengine.c.c.b.a.b).
package org.andengine.c.c.b.a;

public class b extends org.andengine.c.e.e implements a_2 {
    private final int id;

    public b(int id, org.andengine.opengl.c.d.b region, org.andengine.opengl.d.e vbom) {
        super(0, 0, region, vbom);
        this.id = id;
    }

    public int a() { return id; }
    public void b() { }
    public void c() { }
}
