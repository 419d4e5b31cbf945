// Stand-in for the engine's DrawMode (org.andengine.c.b.h).
package org.andengine.c.b;

public enum h {
    /**
     * Only TRIANGLE_STRIP here; AndEngine's DrawMode has more modes.
     */
    TRIANGLE_STRIP(5);

    private final int mode;

    h(int mode) { this.mode = mode; }

    /** the GL draw mode */
    public int a() { return mode; }
}
