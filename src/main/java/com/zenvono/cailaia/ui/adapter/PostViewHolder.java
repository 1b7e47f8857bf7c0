/*
 * Caches the views of one row in the post list.
 */
package com.zenvono.cailaia.ui.adapter;

import android.widget.TextView;

public class PostViewHolder {

	TextView timeView;
	TextView titleView;
	TextView likeView;
	TextView replyButton;
	TextView replyCountView;
	TextView contentView;

}
