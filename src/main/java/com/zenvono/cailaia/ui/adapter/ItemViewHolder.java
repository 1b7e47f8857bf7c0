/*
 * Caches the views of one row for CircleListAdapter: an avatar, an arrow, name, code, price,
 * title, value, rate and subtitle texts, two side layouts and the row view itself.
 */
package com.zenvono.cailaia.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvono.cailaia.ui.widget.CircleImageView;

class ItemViewHolder {
	CircleImageView avatarImage;
	ImageView arrowImage;
	TextView nameText, codeText, priceText, titleText;
	TextView valueText, rateText, subtitleText;
	LinearLayout rightLayout, leftLayout;
	View itemView;
	final CircleListAdapter owner;

	ItemViewHolder(CircleListAdapter outer) {
		this.owner = outer;
	}
}
