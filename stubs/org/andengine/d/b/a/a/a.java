// Stand-in for the engine physics extension's Vector2Pool (org.andengine.d.b.a.a.a): hands out fresh vectors, takes any back.
package org.andengine.d.b.a.a;

import com.badlogic.gdx.math.Vector2;

public class a {
    /** obtain(x, y) */
    public static Vector2 a(float x, float y) {
        // Always a new vector, and recycling does nothing, unlike the engine's pool, which reuses
        // recycled vectors.
        return new Vector2(x, y);
    }

    /** recycle(vector): the garbage collector reclaims it. */
    public static void a(Vector2 vector) {
    }
}
