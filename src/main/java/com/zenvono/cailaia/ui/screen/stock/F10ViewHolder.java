/*
 * Holds the title text view and icon image view of one F10 row, so getView looks them up only
 * once.
 */
package com.zenvono.cailaia.ui.screen.stock;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 股票详情 f10 单项图标视图
 */
class F10ViewHolder {
    final F10Adapter adapter;
    F10ViewHolder(F10Adapter adapter){
	this.adapter = adapter;
    }
    // item标题
    TextView textView;
    // item图标
    ImageView imageView;
}
