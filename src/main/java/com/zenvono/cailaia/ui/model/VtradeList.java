/*
 * Records one executed trade as a serializable holder, so instances can be written to and restored
 * from Java serialization streams. Money values are BigDecimal, so they keep exact decimal digits,
 * while portfolioId and txnQuantity are boxed Integers that stay null until set.
 */
package com.zenvono.cailaia.ui.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 交易列表
 * 
 * 
 */
public class VtradeList implements Serializable {

	
	/**
	 * Fixed so serialized instances still match this class after edits; changing it makes earlier
	 * serialized data fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = -3450168483328553019L;
	
	/**
	 * Defaults to 0, which the code comment names as buy, so an instance whose side was never set
	 * reads as a buy.
	 */
	private int entrustBs;  //买卖标志 0买入 1卖出
	private String exchangeType;  //上海证券交易所SH 深圳证券交易所SZ
	private String memberCode;  //用户code
	private Integer portfolioId; //组合ID
	private String stockCode; //股票代码
	private String stockName; // 股票名称
	private BigDecimal txnAmount;  // 成交金额
	private BigDecimal txnFee;  //交易费用
	private BigDecimal txnPrice;  // 成交价格
	private Integer txnQuantity;  // 成交数量
	private Date txnTime;  // 成交时间
	
	public int getEntrustBs() {
		return entrustBs;
	}
	public String getExchangeType() {
		return exchangeType;
	}
	public String getMemberCode() {
		return memberCode;
	}
	public Integer getPortfolioId() {
		return portfolioId;
	}
	public String getStockCode() {
		return stockCode;
	}
	public String getStockName() {
		return stockName;
	}
	public BigDecimal getTxnAmount() {
		return txnAmount;
	}
	public BigDecimal getTxnFee() {
		return txnFee;
	}
	public BigDecimal getTxnPrice() {
		return txnPrice;
	}
	public Integer getTxnQuantity() {
		return txnQuantity;
	}
	public Date getTxnTime() {
		return txnTime;
	}
	public void setEntrustBs(int entrustBs) {
		this.entrustBs = entrustBs;
	}
	public void setExchangeType(String exchangeType) {
		this.exchangeType = exchangeType;
	}
	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}
	public void setPortfolioId(Integer portfolioId) {
		this.portfolioId = portfolioId;
	}
	public void setStockCode(String stockCode) {
		this.stockCode = stockCode;
	}
	public void setStockName(String stockName) {
		this.stockName = stockName;
	}
	public void setTxnAmount(BigDecimal txnAmount) {
		this.txnAmount = txnAmount;
	}
	public void setTxnFee(BigDecimal txnFee) {
		this.txnFee = txnFee;
	}
	public void setTxnPrice(BigDecimal txnPrice) {
		this.txnPrice = txnPrice;
	}
	public void setTxnQuantity(Integer txnQuantity) {
		this.txnQuantity = txnQuantity;
	}
	public void setTxnTime(Date txnTime) {
		this.txnTime = txnTime;
	}

}
