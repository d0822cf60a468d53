/*
 * Builds a scene whose only content is a full-screen sprite background, drawn from the game
 * background texture with dithering turned on at each draw. The remaining methods forward to the
 * MainActivity passed in at construction. That activity owns the textures, the vertex buffer
 * manager and scene switching.
 */
package com.ZalreRa.colornumberpuzzle;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class BuyScene extends Scene {

	private final MainActivity mMainActivity;
	
	public BuyScene(final MainActivity pMainActivity) {
		mMainActivity = pMainActivity;
		
		/* Background */
		final ITextureRegion menuBackgorund = mMainActivity.getGameTextureRegion(GraphicsKeys.GameTextureKeys.GAME_BACKGROUND);
	
		final SpriteBackground sprbackground = 
			new SpriteBackground(new Sprite(0, 0, menuBackgorund, mMainActivity.getVertexBufferObjectManager()) {
									// Dithering is enabled after the superclass has set up its GL
									// state, before each draw of the background sprite.
									@Override
									protected void preDraw(GLState pGLState, Camera pCamera) {
										super.preDraw(pGLState, pCamera);
										pGLState.enableDither();
									}
								});
		setBackground(sprbackground);
			
	}
	
	/* Layer */
	private void attachLayers() {

	}
	
	/**
	 * Returns the same activity as getActivity.
	 */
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
