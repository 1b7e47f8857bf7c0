/*
 * Caches the name and change-rate text views of one hot-grid cell for reuse.
 */
package com.zenvono.cailaia.ui.adapter;

import android.widget.TextView;

class GridItemViewHolder {
	final GridStockAdapter owner;

	GridItemViewHolder(GridStockAdapter outer) {
		this.owner = outer;
	}

	TextView nameText, rateText;
}
