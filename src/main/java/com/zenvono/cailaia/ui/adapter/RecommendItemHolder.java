/*
 * Caches NiuRenRecommendAdapter row views, kept in each row's tag.
 */
package com.zenvono.cailaia.ui.adapter;

import android.widget.TextView;

class RecommendItemHolder {

	public TextView nameView;
	public TextView codeView;
	public TextView yieldView;
	public TextView dateView;
}
