/*
 * Holds one world slot's level id, world id, title and shared flag, and derives an empty flag from
 * the title: an empty string marks the slot empty. update replaces everything except the level id
 * and recomputes that flag both ways.
 */
package com.selvoro.constructioncity.gameplay;

public class WorldSlotData {
  private int levelId;
  private int worldId;
  private String title;
  private boolean empty;
  private int shared;

  public WorldSlotData(int levelId, int worldId, String title, int shared) {
    this.levelId = levelId;
    this.worldId = worldId;
    this.title = title;
    this.shared = shared;

    // A null title throws NullPointerException here.
    if (title.equals("")) {
      this.empty = true;
    }
  }

  public boolean isEmpty() {
    return this.empty;
  }

  /**
   * Only 1 counts as shared.
   */
  public boolean isShared() {
    return this.shared == 1;
  }

  public int getWorldId() {
    return this.worldId;
  }

  public String getTitle() {
    return this.title;
  }

  public void update(int worldId, String title, int shared) {
    this.worldId = worldId;
    this.title = title;
    this.shared = shared;

    if (title.equals("")) {
      this.empty = true;
    } else {
      this.empty = false;
    }
  }
}
