/*
 * Callback object bound to one GameManager. It writes the manager's adReady field directly, which
 * works because both classes are in the core package.
 */
package com.selvoro.constructioncity.core;

/**
 * Only b has an effect: it sets gameManager.adReady to false. The other callbacks do nothing.
 */
class AdEventListener implements com.vungle.sdk.d {

    final GameManager gameManager;

    AdEventListener(GameManager gameManager) {
        this.gameManager = gameManager;
    }

    @Override
    public void a() {
    }

    @Override
    public void b() {
        this.gameManager.adReady = false;
    }

    @Override
    public void a(double d, double d1) {
    }
}
