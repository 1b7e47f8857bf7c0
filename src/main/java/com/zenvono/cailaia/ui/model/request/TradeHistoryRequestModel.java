/*
 * Holds a portfolio id and paging values for a trade history request and produces two maps. toMap
 * carries all three values, and toQueryMap carries only the paging pair.
 */
package com.zenvono.cailaia.ui.model.request;

import java.util.LinkedHashMap;

public class TradeHistoryRequestModel extends BaseRequestModel {

	private String portfolioId;
	private int pageNo;
	private int pageCount;

	public String getPortfolioId() {
		return portfolioId;
	}

	public void setPageCount(int pageCount) {
		this.pageCount = pageCount;
	}

	/**
	 * The value is stored in pageNo, and it is sent under the key "pageNo", not "pageNum".
	 */
	public void setPageNum(int pageNo) {
		this.pageNo = pageNo;
	}

	public void setPortfolioId(String portfolioId) {
		this.portfolioId = portfolioId;
	}

	@Override
	public void setSign(String mToken) {

	}

	@Override
	public LinkedHashMap<String, String> toMap() {
		final LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
		map.put("portfolioId", portfolioId);
		map.put("pageNo", pageNo + "");
		map.put("pageCount", pageCount + "");
		return map;
	}

	@Override
	public LinkedHashMap<String, String> toQueryMap() {
		// The portfolio id is not included here; paging is written as decimal text, e.g. pageNo 2
		// gives "2".
		final LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
		map.put("pageNo", pageNo + "");
		map.put("pageCount", pageCount + "");
		return map;
	}

}
