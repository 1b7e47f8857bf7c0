/*
 * Restores the first sort filter's look when its popup closes. It rotates the shared static arrow
 * back, puts the label back to the normal colour and shows the down-arrow icon, so NiuRenAdapter's
 * static filter views must already be assigned.
 */
package com.zenvono.cailaia.ui.adapter;

import android.content.Context;
import android.widget.PopupWindow;

import com.zenvono.cailaia.R;

class FirstDismissListener implements PopupWindow.OnDismissListener {
    final NiuRenAdapter adapter;
    final Context context;
    FirstDismissListener(NiuRenAdapter adapter, Context context){
        this.adapter = adapter;
        this.context = context;
    }
    @Override
    public void onDismiss() {
        adapter.animateArrow(NiuRenAdapter.firstArrow, false);
        NiuRenAdapter.firstLabel.setTextColor(context.getResources().getColor(R.color.normal_color));
        NiuRenAdapter.firstArrow.setImageResource(R.drawable.global_filter_panel_common_arrow_down_icon);
    }
}
