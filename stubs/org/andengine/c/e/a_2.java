// Stand-in for the engine's AnimatedSprite (org.andengine.c.e.a_2): steps its tiles over time.
package org.andengine.c.e;

import org.andengine.opengl.c.d.c;

public class a_2 extends f {
    private long[] durations;
    private int[] frames;
    private int loopCount, remaining, frame;
    private long total;
    private float progressMs;
    private boolean running, startedFired;
    private b listener;

    public a_2(float x, float y, c region, org.andengine.opengl.d.e vbom) {
        super(x, y, region, vbom);
    }

    public a_2(float x, float y, c region, org.andengine.opengl.d.e vbom, org.andengine.opengl.b.g shader) {
        super(x, y, region, vbom, shader);
    }

    /**
     * Only these boolean-loop forms exist: the engine's AnimatedSprite also takes an explicit loop
     * count or a single frame duration for every tile, and this stub lacks those overloads.
     */
    public void a(long[] d, boolean loop) { a(d, null, loop, null); }

    public void a(long[] d, boolean loop, b l) { a(d, null, loop, l); }

    public void a(long[] d, int[] f, boolean loop) { a(d, f, loop, null); }

    public void a(long[] d, int[] f, boolean loop, b l) {
        durations = d; frames = f; listener = l;
        loopCount = remaining = loop ? -1 : 0;
        total = 0;
        for (long v : d) total += v;
        progressMs = 0; frame = 0;
        startedFired = false;
        running = true;
    }

    /** stopAnimation */
    public void b() { running = false; }

    private int tileOf(int i) { return frames == null ? i : frames[i]; }

    @Override
    protected void a(float s) {
        super.a(s);
        if (!running) return;
        if (!startedFired) {
            startedFired = true;
            c(tileOf(0));
            frame = 0;
            if (listener != null) {
                listener.a(this, loopCount);
                listener.b(this, -1, 0);
            }
        }
        progressMs += s * 1000f;
        while (total > 0 && progressMs > total) {
            progressMs -= total;
            if (loopCount != -1) remaining--;
            if (listener != null) listener.a(this, remaining, loopCount);
            if (loopCount != -1 && remaining < 0) {
                progressMs = total;
                running = false;
                break;
            }
        }
        int now = durations.length - 1;
        long end = 0;
        for (int i = 0; i < durations.length; i++) {
            end += durations[i];
            if (end > progressMs) { now = i; break; }
        }
        if (now != frame) {
            c(tileOf(now));
            if (listener != null) listener.b(this, frame, now);
        }
        frame = now;
        if (!running && listener != null) listener.a(this);
    }
}
