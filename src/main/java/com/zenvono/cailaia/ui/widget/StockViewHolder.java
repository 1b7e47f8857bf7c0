/*
 * Caches a suggestion row's name and code views, so StockAdapter can rebind the row on reuse.
 */
package com.zenvono.cailaia.ui.widget;

import android.widget.TextView;

/**
 * @Description 推荐股票的视图持有类
 */
class StockViewHolder {
    TextView nameView;
    TextView codeView;
    final StockAdapter adapter;

    StockViewHolder(StockAdapter adapter) {
        this.adapter = adapter;
    }
}
