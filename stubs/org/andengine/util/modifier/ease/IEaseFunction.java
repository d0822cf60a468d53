/* Stand-in for AndEngine, which no registry serves: written from the game's calls only; it draws nothing. */
package org.andengine.util.modifier.ease;

public interface IEaseFunction {
	/** The share of the way covered, 0 at the start and 1 at the end. */
	float getPercentage(float pSecondsElapsed, float pDuration);
}
