// Stand-in for the engine's Debug (org.andengine.e.d.a): writes to android.util.Log.
package org.andengine.e.d;

public class a {
    private static final String TAG = "AndEngine";

    /** e(Throwable) */
    public static void a(Throwable t) {
        android.util.Log.e(TAG, String.valueOf(t.getMessage()), t);
    }
}
