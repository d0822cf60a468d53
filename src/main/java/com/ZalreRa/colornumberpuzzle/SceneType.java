/*
 * Names each screen that SceneManager.setCurrentScene can switch to.
 */
package com.ZalreRa.colornumberpuzzle;

public enum SceneType {
	SPLASH,
	GAME,
	MENU,
	GAME_MENU, 
	SCORE,
	LEVEL,
	MORE,
	DOUBLETOUCH,
	BUY,
	HELP,

}
