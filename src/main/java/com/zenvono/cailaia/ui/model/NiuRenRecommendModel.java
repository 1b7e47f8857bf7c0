/*
 * Data holder for one stock recommendation: its date, id, stock code and name, and a week yield.
 * Every field is a private string with a plain getter and setter, so dates and yields are not
 * parsed or checked.
 */
package com.zenvono.cailaia.ui.model;

public class NiuRenRecommendModel {
    private String recommendDate;
    private String recommendationId;
    private String stockCode;
    private String stockName;
    /**
     * Stored as text and never converted here.
     */
    private String weekYield;

    public String getRecommendDate() {
        return recommendDate;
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

    public String getWeekYield() {
        return weekYield;
    }

    public void setRecommendDate(String recommendDate) {
        this.recommendDate = recommendDate;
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

    public void setWeekYield(String weekYield) {
        this.weekYield = weekYield;
    }
}
