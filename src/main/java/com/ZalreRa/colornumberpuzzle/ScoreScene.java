/*
 * Builds the end-of-round score screen as an AndEngine scene. It shows a background, a header
 * banner, a points total, three stat columns, a ten-row local score list and three touchable
 * buttons. All layout happens in the constructor, which reads its values from MainActivity once,
 * so the scene shows the values read at construction. Positions come from the screen size measured
 * against reference art sizes: scaleFactorX/Y first hold factors for a 600x960 background, then
 * factors for 800x1280 UI art. The two fonts created here stay loaded until unloadFonts is called.
 */
package com.ZalreRa.colornumberpuzzle;

import static com.ZalreRa.colornumberpuzzle.MainActivity.SCREEN_HIGHT;
import static com.ZalreRa.colornumberpuzzle.MainActivity.SCREEN_WIGHT;

import android.graphics.Color;
import android.graphics.Typeface;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.StrokeFont;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class ScoreScene extends Scene 
{
	/**
	 * Owning activity; it supplies textures, managers, fonts and all score data, and the accessor
	 * methods below delegate to it.
	 */
	private final MainActivity mMainActivity;
	private Font mFont;
	private Font mStatFont;
	private Text mPointsText;
	private Sprite mAchievement;
	private Text tRoundText;
	private Text bestScoreText;
	private Text achievementText;
	/**
	 * Scratch x-coordinate for centering a row, overwritten several times; the stat sprites and
	 * texts use the value set for the three-column row.
	 */
	private float calcX;
	/**
	 * Fixed at ten rows; the two constructor loops fill every slot.
	 */
	private Text[] youText = new Text[10];
	private Text[] scoreText = new Text[10];
	private Sprite playButton;
	private Sprite globalScore;

	/**
	 * Public; after construction these hold the 800x1280 UI factors, not the background ones.
	 */
	public float scaleFactorX;
	public float scaleFactorY;


	/**
	 * A pScoreType of 2 hides the "this round" column and re-centers the other two; any other
	 * value shows all three columns.
	 */
	public ScoreScene(MainActivity pMainActivity,int pScoreType) 
	{
		this.mMainActivity = pMainActivity;

		scaleFactorX = SCREEN_WIGHT/ 600f;
		scaleFactorY = SCREEN_HIGHT / 960f;

		final ITextureRegion menuBackgorund = mMainActivity.getSplashTextureRegion(GraphicsKeys.SplashTextureKeys.BACKGROUND);    	
		// Sprites scale about their center, so the offsets of half the reference size (300, 480)
		// move the scaled image's top-left to the origin; e.g. a 480-wide screen gives s = 0.8 and
		// x = -300 * 0.2 = -60.
		final Sprite sprbackground = new Sprite(0 - 300*(1 - scaleFactorX), 0 - 480*(1 - scaleFactorY), menuBackgorund, mMainActivity.getVertexBufferObjectManager());		
		sprbackground.setScale(scaleFactorX, scaleFactorY);
		this.attachChild(sprbackground);

		// From here on every sprite and offset uses the 800x1280 factors.
		scaleFactorX = SCREEN_WIGHT/ 800f;
		scaleFactorY = SCREEN_HIGHT / 1280f;

		final ITextureRegion scoreAchievement = mMainActivity.getUITextureRegion(GraphicsKeys.UITextureKeys.SCOREACHIEVEMENT);
		Sprite sAchievement = new Sprite (-300*(1 - scaleFactorX), 0 - 300*(1 - scaleFactorY), scoreAchievement, mMainActivity.getVertexBufferObjectManager());
		// scaleFactorX is used for both axes so the art keeps its aspect ratio.
		sAchievement.setScale(scaleFactorX, scaleFactorX);
		// getWidthScaled gives the on-screen width, so this centers the banner; the extra
		// 330*(1-s) term offsets it for center scaling.
		calcX = (SCREEN_WIGHT - sAchievement.getWidthScaled())/2;
		sAchievement.setPosition( calcX - 330*(1 - scaleFactorX), SCREEN_HIGHT*0.002f - 65*(1 - scaleFactorY));
		
		final ITextureRegion newHigh = mMainActivity.getMenuTextureRegion(GraphicsKeys.MenuTextureKeys.NEW_HIGH);
		Sprite newHighScore = new Sprite (-300*(1 - scaleFactorX), 0 - 300*(1 - scaleFactorY), newHigh, mMainActivity.getVertexBufferObjectManager());
		newHighScore.setScale(scaleFactorX, scaleFactorX);
		calcX = (SCREEN_WIGHT - newHighScore.getWidthScaled())/2;
		newHighScore.setPosition( calcX - 304*(1 - scaleFactorX), SCREEN_HIGHT*0.0025f - 54*(1 - scaleFactorY));

		// The new-high banner shows only when the score is a high score and more than one game has
		// been played, so a first game always shows the achievement banner.
		if (mMainActivity.isHighScore() && mMainActivity.getGameCount() > 1) {
			this.attachChild(newHighScore);
		}
		else
			this.attachChild(sAchievement);


		// Black-filled, black-stroked font sized at 2.5% of screen height on a 256x256 atlas;
		// load() must run before any Text can render with it.
		this.mFont = new StrokeFont(mMainActivity.getFontManager(), new BitmapTextureAtlas(mMainActivity.getTextureManager(), 256, 256, TextureOptions.BILINEAR), Typeface.createFromAsset(mMainActivity.getAssets(), "font/Fontfabric.otf"), 0.025f * SCREEN_HIGHT, true, Color.argb(255, 0, 0, 0), 0, Color.argb(255, 0, 0, 0));
		this.mFont.load();

		this.mStatFont = new StrokeFont(mMainActivity.getFontManager(), new BitmapTextureAtlas(mMainActivity.getTextureManager(), 256, 256, TextureOptions.BILINEAR), Typeface.createFromAsset(mMainActivity.getAssets(), "font/Fontfabric.otf"), 0.024f * SCREEN_HIGHT, true, Color.argb(255, 0, 0, 0), 0, Color.argb(255, 0, 0, 0));
		this.mStatFont.load();

		// Capacity is 30 characters; the fixed words take 22, leaving room for an 8-digit total.
		mPointsText = new Text(-30, -30, mFont, "You have total " + mMainActivity.getTotalPoints() + " Points", 30, mMainActivity.getVertexBufferObjectManager());
		// Width is only known once the Text exists, so it is built off-screen and then centered.
		mPointsText.setPosition((SCREEN_WIGHT - mPointsText.getWidth())/2 , SCREEN_HIGHT*0.12f);
		this.attachChild(mPointsText);

		final ITextureRegion thisround = mMainActivity.getUITextureRegion(GraphicsKeys.UITextureKeys.THISROUND);
		Sprite tround = new Sprite (-300*(1 - scaleFactorX), 0 - 300*(1 - scaleFactorY), thisround, mMainActivity.getVertexBufferObjectManager());
		tround.setScale(scaleFactorX, scaleFactorX);
		// Centers a row of three equal-width columns with two 25-unit gaps (50*s total); e.g. s =
		// 0.6 on a 480-wide screen gives calcX = (480 - 3w - 30) / 2.
		calcX = (SCREEN_WIGHT - (tround.getWidthScaled()*3 + 50*scaleFactorX))/2;
		tround.setPosition( calcX - 95*(1 - scaleFactorX), SCREEN_HIGHT*0.17f - 80*(1 - scaleFactorX));    
		this.attachChild(tround);

		final ITextureRegion bestscore = mMainActivity.getUITextureRegion(GraphicsKeys.UITextureKeys.BESTSCORE);
		Sprite bscore = new Sprite (-300*(1 - scaleFactorX), 0 - 300*(1 - scaleFactorY), bestscore, mMainActivity.getVertexBufferObjectManager());
		bscore.setScale(scaleFactorX, scaleFactorX);
		// Second column: one column width plus one scaled gap to the right of the first.
		bscore.setPosition( calcX + tround.getWidthScaled() + 25*scaleFactorX - 95*(1 - scaleFactorX), SCREEN_HIGHT*0.17f - 80*(1 - scaleFactorX));    
		this.attachChild(bscore);

		final ITextureRegion achievement = mMainActivity.getUITextureRegion(GraphicsKeys.UITextureKeys.ACHIEVEMENT);
		mAchievement = new Sprite (-300*(1 - scaleFactorX), 0 - 300*(1 - scaleFactorY), achievement, mMainActivity.getVertexBufferObjectManager())
		{
			@Override
			public boolean onAreaTouched(TouchEvent pTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				// Press dims the button to half alpha and release restores it and asks for
				// achievements; returning true consumes the event, and other actions such as moves
				// fall through to the default handling.
				if(pTouchEvent.isActionDown())
				{
					mAchievement.setAlpha(0.5f);
					return true;
				}
				else if(pTouchEvent.isActionUp())
				{
					mAchievement.setAlpha(1.0f);
					mMainActivity.onShowAchievementsRequested();
					return true;
				}
				else
					return super.onAreaTouched( pTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};
		// Without registration the scene never routes touches to this sprite's onAreaTouched.
		registerTouchArea(mAchievement);
		mAchievement.setScale(scaleFactorX, scaleFactorX);
		mAchievement.setPosition( calcX + tround.getWidthScaled()*2 + 50*scaleFactorX - 95*(1 - scaleFactorX), SCREEN_HIGHT*0.17f - 80*(1 - scaleFactorX));    
		this.attachChild(mAchievement);

		// Capacity of 8 characters, so the round score must fit in 8 digits.
		tRoundText = new Text(-400, -200, mStatFont, ""+mMainActivity.getScore(), 8, mMainActivity.getVertexBufferObjectManager());		
		// Centers the number under the first column: column left, plus half the column width,
		// minus half the text width.
		tRoundText.setPosition( calcX + tround.getWidthScaled()/2 - tRoundText.getWidth()/2, SCREEN_HIGHT*0.23f);
		this.attachChild(tRoundText);

		bestScoreText = new Text(-400, -200, mStatFont, ""+mMainActivity.getBestScore(), 8, mMainActivity.getVertexBufferObjectManager());		
		bestScoreText.setPosition( calcX + tround.getWidthScaled() + 25*scaleFactorX + tround.getWidthScaled()/2 - bestScoreText.getWidth()/2, SCREEN_HIGHT*0.23f);
		this.attachChild(bestScoreText);

		// " of 20" takes 6 of the 8 characters, leaving two for the achievement count.
		achievementText = new Text(-400, -200, mStatFont, ""+mMainActivity.getAchievementCount() + " of 20", 8, mMainActivity.getVertexBufferObjectManager());		
		achievementText.setPosition( calcX + tround.getWidthScaled()*2 + 50*scaleFactorX + tround.getWidthScaled()/2 - achievementText.getWidth()/2, SCREEN_HIGHT*0.23f);
		this.attachChild(achievementText);

		final ITextureRegion yourscore = mMainActivity.getUITextureRegion(GraphicsKeys.UITextureKeys.YOURSCORE);
		Sprite yScore = new Sprite (-300*(1 - scaleFactorX), 0 - 300*(1 - scaleFactorY), yourscore, mMainActivity.getVertexBufferObjectManager());
		yScore.setScale(scaleFactorX, scaleFactorX);
		yScore.setPosition( (SCREEN_WIGHT - yScore.getWidthScaled())/2 - 200*(1 - scaleFactorX), SCREEN_HIGHT*0.31f - 300*(1 - scaleFactorX));    
		this.attachChild(yScore);

		for (int i=0;i<10;i++)
		{
			youText[i] = new Text(-400, -200, mStatFont, "You", 8, mMainActivity.getVertexBufferObjectManager());
			// Rows start at 35.5% of screen height and step by 13.3% of the "your score" art's
			// scaled width; "You" sits at x = 230*s and the scores at 485*s.
			youText[i].setPosition( 230*scaleFactorX, SCREEN_HIGHT*0.355f + i*0.133f*yScore.getWidthScaled());    
			this.attachChild(youText[i]);
		}

		for (int i=0;i<10;i++)
		{
			// Row i shows local score i, for i from 0 to 9.
			scoreText[i] = new Text(-400, -200, mStatFont, ""+mMainActivity.getLocalScore(i), 8, mMainActivity.getVertexBufferObjectManager());
			scoreText[i].setPosition( 485*scaleFactorX, SCREEN_HIGHT*0.355f + i*0.133f*yScore.getWidthScaled());    
			this.attachChild(scoreText[i]);
		}

		final ITextureRegion play = mMainActivity.getUITextureRegion(GraphicsKeys.UITextureKeys.PLAYBUTTN);
		playButton = new Sprite (-300*(1 - scaleFactorX), 0 - 300*(1 - scaleFactorY), play, mMainActivity.getVertexBufferObjectManager())
		{
			@Override
			public boolean onAreaTouched(TouchEvent pTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				if(pTouchEvent.isActionDown())
				{
					playButton.setAlpha(0.5f);
					return true;
				}
				else if(pTouchEvent.isActionUp())
				{
					playButton.setAlpha(1.0f);
					// Release switches the activity to the game scene.
					mMainActivity.setCurrentScene(SceneType.GAME);
					return true;
				}
				else
					return super.onAreaTouched( pTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};
		registerTouchArea(playButton);
		playButton.setScale(scaleFactorX, scaleFactorX);
		// Bottom-left, just under the "your score" art; the global-score button mirrors it on the
		// right.
		playButton.setPosition( SCREEN_WIGHT*0.01f - 150*(1 - scaleFactorX), SCREEN_HIGHT*0.32f + yScore.getHeightScaled() - 40*(1 - scaleFactorY));    
		this.attachChild(playButton);	

		final ITextureRegion globalscore = mMainActivity.getUITextureRegion(GraphicsKeys.UITextureKeys.GLOBALSCORE);
		globalScore = new Sprite (-300*(1 - scaleFactorX), 0 - 300*(1 - scaleFactorY), globalscore, mMainActivity.getVertexBufferObjectManager())
		{
			@Override
			public boolean onAreaTouched(TouchEvent pTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				if(pTouchEvent.isActionDown())
				{
					globalScore.setAlpha(0.5f);
					return true;
				}
				else if(pTouchEvent.isActionUp())
				{
					globalScore.setAlpha(1.0f);
					mMainActivity.onShowLeaderboardsRequested();
					return true;
				}
				else
					return super.onAreaTouched( pTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};
		registerTouchArea(globalScore);
		globalScore.setScale(scaleFactorX, scaleFactorX);
		// Right-aligned: screen width less 1% margin and the button's own width.
		globalScore.setPosition( -SCREEN_WIGHT*0.01f+SCREEN_WIGHT - globalScore.getWidthScaled() - 150*(1 - scaleFactorX), SCREEN_HIGHT*0.32f + yScore.getHeightScaled() - 40*(1 - scaleFactorY));    
		this.attachChild(globalScore); 

		// calcX is reused to centre a row of two columns with one gap, which only the type 2
		// layout below uses.
		calcX = (SCREEN_WIGHT - tround.getWidthScaled()*2 - 25*scaleFactorX)/2;

		// Type 2 hides the "this round" column and centers the remaining two
		if(pScoreType == 2)
		{
			tround.setVisible(false);
			tRoundText.setVisible(false);			
			// Uses the two-column calcX: best score moves into the first slot and achievements
			// into the second, each text centered under its sprite.
			bestScoreText.setPosition( calcX + tround.getWidthScaled()/2 - bestScoreText.getWidth()/2, SCREEN_HIGHT*0.23f);
			achievementText.setPosition( calcX + tround.getWidthScaled()*1.5f + 25*scaleFactorX - achievementText.getWidth()/2, SCREEN_HIGHT*0.23f);
			bscore.setPosition( calcX  - 95*(1 - scaleFactorX), SCREEN_HIGHT*0.17f - 80*(1 - scaleFactorX));    
			mAchievement.setPosition( calcX + tround.getWidthScaled() + 25*scaleFactorX - 95*(1 - scaleFactorX), SCREEN_HIGHT*0.17f - 80*(1 - scaleFactorX));

		}
		else {
			// Visibility is set explicitly for every type other than 2.
			tround.setVisible(true);
			tRoundText.setVisible(true);
		}	
	}



	private void attachLayers() {
	}

	/** Frees the fonts' textures once a newer score scene has replaced this one. */
	public void unloadFonts() {
		// Unloads both fonts the constructor created and loaded; every Text in this scene draws
		// with one of them.
		this.mFont.unload();
		this.mStatFont.unload();
	}


	/**
	 * Returns the same activity as getActivity.
	 */
	public MainActivity getThirdGameActivity() {

		return mMainActivity;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {

		return mMainActivity.getVertexBufferObjectManager();
	}

	public ITextureRegion getMenuTextureRegion(GraphicsKeys.MenuTextureKeys pKey) {

		return mMainActivity.getMenuTextureRegion(pKey);
	}

	public void finish() {

		// Ends the owning activity, not just this scene.
		mMainActivity.finish();
	}

	public void setCurrentScene(SceneType pSceneType) {

		mMainActivity.setCurrentScene(pSceneType);
	}

	public MainActivity getActivity() {

		return mMainActivity;
	}

}
