/*
 * Holds one stock recommendation for display, with every field kept as text. The full constructor
 * fills all fields except stockMic, which only setStockMic sets. setWeekYield is the one setter
 * with logic: it swaps a null or blank value for the fixed text "--_--" and logs what it stores.
 */
package com.zenvono.cailaia.ui.model;

import com.zenvono.cailaia.util.Logger;

public class RecommendModel {
	/**
	 * Left null by both constructors; only setStockMic assigns it.
	 */
	private String stockMic;
	private String memberCode;
	private String nickName;
	private String stockCode;
	private String stockName;
	private String recommendPrice;
	private String lastPrice;
	private String memberAuthTitle;
	private String stopProfitPrice;
	private String stopLossPrice;
	private String weekYield;
	private String memberPortraitUrl;
	private String recommendationId;

	public RecommendModel() {
		super();
	}

	/**
	 * Assigns weekYield directly rather than through setWeekYield, so a null or blank value passed
	 * here is stored unchanged and logged nowhere.
	 */
	public RecommendModel(String memberCode, String nickName, String stockCode,
			String stockName, String recommendPrice, String lastPrice,
			String memberAuthTitle, String stopProfitPrice,
			String stopLossPrice, String weekYield, String memberPortraitUrl,
			String recommendationId) {
		super();
		this.memberCode = memberCode;
		this.nickName = nickName;
		this.stockCode = stockCode;
		this.stockName = stockName;
		this.recommendPrice = recommendPrice;
		this.lastPrice = lastPrice;
		this.memberAuthTitle = memberAuthTitle;
		this.stopProfitPrice = stopProfitPrice;
		this.stopLossPrice = stopLossPrice;
		this.weekYield = weekYield;
		this.memberPortraitUrl = memberPortraitUrl;
		this.recommendationId = recommendationId;
	}

	public String getLastPrice() {
		return lastPrice;
	}

	public String getMemberAuthTitle() {
		return memberAuthTitle;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public String getMemberPortraitUrl() {
		return memberPortraitUrl;
	}

	public String getNickName() {
		return nickName;
	}

	public String getRecommendPrice() {
		return recommendPrice;
	}

	public String getRecommendationId() {
		return recommendationId;
	}

	public String getStockCode() {
		return stockCode;
	}

	public String getStockMic() {
		return stockMic;
	}

	public String getStockName() {
		return stockName;
	}

	public String getStopLossPrice() {
		return stopLossPrice;
	}

	public String getStopProfitPrice() {
		return stopProfitPrice;
	}

	public String getWeekYield() {
		return weekYield;
	}

	public void setLastPrice(String lastPrice) {
		this.lastPrice = lastPrice;
	}

	public void setMemberAuthTitle(String memberAuthTitle) {
		this.memberAuthTitle = memberAuthTitle;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public void setMemberPortraitUrl(String memberPortraitUrl) {
		this.memberPortraitUrl = memberPortraitUrl;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public void setRecommendPrice(String recommendPrice) {
		this.recommendPrice = recommendPrice;
	}

	public void setRecommendationId(String recommendationId) {
		this.recommendationId = recommendationId;
	}

	public void setStockCode(String stockCode) {
		this.stockCode = stockCode;
	}

	public void setStockMic(String stockMic) {
		this.stockMic = stockMic;
	}

	public void setStockName(String stockName) {
		this.stockName = stockName;
	}

	public void setStopLossPrice(String stopLossPrice) {
		this.stopLossPrice = stopLossPrice;
	}

	public void setStopProfitPrice(String stopProfitPrice) {
		this.stopProfitPrice = stopProfitPrice;
	}

	public void setWeekYield(String weekYield) {
		// "".endsWith(s) is true only when s is empty, so this catches null and whitespace-only
		// input. For example, "  " trims to "" and becomes "--_--", while "3.5" is kept.
		if (weekYield == null || "".endsWith(weekYield.trim())) {
			weekYield = "--_--";
		}
		// Logs at level 2 on every call, with no separator between label and value. For example,
		// "3.5" logs as "weekYield3.5".
		Logger.log("weekYield" + weekYield, 2);
		this.weekYield = weekYield;
	}

}
