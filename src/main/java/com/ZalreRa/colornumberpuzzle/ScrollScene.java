package com.ZalreRa.colornumberpuzzle;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.modifier.ease.IEaseFunction;

/**
 * Scene of pages laid side by side, one page wide in view. A horizontal swipe that no touch area
 * takes drags the pages; on release they slide to the next or previous page, or back.
 */
public class ScrollScene extends Scene implements IOnSceneTouchListener {

	/**
	 * Started fires on every moveToPage, including a slide back to the same page.
	 */
	public interface IOnScrollScenePageListener {
		void onMoveToPageStarted(int pPageNumber);

		void onMoveToPageFinished(int pPageNumber);
	}

	/** A swipe of at least this share of the page width turns the page. */
	private static final float PAGE_TURN_SHARE = 0.25f;
	private static final float SLIDE_SECONDS = 0.5f;

	private final float mPageWidth;
	/** Holds the pages; sliding it slides them all. */
	private final Entity mPages = new Entity();
	private final ArrayList<IOnScrollScenePageListener> mPageListeners = new ArrayList<IOnScrollScenePageListener>();
	private float mOffset;
	private IEaseFunction mEaseFunction;
	private MoveModifier mSlide;
	private int mCurrentPage;
	private float mTouchDownX;
	private float mPagesDownX;

	/** Pages take the whole height, so only their width matters to scrolling. */
	public ScrollScene(float pPageWidth, float pPageHeight) {
		this.mPageWidth = pPageWidth;
		this.attachChild(this.mPages);
		this.setOnSceneTouchListener(this);
	}

	/** Space left between neighbouring pages; set it before adding pages. */
	public void setOffset(float pOffset) {
		this.mOffset = pOffset;
	}

	public void addPage(final Entity pPage) {
		// Page n sits at n * (width + offset). For 480-wide pages with no offset, page 2 is at
		// 960.
		pPage.setPosition(this.getPagesCount() * (this.mPageWidth + this.mOffset), 0);
		this.mPages.attachChild(pPage);
	}

	public int getPagesCount() {
		return this.mPages.getChildCount();
	}

	public void setEaseFunction(IEaseFunction pEaseFunction) {
		this.mEaseFunction = pEaseFunction;
	}

	public void registerScrollScenePageListener(IOnScrollScenePageListener pListener) {
		this.mPageListeners.add(pListener);
	}

	public void moveToPage(final int pPageNumber) {
		// The target page is recorded before the slide, so a swipe made during the slide counts
		// from the target.
		this.mCurrentPage = pPageNumber;
		this.stopSlide();
		for (IOnScrollScenePageListener listener : this.mPageListeners) {
			listener.onMoveToPageStarted(pPageNumber);
		}
		// The slide starts from where the pages are now, so a slide that follows a drag begins at
		// the finger's last position.
		this.mSlide = new MoveModifier(SLIDE_SECONDS, this.mPages.getX(), -pPageNumber * (this.mPageWidth + this.mOffset), 0, 0, this.mEaseFunction) {
			@Override
			protected void onModifierFinished(IEntity pItem) {
				super.onModifierFinished(pItem);
				for (IOnScrollScenePageListener listener : ScrollScene.this.mPageListeners) {
					listener.onMoveToPageFinished(pPageNumber);
				}
			}
		};
		this.mPages.registerEntityModifier(this.mSlide);
	}

	private void stopSlide() {
		if (this.mSlide != null) {
			this.mPages.unregisterEntityModifier(this.mSlide);
		}
	}

	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		if (pSceneTouchEvent.isActionDown()) {
			// A new touch halts any slide, and the drag continues from where the pages stopped.
			this.stopSlide();
			this.mTouchDownX = pSceneTouchEvent.getX();
			this.mPagesDownX = this.mPages.getX();
		} else if (pSceneTouchEvent.isActionMove()) {
			// Only x follows the finger, and the pages stay at y 0.
			this.mPages.setPosition(this.mPagesDownX + pSceneTouchEvent.getX() - this.mTouchDownX, 0);
		} else if (pSceneTouchEvent.isActionUp()) {
			final float swipe = pSceneTouchEvent.getX() - this.mTouchDownX;
			final float turn = this.mPageWidth * PAGE_TURN_SHARE;
			// The first and last pages have no neighbour on one side, so a swipe off either edge
			// slides back.
			if (swipe <= -turn && this.mCurrentPage < this.getPagesCount() - 1) {
				this.moveToPage(this.mCurrentPage + 1);
			} else if (swipe >= turn && this.mCurrentPage > 0) {
				this.moveToPage(this.mCurrentPage - 1);
			} else {
				this.moveToPage(this.mCurrentPage);
			}
		}
		// Every touch reaching the scene listener is consumed.
		return true;
	}
}
