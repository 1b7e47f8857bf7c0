/*
 * Caches a portfolio row's name, radio button and yield views for reuse by PortfolioAdapter.
 */
package com.zenvono.cailaia.ui.adapter;

import android.widget.RadioButton;
import android.widget.TextView;

class PortfolioItemHolder {

	final PortfolioAdapter adapter;
	TextView nameView;
	RadioButton checkBox;
	TextView yieldView;

	PortfolioItemHolder(PortfolioAdapter adapter) {
		this.adapter = adapter;
	}
}
