/* Stand-in for AndEngine, which no registry serves: written from the game's calls only; it draws nothing. */
package org.andengine.opengl.texture;

/** Keeps the textures on the graphics card; nothing is drawn, so it keeps none. */
public class TextureManager {
}
