/* Stand-in for AndEngine, which no registry serves: written from the game's calls only; it draws nothing. */
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

/** Runs its modifiers one after another on the same entity; time left over by one goes to the next. */
public class SequenceEntityModifier extends EntityModifier {
	private final EntityModifier[] mEntityModifiers;
	private int mCurrentIndex;

	public SequenceEntityModifier(final EntityModifier... pEntityModifiers) {
		super(totalDuration(pEntityModifiers));
		this.mEntityModifiers = pEntityModifiers;
	}

	private static float totalDuration(final EntityModifier[] pEntityModifiers) {
		float duration = 0;
		for (final EntityModifier modifier : pEntityModifiers) {
			duration += modifier.getDuration();
		}
		return duration;
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final Entity pEntity) {
		if (this.isFinished()) {
			return 0;
		}
		float used = 0;
		while (this.mCurrentIndex < this.mEntityModifiers.length) {
			final EntityModifier current = this.mEntityModifiers[this.mCurrentIndex];
			used += current.onUpdate(pSecondsElapsed - used, pEntity);
			if (!current.isFinished()) {
				break;
			}
			this.mCurrentIndex++;
		}
		if (this.mCurrentIndex == this.mEntityModifiers.length) {
			this.finish(pEntity);
		}
		return used;
	}

	@Override
	protected void onSetValue(final Entity pEntity, final float pPercentage) {
	}
}
