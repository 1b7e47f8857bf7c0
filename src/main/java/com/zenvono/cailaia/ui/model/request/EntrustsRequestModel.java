/*
 * Holds a trade order's fields and flattens them into an ordered string map for sending. Callers
 * fill it through the setters, then call toMap, which writes nine keys in a fixed order and turns
 * the two int fields into decimal text. The stock name is kept only for its getter and is not
 * written to the map, and setSign stores nothing.
 */
package com.zenvono.cailaia.ui.model.request;

import java.util.LinkedHashMap;

public class EntrustsRequestModel extends BaseRequestModel {

    /**
     * These are int codes, but nothing here checks entrustBSType or entrustType against them, so
     * toMap sends whatever int was set; for example, BSTYLE_CANCEL_SELL goes out as "3".
     */
    public static final int BSTYLE_CANCEL_BUY = 2;
    public static final int TYLE_LIMIT = 0;
    public static final int BSTYLE_CANCEL_SELL = 3;
    public static final int BSTYLE_SELL = 1;
    public static final int BSTYLE_BUY = 0;
    public static final int TYLE_NOW = 1;
    /**
     * Starts as "" rather than null, so getStockName returns "" until it is set.
     */
    private String stockName = "";
    private int entrustBSType;

    /**
     * Price, quantity and time are kept as text and copied into the map unchanged, so any
     * formatting has to happen before the setters are called.
     */
    private String entrustPrice;
    private String entrustQuantity;
    private String entrustTime;
    private int entrustType;
    private String portfolioId;
    private String stockCode;
    private String terminalId;
    private String terminalType;

    public int getEntrustBSType() {
        return this.entrustBSType;
    }

    public String getEntrustPrice() {
        return this.entrustPrice;
    }

    public String getEntrustQuantity() {
        return this.entrustQuantity;
    }

    public String getEntrustTime() {
        return this.entrustTime;
    }

    public int getEntrustType() {
        return this.entrustType;
    }

    public String getPortfolioId() {
        return this.portfolioId;
    }

    public String getStockCode() {
        return this.stockCode;
    }

    public String getStockName() {
        return this.stockName;
    }

    public String getTerminalId() {
        return this.terminalId;
    }

    public String getTerminalType() {
        return this.terminalType;
    }

    public void setEntrustBSType(int entrustBSType) {
        this.entrustBSType = entrustBSType;
    }

    public void setEntrustPrice(String entrustPrice) {
        this.entrustPrice = entrustPrice;
    }

    public void setEntrustQuantity(String entrustQuantity) {
        this.entrustQuantity = entrustQuantity;
    }

    public void setEntrustTime(String entrustTime) {
        this.entrustTime = entrustTime;
    }

    public void setEntrustType(int entrustType) {
        this.entrustType = entrustType;
    }

    public void setPortfolioId(String portfolioId) {
        this.portfolioId = portfolioId;
    }

    public void setSign(String sign) {

    }

    public void setStockCode(String stockCode) {
        this.stockCode = stockCode;
    }

    public void setStockName(String stockName) {
        this.stockName = stockName;
    }

    public void setTerminalId(String terminalId) {
        this.terminalId = terminalId;
    }

    public void setTerminalType(String terminalType) {
        this.terminalType = terminalType;
    }

    /**
     * Builds a new map on each call, with keys in the put order below; String fields that were
     * never set go in as null values.
     */
    public LinkedHashMap<String, String> toMap() {
        LinkedHashMap map = new LinkedHashMap();
        map.put("stockCode", this.stockCode);
        // Concatenation gives decimal text, so entrustType 1 becomes "1"; an int field that was
        // never set sends "0".
        map.put("entrustType", "" + this.entrustType);
        map.put("entrustBSType", "" + this.entrustBSType);
        map.put("entrustQuantity", this.entrustQuantity);
        map.put("entrustTime", this.entrustTime);
        map.put("terminalId", this.terminalId);
        map.put("terminalType", this.terminalType);
        map.put("entrustPrice", this.entrustPrice);
        map.put("portfolioId", this.portfolioId);
        return map;
    }
}
