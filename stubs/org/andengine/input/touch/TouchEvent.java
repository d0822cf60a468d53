/* Stand-in for AndEngine, which no registry serves: written from the game's calls only; it draws nothing. */
package org.andengine.input.touch;

import android.view.MotionEvent;

/** One finger's touch in scene coordinates. */
public class TouchEvent {
	/**
	 * No pointer ID here; AndEngine's has getPointerID.
	 */
	private final int mAction;
	private final float mX;
	private final float mY;

	/** pAction is a MotionEvent action: ACTION_DOWN, ACTION_MOVE or ACTION_UP. */
	public TouchEvent(final int pAction, final float pX, final float pY) {
		this.mAction = pAction;
		this.mX = pX;
		this.mY = pY;
	}

	public float getX() {
		return this.mX;
	}

	public float getY() {
		return this.mY;
	}

	public boolean isActionDown() {
		return this.mAction == MotionEvent.ACTION_DOWN;
	}

	public boolean isActionMove() {
		return this.mAction == MotionEvent.ACTION_MOVE;
	}

	public boolean isActionUp() {
		return this.mAction == MotionEvent.ACTION_UP;
	}
}
