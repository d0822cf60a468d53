/* Stand-in for AndEngine, which no registry serves: written from the game's calls only; it draws nothing. */
package org.andengine.opengl.font;

import android.graphics.Paint;
import android.graphics.Typeface;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

/** A typeface at a size, in a colour; it measures the text written with it. */
public class Font {
	private final Paint mPaint = new Paint();
	/** Holds the glyphs, so it is loaded and unloaded with the font. */
	private final BitmapTextureAtlas mTexture;

	public Font(final FontManager pFontManager, final BitmapTextureAtlas pTexture, final Typeface pTypeface, final float pSize, final boolean pAntiAlias, final int pColor) {
		this.mPaint.setTypeface(pTypeface);
		this.mPaint.setTextSize(pSize);
		this.mPaint.setAntiAlias(pAntiAlias);
		this.mPaint.setColor(pColor);
		this.mTexture = pTexture;
	}

	/**
	 * Only the texture is loaded; AndEngine also registers with FontManager.
	 */
	public void load() {
		this.mTexture.load();
	}

	public void unload() {
		this.mTexture.unload();
	}

	public float measureText(final CharSequence pText) {
		return this.mPaint.measureText(pText, 0, pText.length());
	}

	public float getLineHeight() {
		final Paint.FontMetrics metrics = this.mPaint.getFontMetrics();
		return metrics.descent - metrics.ascent;
	}
}
