/*
 * Holds one executed trade, with direction and quantity as ints, price as BigDecimal and time as
 * Date. It has no logic beyond plain accessors.
 */
package com.zenvono.cailaia.ui.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 成交 实体对象
 */
public class StockPositionTrade {
	/**
	 * 委托方向
	 */
	private int entrustBS;
	/**
	 * 成交价格
	 */
	private java.math.BigDecimal txnPrice;
	/**
	 * 成交数量
	 */
	private int txnQuantity;
	/**
	 * 成交时间
	 */
	private java.util.Date txnTime;

	public int getEntrustBS() {
		return entrustBS;
	}

	public BigDecimal getTxnPrice() {
		return txnPrice;
	}

	public int getTxnQuantity() {
		return txnQuantity;
	}

	/**
	 * Returns the stored Date object itself, so changes a caller makes to it also change this
	 * trade.
	 */
	public Date getTxnTime() {
		return txnTime;
	}

	public void setEntrustBS(int entrustBS) {
		this.entrustBS = entrustBS;
	}

	public void setTxnPrice(BigDecimal txnPrice) {
		this.txnPrice = txnPrice;
	}

	public void setTxnQuantity(int txnQuantity) {
		this.txnQuantity = txnQuantity;
	}

	public void setTxnTime(Date txnTime) {
		this.txnTime = txnTime;
	}

}
