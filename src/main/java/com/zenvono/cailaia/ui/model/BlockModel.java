/*
 * Holds seven string values for one row. Each setter stores its argument as given and each getter
 * returns it, so any formatting or parsing is left to the caller.
 */
package com.zenvono.cailaia.ui.model;

public class BlockModel {

    /**
     * Every field is a String, including numeric-looking ones such as lastPx, pxChangeRate and
     * turnoverRatio. Nothing here parses them, so a null, empty or non-numeric value comes back
     * exactly as it was stored, and callers must parse before doing arithmetic.
     */
    private String amplitude;
    private String financeMic;
    private String lastPx;
    private String prodName;
    private String pxChangeRate;
    private String stockCode;
    private String turnoverRatio;

    public String getAmplitude() {
        return amplitude;
    }

    public String getFinanceMic() {
        return financeMic;
    }

    public String getLastPx() {
        return lastPx;
    }

    public String getProdName() {
        return prodName;
    }

    public String getPxChangeRate() {
        return pxChangeRate;
    }

    public String getStockCode() {
        return stockCode;
    }

    public String getTurnoverRatio() {
        return turnoverRatio;
    }

    public void setAmplitude(String amplitude) {
        this.amplitude = amplitude;
    }

    public void setFinanceMic(String financeMic) {
        this.financeMic = financeMic;
    }

    public void setLastPx(String lastPx) {
        this.lastPx = lastPx;
    }

    public void setProdName(String prodName) {
        this.prodName = prodName;
    }

    public void setPxChangeRate(String pxChangeRate) {
        this.pxChangeRate = pxChangeRate;
    }

    public void setStockCode(String stockCode) {
        this.stockCode = stockCode;
    }

    public void setTurnoverRatio(String turnoverRatio) {
        this.turnoverRatio = turnoverRatio;
    }
}
