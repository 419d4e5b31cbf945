// Stand-in for the engine's VertexBufferObjectAttributes (org.andengine.opengl.d.a.c): the attribute list.
package org.andengine.opengl.d.a;

public class c {
    public final String[] names;
    public final int[] sizes;
    public final int stride;

    c(String[] pNames, int[] pSizes) {
        names = pNames;
        sizes = pSizes;
        int s = 0;
        for (int size : pSizes) {
            s += size;
        }
        // Stride counts floats here; the engine's is in bytes.
        stride = s;
    }
}
