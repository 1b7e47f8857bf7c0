/*
 * Gathers the parameters of a kline data request: product code, market, kline type, date range and
 * paging. toMap flattens them into a seven-key ordered map, turning the three int fields into
 * decimal text and passing string fields through unchanged, null included. The fields are public,
 * so the getters and setters are optional ways to reach the same state.
 */
package com.zenvono.cailaia.ui.model.request;

import java.util.LinkedHashMap;

/**
 * K线数据请求模型
 */
public class KlineRequestModel extends BaseRequestModel {
	/** 代码 */
	public String prodCode;
	/** 指数 */
	public String mic;
	/** k线类型 */
	public int klType;
	/** 开始时间 */
	public String startDate;
	/** 结束时间 */
	public String endDate;
	/** 请求数量 */
	public int pageCount;
	/** 页数 */
	public int pageNum;

	/**
	 * Leaves the strings null and the ints at 0, so toMap then sends "0" for klType, pageCount and
	 * pageNum.
	 */
	public KlineRequestModel() {
	}

	public KlineRequestModel(String prodCode, String mic, int klType, String startDate, String endDate, int pageCount, int pageNum) {
		this.prodCode = prodCode;
		this.mic = mic;
		this.klType = klType;
		this.startDate = startDate;
		this.endDate = endDate;
		this.pageCount = pageCount;
		this.pageNum = pageNum;
	}

	public String getEndDate() {
		return endDate;
	}

	public int getKlType() {
		return klType;
	}

	public String getMic() {
		return mic;
	}

	public int getPageCount() {
		return pageCount;
	}

	public int getPageNum() {
		return pageNum;
	}

	public String getProdCode() {
		return prodCode;
	}

	public String getStartDate() {
		return startDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public void setKlType(int klType) {
		this.klType = klType;
	}

	public void setMic(String mic) {
		this.mic = mic;
	}

	public void setPageCount(int pageCount) {
		this.pageCount = pageCount;
	}

	public void setPageNum(int pageNum) {
		this.pageNum = pageNum;
	}

	public void setProdCode(String prodCode) {
		this.prodCode = prodCode;
	}

	@Override
	public void setSign(String sign) {

	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	/**
	 * Builds a new map on each call; its key order follows the put order below.
	 */
	@Override
	public LinkedHashMap<String, String> toMap() {
		LinkedHashMap map = new LinkedHashMap();
		map.put("prodCode", this.prodCode);
		map.put("mic", this.mic);
		map.put("klType", "" + this.klType);
		map.put("startDate", this.startDate);
		map.put("endDate", this.endDate);
		map.put("pageCount", "" + this.pageCount);
		map.put("pageNum", "" + this.pageNum);
		return map;
	}
}
