package com.zenvono.cailaia.ui.model;

/**
 * 当日委托
 * 
 * 
 */
public class TradeVtxnListEntrustModel {
	
	/**
	 * These status codes match the int status field. entrustType uses its own string codes (0
	 * pending, 1 filled, 2 cancelled), so do not compare it against these constants.
	 */
	public static final int NO_trade = 0;  // 0 未交易
	public static final int HAD_TRADE = 1;  // 1 已交易
	public static final int FAILURE_TRADE = 2;  //2 交易失败
	public static final int CANCEL_SUCC = 3;  //3 已撤单

	/**
	 * 0 means buy and 1 means sell. Nothing here rejects any other int.
	 */
	private int entrustBs;  // 买卖标志，0买入，1卖出
	private String entrustNo;  // 委托编号
	/**
	 * Prices and quantities are kept as the raw strings received. A price of "0" means a
	 * market-price order, so check for it before formatting the value as a number.
	 */
	private String entrustPrice;  // 委托价格(0对应市价成交)
	private String entrustQuantity;  // 委托数量
	private String entrustTime;  // 委托时间
	private String entrustType;  // 委托类型(0 委托中,1 已成交,2 撤单成功)
	private String exchangeType;  // SH SZ 上海证券交易所SH 深圳证券交易所SZ
	private String memberCode;  // 用户code
	/**
	 * Holds one of NO_trade, HAD_TRADE, FAILURE_TRADE or CANCEL_SUCC. The setter accepts any int.
	 */
	private int status;  // 委托状态（0未交易，1已交易，2交易失败，3已撤单）
	private String stockCode;  // 股票code
	private String stockName;  // 股票名称
	/**
	 * Trade amount and price exist only once the order has traded. Until they are set, both stay
	 * null.
	 */
	private String txnAmount;  // 成交金额(若存在)
	private String txnPrice;  // 成交价格(若存在)
	
	/**
	 * 获取买卖标志，0买入，1卖出
	 * @return
	 */
	public int getEntrustBs() {
		return entrustBs;
	}

	/**
	 * 获取委托编号
	 * @return
	 */
	public String getEntrustNo() {
		return entrustNo;
	}

	/**
	 * 获取委托价格(0对应市价成交)
	 * @return
	 */
	public String getEntrustPrice() {
		return entrustPrice;
	}

	/**
	 * 获取委托数量
	 * @return
	 */
	public String getEntrustQuantity() {
		return entrustQuantity;
	}

	/**
	 * 获取委托时间
	 * @return
	 */
	public String getEntrustTime() {
		return entrustTime;
	}

	/**
	 * 获取委托类型(0 委托中,1 已成交,2 撤单成功)
	 * @return
	 */
	public String getEntrustType() {
		return entrustType;
	}

	/**
	 * 获取SH SZ 上海证券交易所SH 深圳证券交易所SZ
	 * @return
	 */
	public String getExchangeType() {
		return exchangeType;
	}

	/**
	 * 获取用户code
	 * @return
	 */
	public String getMemberCode() {
		return memberCode;
	}

	/**
	 * 获取委托状态（0未交易，1已交易，2交易失败，3已撤单）
	 * @return
	 */
	public int getStatus() {
		return status;
	}

	/**
	 * 获取股票code
	 * @return
	 */
	public String getStockCode() {
		return stockCode;
	}

	/**
	 * 获取股票名称
	 * @return
	 */
	public String getStockName() {
		return stockName;
	}

	/**
	 * 获取成交金额(若存在)
	 * @return
	 */
	public String getTxnAmount() {
		return txnAmount;
	}

	/**
	 * 获取成交价格(若存在)
	 * @return
	 */
	public String getTxnPrice() {
		return txnPrice;
	}

	/**
	 * 设置买卖标志，0买入，1卖出
	 * @param entrustBs
	 */
	public void setEntrustBs(int entrustBs) {
		this.entrustBs = entrustBs;
	}

	/**
	 * 设置委托编号
	 * @param entrustNo
	 */
	public void setEntrustNo(String entrustNo) {
		this.entrustNo = entrustNo;
	}

	/**
	 * 设置委托价格(0对应市价成交)
	 * @param entrustPrice
	 */
	public void setEntrustPrice(String entrustPrice) {
		this.entrustPrice = entrustPrice;
	}

	/**
	 * 设置委托数量
	 * @param entrustQuantity
	 */
	public void setEntrustQuantity(String entrustQuantity) {
		this.entrustQuantity = entrustQuantity;
	}

	/**
	 * 设置委托时间
	 * @param entrustTime
	 */
	public void setEntrustTime(String entrustTime) {
		this.entrustTime = entrustTime;
	}

	/**
	 * 设置委托类型(0 委托中,1 已成交,2 撤单成功)
	 * @param entrustType
	 */
	public void setEntrustType(String entrustType) {
		this.entrustType = entrustType;
	}

	/**
	 * 设置SH SZ 上海证券交易所SH 深圳证券交易所SZ
	 * @param exchangeType
	 */
	public void setExchangeType(String exchangeType) {
		this.exchangeType = exchangeType;
	}

	/**
	 * 设置用户code
	 * @param memberCode
	 */
	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	/**
	 * 设置委托状态（0未交易，1已交易，2交易失败，3已撤单）
	 * @param status
	 */
	public void setStatus(int status) {
		this.status = status;
	}

	/**
	 * 设置股票code
	 * @param stockCode
	 */
	public void setStockCode(String stockCode) {
		this.stockCode = stockCode;
	}

	/**
	 * 设置股票名称
	 * @param stockName
	 */
	public void setStockName(String stockName) {
		this.stockName = stockName;
	}

	/**
	 * 设置成交金额(若存在)
	 * @param txnAmount
	 */
	public void setTxnAmount(String txnAmount) {
		this.txnAmount = txnAmount;
	}

	/**
	 * 设置成交价格(若存在)
	 * @param txnPrice
	 */
	public void setTxnPrice(String txnPrice) {
		this.txnPrice = txnPrice;
	}
}
