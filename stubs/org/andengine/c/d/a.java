// Stand-in for the engine's IShape (org.andengine.c.d.a).
package org.andengine.c.d;

public interface a extends org.andengine.c.c_2 {
    /** getVertexBufferObject */
    org.andengine.opengl.d.c n();
}
