/*
 * Caches the direction, price and time views of one StockTradeAdapter row.
 */
package com.zenvono.cailaia.ui.adapter;

import android.widget.TextView;

class TradeViewHolder {
	TextView directionView;
	TextView priceView;
	TextView timeView;
}
