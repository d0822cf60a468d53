/* Stand-in for the ad SDK's banner sizes (an ad service is not rebuilt): written from the game's calls only. */
package com.google.ads;

import android.content.Context;

public class AdSize {
	/** The standard banner, 320 by 50 dp. */
	public static final AdSize BANNER = new AdSize(320, 50);

	private final int mWidth;
	private final int mHeight;

	public AdSize(final int pWidth, final int pHeight) {
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public int getWidthInPixels(final Context pContext) {
		return Math.round(this.mWidth * pContext.getResources().getDisplayMetrics().density);
	}

	public int getHeightInPixels(final Context pContext) {
		return Math.round(this.mHeight * pContext.getResources().getDisplayMetrics().density);
	}
}
