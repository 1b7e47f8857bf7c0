/*
 * Handles a tap on a post's like area: it marks the post liked once, updates its icon and count in
 * place, and tells the adapter's handler which position was liked.
 */
package com.zenvono.cailaia.ui.adapter;

import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.zenvono.cailaia.R;
import com.zenvono.cailaia.ui.model.CircleListModel;

class LikeClickListener2 implements OnClickListener {

	final CircleListAdapter2 adapter;
	final int position;
	final View likeButton;
	final CircleListModel model;
	final TextView likeCountView;

	LikeClickListener2(CircleListAdapter2 adapter, int position,
			View likeButton, CircleListModel model, TextView likeCountView) {
		this.adapter = adapter;
		this.position = position;
		this.likeButton = likeButton;
		this.model = model;
		this.likeCountView = likeCountView;
	}

	@Override
	public void onClick(View v) {
		// Only a post whose flag is not 1 reacts, so repeated taps neither raise the count nor
		// send more messages. The list is updated before sending, so the handler finds flag 1 and
		// the new total; what 2 carries the position in arg1.
		if (adapter.items.get(position).getLikeFlag() != 1) {
			adapter.items.get(position).setLikeFlag(1);
			Message msg = new Message();
			msg.what = 2;
			msg.arg1 = position;
			likeButton.setBackgroundDrawable(adapter.resources
					.getDrawable(R.drawable.circle_icon_like));
			adapter.items.get(position).setLikeTotal(model.getLikeTotal() + 1);
			likeCountView.setText(adapter.items.get(position).getLikeTotal()
					+ "");
			adapter.handler.sendMessage(msg);
		}
	}
}
