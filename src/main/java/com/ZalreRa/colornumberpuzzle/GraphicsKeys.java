/*
 * Groups enum keys for atlases, texture regions and fonts. The scenes shown pass GameTextureKeys,
 * MenuTextureKeys, UITextureKeys and SplashTextureKeys to MainActivity getters to fetch texture
 * regions.
 */
package com.ZalreRa.colornumberpuzzle;

public class GraphicsKeys {

	public enum BitmapTextureAtlasKeys {
		GAME,
		PARTICLE,
		MENU_BACKGROUND,
		MENU,
		SPLASH_BACKGROUND,
		HUD_BACKGROUND,
		SCORE_BACKGROUND,
		GAME_BACKGROUND,
		GAME_MENU_BACKGROUND,
		EGG_OBJECT,
		HERO,
		BULLET,
		EGG_ZERO,
		EGG_ONE,
		EGG_TWO,
		EGG_THREE,
		SCORE_BONUS,
		EXTRA_BONUS,
		FREEZE,
		UI,
		UI_BACKGROUND,
		HELP_ONE,
		HELP_TWO,
		HELP_THREE,
		HELP_FOUR
	}
	
	public enum MenuTextureKeys {
		BUTTON_MENU_KEY,
		BUTTON_SOUND_KEY,
		BUTTON_MUSIC_KEY,
		BUTTON_HELP_KEY,
		BUTTON_INFO_KEY,
		BACKGROUND,
		GAME_MENU_BACKGROUND,
		HIGHSCORE_BACKGROUND,
		SCORE_PLAY,
		SCORE_MENU,
		SCORE_YOURSCORE,
		ACCURACY_SCORE,
		TOTAL_SCORE,
		SOUND_ON,
		SOUND_OFF,
		LEVELONE,
		GREENSQUARE,
		GREYSQUARE,
		PINKSQUARE,
		BLUESQUARE,
		PLUS,
		EBACKGROUND,
		BACKMENU,
		MORESCENE,
		PLAY_BUTTON,
		HELP_BUTTON,
		SCORE_BUTTON,
		DOTS,
		LOGO,
		GLOBAL_SCORE,
		ACHIEVEMENTS,
		HELP_ONE,
		FORWARD,
		BACKWARD,
		HELP_TWO,
		HELP_THREE,
		HELP_FOUR, 
		NEW_HIGH
	}
	
	public enum UITextureKeys{
		/**
		 * Each of these rows holds ten number keys, ONE to TEN, sharing a trailing letter.
		 */
		ONEP,TWOP,THREEP,FOURP,FIVEP,SIXP,SEVENP,EIGHTP,NINEP,TENP,
		ONEG,TWOG,THREEG,FOURG,FIVEG,SIXG,SEVENG,EIGHTG,NINEG,TENG,
		PLUS,
		MINUS,
		DIVIDE,
		MULTIPLY,
		LEVELRECT,
		LEVELBACKGROUND,
		/**
		 * Here TWOO comes before ONEO, so unlike its neighbours this row's ordinals are not in
		 * number order.
		 */
		TWOO,ONEO,THREEO,FOURO,FIVEO,SIXO,SEVENO,EIGHTO,NINEO,TENO,
		ONER,TWOR,THREER,FOURR,FIVER,SIXR,SEVENR,EIGHTR,NINER,TENR,
		ONEB,TWOB,THREEB,FOURB,FIVEB,SIXB,SEVENB,EIGHTB,NINEB,TENB,
		BACKBUTTON,
		RETRYBUTTON,
		FORWARDBUTTON,
		ONE,
		TWO,
		THREE,
		FOUR,
		/**
		 * REMOVER, DONE and BUY are the images of the purchase screen.
		 */
		REMOVER,
		DONE,
		BUY,
		SCOREACHIEVEMENT,
		THISROUND,
		BESTSCORE,
		ACHIEVEMENT,
		YOURSCORE,
		PLAYBUTTN,
		GLOBALSCORE
	}
	
	/**
	 * Only BACKGROUND is defined; the scenes use it for the full-screen background.
	 */
	public enum SplashTextureKeys {
		BACKGROUND,
	}
	
	public enum ScoreTextureKeys {
		SCORE_BACKGROUND
	}
	
	public enum GameTextureKeys {
		GAME_BACKGROUND,
		BEST_SCORE,
		ONE_STAR,
		S_THREE_STAR,
		LOCK,
		TWO_STAR,
		THREE_STAR,
		S_TWO_STAR,
		S_ONE_STAR
	}
	
	public enum BitmapFontKeys {
		MENU_FONT,
		ANIMATED_TEXT_FONT,
	}
}
