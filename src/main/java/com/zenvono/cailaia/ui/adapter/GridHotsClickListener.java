/*
 * Forwards a tap on a cell of group 0's hot grid to the owning adapter. The grid index 0 lets the
 * listener tell it apart from group 1's grid.
 */
package com.zenvono.cailaia.ui.adapter;

import android.view.View;
import android.widget.AdapterView;

class GridHotsClickListener implements AdapterView.OnItemClickListener {
	final StockBlockAdapter owner;

	GridHotsClickListener(StockBlockAdapter outer) {
		this.owner = outer;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		owner.dispatchGridHotsClick(position, 0);
	}

}
