/*
 * Click handler bound to one row's add button. It remembers the row position and, on click, looks
 * up the stock at that position in the adapter's list at that moment and forwards both to the
 * adapter.
 */
package com.zenvono.cailaia.ui.adapter;

import android.view.View;

import com.zenvono.cailaia.ui.model.StockModel;

class StockAddClickListener implements View.OnClickListener {
	final StockListAdapter2 adapter;
	final int position;
	
	StockAddClickListener(StockListAdapter2 adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	@Override
	public void onClick(View v) {
		adapter.notifyStockClicked(position, adapter.stocks.get(position));
	}
}
