/*
 * Caches the non-scrolling grid that fills the single child row of groups 0 and 1.
 */
package com.zenvono.cailaia.ui.adapter;

import com.zenvono.cailaia.ui.widget.NoScrollGridView;

class GridViewHolder {
	final StockBlockAdapter owner;

	GridViewHolder(StockBlockAdapter outer) {
		this.owner = outer;
	}

	NoScrollGridView gridView;
}
