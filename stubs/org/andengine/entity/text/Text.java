/* Stand-in for AndEngine, which no registry serves: written from the game's calls only; it draws nothing. */
package org.andengine.entity.text;

import org.andengine.entity.Entity;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** A line of text whose size is measured with its font. */
public class Text extends Entity {
	private final Font mFont;
	private CharSequence mText;

	/**
	 * Ignores pCharactersMaximum; AndEngine throws on longer text.
	 */
	public Text(final float pX, final float pY, final Font pFont, final CharSequence pText, final int pCharactersMaximum, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY);
		this.mFont = pFont;
		this.mText = pText;
	}

	public CharSequence getText() {
		return this.mText;
	}

	public void setText(final CharSequence pText) {
		this.mText = pText;
	}

	@Override
	public float getWidth() {
		return this.mFont.measureText(this.mText);
	}

	@Override
	public float getHeight() {
		return this.mFont.getLineHeight();
	}
}
