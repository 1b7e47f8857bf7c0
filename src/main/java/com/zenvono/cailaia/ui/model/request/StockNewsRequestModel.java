/*
 * Holds paging values, a start id and a product code for a news list request and writes them out
 * as string parameters, with the product code first. The constructor sets all four, and the
 * setters can change any of them afterwards.
 */
package com.zenvono.cailaia.ui.model.request;

import java.util.LinkedHashMap;

public class StockNewsRequestModel extends BaseRequestModel {

	private int pageNum;
	private int pageCount;
	private String startId;
	private String prodCode;

	/**
	 * The third argument is stored as startId.
	 */
	public StockNewsRequestModel(final int pageNum,final int pageCount,final String statId,final String prodCode) {
		this.pageNum = pageNum;
		this.pageCount = pageCount;
		this.startId = statId;
		this.prodCode = prodCode;
	}
	public void setPageCount(final int pageCount) {
		this.pageCount = pageCount;
	}

	public void setPageNum(final int pageNo) {
		this.pageNum = pageNo;
	}
	public void setProdCode(final String prodCode) {
		this.prodCode = prodCode;
	}


	@Override
	public void setSign(final String mToken) {

	}
	public void setStartId(final String startId) {
		this.startId = startId;
	}

	@Override
	public LinkedHashMap<String, String> toMap() {
		final LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
		map.put("prodCode", prodCode);
		// Page values become decimal text, e.g. 1 gives "1"; a null startId or prodCode goes in as
		// a null value.
		map.put("pageNum", pageNum + "");
		map.put("pageCount", pageCount + "");
		map.put("startId", startId);
		return map;
	}

}
