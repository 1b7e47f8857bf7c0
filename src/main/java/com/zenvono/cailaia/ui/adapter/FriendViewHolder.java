/*
 * Caches the views of one friend row so FriendListAdapter can rebind a recycled row without
 * looking them up again.
 */
package com.zenvono.cailaia.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.zenvono.cailaia.ui.widget.CircleImageView;

final class FriendViewHolder {
	CircleImageView avatarView;
	TextView nameView;
	TextView letterView;
	View divider;
	View letterRow;
}
