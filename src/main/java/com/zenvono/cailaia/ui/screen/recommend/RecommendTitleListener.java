/*
 * Title-bar handler for the recommendation detail screen: a left click finishes the activity,
 * while right and title clicks do nothing.
 */
package com.zenvono.cailaia.ui.screen.recommend;

import android.view.View;

import com.zenvono.cailaia.ui.widget.TitleBarClickListener;

class RecommendTitleListener implements TitleBarClickListener {

    final RecommendDetailActivity recommendActivity;

    RecommendTitleListener(RecommendDetailActivity ra) {
        this.recommendActivity = ra;
    }

    @Override
    public void onLeftClick(View v) {
        recommendActivity.finish();
    }

    @Override
    public void onRightClick(View v) {

    }

    @Override
    public void onTitleClick(View v) {

    }

}
