/*
 * Declares one callback delivering a RealModel plus a fast-quote flag.
 */
package com.zenvono.cailaia.ui.screen.stock;

import com.zenvono.cailaia.ui.model.RealModel;

public interface RealDataCallback {

	void getRealData(RealModel model, boolean isFastQuote);
}
