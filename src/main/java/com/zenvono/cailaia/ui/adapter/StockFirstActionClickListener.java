/*
 * Forwards a click on a row's first action icon as option 0 with the row's position.
 */
package com.zenvono.cailaia.ui.adapter;

import android.view.View;

class StockFirstActionClickListener implements View.OnClickListener {
    final SelfStockAdapter2 adapter;
    final int position;

    StockFirstActionClickListener(SelfStockAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position  = position;
    }

    @Override
    public void onClick(View v) {
        adapter.notifyOptionSelected(position, 0);
    }
}
