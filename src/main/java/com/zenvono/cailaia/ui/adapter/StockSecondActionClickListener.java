/*
 * Forwards a click on a row's second action icon as option 1 with the row's position.
 */
package com.zenvono.cailaia.ui.adapter;

import android.view.View;

class StockSecondActionClickListener implements View.OnClickListener {
    final SelfStockAdapter2 adapter;
    final int position;
    StockSecondActionClickListener(SelfStockAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.notifyOptionSelected(position, 1);
    }
}
