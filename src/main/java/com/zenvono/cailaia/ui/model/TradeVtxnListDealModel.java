/*
 * Holds one record of a trade-fill list. Only the direction is an int; amount, fee, price,
 * quantity and time stay as the strings received.
 */
package com.zenvono.cailaia.ui.model;

/**
 * 成交记录明细
 */
public class TradeVtxnListDealModel {
	/**
	 * Starts at 0 when unset. Its property name is "entrustBs", which differs in case from the
	 * "entrustBS" property in StockPositionTrade.
	 */
	private int entrustBs;
	private String entrustNo;// 委托编号
	private String exchangeType;
	private String memberCode;
	private String stockCode;
	private String stockName;
	/**
	 * Amount, fee, price and quantity are strings, so totals or comparisons need parsing first.
	 */
	private String txnAmount;
	private String txnFee;
	private String txnPrice;
	private String txnQuantity;
	/**
	 * Text rather than a Date, so no parsing or time zone handling happens here.
	 */
	private String txnTime;

	public int getEntrustBs() {
		return entrustBs;
	}

	public String getEntrustNo() {
		return entrustNo;
	}

	public String getExchangeType() {
		return exchangeType;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public String getStockCode() {
		return stockCode;
	}

	public String getStockName() {
		return stockName;
	}

	public String getTxnAmount() {
		return txnAmount;
	}

	public String getTxnFee() {
		return txnFee;
	}

	public String getTxnPrice() {
		return txnPrice;
	}

	public String getTxnQuantity() {
		return txnQuantity;
	}

	public String getTxnTime() {
		return txnTime;
	}

	public void setEntrustBs(int entrustBs) {
		this.entrustBs = entrustBs;
	}

	public void setEntrustNo(String entrustNo) {
		this.entrustNo = entrustNo;
	}

	public void setExchangeType(String exchangeType) {
		this.exchangeType = exchangeType;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public void setStockCode(String stockCode) {
		this.stockCode = stockCode;
	}

	public void setStockName(String stockName) {
		this.stockName = stockName;
	}

	public void setTxnAmount(String txnAmount) {
		this.txnAmount = txnAmount;
	}

	public void setTxnFee(String txnFee) {
		this.txnFee = txnFee;
	}

	public void setTxnPrice(String txnPrice) {
		this.txnPrice = txnPrice;
	}

	public void setTxnQuantity(String txnQuantity) {
		this.txnQuantity = txnQuantity;
	}

	public void setTxnTime(String txnTime) {
		this.txnTime = txnTime;
	}
}
