/*
 * Plain holder for one ex-right record of a stock: stock code, a market field, a date kept as a
 * string, and two float factors, exrightAdd and exrightMutil, with only getters and setters.
 */
package com.zenvono.cailaia.ui.model;

/**
 * 除权除息分析Model
 */
public class ExRightModel {
    private String drDate;
    /**
     * Both factors are primitive floats, so one never set reads 0.0 rather than null.
     */
    private float exrightAdd;
    private float exrightMutil;
    private String financeMic;
    private String stockCode;

    public ExRightModel() {
    }

    public String getDrDate() {
        return this.drDate;
    }

    public float getExrightAdd() {
        return this.exrightAdd;
    }

    public float getExrightMutil() {
        return this.exrightMutil;
    }

    public String getFinanceMic() {
        return this.financeMic;
    }

    public String getStockCode() {
        return this.stockCode;
    }

    public void setDrDate(String str) {
        this.drDate = str;
    }

    public void setExrightAdd(float f) {
        this.exrightAdd = f;
    }

    public void setExrightMutil(float f) {
        this.exrightMutil = f;
    }

    public void setFinanceMic(String str) {
        this.financeMic = str;
    }

    public void setStockCode(String str) {
        this.stockCode = str;
    }

}
