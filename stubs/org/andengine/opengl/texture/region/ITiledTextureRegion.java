/* Stand-in for AndEngine, which no registry serves: written from the game's calls only; it draws nothing. */
package org.andengine.opengl.texture.region;

/** A region cut into equal tiles; its size is one tile's. */
public interface ITiledTextureRegion extends ITextureRegion {
}
