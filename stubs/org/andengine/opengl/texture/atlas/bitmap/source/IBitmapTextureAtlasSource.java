/* Stand-in for AndEngine, which no registry serves: written from the game's calls only; it draws nothing. */
package org.andengine.opengl.texture.atlas.bitmap.source;

/** An image that goes on an atlas. */
public interface IBitmapTextureAtlasSource {
}
