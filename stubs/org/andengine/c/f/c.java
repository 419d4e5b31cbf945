// Stand-in for the engine's TextOptions (org.andengine.c.f.c): keeps the horizontal align.
package org.andengine.c.f;

public class c {
    private final org.andengine.e.a.a.a align;

    public c(org.andengine.e.a.a.a align) { this.align = align; }

}
