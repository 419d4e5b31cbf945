// Stand-in for the engine's Background (org.andengine.c.c.a.a): keeps its colour.
package org.andengine.c.c.a;

public class a {
    private final org.andengine.e.a.c.a color;

    public a(float r, float g, float b) {
        this(r, g, b, 1);
    }

    public a(float r, float g, float b, float al) {
        color = new org.andengine.e.a.c.a(r, g, b, al);
    }

    public a(org.andengine.e.a.c.a c) {
        this(c.red, c.green, c.blue, c.alpha);
    }

}
