/*
 * Carries one virtual portfolio's identity, fund figures and period yields as mutable properties
 * that default to empty text or zero, so an instance read before it is filled shows an empty name
 * and zero amounts rather than null. Getters return fields unchanged and setters store without
 * checks; no method derives one figure from another, so totals, available and frozen amounts must
 * be set consistently by the caller.
 */
package com.zenvono.cailaia.ui.model;

/**
 * 虚拟组合实体
 */
public class VirtualGroupModel {
	private String portfolioId = "";//组合id
	private String portfolioName = "";//组合名称
	/**
	 * Type code kept as text; the default "0" means an unset instance reads as type 0.
	 */
	private String weight = "0";//类型：0.牛人；1.智能组合

	private double totalAsset = 0;//总市值
	private double totalFund = 0;//总资产
	private double initFund = 0;//初始总资产
	private double availFund = 0;//可用金额
	private double frozeFund = 0;//冻结金额

	private double dailyYield = 0;//日收益
	private double weekYield = 0;//周收益
	private double monthYield = 0;//月收益
	private double totalYield = 0;//总收益

	/**
	 * Only 0 and 1 are named; the setter accepts any int without checking.
	 */
	private int changeFlag = 0;//变化标志，0没有变化，1有变化

	public double getAvailFund() {
		return availFund;
	}

	public int getChangeFlag() {
		return changeFlag;
	}

	public double getDailyYield() {
		return dailyYield;
	}

	public double getFrozeFund() {
		return frozeFund;
	}

	public double getInitFund() {
		return initFund;
	}

	public double getMonthYield() {
		return monthYield;
	}

	public String getPortfolioId() {
		return portfolioId;
	}

	public String getPortfolioName() {
		return portfolioName;
	}

	public double getTotalAsset() {
		return totalAsset;
	}

	public double getTotalFund() {
		return totalFund;
	}

	public double getTotalYield() {
		return totalYield;
	}

	public double getWeekYield() {
		return weekYield;
	}

	public String getWeight() {
		return weight;
	}

	public void setAvailFund(double availFund) {
		this.availFund = availFund;
	}

	public void setChangeFlag(int changeFlag) {
		this.changeFlag = changeFlag;
	}

	public void setDailyYield(double dailyYield) {
		this.dailyYield = dailyYield;
	}

	public void setFrozeFund(double frozeFund) {
		this.frozeFund = frozeFund;
	}

	public void setInitFund(double initFund) {
		this.initFund = initFund;
	}

	public void setMonthYield(double monthYield) {
		this.monthYield = monthYield;
	}

	public void setPortfolioId(String portfolioId) {
		this.portfolioId = portfolioId;
	}

	public void setPortfolioName(String portfolioName) {
		this.portfolioName = portfolioName;
	}

	public void setTotalAsset(double totalAsset) {
		this.totalAsset = totalAsset;
	}

	public void setTotalFund(double totalFund) {
		this.totalFund = totalFund;
	}

	public void setTotalYield(double totalYield) {
		this.totalYield = totalYield;
	}

	public void setWeekYield(double weekYield) {
		this.weekYield = weekYield;
	}

	public void setWeight(String weight) {
		this.weight = weight;
	}
}
