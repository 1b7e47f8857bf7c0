/*
 * Holds the four tab buttons of CircleListAdapter's header row; resetTabs and selectTab toggle
 * their selected state.
 */
package com.zenvono.cailaia.ui.adapter;

import com.zenvono.cailaia.ui.widget.AdjustRadioButton;

class TabViewHolder {
    AdjustRadioButton announceTab;
    AdjustRadioButton commTab;
    AdjustRadioButton f10Tab;
    AdjustRadioButton newsTab;
    final CircleListAdapter adapter;

    TabViewHolder(CircleListAdapter adapter) {
        this.adapter = adapter;
    }
}
