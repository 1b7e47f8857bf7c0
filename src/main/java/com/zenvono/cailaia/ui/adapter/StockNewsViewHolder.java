/*
 * Caches the title and date views of a news row bound by CircleListAdapter.bindNewsItem.
 */
package com.zenvono.cailaia.ui.adapter;

import android.widget.TextView;

class StockNewsViewHolder {
    public TextView dateView;
    public TextView titleView;
}
