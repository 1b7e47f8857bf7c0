/*
 * Caches the name, code, price and rate texts of one block-list row built by StockListAdapter.
 */
package com.zenvono.cailaia.ui.adapter;

import android.widget.TextView;

class StockItemViewHolder {
	final StockListAdapter owner;

	StockItemViewHolder(StockListAdapter outer) {
		this.owner = outer;
	}

	TextView nameText, codeText, priceText, rateText;
}
