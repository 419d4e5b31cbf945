// Stand-in for the Vungle ad SDK's obfuscated event listener (com.vungle.sdk.d); the stand-in never calls it.
package com.vungle.sdk;

public interface d {
    /** ad start */
    void a();

    /** ad end */
    void b();

    /** ad viewed (watched, length) */
    void a(double watched, double length);
}
