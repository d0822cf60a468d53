/*
 * Sets up the main game scene: a background scaled from a 600 by 960 design, with a GameLayer
 * attached on top that holds the play. The constructor publishes the activity and this scene
 * through static fields and registers with MainActivity, so other classes can reach the current
 * game. Each new instance overwrites those fields. Scene changes go through the SceneManager,
 * which must be supplied with setSceneManager before setGameOver is called. Texture, vertex buffer
 * and threading requests are forwarded to the activity.
 */
package com.ZalreRa.colornumberpuzzle;

import android.app.Activity;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/*
 * Main Game Scene.
 * Holds the background and the game layer.
 */
public class GameScene extends Scene implements IOnSceneTouchListener{

	/* Public Static Access */
	public static MainActivity activity;
	public static GameScene gameScene;
	/**
	 * Static background scale factors, rewritten from the screen size by every constructor call.
	 */
	public static float scaleFactorX;
	public static float scaleFactorY;

	/* Scene Map */
	private SceneManager mSceneManager;
	
	/**
	 * Starts false and nothing in this class sets it; getMultiplier reports it.
	 */
	private boolean scoreMultipleFlag = false;
	/**
	 * Guards updateMainScene so that getGameCount runs only on the first call, unless
	 * setGameStartFlag has already set the flag.
	 */
	private boolean gameStart = false;
	
	/* The main layer! */
	public final GameLayer mGameLayer;
	
	/* The Activity */
	private final MainActivity mMainActivity;
		
	/* Camera dimensions */
	private final float mCameraWidth;
	private final float mCameraHeight;

	/*All images and information handling for background*/
	public GameScene(final MainActivity parent) {
		
		mMainActivity = parent;
		
		activity = parent;
		gameScene = this;
		parent.setGameScene(this);
		
		scaleFactorX = (float)mMainActivity.SCREEN_WIGHT / 600;
		scaleFactorY = (float)mMainActivity.SCREEN_HIGHT / 960;
		final ITextureRegion menuBackgorund = mMainActivity.getSplashTextureRegion(GraphicsKeys.SplashTextureKeys.BACKGROUND);
		final Sprite sprbackground = 
				new Sprite(0 - 300 * (1-scaleFactorX), 0 - 480 * (1-scaleFactorY), menuBackgorund, mMainActivity.getVertexBufferObjectManager()) {
										@Override
										protected void preDraw(GLState pGLState, Camera pCamera) {
											super.preDraw(pGLState, pCamera);
											pGLState.enableDither();
										}
									};
		sprbackground.setScale(scaleFactorX, scaleFactorY);
		attachChild(sprbackground);

		
		// The camera size is read once here, so later camera changes are not reflected.
		mCameraWidth = mMainActivity.getEngine().getCamera().getWidth();
		mCameraHeight = mMainActivity.getEngine().getCamera().getHeight();
		
		mGameLayer = new GameLayer(this, parent);
		
		// Attached after the background so that it draws on top of it.
		attachChild(mGameLayer);
						
	}
	
	public float getCameraWidth() {
		return mCameraWidth;
	}
	
	public float getCameraHeight() {
		return mCameraHeight;
	}

	/* Counts the game on its first update and shows the help dialog */
	public void updateMainScene() {
		
		if(!gameStart)
			activity.getGameCount();
		
		
		// Dialogs must be shown on Android's UI thread, so the call is posted there. It runs on
		// every call, not only the first.
		mMainActivity.runOnUiThread(new Runnable()
		{
			@Override
			public void run() 
			{
				mMainActivity.showHelpDialog();
			}
		});
		
		if(!gameStart)
			gameStart = true;
	}
	
	/* Used to supply game TextureRegions to any scene object */
	public ITextureRegion getGameTextureRegion(final GraphicsKeys.GameTextureKeys pKey) {
		return mMainActivity.getGameTextureRegion(pKey);
	}
	
	/* Used to supply menu textures to scenes for menu type objects */
	public ITextureRegion getMenuTextureRegion(final GraphicsKeys.MenuTextureKeys pKey) {
		return mMainActivity.getMenuTextureRegion(pKey);
	}
	
	/* Used to supply UI textures to scenes for UI purposes */
	public ITextureRegion getUITextureRegion(final GraphicsKeys.UITextureKeys pKey) {
		return mMainActivity.getUITextureRegion(pKey);
	}
	
	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return mMainActivity.getVertexBufferObjectManager();
	}
	
	public final void runOnUpdateThread (Runnable pRunnable) {
		mMainActivity.runOnUpdateThread(pRunnable);
	}
	
	public void setCurrentScene(SceneType pSceneType) {
		mMainActivity.setCurrentScene(pSceneType);
	}
	
	public void setGameSpeed(float speed) 
	{
		/*Not used*/
	}

	public void resetScene() {
		mMainActivity.resetGame();
		
	}

	public Activity getThirdGameActivity() {
		return this.mMainActivity;
	}

	/**
	 * Returns false so that touches on the scene itself are not consumed here.
	 */
	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		return false;
	}
	
	public void setSceneManager(SceneManager pSceneManager) {
		mSceneManager = pSceneManager;
	}

	public SceneManager getSceneManager() {
		return mSceneManager;
	}

	public boolean getMultiplier() {
		return scoreMultipleFlag;
	}

	public void setGameOver()
	{
		// Stops updates of the static gameScene, then shows the score scene. That field holds this
		// instance unless a later GameScene has replaced it.
		gameScene.setIgnoreUpdate(true);
		mSceneManager.setCurrentScene(SceneType.SCORE);
	}
	
	public void setGameStartFlag()
	{
		gameStart = true;
	}
	public int getMoveCount()
	{
		return mGameLayer.getMoveCount();
	}
}
