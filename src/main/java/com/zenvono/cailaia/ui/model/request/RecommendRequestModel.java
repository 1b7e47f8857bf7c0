/*
 * Carries a member code and paging values, all strings, for a recommendation or follow query, and
 * toMap writes them as a three-key ordered map. The no-arg constructor leaves all three null, so
 * toMap would then send null values; setSign discards its argument.
 */
package com.zenvono.cailaia.ui.model.request;

import java.util.LinkedHashMap;

/**
 * 查询推荐/查询关注（推荐度模型）
 */
public class RecommendRequestModel extends BaseRequestModel {
	private String memberCode, pageNum, pageCount;

	public RecommendRequestModel() {
	}

	/**
	 * Takes member code, page number and page count, in the same order toMap writes them.
	 */
	public RecommendRequestModel(String memberCode, String pageNum, String pageCount) {
		this.memberCode = memberCode;
		this.pageNum = pageNum;
		this.pageCount = pageCount;
	}

	public String getMemberCode() {
		return this.memberCode;
	}

	public String getPageCount() {
		return this.pageCount;
	}

	public String getPageNum() {
		return this.pageNum;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public void setPageCount(String pageCount) {
		this.pageCount = pageCount;
	}

	public void setPageNum(String pageNum) {
		this.pageNum = pageNum;
	}

	@Override
	public void setSign(String sign) {
	}

	@Override
	public LinkedHashMap<String, String> toMap() {

		LinkedHashMap map = new LinkedHashMap();
		map.put("memberCode", this.memberCode);
		map.put("pageNum", this.pageNum);
		map.put("pageCount", this.pageCount);
		return map;
	}
}
