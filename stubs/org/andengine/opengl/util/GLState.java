/* Stand-in for AndEngine, which no registry serves: written from the game's calls only; it draws nothing. */
package org.andengine.opengl.util;

/** The renderer's drawing state; nothing is drawn, so there is none to change. */
public class GLState {
	public void enableDither() {
	}
}
