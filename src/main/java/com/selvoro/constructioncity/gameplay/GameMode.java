/*
 * Names four game modes: normal play, plus level editing, level testing and test-and-rate in the
 * editor.
 */
package com.selvoro.constructioncity.gameplay;

public enum GameMode {
	GAME_NORMAL,
	GAME_EDITOR_LEVEL_EDIT,
	GAME_EDITOR_LEVEL_TEST,
	GAME_EDITOR_LEVEL_TEST_RATE,
}
