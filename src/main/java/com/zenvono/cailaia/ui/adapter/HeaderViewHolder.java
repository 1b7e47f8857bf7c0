/*
 * Holds an icon, a title and a count text for one header row.
 */
package com.zenvono.cailaia.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class HeaderViewHolder {
	public ImageView iconImage;
	public TextView titleText, countText;
}
