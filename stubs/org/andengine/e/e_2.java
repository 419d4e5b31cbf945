// Stand-in for the engine's StreamUtils (org.andengine.e.e_2).
package org.andengine.e;

public class e_2 {
    /** close(Closeable), quietly; null is allowed */
    public static void a(java.io.Closeable c) {
        if (c == null) return;
        try {
            c.close();
        } catch (java.io.IOException ex) {
            org.andengine.e.d.a.a(ex);
        }
    }
}
