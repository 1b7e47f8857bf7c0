/*
 * Caches a ViewPointAdapter row's avatar, name, code, yield and date views; each starts as null
 * until the adapter fills it.
 */
package com.zenvono.cailaia.ui.adapter;

import android.widget.TextView;

import com.zenvono.cailaia.ui.widget.CircleImageView;

class ViewPointHolder {

	final ViewPointAdapter adapter;
	CircleImageView avatar = null;
	TextView nameView = null;
	TextView codeView = null;
	TextView yieldView = null;
	TextView dateView = null;

	ViewPointHolder(ViewPointAdapter adapter) {
		this.adapter = adapter;
	}
}
