/*
 * Data holder for a portfolio summary: daily, weekly, monthly and total yields as strings, a watch
 * flag and watch count, the portfolio id and name, its member as a NiuRenModel and its main held
 * stock as a MainPositionStock. It has no logic beyond getters and setters.
 */
package com.zenvono.cailaia.ui.model;

public class GroupModel {
    /**
     * Yields are strings, so they are stored exactly as given and no arithmetic is done on them
     * here.
     */
    private String dailyYield;
    private String isWatch;
    private MainPositionStock mainPositionStock;
    private NiuRenModel member;
    private String monthYield;
    private String portfolioId;
    private String portfolioName;
    /**
     * The only field with a starting value: a fresh instance reports 1 until the setter changes
     * it, and being an Integer it may also be set to null.
     */
    private Integer present_profit = 1;
    private String totalYield;
    /**
     * A primitive int, so an unset count reads 0, while isWatch is kept as a string.
     */
    private int watchTotal;
    private String weekYield;

    public String getDailyYield() {
        return this.dailyYield;
    }

    public String getIsWatch() {
        return this.isWatch;
    }

    public MainPositionStock getMainPositionStock() {
        return this.mainPositionStock;
    }

    public NiuRenModel getMember() {
        return this.member;
    }

    public String getMonthYield() {
        return this.monthYield;
    }

    public String getPortfolioId() {
        return this.portfolioId;
    }

    public String getPortfolioName() {
        return this.portfolioName;
    }

    public Integer getPresent_profit() {
        return this.present_profit;
    }

    public String getTotalYield() {
        return this.totalYield;
    }

    public int getWatchTotal() {
        return this.watchTotal;
    }

    public String getWeekYield() {
        return this.weekYield;
    }

    public void setDailyYield(String str) {
        this.dailyYield = str;
    }

    public void setIsWatch(String str) {
        this.isWatch = str;
    }

    public void setMainPositionStock(MainPositionStock mainPositionStock) {
        this.mainPositionStock = mainPositionStock;
    }

    public void setMember(NiuRenModel niuRenModel) {
        this.member = niuRenModel;
    }

    public void setMonthYield(String str) {
        this.monthYield = str;
    }

    public void setPortfolioId(String str) {
        this.portfolioId = str;
    }

    public void setPortfolioName(String str) {
        this.portfolioName = str;
    }

    public void setPresent_profit(Integer num) {
        this.present_profit = num;
    }

    public void setTotalYield(String str) {
        this.totalYield = str;
    }

    public void setWatchTotal(int i) {
        this.watchTotal = i;
    }

    public void setWeekYield(String str) {
        this.weekYield = str;
    }
}
