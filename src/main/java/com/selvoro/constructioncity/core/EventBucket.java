package com.selvoro.constructioncity.core;

import com.selvoro.constructioncity.entities.PhysicsBlock;

/**
 * A group of blocks of the same type whose events are played together.
 */
class EventBucket {

    /**
     * Blocks of one type in add order. playEvents gives this same list to each of them as its
     * group.
     */
    private org.andengine.e.a.e.d events;
    final LevelController controller;

    public EventBucket(LevelController controller) {
        this.controller = controller;
        this.events = new org.andengine.e.a.e.d();
    }

    public void addEvent(PhysicsBlock event) {
        this.events.add(event);
    }

    // Hands each block its group and clears its finished flag
    public void playEvents() {
        for (PhysicsBlock event : (Iterable<PhysicsBlock>) this.events) {
            event.setGroup(this.events);
            event.setFinished(false);
        }
    }
}
