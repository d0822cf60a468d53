/*
 * Builds a purchase screen with a scaled background, a remover image, a buy button, a done button
 * and two centred lines of text showing the player's point and remover totals. Everything is laid
 * out once in the constructor from the activity's screen size. The background is scaled against a
 * 600 by 960 design and the rest against 800 by 1280. Pressing buy calls into MainActivity, and on
 * release the scene rereads both totals and centres the text again. Pressing done returns to the
 * game scene.
 */
package com.ZalreRa.colornumberpuzzle;

import android.graphics.Color;
import android.graphics.Typeface;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.StrokeFont;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class DoubleTouchScene extends Scene {
	private Text mPointsText;
	private Text mRemoverText;
	private Font mFont;
	private final MainActivity mMainActivity;
	private Sprite Buy;
	private float scaleFactorX;
	private float scaleFactorY;
	private float calcX;
	public DoubleTouchScene(final MainActivity pMainActivity)
	{
		mMainActivity = pMainActivity;
		// Background scale factors; for a 480 by 800 screen they are 0.8 and about 0.833.
		scaleFactorX = (float)mMainActivity.SCREEN_WIGHT / 600;
		scaleFactorY = (float)mMainActivity.SCREEN_HIGHT / 960;
		final ITextureRegion menuBackgorund = mMainActivity.getSplashTextureRegion(GraphicsKeys.SplashTextureKeys.BACKGROUND);
		// A sprite scales about its centre, so the offsets of 300*(1-sx) and 480*(1-sy) put a 600
		// by 960 region's scaled top-left corner at 0,0. With sx 0.8 the sprite sits at x -60, and
		// its 480-wide image spans 0 to 480.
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
		// The fields are reused with an 800 by 1280 reference for the remaining sprites; the
		// background has already taken its scale.
		scaleFactorX = (float)mMainActivity.SCREEN_WIGHT / 800;
		scaleFactorY = (float)mMainActivity.SCREEN_HIGHT / 1280;
		ITextureRegion removers = mMainActivity.getUITextureRegion(GraphicsKeys.UITextureKeys.REMOVER);
		Sprite remover = new Sprite(0 - 300 * (1-scaleFactorX), 0 - 300 * (1-scaleFactorY),
				removers, mMainActivity.getVertexBufferObjectManager());
		// Both axes use the horizontal factor so the image keeps its proportions.
		remover.setScale(scaleFactorX, scaleFactorX);
		// calcX is the left edge that centres the scaled width on screen; the extra 300*(1-sx)
		// term offsets the centre-based scaling.
		calcX = (mMainActivity.SCREEN_WIGHT-remover.getWidthScaled())/2;
		remover.setPosition(calcX - 300 * (1-scaleFactorX), mMainActivity.SCREEN_HIGHT*0.2f - 300 * (1-scaleFactorY));
		attachChild(remover);
		ITextureRegion buy = mMainActivity.getUITextureRegion(GraphicsKeys.UITextureKeys.BUY);
		Buy = new Sprite(0 - 300 * (1-scaleFactorX), 0 - 300 * (1-scaleFactorY), buy, mMainActivity.getVertexBufferObjectManager() ) {
			@Override
			public boolean onAreaTouched( TouchEvent pTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// A press dims the button and calls updateRemoverHelp(2). A release restores full
				// opacity, applies the purchase through updatePointsRemovers and redraws both
				// totals. Other actions, such as moves, go to the default handler.
				if ( pTouchEvent.isActionDown() ) {
					Buy.setAlpha(0.5f);
					mMainActivity.updateRemoverHelp(2);
				} else if ( pTouchEvent.isActionUp() ) {
					Buy.setAlpha(1.0f);
					mMainActivity.updatePointsRemovers();
					// refresh the totals shown after the purchase
					mPointsText.setText("You have total " + mMainActivity.getTotalPoints() +" Points");
					mRemoverText.setText("You have total " + mMainActivity.getRemovers() + " Removers");
					// The new text can have a different width, so both lines are centred again;
					// mPointsText and mRemoverText are created further down this constructor.
					mPointsText.setPosition((mMainActivity.SCREEN_WIGHT - mPointsText.getWidth())/2, mMainActivity.SCREEN_HIGHT*0.08f );
					mRemoverText.setPosition( (mMainActivity.SCREEN_WIGHT - mRemoverText.getWidth())/2, mMainActivity.SCREEN_HIGHT*0.092f + mRemoverText.getHeight());
				} else {
					return super.onAreaTouched( pTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
				}
				return true;
			}
		};
		registerTouchArea(Buy);
		Buy.setScale(scaleFactorX, scaleFactorX);
		calcX = (mMainActivity.SCREEN_WIGHT-Buy.getWidthScaled())/2;
		// Placed below the remover by the remover's scaled height.
		Buy.setPosition(calcX -  150 * (1-scaleFactorX), mMainActivity.SCREEN_HIGHT*0.2f +remover.getHeightScaled()- 40 * (1-scaleFactorY));
		attachChild(Buy);
		ITextureRegion done=mMainActivity.getUITextureRegion(GraphicsKeys.UITextureKeys.DONE);
		Sprite Done=new Sprite(0-300*(1-scaleFactorX),0-300*(1-scaleFactorY),done, mMainActivity.getVertexBufferObjectManager() ) {
			@Override
			public boolean onAreaTouched( TouchEvent pTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if ( pTouchEvent.isActionDown() ) {
					// Switches back to the game scene on press rather than on release.
					mMainActivity.setCurrentScene(SceneType.GAME);
				} else {
					return super.onAreaTouched( pTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
				}
				return true;
			}
		};
		registerTouchArea(Done);
		Done.setScale(scaleFactorX, scaleFactorX);
		calcX = (mMainActivity.SCREEN_WIGHT-Done.getWidthScaled())/2;
		// Sits one done-button height below the buy button's row.
		Done.setPosition(calcX -  150 * (1-scaleFactorX), mMainActivity.SCREEN_HIGHT*0.2f +remover.getHeightScaled() +Done.getHeightScaled()- 40 * (1-scaleFactorX));
		attachChild(Done);
		// The font size is 2.5% of the screen height, so 32 pixels on a 1280-high screen. Fill and
		// stroke are both opaque black, and the stroke width is 0.
		mFont = new StrokeFont(mMainActivity.getFontManager(), new BitmapTextureAtlas(mMainActivity.getTextureManager(), 256, 256, TextureOptions.BILINEAR), Typeface.createFromAsset(mMainActivity.getAssets(), "font/Fontfabric.otf"), 25*0.001f*mMainActivity.SCREEN_HIGHT, true, Color.argb(255, 0, 0, 0), 0, Color.argb(255, 0, 0, 0));
		mFont.load();
		// The text is capped at 30 characters. "You have total " plus " Points" use 22, leaving
		// room for 8 digits; the removers line leaves room for 6.
		mPointsText = new Text(-30, -30, mFont, "You have total " + mMainActivity.getTotalPoints() +" Points", 30, mMainActivity.getVertexBufferObjectManager());
		mPointsText.setPosition((mMainActivity.SCREEN_WIGHT - mPointsText.getWidth())/2, mMainActivity.SCREEN_HIGHT*0.08f );
		attachChild(mPointsText);
		mRemoverText = new Text(-400, -200, mFont, "You have total " + mMainActivity.getRemovers() + " Removers", 30 , mMainActivity.getVertexBufferObjectManager());
		// The removers line starts at 9.2% of the height plus one text height, just below the
		// points line at 8%.
		mRemoverText.setPosition( (mMainActivity.SCREEN_WIGHT - mRemoverText.getWidth())/2, mMainActivity.SCREEN_HIGHT*0.092f + mRemoverText.getHeight());
		attachChild(mRemoverText);
	}
	
	private void attachLayers() {
	}

	public MainActivity getThirdGameActivity() {
		return this.mMainActivity;
	}
	
	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return this.mMainActivity.getVertexBufferObjectManager();
	} 
	
	public ITextureRegion getMenuTextureRegion(final GraphicsKeys.MenuTextureKeys pKey) {
		return this.mMainActivity.getMenuTextureRegion(pKey);
	}
		
	public void finish() {
		this.mMainActivity.finish();
	}
	
	public void setCurrentScene(SceneType pSceneType) {
		this.mMainActivity.setCurrentScene(pSceneType);
	}
	
	public MainActivity getActivity() {
		return mMainActivity;
	}

	

}
