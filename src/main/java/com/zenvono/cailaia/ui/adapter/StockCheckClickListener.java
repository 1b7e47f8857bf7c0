/*
 * Reports a click on a stock's checkbox as a request for the opposite of the model's current
 * selection flag, leaving that flag itself unchanged.
 */
package com.zenvono.cailaia.ui.adapter;

import android.view.View;

class StockCheckClickListener implements View.OnClickListener {
    private final SelfStockAdapter2 adapter;
    private final int position;
    StockCheckClickListener(SelfStockAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
    @Override
    public void onClick(View view) {
        if(adapter.stocks.get(position).isSelected()) { //通知外部取消选择
            adapter.notifySelectionChanged(position, false);
        } else { //通知外部选中
            adapter.notifySelectionChanged(position, true);
        }
    }
}
