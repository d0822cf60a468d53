package com.ZalreRa.colornumberpuzzle;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;

/**
 * First scene shown while the other textures load: the background stretched to the screen.
 */
public class SplashScene extends Scene {

	public SplashScene(final MainActivity pMainActivity) {
		// Same 600x960 design size and centre-scaling offset as the menu background.
		final float scaleFactorX = MainActivity.SCREEN_WIGHT / 600f;
		final float scaleFactorY = MainActivity.SCREEN_HIGHT / 960f;
		final ITextureRegion background = pMainActivity.getSplashTextureRegion(GraphicsKeys.SplashTextureKeys.BACKGROUND);
		// The sprite scales about its centre, so the offset of half the design size times (1 -
		// scale) brings its top-left to 0,0. On a 480-wide screen the scale is 0.8, so x = -300 *
		// 0.2 = -60.
		final Sprite sprbackground = new Sprite(0 - 300 * (1 - scaleFactorX), 0 - 480 * (1 - scaleFactorY), background, pMainActivity.getVertexBufferObjectManager());
		sprbackground.setScale(scaleFactorX, scaleFactorY);
		attachChild(sprbackground);
	}
}
