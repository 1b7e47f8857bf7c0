/*
 * Carries a stock code and an int type, set through the constructor or setters. toMap emits them
 * as a two-key ordered map with type written as decimal text, so 2 becomes "2".
 */
package com.zenvono.cailaia.ui.model.request;

import java.util.LinkedHashMap;

/**
 * KLine复权数据获取模型
 */
public class KLineExRightRequestModel extends BaseRequestModel {
	private String stockCode;
	private int type;

	public KLineExRightRequestModel(String stockCode, int type) {
		this.stockCode = stockCode;
		this.type = type;
	}

	public void setSign(String sign) {

	}

	public void setStockCode(String stockCode) {
		this.stockCode = stockCode;
	}

	public void setType(int type) {
		this.type = type;
	}

	public LinkedHashMap<String, String> toMap() {
		LinkedHashMap map = new LinkedHashMap();
		map.put("stockCode", this.stockCode);
		map.put("type", "" + this.type);
		return map;
	}
}
