/*
 * Holds a set of fund, yield, asset and owner values together with a watch flag and two counts, as
 * a mutable data object. Each setter stores its argument unchanged and each getter returns it, so
 * no field is ever derived from another.
 */
package com.zenvono.cailaia.ui.model;

public class CombineDetailModel {

    /**
     * A primitive boolean, so it reads false until setIsWatch(true) is called. Its getter is
     * isWatch() and its setter is setIsWatch().
     */
    private boolean isWatch;
    /**
     * The yield, fund, asset and income values are Strings with no arithmetic between them. Each
     * reads back exactly as set, including null or non-numeric text, and setting one never changes
     * another.
     */
    private String totalYield;
    private String weekYield;
    private String totalAsset;
    private String owner;
    private String availFund;
    private String memberCode;
    private String initFund;
    private String monthYield;
    private String frozenFund;
    private String memberType;
    /**
     * watchTotal and followTotal default to 0 and are not tied to isWatch, so switching the flag
     * leaves watchTotal unchanged.
     */
    private int watchTotal;
    private String totalFund;
    private String dailyYield;
    private int followTotal;
    private String portfolioName;
    private String ownerPortraitUrl;
    /**
     * portfolioId is a String rather than an int, so it is kept and compared as text, with any
     * leading zeros preserved.
     */
    private String portfolioId;
    private String dailyIncome;

    public String getAvailFund() {
        return availFund;
    }

    public String getDailyIncome() {
        return dailyIncome;
    }

    public String getDailyYield() {
        return dailyYield;
    }

    public int getFollowTotal() {
        return followTotal;
    }

    public String getFrozenFund() {
        return frozenFund;
    }

    public String getInitFund() {
        return initFund;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public String getMemberType() {
        return memberType;
    }

    public String getMonthYield() {
        return monthYield;
    }

    public String getOwner() {
        return owner;
    }

    public String getOwnerPortraitUrl() {
        return ownerPortraitUrl;
    }

    public String getPortfolioId() {
        return portfolioId;
    }

    public String getPortfolioName() {
        return portfolioName;
    }

    public String getTotalAsset() {
        return totalAsset;
    }

    public String getTotalFund() {
        return totalFund;
    }

    public String getTotalYield() {
        return totalYield;
    }

    public int getWatchTotal() {
        return watchTotal;
    }

    public String getWeekYield() {
        return weekYield;
    }

    public boolean isWatch() {
        return isWatch;
    }

    public void setAvailFund(String availFund) {
        this.availFund = availFund;
    }

    public void setDailyIncome(String dailyIncome) {
        this.dailyIncome = dailyIncome;
    }

    public void setDailyYield(String dailyYield) {
        this.dailyYield = dailyYield;
    }

    public void setFollowTotal(int followTotal) {
        this.followTotal = followTotal;
    }

    public void setFrozenFund(String frozenFund) {
        this.frozenFund = frozenFund;
    }

    public void setInitFund(String initFund) {
        this.initFund = initFund;
    }

    /**
     * Writes the same field that isWatch() reads.
     */
    public void setIsWatch(boolean isWatch) {
        this.isWatch = isWatch;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public void setMemberType(String memberType) {
        this.memberType = memberType;
    }

    public void setMonthYield(String monthYield) {
        this.monthYield = monthYield;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public void setOwnerPortraitUrl(String ownerPortraitUrl) {
        this.ownerPortraitUrl = ownerPortraitUrl;
    }

    public void setPortfolioId(String portfolioId) {
        this.portfolioId = portfolioId;
    }

    public void setPortfolioName(String portfolioName) {
        this.portfolioName = portfolioName;
    }

    public void setTotalAsset(String totalAsset) {
        this.totalAsset = totalAsset;
    }

    public void setTotalFund(String totalFund) {
        this.totalFund = totalFund;
    }

    public void setTotalYield(String totalYield) {
        this.totalYield = totalYield;
    }

    /**
     * Stores the count as given; negative values are not rejected.
     */
    public void setWatchTotal(int watchTotal) {
        this.watchTotal = watchTotal;
    }

    public void setWeekYield(String weekYield) {
        this.weekYield = weekYield;
    }
}
