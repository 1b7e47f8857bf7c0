package com.zenvono.cailaia.ui.screen.user;

/** Title bar handler for AllRecommendActivity: the left button closes it. */
class AllRecommendTitleListener extends BackTitleListener {
	AllRecommendTitleListener(AllRecommendActivity activity) {
		super(activity);
	}
}
