/*
 * Handles a tap on a circle post's like area. A post that is already liked is left alone.
 * Otherwise the post's entry in the adapter's circleModels is marked liked and its like total
 * rises by one (7 becomes 8). The icon and the count change at once, and a message with what 2 and
 * the row position in arg1 goes to the adapter's handler.
 */
package com.zenvono.cailaia.ui.adapter;

import com.zenvono.cailaia.R;

import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.zenvono.cailaia.ui.model.CircleListModel;

class LikeClickListener implements View.OnClickListener {
    LikeClickListener(CircleListAdapter adapter, int position, View marketIcon, CircleListModel model, TextView marketValue) {
        this.adapter = adapter;
        this.position = position;
        this.marketIcon = marketIcon;
        this.model = model;
        this.marketValue = marketValue;
    }

    public void onClick(View v) {
        // The position was captured at bind time, so it indexes circleModels as the list stood
        // when the row was bound.
        if (((CircleListModel) adapter.circleModels.get(position)).getLikeFlag() != 1) {
            ((CircleListModel) adapter.circleModels.get(position)).setLikeFlag(1);
            Message msgData = new Message();
            msgData.what = 2;
            msgData.arg1 = position;
            marketIcon.setBackgroundDrawable(adapter.resources.getDrawable(R.mipmap.icon_good_click_press));
            ((CircleListModel) adapter.circleModels.get(position)).setLikeTotal(1 + model.getLikeTotal());
            marketValue.setText(((CircleListModel) adapter.circleModels.get(position)).getLikeTotal() + "");
            adapter.handler.sendMessage(msgData);
        }
    }

    final CircleListAdapter adapter;
    final int position;
    final View marketIcon;
    final CircleListModel model;
    final TextView marketValue;
}
