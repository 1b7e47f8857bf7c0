/*
 * Plain cache of a row's avatar, name, code and date views.
 */
package com.zenvono.cailaia.ui.adapter;

import android.widget.TextView;

import com.zenvono.cailaia.ui.widget.CircleImageView;

class PortraitHolder {

	public CircleImageView avatar;
	public TextView nameView;
	public TextView codeView;
	public TextView dateView;
}
