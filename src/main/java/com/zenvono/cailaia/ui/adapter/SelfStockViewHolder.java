/*
 * Caches the name, code, price and change texts of one saved-stock row so a recycled view can be
 * rebound.
 */
package com.zenvono.cailaia.ui.adapter;

import android.widget.TextView;

public class SelfStockViewHolder{
	final SelfStockAdapter owner;

	protected SelfStockViewHolder(SelfStockAdapter outer) {
		this.owner = outer;
	}

	TextView nameText, codeText, priceText, changeText;
}
