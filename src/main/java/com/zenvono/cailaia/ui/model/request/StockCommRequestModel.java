/*
 * Holds the paging inputs for a stock-related list request and emits them as parameters in a fixed
 * order: stock code, direction, count, start id. All four are strings. They can be given together
 * through the four-argument constructor or one by one through the setters; the no-argument
 * constructor leaves all four null.
 */
package com.zenvono.cailaia.ui.model.request;

import java.util.LinkedHashMap;

public class StockCommRequestModel extends BaseRequestModel {

	private String stockCode;
	private String searchDirection;
	private String dataCount;
	private String startId;

	public StockCommRequestModel() {

	}

	/**
	 * Arguments are stored as given, with no checks on format or null.
	 */
	public StockCommRequestModel(String stockCode, String searchDirection, String dataCount, String startId) {
		this.stockCode = stockCode;
		this.searchDirection = searchDirection;
		this.dataCount = dataCount;
		this.startId = startId;
	}

	public void setDataCount(String dataCount) {
		this.dataCount = dataCount;
	}

	public void setSearchDirection(String searchDirection) {
		this.searchDirection = searchDirection;
	}

	@Override
	public void setSign(String mToken) {

	}

	public void setStartId(String startId) {
		this.startId = startId;
	}

	public void setStockCode(String stockCode) {
		this.stockCode = stockCode;
	}

	@Override
	public LinkedHashMap<String, String> toMap() {
		final LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
		map.put("stockCode", stockCode);
		map.put("searchDirection", searchDirection);
		map.put("dataCount", dataCount);
		map.put("startId", startId);
		return map;
	}

}
