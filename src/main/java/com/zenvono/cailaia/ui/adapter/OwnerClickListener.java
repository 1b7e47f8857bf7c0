/*
 * Opens the user screen for the post's owner, taking the owner from the model captured when
 * CircleListAdapter bound the row and attached this listener to its avatar.
 */
package com.zenvono.cailaia.ui.adapter;

import android.view.View;

import com.zenvono.cailaia.ui.model.CircleListModel;
import com.zenvono.cailaia.ui.screen.user.UserActivity;

class OwnerClickListener implements View.OnClickListener {
    OwnerClickListener(CircleListAdapter adapter,CircleListModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    public void onClick(View v) {
        UserActivity.launch(adapter.context, model.getOwner());
    }

    final CircleListAdapter adapter;
    final CircleListModel model;
}
