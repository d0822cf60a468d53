/* Stand-in for AndEngine, which no registry serves: written from the game's calls only; it draws nothing. */
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;

/** Changes an entity over a duration of engine time, then calls onModifierFinished once. */
public abstract class EntityModifier {
	private final float mDuration;
	private float mSecondsElapsed;
	private boolean mFinished;

	protected EntityModifier(final float pDuration) {
		this.mDuration = pDuration;
	}

	public float getDuration() {
		return this.mDuration;
	}

	public boolean isFinished() {
		return this.mFinished;
	}

	/** Advances by at most pSecondsElapsed and returns the seconds it used. */
	public float onUpdate(final float pSecondsElapsed, final Entity pEntity) {
		if (this.mFinished) {
			return 0;
		}
		final float used = Math.min(pSecondsElapsed, this.mDuration - this.mSecondsElapsed);
		this.mSecondsElapsed += used;
		this.onSetValue(pEntity, this.mDuration == 0 ? 1 : this.mSecondsElapsed / this.mDuration);
		if (this.mSecondsElapsed >= this.mDuration) {
			this.finish(pEntity);
		}
		return used;
	}

	/**
	 * AndEngine also notifies the modifier's listeners here, but this stub takes no listeners.
	 */
	protected void finish(final Entity pEntity) {
		this.mFinished = true;
		this.onModifierFinished(pEntity);
	}

	/** pPercentage runs from 0 to 1 over the duration. */
	protected abstract void onSetValue(Entity pEntity, float pPercentage);

	protected void onModifierFinished(final IEntity pItem) {
	}
}
