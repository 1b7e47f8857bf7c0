/*
 * Holds a portfolio id and two paging numbers, fixed at construction with no setters, and emits
 * them as string parameters.
 */
package com.zenvono.cailaia.ui.model.request;

import java.util.LinkedHashMap;

public class StockHistoryRequestModel extends BaseRequestModel {

	private String portfolioId;
	private int pageNum;
	private int pageCount;

	public StockHistoryRequestModel(final String portfolioId, final int pageNum, final int pageCount) {
		this.portfolioId = portfolioId;
		this.pageNum = pageNum;
		this.pageCount = pageCount;
	}

	@Override
	public void setSign(final String mToken) {

	}

	@Override
	public LinkedHashMap<String, String> toMap() {
		final LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
		map.put("portfolioId", portfolioId);
		// The ints are turned into decimal text, e.g. pageCount 20 becomes "20"; pageCount is put
		// in before pageNum.
		map.put("pageCount", pageCount + "");
		map.put("pageNum", pageNum + "");
		return map;
	}

}
