/*
 * Builds an indicator sprite from a shared texture region and attaches to it a second sprite from
 * another region, animated with fixed frame tables.
 */
package com.selvoro.constructioncity.objects;

import com.selvoro.constructioncity.core.GameManager;

import org.andengine.c.e.a_2;

public class AnimatedIndicator extends org.andengine.c.e.e {
    /**
     * The two arrays are passed together and pair up by position, six entries each, alternating
     * between frames 1 and 0.
     */
    private final int[] frameIndexes = new int[] { 1, 0, 1, 0, 1, 0 };
    private final long[] frameDurations = new long[] { 2000, 150, 500, 400, 3000, 150 };

    public AnimatedIndicator(float x, float y, org.andengine.opengl.d.e vbom) {
        super(x, y, GameManager.getInstance().indicatorRegion, vbom, org.andengine.opengl.b.d.a());

        a_2 overlay = new a_2(0, 0,
                GameManager.getInstance().indicatorOverlayRegion, vbom, org.andengine.opengl.b.d.a());
        overlay.e(k_() / 2f, k() + overlay.k() / 2f - 15);
        overlay.a(frameDurations, frameIndexes, true);

        d(overlay);
    }

}
