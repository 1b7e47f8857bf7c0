/*
 * Collects a product code, a sort field and direction, and paging values for a market block list,
 * and toMap writes them as a five-key ordered map. The class has setters only, no getters.
 */
package com.zenvono.cailaia.ui.model.request;

import java.util.LinkedHashMap;

/**
 * 市场板块数据请求模型
 */
public class MarketBlockRequestModel extends BaseRequestModel {
	/** 产品ID */
	private String prodCode;
	/** 排序字段 */
	private String sortFiled;
	/** 排序方式 */
	private String sortType;
	/** 第几页 */
	private Integer pageNum;
	/** 每一页的数据条数 */
	private Integer pageCount;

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

	public void setSortFiled(String sortFiled) {
		this.sortFiled = sortFiled;
	}

	public void setSortType(String sortType) {
		this.sortType = sortType;
	}

	@Override
	public LinkedHashMap<String, String> toMap() {
		LinkedHashMap map = new LinkedHashMap();
		map.put("prodCode", this.prodCode);
		map.put("sortFiled", this.sortFiled);
		map.put("sortType", this.sortType);
		// pageNum and pageCount are boxed Integers, so if a setter was never called the
		// concatenation yields the text "null"; after setPageNum(3) it yields "3".
		map.put("pageNum", "" + this.pageNum);
		map.put("pageCount", "" + this.pageCount);
		return map;
	}
}
