/*
 * Caches the views of a group row (texts, avatar, checkbox and container) so that an adapter can
 * rebind a recycled row without repeating findViewById lookups.
 */
package com.zenvono.cailaia.ui.adapter;

import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvono.cailaia.ui.widget.CircleImageView;

public class GroupViewHolder {
	TextView titleView;
	TextView descView;
	TextView countView;
	CircleImageView avatarView;
	CheckBox checkBox;
	TextView nameView;
	TextView statusView;
    TextView tagView;
	RelativeLayout container;
	TextView sizeView;
    TextView timeView;
}
