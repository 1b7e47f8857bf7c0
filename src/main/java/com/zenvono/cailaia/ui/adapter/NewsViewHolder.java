/*
 * Caches the title and date views of one StockNewsAdapter row for reuse.
 */
package com.zenvono.cailaia.ui.adapter;

import android.widget.TextView;

class NewsViewHolder {
	public TextView titleView;
	public TextView dateView;
}
