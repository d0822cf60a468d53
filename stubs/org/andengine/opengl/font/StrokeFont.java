/* Stand-in for AndEngine, which no registry serves: written from the game's calls only; it draws nothing. */
package org.andengine.opengl.font;

import android.graphics.Typeface;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

/** A font whose glyphs are outlined with a stroke of their own width and colour. */
public class StrokeFont extends Font {
	/**
	 * Ignores the stroke; AndEngine draws it.
	 */
	public StrokeFont(final FontManager pFontManager, final BitmapTextureAtlas pTexture, final Typeface pTypeface, final float pSize, final boolean pAntiAlias, final int pColor, final float pStrokeWidth, final int pStrokeColor) {
		super(pFontManager, pTexture, pTypeface, pSize, pAntiAlias, pColor);
	}
}
