/*
 * Caches the avatar, name-and-time and content views of one reply row for reuse by
 * CircleReplyAdapter.
 */
package com.zenvono.cailaia.ui.adapter;

import android.widget.TextView;

import com.zenvono.cailaia.ui.widget.CircleImageView;

class ReplyViewHolder {
    final CircleReplyAdapter adapter;
    CircleImageView avatar;
    TextView nameView;
    TextView contentView;
    ReplyViewHolder(CircleReplyAdapter adapter) {
        this.adapter = adapter;
    }
}
