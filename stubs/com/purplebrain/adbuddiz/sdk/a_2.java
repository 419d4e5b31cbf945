// Stand-in for the AdBuddiz ad SDK's obfuscated entry class (com.purplebrain.adbuddiz.sdk.a): no ad, showing does nothing.
package com.purplebrain.adbuddiz.sdk;

public class a_2 {
    private static final a_2 INSTANCE = new a_2();

    /** the SDK instance */
    public static a_2 a() {
        return INSTANCE;
    }

    /** show an ad: there is none. */
    public void b() {
    }
}
