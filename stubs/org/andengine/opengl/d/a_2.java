// Stand-in for the engine's DrawType (org.andengine.opengl.d.a_2): the buffer usage hint.
package org.andengine.opengl.d;

public enum a_2 {
    STATIC, DYNAMIC, STREAM
}
