/*
 * Caches a group header's views: the background image that follows expansion, the arrow image, the
 * title, and the clickable area used for "more".
 */
package com.zenvono.cailaia.ui.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class GroupViewHolder2 {
	final StockBlockAdapter owner;

	GroupViewHolder2(StockBlockAdapter outer) {
		this.owner = outer;
	}

	ImageView backgroundImage;
	ImageView arrowImage;
	RelativeLayout clickLayout;
	TextView titleText;
}
