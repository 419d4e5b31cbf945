/*
 * Nine block kinds; each PhysicsBlock reports its own through getType.
 */
package com.selvoro.constructioncity.entities;

/**
 * Kinds of blocks; LevelController groups the blocks of one kind.
 */
public enum BlockType
{
	TYPE_BOX, TYPE_CAN, TYPE_CONTAINER, TYPE_DOOR, TYPE_PALLETE, TYPE_STEEL, TYPE_TNT, TYPE_WINDOW, TYPE_WOOD
}
