/*
 * Holds a portfolio name, a portfolio id, a member code and paging values, all as strings, for
 * portfolio requests. Each constructor fills a different subset and leaves the rest null. clear
 * resets every field to null so one instance can be reused. The same five-key map serves both as
 * the parameters and as the body entity.
 */
package com.zenvono.cailaia.ui.model.request;

import java.util.LinkedHashMap;

public class VGroupRequestModel extends BaseRequestModel {
	private String portfolioName;
	private String portfolioId;
	private String memberCode;
	private String pageNo;
	private String pageCount;

	public VGroupRequestModel() {
	}

	public VGroupRequestModel(String portfolioName) {
		this.portfolioName = portfolioName;
	}

	public VGroupRequestModel(String membercode, String pageNo, String pagecount) {
		this.memberCode = membercode;
		this.pageNo = pageNo;
		this.pageCount = pagecount;
	}

	/**
	 * After a clear, toMap still writes all five keys, each with a null value.
	 */
	public void clear() {
		this.portfolioName = null;
		this.portfolioId = null;
		this.memberCode = null;
		this.pageNo = null;
		this.pageCount = null;
	}

	public String getMemberCode() {
		return this.memberCode;
	}

	public String getPageCount() {
		return this.pageCount;
	}

	public String getPageNo() {
		return this.pageNo;
	}

	public String getPortfolioId() {
		return this.portfolioId;
	}

	public String getPortfolioName() {
		return this.portfolioName;
	}

	public void setMemberCode(String membercode) {
		this.memberCode = membercode;
	}

	/**
	 * Takes an int and stores its decimal text, e.g. 10 becomes "10"; setPageNo works the same
	 * way.
	 */
	public void setPageCount(final int count) {
		try {
			this.pageCount = String.valueOf(count);
		} catch (Exception e) {
			this.pageCount = "";
		}
	}

	public void setPageNo(final int number) {
		try {
			this.pageNo = String.valueOf(number);
		} catch (Exception e) {
			this.pageNo = "";
		}
	}

	public void setPortfolioId(String pfid) {
		this.portfolioId = pfid;
	}

	public void setPortfolioName(String name) {
		this.portfolioName = name;
	}

	@Override
	public void setSign(String token) {

	}

	@Override
	public LinkedHashMap<String, String> toBodyEntity() {
		return this.toMap();
	}

	@Override
	public LinkedHashMap<String, String> toMap() {
		final LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
		map.put("portfolioName", portfolioName);
		map.put("portfolioId", portfolioId);
		map.put("memberCode", memberCode);
		map.put("pageNo", pageNo);
		map.put("pageCount", pageCount);
		return map;
	};

}
