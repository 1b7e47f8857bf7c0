/*
 * Callbacks for stock search: a view click with a type, a chosen stock, and a chosen code.
 */
package com.zenvono.cailaia.ui.widget;

import android.view.View;

import com.zenvono.cailaia.ui.model.StockModel;

/**
 * @Description 提供一组关于搜索股票的回调
 */
public interface StockCallback {
    public void onViewClick(View v, int type);
    public void onStockSelected(StockModel stock);

    void onCodeSelected(String code);
}
