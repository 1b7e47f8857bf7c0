/*
 * Holds a portfolio id, a date range, a status and paging values for a deal list request. All are
 * set through setters, and they are written as six parameters in a fixed order.
 */
package com.zenvono.cailaia.ui.model.request;

import java.util.LinkedHashMap;

public class VtxnListDealRequestModel extends BaseRequestModel {


	private String portfolioId;
	private String startDate;
	private String endDate;
	/**
	 * Int fields default to 0, so a page count that was never set is sent as "0".
	 */
	private int pageCount;
	private int pageNum;
	private String status;

	public void setEndDate(final String endDate) {
		this.endDate = endDate;
	}

	public void setPageCount(final int pageCount) {
		this.pageCount = pageCount;
	}

	public void setPageNum(final int pageNum) {
		this.pageNum = pageNum;
	}

	public void setPortfolioId(final String portfolioId) {
		this.portfolioId = portfolioId;
	}

	@Override
	public void setSign(final String mToken) {

	}

	public void setStartDate(final String startDate) {
		this.startDate = startDate;
	}

	public void setStatus(final String status) {
		this.status = status;
	}

	@Override
	public LinkedHashMap<String, String> toMap() {
		final LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
		// String fields left unset go in as null values, and the two ints become decimal text.
		map.put("portfolioId", portfolioId);
		map.put("startDate", startDate);
		map.put("endDate", endDate);
		map.put("pageCount", pageCount + "");
		map.put("pageNum", pageNum + "");
		map.put("status", status);
		return map;
	}

}
