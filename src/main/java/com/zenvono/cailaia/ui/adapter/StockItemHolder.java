/*
 * Holds title, value and yield TextViews plus a final reference to an F10TableAdapter owner.
 */
package com.zenvono.cailaia.ui.adapter;

import android.widget.TextView;

class StockItemHolder {
    final F10TableAdapter owner;

    StockItemHolder(F10TableAdapter owner) {
        this.owner = owner;
    }

    TextView titleView;
    TextView valueView;
    TextView yieldView;
}
