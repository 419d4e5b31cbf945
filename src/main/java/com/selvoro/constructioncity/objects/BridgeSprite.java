/*
 * Runs a check at a bridge's target position on every update, before its own update. If the bridge
 * is near the target, it locks the bridge in place and marks it aligned; otherwise it clears
 * aligned and resets the indicator.
 */
package com.selvoro.constructioncity.objects;

class BridgeSprite extends org.andengine.c.e.e {
    final Bridge bridge;

    BridgeSprite(Bridge bridge, float centerX,
            float centerY,
            org.andengine.opengl.c.d.b texture,
            org.andengine.opengl.d.e vbom) {
        super(centerX, centerY, texture, vbom);
        this.bridge = bridge;
    }

    @Override
    protected void a(float pSecondsElapsed) {
        if (bridge.isNearTarget()) {
            b(false);
            bridge.indicator.i(0.2f);
            bridge.lockInPlace();
            bridge.aligned = true;
        } else {
            bridge.indicator.i(0);
            b(true);
            bridge.aligned = false;
        }
        super.a(pSecondsElapsed);
    }
}
