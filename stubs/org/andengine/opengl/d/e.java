// Stand-in for the engine's VertexBufferObjectManager (org.andengine.opengl.d.e): plain object.
package org.andengine.opengl.d;

public class e {
}
