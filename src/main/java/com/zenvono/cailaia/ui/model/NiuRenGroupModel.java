/*
 * Data holder for one simulated portfolio entry: id and name, daily, week, month and total yields,
 * position weight and a change flag. Every yield and the weight are kept as strings exactly as
 * set, with no parsing. Fields are package-private, so classes in the same package can also reach
 * them directly.
 */
package com.zenvono.cailaia.ui.model;

public class NiuRenGroupModel {
    /**
     * Plain int, so it reads 0 until set.
     */
    int changeFlag ;
    /**
     * 当日收益率
     */
    String dailyYield ;
    /**
     * 最近收益率
     */
    String monthYield ;
    /**
     *  模拟组合编号
     */
    String portfolioId ;
    /**
     * 组合名称
     */
    String portfolioName ;
    /**
     * 总收益率
     */
    String totalYield ;
    /**
     * 最近收益率
     */
    String weekYield ;
    /**
     * 仓位
     */
    String weight = "0" ;

    public int getChangeFlag() {
        return changeFlag;
    }

    public String getDailyYield() {
        return dailyYield;
    }

    public String getMonthYield() {
        return monthYield;
    }

    public String getPortfolioId() {
        return portfolioId;
    }

    public String getPortfolioName() {
        return portfolioName;
    }

    public String getTotalYield() {
        return totalYield;
    }

    public String getWeekYield() {
        return weekYield;
    }

    /**
     * Returns "0" rather than null when setWeight was never called.
     */
    public String getWeight() {
        return weight;
    }

    public void setChangeFlag(int changeFlag) {
        this.changeFlag = changeFlag;
    }

    public void setDailyYield(String dailyYield) {
        this.dailyYield = dailyYield;
    }

    public void setMonthYield(String monthYield) {
        this.monthYield = monthYield;
    }

    public void setPortfolioId(String portfolioId) {
        this.portfolioId = portfolioId;
    }

    public void setPortfolioName(String portfolioName) {
        this.portfolioName = portfolioName;
    }

    public void setTotalYield(String totalYield) {
        this.totalYield = totalYield;
    }

    public void setWeekYield(String weekYield) {
        this.weekYield = weekYield;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }
}
