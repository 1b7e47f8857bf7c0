/*
 * Plain holder for one stock in a position list: code, market category, name and an update-time
 * string, each with a getter and setter and no validation.
 */
package com.zenvono.cailaia.ui.model;

/**
 * 持仓信息
 */
public class MainPositionStock {
    /**
     * 股票代码
     */
    String stockCode ;
    /**
     * 门类
     */
    String stockMic ;
    /**
     * 股票名称
     */
    String stockName ;
    /**
     * Kept as a raw string; no format is parsed or checked here.
     */
    String uptTime ;

    public String getStockCode() {
        return stockCode;
    }

    public String getStockMic() {
        return stockMic;
    }

    public String getStockName() {
        return stockName;
    }

    public String getUptTime() {
        return uptTime;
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

    public void setUptTime(String uptTime) {
        this.uptTime = uptTime;
    }
}
