/*
 * Caches the text views of one trade-history row so a recycled row view can be refilled without
 * lookups.
 */
package com.zenvono.cailaia.ui.adapter;

import android.widget.TextView;

class HistoryViewHolder {
	
	final TradeHistoryAdapter adapter;
	
	TextView nameView, codeView;
	TextView hiddenView;
	TextView totalGlView;
	
	HistoryViewHolder(TradeHistoryAdapter adapter) {
		this.adapter = adapter;
	}

}
