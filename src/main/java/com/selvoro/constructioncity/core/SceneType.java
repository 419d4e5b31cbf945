/*
 * Screen identifiers; SceneManager stores the one each scene's getController returns.
 */
package com.selvoro.constructioncity.core;

public enum SceneType {
    SPLASH_SCREEN, LOADING_SCREEN, MENU_MAIN, MENU_MAP, MENU_CONTROLLER, GAME_MAIN, LEVEL_EDITOR
}
