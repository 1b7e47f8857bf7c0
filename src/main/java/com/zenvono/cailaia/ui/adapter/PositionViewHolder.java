/*
 * Caches the views of one position row, including the row layout whose background shows selection,
 * so a recycled row can be refilled without lookups.
 */
package com.zenvono.cailaia.ui.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

class PositionViewHolder {
	
	final PositionAdapter adapter;
	
	TextView nameView, shareRatioView, profitView, rateView;
	TextView quantityView, availQuantityView, lastPriceView, costView;
	LinearLayout rowLayout;
	
	PositionViewHolder(PositionAdapter adapter) {
		this.adapter = adapter;
	}
	
}
