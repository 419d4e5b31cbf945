package com.selvoro.constructioncity.gameplay;

public class WorldSlotData {
  private int worldIndex;
  private int rank;
  private String title;
  private boolean empty;
  private int kind;

  public WorldSlotData(int index, int rank, String title, int kind) {
    this.worldIndex = index;
    this.rank = rank;
    this.title = title;
    this.kind = kind;

    // title must not be null, since equals is called on it. empty is only ever set true here, so
    // it stays false otherwise.
    if (title.equals("")) {
      this.empty = true;
    }
  }

  public boolean isEmpty() {
    return this.empty;
  }

  /**
   * Only kind 1 counts as featured.
   */
  public boolean isFeatured() {
    return this.kind == 1;
  }

  public int getRank() {
    return this.rank;
  }

  public String getTitle() {
    return this.title;
  }

  public void update(int rank, String title, int kind) {
    this.rank = rank;
    this.title = title;
    this.kind = kind;

    // Unlike the constructor, this also clears empty when a non-empty title arrives.
    if (title.equals("")) {
      this.empty = true;
    } else {
      this.empty = false;
    }
  }
}
