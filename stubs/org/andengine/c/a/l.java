// Stand-in for the engine's SequenceEntityModifier (org.andengine.c.a.l): runs its modifiers in turn.
package org.andengine.c.a;

/**
 * Unlike the engine's SequenceEntityModifier, no listener is told when a step or the whole
 * sequence finishes.
 */
public class l implements IEntityModifier {
    private final IEntityModifier[] steps;
    private int current;

    public l(IEntityModifier... steps) { this.steps = steps; }

    public float onUpdate(float s, org.andengine.c.c_2 entity) {
        float left = s;
        while (left > 0 && current < steps.length) {
            left -= steps[current].onUpdate(left, entity);
            if (!steps[current].isFinished()) break;
            current++;
        }
        return s - left;
    }

    public boolean isFinished() { return current >= steps.length; }

    public void c() {
        current = 0;
        for (IEntityModifier m : steps) m.c();
    }
}
