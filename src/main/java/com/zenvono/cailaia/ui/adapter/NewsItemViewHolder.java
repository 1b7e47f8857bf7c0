/*
 * Caches the icon, two layouts, title, subtitle and arrow views of a news row.
 */
package com.zenvono.cailaia.ui.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class NewsItemViewHolder {
	ImageView iconView;
	LinearLayout leftLayout;
	LinearLayout rightLayout;
	TextView titleView;
	TextView subtitleView;
	ImageView arrowView;
}
