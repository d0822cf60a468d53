/*
 * Builds the main menu scene: a dithered background, three stacked navigation buttons, two dot
 * strips, a logo and two bottom-corner buttons, all sized from the screen dimensions held by
 * MainActivity. Each button dims itself on touch-down, then restores itself on touch-up and asks
 * the activity to switch scene or to open leaderboards or achievements. Layout depends on
 * construction order, since later sprites read the scaled height or width of sprites scaled
 * earlier. The remaining methods delegate to the activity, which is how MenuLayer obtains its
 * textures and changes scenes.
 */
package com.ZalreRa.colornumberpuzzle;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class MenuScene extends Scene {

	// Declare the Activity
	private final MainActivity mMainActivity;

	/**
	 * Shared by all instances and rewritten during construction: first they hold the
	 * screen-to-600x960 ratio for the background, then the screen-to-800x1280 ratio, which is the
	 * value left once construction ends.
	 */
	public static float scaleFactorX;
	public static float scaleFactorY;

	private Sprite playButton;
	private Sprite helpButton;
	private Sprite scoreButton;
	private Sprite globalImage;
	private Sprite achievementsImage;

	public MenuScene(MainActivity pMainActivity) {
		// Initializing Activity, Scaling every element by the same factor to
		// keep everything cohesive.
		mMainActivity = pMainActivity;

		// Example: a 480x800 screen gives 0.8 here and about 0.833 for y.
		scaleFactorX = MainActivity.SCREEN_WIGHT / 600f;
		scaleFactorY = MainActivity.SCREEN_HIGHT / 960f;

		ITextureRegion menuBackgorund = mMainActivity.getSplashTextureRegion(GraphicsKeys.SplashTextureKeys.BACKGROUND);
		
		// Sprites scale about their center by default, so shifting by 300*(1-sx) and 480*(1-sy),
		// half the 600x960 reference times the shrink, puts a reference-sized image's scaled
		// corner at the origin; with sx 0.8 the x is -60.
		Sprite sprbackground = new Sprite(0 - 300 * (1 - scaleFactorX), 0 - 480*(1-scaleFactorY), menuBackgorund, mMainActivity.getVertexBufferObjectManager()){
			@Override
			protected void preDraw( GLState pGLState, Camera pCamera )
			{
				super.preDraw(pGLState, pCamera);
				// Dithering is enabled before each draw to soften color banding.
				pGLState.enableDither();
			}
		};		
		sprbackground.setScale(scaleFactorX, scaleFactorY);
		attachChild(sprbackground);

		// From here on every sprite scales by scaleFactorX on both axes, keeping its aspect ratio;
		// a 480-wide screen gives 0.6.
		scaleFactorX = MainActivity.SCREEN_WIGHT / 800f;
		scaleFactorY = MainActivity.SCREEN_HIGHT / 1280f;

		// Play Button
		ITextureRegion pButton = mMainActivity
				.getMenuTextureRegion(GraphicsKeys.MenuTextureKeys.PLAY_BUTTON);
		// The 400*(1-sx) and 85*(1-sx) offsets compensate for center-based scaling in the same way
		// as the background; y starts at 30% of screen height.
		playButton = new Sprite(0 - 400 * (1 - scaleFactorX),
				MainActivity.SCREEN_HIGHT * 0.3f - (85 * (1 - scaleFactorX)),
				pButton, mMainActivity.getVertexBufferObjectManager()) {
			public boolean onAreaTouched(TouchEvent pTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				boolean handled;
				// Touch-down dims the button to half alpha; touch-up restores it and switches
				// scene, so the action fires on release inside the button.
				if (pTouchEvent.isActionDown()) {
					playButton.setAlpha(0.5f);
					handled = true;
				} else if (pTouchEvent.isActionUp()) {
					playButton.setAlpha(1f);
					mMainActivity.setCurrentScene(SceneType.GAME);
					handled = true;
				} else{
					handled = super.onAreaTouched(pTouchEvent, pTouchAreaLocalX,
							pTouchAreaLocalY);
				}
				return handled;
			}
		};
		registerTouchArea(playButton);
		// Must run before the next sprites are built, because the help button, the score button
		// and the second dots strip read playButton.getHeightScaled() and would otherwise get the
		// unscaled height.
		playButton.setScale(scaleFactorX, scaleFactorX);
		attachChild(playButton);

		
		// Help Button
		ITextureRegion hButton = mMainActivity
				.getMenuTextureRegion(GraphicsKeys.MenuTextureKeys.HELP_BUTTON);
		// Placed one scaled play-button height below the play button, and the score button two
		// heights below, so same-height buttons stack without gaps.
		helpButton = new Sprite(0 - 400 * (1 - scaleFactorX),
				MainActivity.SCREEN_HIGHT * 0.3f+playButton.getHeightScaled()- (85 * (1 - scaleFactorX)),
				hButton, mMainActivity.getVertexBufferObjectManager()) {
			public boolean onAreaTouched(TouchEvent pTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				boolean handled;
				if (pTouchEvent.isActionDown()) {
					helpButton.setAlpha(0.5f);
					handled = true;
				} else if (pTouchEvent.isActionUp()) {
					helpButton.setAlpha(1f);
					mMainActivity.setCurrentScene(SceneType.HELP);
					handled = true;
				} else{
					handled = super.onAreaTouched(pTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
				}
				return handled;
			}
		};
		registerTouchArea(helpButton);
		helpButton.setScale(scaleFactorX,scaleFactorX);
		attachChild(helpButton);
		
		//Score Button
		ITextureRegion sButton = mMainActivity
				.getMenuTextureRegion(GraphicsKeys.MenuTextureKeys.SCORE_BUTTON);
		scoreButton = new Sprite(0 - 400 * (1 - scaleFactorX),
				MainActivity.SCREEN_HIGHT * 0.3f+playButton.getHeightScaled()*2- (85 * (1 - scaleFactorX)),
				sButton, mMainActivity.getVertexBufferObjectManager()) {
			public boolean onAreaTouched(TouchEvent pTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				boolean handled;
				if (pTouchEvent.isActionDown()) {
					scoreButton.setAlpha(0.5f);
					handled = true;
				} else if (pTouchEvent.isActionUp()) {
					scoreButton.setAlpha(1f);
					mMainActivity.setCurrentScene(SceneType.SCORE);
					handled = true;
				} 	else{
					handled = super.onAreaTouched(pTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
				}
				return handled;
			}
		};
		registerTouchArea(scoreButton);
		scoreButton.setScale(scaleFactorX,scaleFactorX);
		attachChild(scoreButton);
		

		//Dots 1
		ITextureRegion dImage = mMainActivity
				.getMenuTextureRegion(GraphicsKeys.MenuTextureKeys.DOTS);
		// Not registered as a touch area, so it only decorates; it sits at 20% of screen height.
		Sprite dotsImage = new Sprite(0 - 400 * (1 - scaleFactorX),
				MainActivity.SCREEN_HIGHT * 0.2f - (30 * (1 - scaleFactorX)),
				dImage, mMainActivity.getVertexBufferObjectManager()){
				@Override
				protected void preDraw( GLState pGLState, Camera pCamera )
				{
					super.preDraw(pGLState, pCamera);
					pGLState.enableDither();
				}
		};
		dotsImage.setScale(scaleFactorX,scaleFactorX);
		attachChild(dotsImage);

		//Dots 2
		ITextureRegion ddImage = mMainActivity
				.getMenuTextureRegion(GraphicsKeys.MenuTextureKeys.DOTS);
		// Three play-button heights plus 35% of screen height down, just past the score button's
		// slot.
		Sprite dotssImage = new Sprite(0 - 400 * (1 - scaleFactorX),
				playButton.getHeightScaled()*3+MainActivity.SCREEN_HIGHT * 0.35f - (30 * (1 - scaleFactorX)),
				ddImage, mMainActivity.getVertexBufferObjectManager());
		dotssImage.setScale(scaleFactorX,scaleFactorX);
		attachChild(dotssImage);

		
		//Logo
		ITextureRegion lImage = mMainActivity
				.getMenuTextureRegion(GraphicsKeys.MenuTextureKeys.LOGO);
		Sprite logoImage = new Sprite(MainActivity.SCREEN_WIGHT - 400 * (1 - scaleFactorX),
				0 - (85 * (1 - scaleFactorX)),
				lImage, mMainActivity.getVertexBufferObjectManager());
		logoImage.setScale(scaleFactorX,scaleFactorX);
		// Repositioned after scaling because the right-aligned x needs getWidthScaled(); this
		// places the logo near 98% of screen width.
		logoImage.setPosition(MainActivity.SCREEN_WIGHT *0.98f - logoImage.getWidthScaled() - (400 * (1 - scaleFactorX)), 0 - (85 * (1 - scaleFactorX)));
		attachChild(logoImage);
		
		//GlobalScores
		ITextureRegion glImage = mMainActivity
				.getMenuTextureRegion(GraphicsKeys.MenuTextureKeys.GLOBAL_SCORE);
		 globalImage = new Sprite(0 - 175 * (1 - scaleFactorX),
				MainActivity.SCREEN_HIGHT - (60 * (1 - scaleFactorX)),
				glImage, mMainActivity.getVertexBufferObjectManager()){
				@Override
				 public boolean onAreaTouched(TouchEvent pTouchEvent,
							float pTouchAreaLocalX, float pTouchAreaLocalY) {
						boolean handled;
						if (pTouchEvent.isActionDown()) {
							globalImage.setAlpha(0.5f);
							handled = true;
						} else if (pTouchEvent.isActionUp()) {
							globalImage.setAlpha(1f);
							// Touch-up here opens leaderboards through the activity instead of
							// changing scene.
							mMainActivity.onShowLeaderboardsRequested();
							handled = true;
						} else{
							handled = super.onAreaTouched(pTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
						}
						return handled;
					}
			};
		registerTouchArea(globalImage);
		globalImage.setScale(scaleFactorX,scaleFactorX);
		// The constructor's position is replaced here, putting the scaled image's bottom near 98%
		// of screen height; this needs getHeightScaled() and so must follow setScale.
		globalImage.setPosition(0 - 175 * (1 - scaleFactorX),MainActivity.SCREEN_HIGHT*0.98f-globalImage.getHeightScaled()-(60 * (1 - scaleFactorX)));
		attachChild(globalImage);
		
		//Achievements
		ITextureRegion achievemImage = mMainActivity
				.getMenuTextureRegion(GraphicsKeys.MenuTextureKeys.ACHIEVEMENTS);
		achievementsImage = new Sprite(0 - 175 * (1 - scaleFactorX),
				MainActivity.SCREEN_HIGHT - (60 * (1 - scaleFactorX)),
				achievemImage, mMainActivity.getVertexBufferObjectManager()){
				@Override
				public boolean onAreaTouched(TouchEvent pTouchEvent,
						float pTouchAreaLocalX, float pTouchAreaLocalY) {
					boolean handled;
					if (pTouchEvent.isActionDown()) {
						achievementsImage.setAlpha(0.5f);
						handled = true;
					} else if (pTouchEvent.isActionUp()) {
						achievementsImage.setAlpha(1f);
						mMainActivity.onShowAchievementsRequested();
						handled = true;
					} else{
						handled = super.onAreaTouched(pTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
					}
					return handled;
				}
		};
		registerTouchArea(achievementsImage);
		achievementsImage.setScale(scaleFactorX,scaleFactorX);
		// Right-aligned by its own scaled width, and given the same y as globalImage (computed
		// from globalImage's scaled height), so the two share a row in the bottom corners.
		achievementsImage.setPosition( MainActivity.SCREEN_WIGHT-175 * (1 - scaleFactorX)-achievementsImage.getWidthScaled() ,
				MainActivity.SCREEN_HIGHT*0.98f-globalImage.getHeightScaled()-(60 * (1 - scaleFactorX)));
		attachChild(achievementsImage);
		
	}
	
	public void detachSprites(MenuScene menuScene) {
		
	}

	private void attachLayers() {

	}

	public MainActivity getThirdGameActivity() {
		return mMainActivity;
	}

	/**
	 * MenuLayer fetches its vertex buffer manager and textures through these delegates instead of
	 * from the activity.
	 */
	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return mMainActivity.getVertexBufferObjectManager();
	}

	public ITextureRegion getMenuTextureRegion(GraphicsKeys.MenuTextureKeys pKey) {
		return mMainActivity.getMenuTextureRegion(pKey);
	}

	public void finish() {
		mMainActivity.finish();
	}

	/**
	 * Scene changes are handled by MainActivity; MenuLayer's buttons call this with LEVEL and
	 * MORE.
	 */
	public void setCurrentScene(SceneType pSceneType) {
		mMainActivity.setCurrentScene(pSceneType);
	}

	public MainActivity getActivity() {
		return mMainActivity;
	}
}
