/*
 * Callback that StockListAdapter2 invokes with a row's position and stock when that row's add
 * button is clicked.
 */
package com.zenvono.cailaia.ui.adapter;

import com.zenvono.cailaia.ui.model.StockModel;

public interface OnStockCodeListener {
	void getStockCode(int position, StockModel model);
}
