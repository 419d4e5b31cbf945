/*
 * The two categories a LevelItem can be given when it is constructed.
 */
package com.selvoro.constructioncity.gameplay;

public enum ItemType
{
	OBJECT,
	VEHICLE
}
