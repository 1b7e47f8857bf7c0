/*
 * Caches the six views of one TradeListAdapter row for reuse when the row is recycled.
 */
package com.zenvono.cailaia.ui.adapter;

import android.widget.TextView;

class TradeListViewHolder {
	TextView nameView;
	TextView timeView;
	TextView priceView;
	TextView quantityView;
	TextView amountView;
	TextView directionView;
}
