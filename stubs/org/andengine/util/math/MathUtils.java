/* Stand-in for AndEngine, which no registry serves: written from the game's calls only; it draws nothing. */
package org.andengine.util.math;

import java.util.Random;

public final class MathUtils {
	/** Shared source of all draws; a test may seed it to repeat a round. */
	public static final Random RANDOM = new Random();

	private MathUtils() {
	}

	/** A whole number from pMin to pMax, both included. */
	public static int random(final int pMin, final int pMax) {
		return pMin + RANDOM.nextInt(pMax - pMin + 1);
	}
}
