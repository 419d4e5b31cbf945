package com.selvoro.constructioncity.gameplay;

/**
 * Enumeration of the gamepay panels.
 * 
 * @category Gameplay
 */
public enum PanelState {
	/** Level Paused */
	PANEL_PAUSE,
	/** Level Completed */
	PANEL_LEVEL_COMPLETE,
	/** Level Failed */
	PANEL_LEVEL_FAILED,
	/** There are no more levels */
	PANEL_NO_MORE_LEVELS,
	/** To comfirm if the player likes the level */
	PANEL_LEVEL_COMPLETE_RATE
}
