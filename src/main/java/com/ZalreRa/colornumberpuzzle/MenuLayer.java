/*
 * Builds a two-button menu layer as an entity for a parent MenuScene, which supplies the textures,
 * the vertex buffer manager and scene switching. The constructor creates both sprites and attaches
 * them as children. It then registers them as touch areas on the parent scene, so touches reach
 * them through the scene rather than through this entity. A touch-down on the first sprite
 * switches to the LEVEL scene, and a touch-down on the second switches to MORE.
 */
package com.ZalreRa.colornumberpuzzle;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class MenuLayer extends Entity implements org.andengine.entity.scene.menu.MenuScene.IOnMenuItemClickListener {

	private final MenuScene mMenuScene;

	private final Sprite mSoundOnButton;
	private final Sprite mPlayButton;

	public MenuLayer(MenuScene pParent) {
		mMenuScene = pParent;
		VertexBufferObjectManager vbo = mMenuScene.getVertexBufferObjectManager();

		// Both regions are cast to TiledTextureRegion, so these keys must map to tiled regions or
		// construction throws ClassCastException.
		TiledTextureRegion menuSoundTextureRegion = (TiledTextureRegion) mMenuScene.getMenuTextureRegion(GraphicsKeys.MenuTextureKeys.SOUND_ON);
		TiledTextureRegion playButtonTextureRegion = (TiledTextureRegion) mMenuScene.getMenuTextureRegion(GraphicsKeys.MenuTextureKeys.BUTTON_MENU_KEY);
		
		// x = 230 - width/2 centers the sprite on x 230; a 200-wide region lands at x 130.
		mPlayButton = new Sprite(230 - playButtonTextureRegion.getWidth() / 2, 340, playButtonTextureRegion, vbo) {
			@Override
			public boolean onAreaTouched(TouchEvent pTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Only the down action switches scenes and is consumed; moves and ups fall through
				// to the default handling.
				if(pTouchEvent.isActionDown()) {
					mMenuScene.setCurrentScene(SceneType.LEVEL);
					return true;
				} else {
					return super.onAreaTouched(pTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
				}
			}
		};
		
		mSoundOnButton = new Sprite(230 - menuSoundTextureRegion.getWidth() / 2, 450, menuSoundTextureRegion, vbo) {
			@Override
			public boolean onAreaTouched(TouchEvent pTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pTouchEvent.isActionDown()) {
					mMenuScene.setCurrentScene(SceneType.MORE);
					return true;
				} else {
					return super.onAreaTouched(pTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
				}
			}
		};
		attachButtons();
		mMenuScene.registerTouchArea(mPlayButton);
		mMenuScene.registerTouchArea(mSoundOnButton);
	}

	private void attachButtons() {
		attachChild(mPlayButton);
		attachChild(mSoundOnButton);
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
	}
	
	@Override
	public boolean onMenuItemClicked(
			org.andengine.entity.scene.menu.MenuScene menuScene,
			IMenuItem menuItem, float menuItemLocalX, float menuItemLocalY) {
		return false;
	}
}
