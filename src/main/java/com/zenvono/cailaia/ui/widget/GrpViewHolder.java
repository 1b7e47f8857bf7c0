/*
 * Holds the views of one order book row, so GrpModelAdapter can rebind a recycled row without
 * looking up its children again.
 */
package com.zenvono.cailaia.ui.widget;

import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * @Description 视图持有类
 */
class GrpViewHolder {
    TextView nameView;
    TextView priceView;
    TextView volumeView;
    RelativeLayout rootLayout;
    final GrpModelAdapter adapter;

    GrpViewHolder(GrpModelAdapter adapter) {
        this.adapter = adapter;
    }
}
