/*
 * Caches the header row's title, yield-mode area and mode icon, so PortfolioAdapter binds a
 * recycled header without lookups.
 */
package com.zenvono.cailaia.ui.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class PortfolioHeaderHolder {

	final PortfolioAdapter adapter;
	TextView titleView;
	RelativeLayout modeLayout;
	ImageView modeIcon;

	PortfolioHeaderHolder(PortfolioAdapter adapter) {
		this.adapter = adapter;
	}
}
