/*
 * Builds a scene whose only content is a dithered background from the MORESCENE menu texture, set
 * as a SpriteBackground at the origin. Its accessors pass on the activity's vertex buffer manager
 * and its menu or game texture regions.
 */
package com.ZalreRa.colornumberpuzzle;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.font.StrokeFont;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class MoreScene extends Scene{

	private StrokeFont mFont;
	private StrokeFont mtextFont;
	// final fields
	private final MainActivity mActivity;

	public MoreScene(MainActivity mMainActivity) {
		mActivity = mMainActivity;
		ITextureRegion menuBackgorund =  mActivity.getMenuTextureRegion(GraphicsKeys.MenuTextureKeys.MORESCENE);
		// A SpriteBackground is drawn before any attached child, and the preDraw override enables
		// dithering before each draw.
		SpriteBackground sprbackground = new SpriteBackground(new Sprite(0,0, menuBackgorund, mActivity.getVertexBufferObjectManager()){
			@Override
			protected void preDraw( GLState pGLState, Camera pCamera )
			{
				super.preDraw(pGLState, pCamera);
				pGLState.enableDither();
			}
		});
		this.setBackground(sprbackground);

		
	}
	
	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return mActivity.getVertexBufferObjectManager();
	}

	public ITextureRegion getMenuTextureRegion(GraphicsKeys.MenuTextureKeys pKey) {
		return mActivity.getMenuTextureRegion(pKey);
	}

	public ITextureRegion getGameTextureRegion(GraphicsKeys.GameTextureKeys pKey) {
		return mActivity.getGameTextureRegion(pKey);
	}

}
