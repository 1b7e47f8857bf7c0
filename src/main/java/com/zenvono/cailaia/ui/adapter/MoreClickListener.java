/*
 * Reports a tap on a group header's "more" area to the owning adapter. It carries the group index
 * that was fixed when that header was bound.
 */
package com.zenvono.cailaia.ui.adapter;

import android.view.View;

class MoreClickListener implements View.OnClickListener {
	final StockBlockAdapter owner;
	final int groupIndex;

	MoreClickListener(StockBlockAdapter outer, int groupIndex) {
		this.owner = outer;
		this.groupIndex = groupIndex;
	}

	@Override
	public void onClick(View view) {
		owner.dispatchClickMore(groupIndex);
	}

}
