/* Stand-in for AndEngine, which no registry serves: written from the game's calls only; it draws nothing. */
package org.andengine.opengl.texture;

import java.util.HashSet;

/** Keeps the textures loaded on the graphics card; nothing is drawn, so it only holds them until they are unloaded. */
public class TextureManager {
	private final HashSet<Object> mTexturesLoaded = new HashSet<Object>();

	public void loadTexture(final Object pTexture) {
		this.mTexturesLoaded.add(pTexture);
	}

	public void unloadTexture(final Object pTexture) {
		this.mTexturesLoaded.remove(pTexture);
	}
}
