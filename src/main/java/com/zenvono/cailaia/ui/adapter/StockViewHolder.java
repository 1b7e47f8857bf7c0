/*
 * Caches the name, code and add-button views of one StockListAdapter2 row, along with the adapter
 * that built it.
 */
package com.zenvono.cailaia.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class StockViewHolder {
	final StockListAdapter2 adapter;
	public TextView nameView;
	public TextView codeView;
	public ImageView addButton;
	
	public StockViewHolder(StockListAdapter2 adapter) {
		this.adapter = adapter;
	}
}
