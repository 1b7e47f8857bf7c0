/*
 * Holds one entry of past holdings: the stock's code, MIC and name, and its total gain or loss as
 * text.
 */
package com.zenvono.cailaia.ui.model;

/**
 * 历史持仓 明细
 */
public class TradeHistoryModel {
	private String stockCode;
	private String stockMic;
	private String stockName;
	/**
	 * Kept as a string, so callers must parse it before doing any arithmetic.
	 */
	private String totalGl;

	public String getStockCode() {
		return stockCode;
	}

	public String getStockMic() {
		return stockMic;
	}

	public String getStockName() {
		return stockName;
	}

	public String getTotalGl() {
		return totalGl;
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

	public void setTotalGl(String totalGl) {
		this.totalGl = totalGl;
	}

}
