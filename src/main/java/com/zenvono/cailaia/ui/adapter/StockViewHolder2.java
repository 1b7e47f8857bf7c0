/*
 * Caches the checkbox, name and two action icons of one stock row so SelfStockAdapter2 can refill
 * recycled rows without lookups.
 */
package com.zenvono.cailaia.ui.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

class StockViewHolder2 {
    CheckBox checkBox;
    TextView nameView;
    ImageView actionOneView;
    ImageView actionTwoView;
    final SelfStockAdapter2 adapter;
    StockViewHolder2(SelfStockAdapter2 adapter) {
        this.adapter = adapter;
    }
}
