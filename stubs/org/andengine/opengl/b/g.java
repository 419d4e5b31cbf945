// Stand-in for the engine's ShaderProgram (org.andengine.opengl.b.g): plain object, no GL.
package org.andengine.opengl.b;

public class g {
}
