/*
 * Holds a portfolio id, a stock code and paging numbers, all set once in the constructor, and
 * emits them as string parameters.
 */
package com.zenvono.cailaia.ui.model.request;

import java.util.LinkedHashMap;

public class StockPositionHistoryRequestModel extends BaseRequestModel {

	private String portfolioId;
	private int pageNum;
	private int pageCount;
	private String stockCode;

	/**
	 * Argument order differs from field order: stockCode comes second, before the two ints.
	 */
	public StockPositionHistoryRequestModel(final String portfolioId,final String stockCode, final int pageNum, final int pageCount) {
		this.portfolioId = portfolioId;
		this.pageNum = pageNum;
		this.pageCount = pageCount;
		this.stockCode = stockCode;
	}

	@Override
	public void setSign(final String mToken) {

	}

	@Override
	public LinkedHashMap<String, String> toMap() {
		final LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
		map.put("portfolioId", portfolioId);
		map.put("stockCode", stockCode);
		// The ints become decimal text, and pageCount is put in before pageNum.
		map.put("pageCount", pageCount + "");
		map.put("pageNum", pageNum + "");
		return map;
	}

}
