/*
 * Caches the four text views of one plain block row so a recycled view can be rebound.
 */
package com.zenvono.cailaia.ui.adapter;

import android.widget.TextView;

class ChildViewHolder {
	final StockBlockAdapter owner;

	ChildViewHolder(StockBlockAdapter outer) {
		this.owner = outer;
	}

	TextView nameText, codeText, priceText, rateText;
}
