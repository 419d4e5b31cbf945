/*
 * Collects the PhysicsBlock objects of one type and then hands all of them the same list, so each
 * block's hitTest checks every member of the group. Every block must be added before assignGroup
 * runs, because a block added later does not get the group.
 */
package com.selvoro.constructioncity.core;

import com.selvoro.constructioncity.entities.PhysicsBlock;

/**
 * A group of blocks of the same type that share one group list.
 */
class BlockGroup {

    /**
     * Blocks of one type in add order. assignGroup gives this same list to each of them as its
     * group.
     */
    private org.andengine.e.a.e.d blocks;
    final LevelController controller;

    public BlockGroup(LevelController controller) {
        this.controller = controller;
        this.blocks = new org.andengine.e.a.e.d();
    }

    public void addBlock(PhysicsBlock block) {
        this.blocks.add(block);
    }

    // Hands each block its group and clears its finished flag
    public void assignGroup() {
        for (PhysicsBlock block : (Iterable<PhysicsBlock>) this.blocks) {
            block.setGroup(this.blocks);
            // Clearing the flag makes every block start out unfinished until its own outline check
            // runs again.
            block.setFinished(false);
        }
    }
}
