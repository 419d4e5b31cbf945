// Stand-in for the engine's TextureOptions (org.andengine.opengl.c.f): filter/wrap constants, no GL.
package org.andengine.opengl.c;

public class f {
    /** REPEATING_BILINEAR */
    public static final f d = new f(true, true);
    /** BILINEAR */
    public static final f f = new f(true, false);

    public final boolean bilinear;
    public final boolean repeating;

    public f(boolean bilinear, boolean repeating) {
        this.bilinear = bilinear;
        this.repeating = repeating;
    }
}
