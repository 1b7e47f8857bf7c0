package com.zenvono.cailaia.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches the child views of one recommendation row of StockRecommendAdapter, stored as its tag.
 */
class RecommendViewHolder {
	TextView timeView;
	TextView nickNameView;
	TextView stockCodeView;
	TextView stockNameView;
	TextView recommendPriceView;
	TextView authTitleView;
	TextView stopProfitView;
	TextView lastPriceView;
	TextView stopLossView;
	TextView weekYieldView;
	TextView recommendIdView;
	ImageView portraitView;
}
