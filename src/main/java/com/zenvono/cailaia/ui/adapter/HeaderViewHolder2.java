/*
 * Holds the change, price, title, icon and container views of one row, along with the
 * SelfStockAdapter that created it, which is fixed at construction.
 */
package com.zenvono.cailaia.ui.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class HeaderViewHolder2 {
	final SelfStockAdapter owner;
	TextView changeView;
	TextView priceView;
	TextView titleView;
	ImageView iconView;
	RelativeLayout container;

	public HeaderViewHolder2(SelfStockAdapter owner) {
		this.owner = owner;
	}
}
