/* Stand-in for the ad SDK's banner view (an ad service is not rebuilt): a plain view of the banner's size; no ad is fetched. */
package com.google.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class AdView extends View {
	private final AdSize mAdSize;

	public AdView(final Context pContext, final AdSize pAdSize) {
		super(pContext);
		this.mAdSize = pAdSize;
		this.setBackgroundColor(Color.DKGRAY);
	}

	@Override
	protected void onMeasure(final int pWidthMeasureSpec, final int pHeightMeasureSpec) {
		this.setMeasuredDimension(this.mAdSize.getWidthInPixels(this.getContext()), this.mAdSize.getHeightInPixels(this.getContext()));
	}
}
