/*
 * Loads the game's images into 1024x1024 atlases and switches the engine between its screens,
 * keeping one reference per scene kind. Each load method places images at fixed pixel spots in an
 * atlas, files the resulting regions in MainActivity's keyed maps, and then uploads the atlas, so
 * scenes built later can look their graphics up by key. setCurrentScene makes every engine scene
 * change here. It builds or reuses the target scene and compares the target against the scene
 * being left. It then starts slide-in motion and changes the ad view on the UI thread.
 */
package com.ZalreRa.colornumberpuzzle;

import com.google.ads.AdSize;

import junit.framework.Assert;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class SceneManager {

	// ===========================================================
	// Fields
	// ===========================================================

	private final Engine mEngine;
	/**
	 * Supplies the texture manager, the keyed region maps, the game count and the ad view controls
	 * used throughout.
	 */
	private final MainActivity mMainActivity;
	/**
	 * Scene shown last. It is null until the first setCurrentScene call, and inside that method it
	 * still names the scene being left, because it is updated only after the switch.
	 */
	private SceneType mCurrentScene;

	/**
	 * Cached round. It is set to null on the way to the menu or by resetGameScene, so the next
	 * GAME switch builds a new one.
	 */
	private GameScene mGameScene;
	/**
	 * Menu, more, buy and help scenes are built on first visit and reused afterwards. Level, score
	 * and double-touch scenes are rebuilt on every visit.
	 */
	private MenuScene mMenuScene;
	private DoubleTouchScene mDoubleTouchScene;
	/**
	 * Score scene built last. createScoreScenes unloads its fonts before a replacement is made.
	 */
	private ScoreScene mScoreScene;
	private LevelScene mLevelScene;
	private MoreScene mMoreScene;
	private BuyScene mBuyScene;
	private HelpScene mHelpScene;

	/**
	 * Each argument must be non-null or the JUnit assertion throws. The camera is only checked,
	 * not kept.
	 */
	public SceneManager(MainActivity pMainActivity, Engine pEngine,Camera pCamera) {
		Assert.assertTrue(pMainActivity != null);
		Assert.assertTrue(pEngine != null);
		Assert.assertTrue(pCamera != null);

		this.mMainActivity = pMainActivity;
		this.mEngine = pEngine;

	}
	
	/**
	 * Puts the single background image at the atlas origin into the splash region map, then
	 * uploads the atlas.
	 */
	public void loadSplashSceneResources(){
		final BitmapTextureAtlas backgroundSplashTextureAtlas = new BitmapTextureAtlas(this.mMainActivity.getTextureManager(), 1024,1024, TextureOptions.BILINEAR);
		this.createSplashBackgroundTextureRegion(backgroundSplashTextureAtlas);
		// Regions are added before load() so that the upload includes them. The same order holds
		// in every load method below.
		backgroundSplashTextureAtlas.load();
	}
	/**
	 * Builds six atlases: the menu buttons, four help pages with their extras, and the level
	 * backgrounds. Each is uploaded right after its regions are placed. It also files the
	 * your-scores region under the UI keys, so that UI lookup works only after this method has
	 * run.
	 */
	public void loadMenuSceneResources(){

		// 1.1 Background TextureAtlas
		final BitmapTextureAtlas backgroundMenuTextureAtlas = new BitmapTextureAtlas(this.mMainActivity.getTextureManager(), 1024,1024, TextureOptions.BILINEAR);
		this.createMenuBackgroundTextureRegion(backgroundMenuTextureAtlas);
		backgroundMenuTextureAtlas.load();

		// 1.2 help TextureAtlas
		final BitmapTextureAtlas helpOneTextureAtlas = new BitmapTextureAtlas(this.mMainActivity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
		this.createHelpBackgroundTextureRegion(helpOneTextureAtlas);
		helpOneTextureAtlas.load();

		final BitmapTextureAtlas helpTwoTextureAtlas = new BitmapTextureAtlas(this.mMainActivity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
		this.createHelpTwoTextureRegion(helpTwoTextureAtlas);
		helpTwoTextureAtlas.load();

		final BitmapTextureAtlas helpThreeTextureAtlas = new BitmapTextureAtlas(this.mMainActivity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
		this.createHelpThreeTextureRegion(helpThreeTextureAtlas);
		helpThreeTextureAtlas.load();

		final BitmapTextureAtlas helpFourTextureAtlas = new BitmapTextureAtlas(this.mMainActivity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
		this.createHelpFourTextureRegion(helpFourTextureAtlas);
		helpFourTextureAtlas.load();

		// 1.3 Level, more and buy screens TextureAtlas
		final BitmapTextureAtlas levelTextureAtlas = new BitmapTextureAtlas(this.mMainActivity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
		this.createLevelTextureRegion(levelTextureAtlas);
		levelTextureAtlas.load();
	}
	
	public void loadUISceneResources(){

		final BitmapTextureAtlas UITextureAtlas = new BitmapTextureAtlas(this.mMainActivity.getTextureManager(), 1024,1024, TextureOptions.BILINEAR);
		this.createUITextureRegion(UITextureAtlas);
		UITextureAtlas.load();
		// Also keeps the atlas in the activity under the UI key. None of the other atlases here is
		// stored.
		this.mMainActivity.putBitmapTextureAtlas(GraphicsKeys.BitmapTextureAtlasKeys.UI, UITextureAtlas);

	}

	public void loadScoreSceneResources(){
		
	}
	/**
	 * Factory methods each return a new scene bound to the activity without storing it.
	 * setCurrentScene decides which results are kept and reused.
	 */
	public SplashScene createSplashScene() {
		return new SplashScene(this.mMainActivity);
	}
	public MenuScene createMenuScenes(){
		return new MenuScene(this.mMainActivity);
	}
	public LevelScene createLevelScenes(){
		return new LevelScene(this.mMainActivity);
	}
	public GameScene createGameScenes(){
		return new GameScene(this.mMainActivity);
	}
	public BuyScene createBuyScenes(){
		return new BuyScene(this.mMainActivity);
	}
	/**
	 * ScoreType is passed through unchanged. setCurrentScene uses 1 when arriving from GAME and 2
	 * when arriving from MENU.
	 */
	public ScoreScene createScoreScenes(int ScoreType){
		// Each score scene loads its own fonts, so the one it replaces lets go of theirs.
		if (this.mScoreScene != null)
			this.mScoreScene.unloadFonts();
		return new ScoreScene(this.mMainActivity, ScoreType);
	}
	public HelpScene createHelpScenes(){
		return new HelpScene(this.mMainActivity);
	}
	public MoreScene createMoreScenes(){
		return new MoreScene(this.mMainActivity);
	}
	public DoubleTouchScene createDoubleTouchScenes(){
		return new DoubleTouchScene(this.mMainActivity);
	}

	public SceneType getCurrentScene() {
		return this.mCurrentScene;
	}

	/**
	 * Switches the engine to the scene for pScene, building that scene when needed, then records
	 * pScene as current. A null pScene throws NullPointerException at the switch.
	 */
	public void setCurrentScene(final SceneType pScene) {
		switch(pScene) {

		// Splash and game-menu switches change no scene and only update mCurrentScene at the end.
		case SPLASH: // Do Nothing
		case GAME_MENU:
			break;

		case GAME:
			this.mMainActivity.setAdviewInVisible();
			// A new round is built the first time and whenever the player comes from the score
			// screen. Otherwise the existing round is shown again.
			if (mGameScene == null || mCurrentScene == SceneType.SCORE)
			{
				// adStartY is the vertical offset left for the banner, set before createGameScenes
				// runs. With a game count of 7 it is 0, and from 8 on it is the banner height in
				// pixels for this device.
				if (this.mMainActivity.getGameCount() < 8)
				{
					MainActivity.adStartY = 0.0f;
				}else{
					MainActivity.adStartY = AdSize.BANNER.getHeightInPixels(this.mMainActivity);
				}
				this.mGameScene = this.createGameScenes();
				this.mGameScene.setSceneManager(this);
			}
			// Slides the scene from x=480 to x=0 over 0.3 s, with y held at 0.
			this.mGameScene.registerEntityModifier(new MoveModifier(0.3f, 480, 0, 0, 0));
			this.mEngine.setScene(this.mGameScene);
		     // The one-shot 0.3 s timer fires as the slide ends. The ad view is then changed on
		     // Android's UI thread rather than on the engine's update thread.
		     this.mGameScene.registerUpdateHandler(new TimerHandler(0.3f, false,new ITimerCallback(){
			 @Override
			 public void onTimePassed(TimerHandler pTimerHandler) {
				 SceneManager.this.mMainActivity.runOnUiThread(new Runnable() {
					 @Override
					 public void run() {
				 // Only rounds from the eighth game on get the ad shown, matching the adStartY
				 // offset chosen above.
				 if (SceneManager.this.mMainActivity.getGameCount() >= 8)
					 SceneManager.this.mMainActivity.setAdviewVisible(true);
				}});}}));
			break;

		case MENU: 
			if(this.mMenuScene == null){
				this.mMenuScene = this.createMenuScenes();	
			}
			// Leaving for the menu drops the round, so the next GAME switch starts a new one.
			if (this.mGameScene != null)
				this.mGameScene = null;
			// Coming back from the level screen hides that screen's HUD, which the LEVEL case
			// turns on.
			if (this.mCurrentScene == SceneType.LEVEL)
				this.mLevelScene.hud.setVisible(false);
			// Only arrivals from a round or from the help pages slide in from x=480 over 0.4 s.
			// Arrivals from other scenes show the menu in place.
			if (this.getCurrentScene() == SceneType.GAME || this.getCurrentScene() == SceneType.HELP){
				this.mMenuScene.registerEntityModifier(new MoveModifier(0.4f, 480, 0, 0, 0));
			}
			this.mEngine.setScene(this.mMenuScene);	
			this.mMainActivity.setAdviewInVisible();
			break;
			
		// The score type tells the new scene where the player came from: 1 after a round, 2 from
		// the menu. From any other scene no new one is built, and the score scene held from an
		// earlier visit is shown.
		case SCORE: 
			if (this.getCurrentScene() == SceneType.GAME){ 
				this.mScoreScene = this.createScoreScenes(1);
			}else if(this.getCurrentScene() == SceneType.MENU){
				this.mScoreScene = this.createScoreScenes(2);
			}
			this.mEngine.setScene(this.mScoreScene);
			// After 0.2 s, and only when the game count is above 12, setAdviewVisible(false) runs
			// again on the UI thread. The call below makes the same call at once.
			this.mScoreScene.registerUpdateHandler(new TimerHandler(0.2f, false,new ITimerCallback(){
				@Override
				public void onTimePassed(TimerHandler pTimerHandler) {
					SceneManager.this.mMainActivity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
					if (SceneManager.this.mMainActivity.getGameCount() > 12)
						SceneManager.this.mMainActivity.setAdviewVisible(false);
				}});}}));
			this.mMainActivity.setAdviewVisible(false);
			break;
			
		// A fresh level screen is built on every visit, and its HUD ends up visible whichever
		// scene came before.
		case LEVEL:
			this.mLevelScene = this.createLevelScenes();
			if (this.mCurrentScene == SceneType.GAME)
				this.mLevelScene.hud.setVisible(false);
			if (this.mLevelScene != null)
				this.mLevelScene.hud.setVisible(true);
			this.mEngine.setScene(this.mLevelScene);
			break;

		case MORE:
			if (this.mMoreScene == null)
				this.mMoreScene = this.createMoreScenes();
			this.mEngine.setScene(this.mMoreScene);
			break;
		
		// The double-touch screen is rebuilt on every visit.
		case DOUBLETOUCH:
			this.mDoubleTouchScene = this.createDoubleTouchScenes();
			this.mEngine.setScene(this.mDoubleTouchScene);
			this.mMainActivity.setAdviewVisible(false);
			break;
		
		case BUY:
			if(this.mBuyScene == null){
				this.mBuyScene = this.createBuyScenes();
			}
			this.mEngine.setScene(this.mBuyScene);
			this.mMainActivity.setAdviewVisible(false);
			
			break;
		
		case HELP:
			if(this.mHelpScene == null){
				this.mHelpScene = this.createHelpScenes();
			}
			this.mEngine.setScene(this.mHelpScene);
			break;
		// Every SceneType constant has a case above, so this line is reached only if a new
		// constant is added without one.
		default:
			throw new IllegalStateException();
		}
		this.mCurrentScene = pScene;
	}

	/**
	 * Detaches the sprites of the given scene
	 * @param pScene 
	 */

	public void detachChildSceneObjects(final SceneType pScene){	

		// Only the menu scene has sprites to detach, and it must already exist from a MENU switch.
		// Other scene types are ignored.
		switch(pScene) {
		case MENU:
			mMenuScene.detachSprites(mMenuScene);
			break;
		default:// Do Nothing
			break;
		}
	}

	//===========================================================
	// Methods
	// ===========================================================

	private void createHelpBackgroundTextureRegion(final BitmapTextureAtlas pBmpTexturetAtlas){
		// The help page is a one-by-one tiled region at the origin. The forward and backward
		// arrows are stacked at x=601, 69 px apart.
		final TiledTextureRegion helpOneTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(pBmpTexturetAtlas, this.mMainActivity, "helpone.png", 0, 0, 1, 1);
		this.mMainActivity.putMenuITextureRegion(GraphicsKeys.MenuTextureKeys.HELP_ONE, helpOneTextureRegion);
		
		final TiledTextureRegion forwardTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(pBmpTexturetAtlas, this.mMainActivity, "forward.png", 601, 0,1, 1);
		this.mMainActivity.putMenuITextureRegion(GraphicsKeys.MenuTextureKeys.FORWARD, forwardTextureRegion);
		
		final TiledTextureRegion backwardTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(pBmpTexturetAtlas, this.mMainActivity, "backward.png", 601, 69,1, 1);
		this.mMainActivity.putMenuITextureRegion(GraphicsKeys.MenuTextureKeys.BACKWARD, backwardTextureRegion);

	}
	
	/**
	 * The second help page sits at the origin. The menu's global-score and achievements images
	 * form a column at x=600, at y 0 and 120.
	 */
	private void createHelpTwoTextureRegion(final BitmapTextureAtlas pBmpTexturetAtlas){
		final TiledTextureRegion helpTwoTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(pBmpTexturetAtlas, this.mMainActivity, "helptwo.png", 0, 0,1, 1);
		this.mMainActivity.putMenuITextureRegion(GraphicsKeys.MenuTextureKeys.HELP_TWO, helpTwoTextureRegion);
		
		final ITextureRegion mGlobalScore = BitmapTextureAtlasTextureRegionFactory.createFromAsset(pBmpTexturetAtlas, this.mMainActivity, "menuglobalscore.png", 600, 0);
		this.mMainActivity.putMenuITextureRegion(GraphicsKeys.MenuTextureKeys.GLOBAL_SCORE, mGlobalScore);

		final ITextureRegion mAchievement = BitmapTextureAtlasTextureRegionFactory.createFromAsset(pBmpTexturetAtlas, this.mMainActivity, "achievementsmenu.png", 600, 120);
		this.mMainActivity.putMenuITextureRegion(GraphicsKeys.MenuTextureKeys.ACHIEVEMENTS, mAchievement);

	}
	
	/**
	 * The third help page sits at the origin. The your-scores image beside it at x=601 is filed in
	 * the UI map, not the menu map.
	 */
	private void createHelpThreeTextureRegion(final BitmapTextureAtlas pBmpTexturetAtlas){
		final TiledTextureRegion helpThreeTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(pBmpTexturetAtlas, this.mMainActivity, "helpthree.png", 0, 0, 1, 1);
		this.mMainActivity.putMenuITextureRegion(GraphicsKeys.MenuTextureKeys.HELP_THREE, helpThreeTextureRegion);
		
		final ITextureRegion yourscores = BitmapTextureAtlasTextureRegionFactory.createFromAsset(pBmpTexturetAtlas,this.mMainActivity, "yourscores.png", 601, 0);
		this.mMainActivity.putUITextureRegion(GraphicsKeys.UITextureKeys.YOURSCORE, yourscores);

	}
	
	/**
	 * The fourth help page sits alone as a single-tile region at the origin.
	 */
	private void createHelpFourTextureRegion(final BitmapTextureAtlas pBmpTexturetAtlas){
		final TiledTextureRegion helpFourTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(pBmpTexturetAtlas, this.mMainActivity, "helpfour.png", 0, 0, 1, 1);
		this.mMainActivity.putMenuITextureRegion(GraphicsKeys.MenuTextureKeys.HELP_FOUR, helpFourTextureRegion);

	}
	

	/**
	 * Menu images share one column at x=0, stacked at y 0, 340, 510, 680, 740 and 910 within the
	 * 1024-pixel height.
	 */
	private void createMenuBackgroundTextureRegion(final BitmapTextureAtlas pBmpTexturetAtlas){
		final ITextureRegion  pButton = BitmapTextureAtlasTextureRegionFactory.createFromAsset(pBmpTexturetAtlas, this.mMainActivity, "playbutton.png", 0, 0);
		this.mMainActivity.putMenuITextureRegion(GraphicsKeys.MenuTextureKeys.PLAY_BUTTON, pButton);

		final ITextureRegion  pHelp = BitmapTextureAtlasTextureRegionFactory.createFromAsset(pBmpTexturetAtlas, this.mMainActivity, "helpbutton.png", 0, 340);
		this.mMainActivity.putMenuITextureRegion(GraphicsKeys.MenuTextureKeys.HELP_BUTTON, pHelp);

		final ITextureRegion  score = BitmapTextureAtlasTextureRegionFactory.createFromAsset(pBmpTexturetAtlas, this.mMainActivity, "scorebutton.png", 0, 510);
		this.mMainActivity.putMenuITextureRegion(GraphicsKeys.MenuTextureKeys.SCORE_BUTTON, score);

		final ITextureRegion  dots = BitmapTextureAtlasTextureRegionFactory.createFromAsset(pBmpTexturetAtlas, this.mMainActivity, "dots.png", 0, 680);
		this.mMainActivity.putMenuITextureRegion(GraphicsKeys.MenuTextureKeys.DOTS, dots);

		final ITextureRegion  logo = BitmapTextureAtlasTextureRegionFactory.createFromAsset(pBmpTexturetAtlas, this.mMainActivity, "logo.png", 0, 740);
		this.mMainActivity.putMenuITextureRegion(GraphicsKeys.MenuTextureKeys.LOGO, logo);

		final ITextureRegion newHighScore = BitmapTextureAtlasTextureRegionFactory.createFromAsset(pBmpTexturetAtlas, this.mMainActivity, "newhighscore.png", 0, 910);
		this.mMainActivity.putMenuITextureRegion(GraphicsKeys.MenuTextureKeys.NEW_HIGH, newHighScore);


	}

	private void createLevelTextureRegion(final BitmapTextureAtlas pBmpTexturetAtlas){
		// The two 480x800 backgrounds sit side by side; the lock and the three star rows are
		// stacked below them in the first column.
		final ITextureRegion gameBackground = BitmapTextureAtlasTextureRegionFactory.createFromAsset(pBmpTexturetAtlas, this.mMainActivity, "gamebackground.png", 0, 0);
		this.mMainActivity.putGameTextureRegion(GraphicsKeys.GameTextureKeys.GAME_BACKGROUND, gameBackground);

		// The second background belongs to the more screen and is filed under the menu keys. The
		// rest of this atlas goes to the game keys.
		final ITextureRegion more = BitmapTextureAtlasTextureRegionFactory.createFromAsset(pBmpTexturetAtlas, this.mMainActivity, "morescene.png", 481, 0);
		this.mMainActivity.putMenuITextureRegion(GraphicsKeys.MenuTextureKeys.MORESCENE, more);

		final ITextureRegion lock = BitmapTextureAtlasTextureRegionFactory.createFromAsset(pBmpTexturetAtlas, this.mMainActivity, "lock.png", 0, 801);
		this.mMainActivity.putGameTextureRegion(GraphicsKeys.GameTextureKeys.LOCK, lock);

		// The star rows start at x=41, to the right of the lock, at y 801, 822 and 843, which is
		// 21 px apart.
		final ITextureRegion oneStar = BitmapTextureAtlasTextureRegionFactory.createFromAsset(pBmpTexturetAtlas, this.mMainActivity, "onestar.png", 41, 801);
		this.mMainActivity.putGameTextureRegion(GraphicsKeys.GameTextureKeys.ONE_STAR, oneStar);

		final ITextureRegion twoStar = BitmapTextureAtlasTextureRegionFactory.createFromAsset(pBmpTexturetAtlas, this.mMainActivity, "twostar.png", 41, 822);
		this.mMainActivity.putGameTextureRegion(GraphicsKeys.GameTextureKeys.TWO_STAR, twoStar);

		final ITextureRegion threeStar = BitmapTextureAtlasTextureRegionFactory.createFromAsset(pBmpTexturetAtlas, this.mMainActivity, "threestar.png", 41, 843);
		this.mMainActivity.putGameTextureRegion(GraphicsKeys.GameTextureKeys.THREE_STAR, threeStar);
	}

	/**
	 * The splash background sits at the atlas origin and is filed under the splash keys.
	 */
	private void createSplashBackgroundTextureRegion(final BitmapTextureAtlas pBmpTexturetAtlas){
		final ITextureRegion  mBackground = BitmapTextureAtlasTextureRegionFactory.createFromAsset(pBmpTexturetAtlas, this.mMainActivity, "background.png", 0, 0);
		this.mMainActivity.putSplashITextureRegion(GraphicsKeys.SplashTextureKeys.BACKGROUND, mBackground);
	}
	
	/**
	 * The UI atlas holds four groups. Digit images one to four form a column at x=0, from y 0 to
	 * 360 in steps of 120, with the remover beside them at x=121. Score-screen labels and buttons
	 * form a column at x=722. The global-score and achievement images sit lower at x=0, y 721 and
	 * 801.
	 */
	private void createUITextureRegion(final BitmapTextureAtlas UITextureAtlas){
		
		final ITextureRegion  one = BitmapTextureAtlasTextureRegionFactory.createFromAsset(UITextureAtlas, this.mMainActivity, "one.png",0, 0);
		this.mMainActivity.putUITextureRegion(GraphicsKeys.UITextureKeys.ONE, one);
		
		final ITextureRegion  two = BitmapTextureAtlasTextureRegionFactory.createFromAsset(UITextureAtlas, this.mMainActivity, "two.png",0, 120);
		this.mMainActivity.putUITextureRegion(GraphicsKeys.UITextureKeys.TWO, two);
		
		final ITextureRegion  three = BitmapTextureAtlasTextureRegionFactory.createFromAsset(UITextureAtlas, this.mMainActivity, "three.png",0, 240);
		this.mMainActivity.putUITextureRegion(GraphicsKeys.UITextureKeys.THREE, three);
		
		final ITextureRegion  four = BitmapTextureAtlasTextureRegionFactory.createFromAsset(UITextureAtlas, this.mMainActivity, "four.png",0, 360);
		this.mMainActivity.putUITextureRegion(GraphicsKeys.UITextureKeys.FOUR, four);
		
		final ITextureRegion  remover = BitmapTextureAtlasTextureRegionFactory.createFromAsset(UITextureAtlas, this.mMainActivity, "removers.png",121, 0);
		this.mMainActivity.putUITextureRegion(GraphicsKeys.UITextureKeys.REMOVER, remover);
		
		final ITextureRegion  buy = BitmapTextureAtlasTextureRegionFactory.createFromAsset(UITextureAtlas, this.mMainActivity, "buy.png",722, 601);
		this.mMainActivity.putUITextureRegion(GraphicsKeys.UITextureKeys.BUY, buy);

		final ITextureRegion  done = BitmapTextureAtlasTextureRegionFactory.createFromAsset(UITextureAtlas, this.mMainActivity, "done.png",722, 681);
		this.mMainActivity.putUITextureRegion(GraphicsKeys.UITextureKeys.DONE, done);
		
		final ITextureRegion  thisround = BitmapTextureAtlasTextureRegionFactory.createFromAsset(UITextureAtlas, this.mMainActivity, "thisround.png",722, 0);
		this.mMainActivity.putUITextureRegion(GraphicsKeys.UITextureKeys.THISROUND, thisround);
		
		final ITextureRegion  bestscore = BitmapTextureAtlasTextureRegionFactory.createFromAsset(UITextureAtlas, this.mMainActivity, "bestscore.png",722, 160);
		this.mMainActivity.putUITextureRegion(GraphicsKeys.UITextureKeys.BESTSCORE, bestscore);
		
		final ITextureRegion  achievement = BitmapTextureAtlasTextureRegionFactory.createFromAsset(UITextureAtlas, this.mMainActivity, "achievements.png",722, 320);
		this.mMainActivity.putUITextureRegion(GraphicsKeys.UITextureKeys.ACHIEVEMENT, achievement);
		
		final ITextureRegion  playbuttn = BitmapTextureAtlasTextureRegionFactory.createFromAsset(UITextureAtlas, this.mMainActivity, "playbuttn.png",722, 480);
		this.mMainActivity.putUITextureRegion(GraphicsKeys.UITextureKeys.PLAYBUTTN, playbuttn);
		
		final ITextureRegion  globalscore = BitmapTextureAtlasTextureRegionFactory.createFromAsset(UITextureAtlas, this.mMainActivity, "globalscore.png",0, 721);
		this.mMainActivity.putUITextureRegion(GraphicsKeys.UITextureKeys.GLOBALSCORE, globalscore);
		
		final ITextureRegion  scoreAchievment = BitmapTextureAtlasTextureRegionFactory.createFromAsset(UITextureAtlas, this.mMainActivity, "scoreachievment.png",0, 801);
		this.mMainActivity.putUITextureRegion(GraphicsKeys.UITextureKeys.SCOREACHIEVEMENT, scoreAchievment);


	}

	/**
	 * Starts a new round from any screen. With the round cleared, the GAME case rebuilds it,
	 * recomputes adStartY and slides it in.
	 */
	public void resetGameScene(){
		// Dropping the round makes the GAME case build a fresh one.
		this.mGameScene = null;
		this.setCurrentScene(SceneType.GAME);
	 }
}
