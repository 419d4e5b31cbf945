// Stand-in for the engine's VertexBufferObjectAttributesBuilder (org.andengine.opengl.d.a.d).
package org.andengine.opengl.d.a;

public class d {
    private final String[] names;
    private final int[] sizes;
    private int index;

    public d(int pCount) {
        names = new String[pCount];
        sizes = new int[pCount];
    }

    /** add(location, name, size, type, normalized), in order; packed unsigned bytes count as one float */
    public d a(int pLocation, String pName, int pSize, int pType, boolean pNormalized) {
        names[index] = pName;
        sizes[index] = pType == android.opengl.GLES20.GL_UNSIGNED_BYTE ? 1 : pSize;
        index++;
        return this;
    }

    /** build */
    public c a() { return new c(names, sizes); }
}
