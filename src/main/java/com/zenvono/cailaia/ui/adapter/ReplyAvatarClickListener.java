/*
 * Opens the user screen, from the adapter's context, for the member who wrote the reply, passing
 * the reply's member code turned into a string by concatenation.
 */
package com.zenvono.cailaia.ui.adapter;

import android.view.View;

import com.zenvono.cailaia.ui.model.CircleDetailModel;
import com.zenvono.cailaia.ui.screen.user.UserActivity;

class ReplyAvatarClickListener implements View.OnClickListener {
    final CircleDetailModel.RepliesEntity reply;
    final CircleReplyAdapter adapter;
    ReplyAvatarClickListener(CircleReplyAdapter adapter, CircleDetailModel.RepliesEntity reply){
        this.adapter = adapter;
        this.reply = reply;
    }

    @Override
    public void onClick(View view) {
        UserActivity.launch(adapter.context, "" + reply.getMbrcodeReply());
    }
}
