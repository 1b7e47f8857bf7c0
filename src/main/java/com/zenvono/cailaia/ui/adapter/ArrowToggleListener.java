/*
 * Handles taps on the self-stock header by advancing the owner's arrow state through
 * nextArrowType, storing it in arrowType and reporting it to the range listener.
 */
package com.zenvono.cailaia.ui.adapter;

import android.view.View;

class ArrowToggleListener implements View.OnClickListener {
	final SelfStockAdapter owner;

	ArrowToggleListener(SelfStockAdapter outer) {
		this.owner = outer;
	}

	@Override
	public void onClick(View view) {
		owner.arrowType = owner.nextArrowType();
		owner.dispatchRangeType(owner.arrowType);
	}
}
