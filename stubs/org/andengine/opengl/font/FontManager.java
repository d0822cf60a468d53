/* Stand-in for AndEngine, which no registry serves: written from the game's calls only; it draws nothing. */
package org.andengine.opengl.font;

/** Keeps the fonts' glyph textures; nothing is drawn, so it keeps none. */
public class FontManager {
}
