// Stand-in for the engine's IVertexBufferObject (org.andengine.opengl.d.c): plain, no GL.
package org.andengine.opengl.d;

public interface c {
    /** setDirtyOnHardware */
    void f();

    /** bind */
    void a(org.andengine.opengl.util.e pGLState, org.andengine.opengl.b.g pShaderProgram);

    /** draw(primitiveType, count) */
    void a(int pPrimitiveType, int pCount);

    /** unbind */
    void b(org.andengine.opengl.util.e pGLState, org.andengine.opengl.b.g pShaderProgram);
}
