/*
 * Forwards a tap on a cell of group 1's hot grid to the owning adapter. The grid index 1 lets the
 * listener tell it apart from group 0's grid.
 */
package com.zenvono.cailaia.ui.adapter;

import android.view.View;
import android.widget.AdapterView;

class GridHotsSecondClickListener implements AdapterView.OnItemClickListener {
	final StockBlockAdapter owner;

	GridHotsSecondClickListener(StockBlockAdapter outer) {
		owner = outer;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		owner.dispatchGridHotsClick(position, 1);
	}

}
