/*
 * Two horizontal directions; MovingPlatform treats LEFT differently from everything else.
 */
package com.selvoro.constructioncity.gameplay;

public enum Direction
{
	LEFT,
	RIGHT
}
