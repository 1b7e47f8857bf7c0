/*
 * Caches the contact, checkbox, avatar and name views of one LookWhoInAdapter row.
 */
package com.zenvono.cailaia.ui.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

import com.zenvono.cailaia.ui.widget.CircleImageView;

class LookWhoInViewHolder {
	public TextView contactView;
	public CheckBox checkBox;
	public CircleImageView avatarView;
	public TextView nameView;
}
