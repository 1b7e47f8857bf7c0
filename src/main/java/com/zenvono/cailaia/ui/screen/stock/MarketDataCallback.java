/*
 * Declares callbacks for minute data with its product code, K-line data with an x position, a
 * reset and tab changes.
 */
package com.zenvono.cailaia.ui.screen.stock;

import com.zenvono.cailaia.ui.model.KLineModel;
import com.zenvono.cailaia.ui.model.MinuteModel;

public interface MarketDataCallback {
	void onMinuteData(MinuteModel data, String prodCode);

	void onKLineData(float lastItemX, KLineModel data);

	void onReset();

	void onTabChanged(int position, boolean isCanTouch);
}
