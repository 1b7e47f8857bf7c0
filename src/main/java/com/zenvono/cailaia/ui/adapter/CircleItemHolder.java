/*
 * Caches one circle row's child views. CircleListAdapter2 looks them up once when it inflates the
 * row, then reuses them through the row's view tag whenever the row is recycled.
 */
package com.zenvono.cailaia.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvono.cailaia.ui.widget.CircleImageView;

class CircleItemHolder {

	final CircleListAdapter2 adapter;
	View divider;
	CircleImageView avatar;
	ImageView typeIcon;
	TextView headerView;
	TextView titleView;
	TextView contentView;
	LinearLayout tagLayout;
	LinearLayout actionLayout;
	TextView replyButton;
	TextView likeButton;
	TextView replyCountView;
	TextView likeCountView;

	CircleItemHolder(CircleListAdapter2 adapter) {
		this.adapter = adapter;
	}
}
