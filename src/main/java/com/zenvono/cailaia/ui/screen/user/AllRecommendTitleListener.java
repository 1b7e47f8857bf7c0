package com.zenvono.cailaia.ui.screen.user;

/**
 * Title bar handler for AllRecommendActivity: the same as AllNiuRenActivity's.
 */
class AllRecommendTitleListener extends AllNiuRenTitleListener {

	AllRecommendTitleListener(AllRecommendActivity activity) {
		super(activity);
	}
}
