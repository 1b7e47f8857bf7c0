package com.zenvono.cailaia.ui.adapter;

import android.widget.TextView;

/**
 * Cached child views of one deal row, stored as the row's tag so the lookups run once per inflated
 * row.
 */
class DealViewHolder {
	TextView stockName;
	TextView time;
	TextView price;
	TextView quantity;
	TextView amount;
	
	// Buy (买入) and sell (卖出) label
	TextView bsLabel;
}
