/*
 * Caches the title and icon views of an F10 row inflated by CircleListAdapter.bindF10Item.
 */
package com.zenvono.cailaia.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class F10ViewHolder {
	TextView titleView;
	ImageView iconView;
	final CircleListAdapter adapter;

	F10ViewHolder(CircleListAdapter adapter) {
		this.adapter = adapter;
	}
}
