/*
 * Holds the detail view of one recommendation as plain text fields. It has the same member and
 * stock fields as RecommendModel except stockMic, and adds the recommendation reason and date. It
 * has only the implicit no-argument constructor, so every field starts null until its setter runs.
 * toString prints all fourteen fields for logging.
 */
package com.zenvono.cailaia.ui.model;

/**
 * 推荐 详情
 */
public class RecommendStockDetail {
	/**
	 * No field is parsed or validated here; prices and yields stay as received strings, so any
	 * arithmetic must parse them first.
	 */
	private String memberCode;
	private String nickName;
	private String stockCode;
	private String stockName;
	private String recommendPrice;
	private String memberAuthTitle;
	private String stopProfitPrice;
	private String stopLossPrice;
	private String weekYield;
	private String lastPrice;
	private String memberPortraitUrl;
	private String recommendReason;// 推荐理由
	private String recommendDate; // 推荐日期
	private String recommendationId;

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

	public String getRecommendDate() {
		return recommendDate;
	}

	public String getRecommendPrice() {
		return recommendPrice;
	}

	public String getRecommendReason() {
		return recommendReason;
	}

	public String getRecommendationId() {
		return recommendationId;
	}

	public String getStockCode() {
		return stockCode;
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

	public void setRecommendDate(String recommendDate) {
		this.recommendDate = recommendDate;
	}

	public void setRecommendPrice(String recommendPrice) {
		this.recommendPrice = recommendPrice;
	}

	public void setRecommendReason(String recommendReason) {
		this.recommendReason = recommendReason;
	}

	public void setRecommendationId(String recommendationId) {
		this.recommendationId = recommendationId;
	}

	public void setStockCode(String stockCode) {
		this.stockCode = stockCode;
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

	/**
	 * Stores the value as given, so a null or blank week yield stays null or blank; RecommendModel
	 * instead replaces it with "--_--".
	 */
	public void setWeekYield(String weekYield) {
		this.weekYield = weekYield;
	}

	@Override
	public String toString() {
		// Prints the fields in declaration order, each wrapped in single quotes, and an unset
		// field shows as 'null'.
		return "RecommendStockDetail{" +
				"memberCode='" + memberCode + '\'' +
				", nickName='" + nickName + '\'' +
				", stockCode='" + stockCode + '\'' +
				", stockName='" + stockName + '\'' +
				", recommendPrice='" + recommendPrice + '\'' +
				", memberAuthTitle='" + memberAuthTitle + '\'' +
				", stopProfitPrice='" + stopProfitPrice + '\'' +
				", stopLossPrice='" + stopLossPrice + '\'' +
				", weekYield='" + weekYield + '\'' +
				", lastPrice='" + lastPrice + '\'' +
				", memberPortraitUrl='" + memberPortraitUrl + '\'' +
				", recommendReason='" + recommendReason + '\'' +
				", recommendDate='" + recommendDate + '\'' +
				", recommendationId='" + recommendationId + '\'' +
				'}';
	}
}
