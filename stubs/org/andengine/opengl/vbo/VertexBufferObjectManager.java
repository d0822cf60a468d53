/* Stand-in for AndEngine, which no registry serves: written from the game's calls only; it draws nothing. */
package org.andengine.opengl.vbo;

/** Holds the renderer's vertex buffers; nothing is drawn, so it holds none. */
public class VertexBufferObjectManager {
}
