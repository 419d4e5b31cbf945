// Stand-in for the Vungle ad SDK's obfuscated VunglePub (com.vungle.sdk.c): no ad is ever available; playing one does nothing.
package com.vungle.sdk;

public class c {
    /** isAdAvailable */
    public static boolean c() {
        return false;
    }

    /** displayAd(listener): there is no ad, so nothing is shown and no event follows. */
    public static void a(d listener) {
    }
}
