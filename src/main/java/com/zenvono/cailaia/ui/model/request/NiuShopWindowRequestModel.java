/*
 * Carries no parameters: toMap returns a new empty ordered map on each call, and setSign discards
 * its argument.
 */
package com.zenvono.cailaia.ui.model.request;

import java.util.LinkedHashMap;

/**
 * 牛人橱窗
 */
public class NiuShopWindowRequestModel extends BaseRequestModel {
	@Override
	public void setSign(String sign) {
	}

	@Override
	public LinkedHashMap<String, String> toMap() {
		LinkedHashMap map = new LinkedHashMap();
		return map;
	}
}
