// Stand-in for the engine's Color (org.andengine.e.a.c.a): plain RGBA floats.
package org.andengine.e.a.c;

public class a {
    public static final a a = new a(1, 1, 1, 1);   // WHITE
    public static final a b_3 = new a(0, 0, 0, 1); // BLACK
    public static final a c = new a(1, 0, 0, 1);   // RED
    public static final a e = new a(0, 1, 0, 1);   // GREEN

    public float red, green, blue, alpha;

    public a(float r, float g, float b, float al) {
        set(r, g, b, al);
    }

    public void set(float r, float g, float b, float al) {
        red = r; green = g; blue = b; alpha = al;
    }

    /** getABGRPackedFloat */
    public float f() {
        int p = ((int) (alpha * 255) << 24) | ((int) (blue * 255) << 16) | ((int) (green * 255) << 8) | (int) (red * 255);
        return Float.intBitsToFloat(p & 0xFEFFFFFF);
    }
}
