/*
 * Holds the views of one EntrustAdapter row, kept as the row view's tag so a recycled row skips
 * findViewById.
 */
package com.zenvono.cailaia.ui.adapter;

import android.widget.Button;
import android.widget.TextView;

class EntrustViewHolder {
	
	final EntrustAdapter adapter;
	
	TextView nameView, timeView, bsLabel;
	TextView priceView, quantityView;
	Button cancelButton;
	
	EntrustViewHolder(EntrustAdapter adapter) {
		this.adapter = adapter;
	}

}
