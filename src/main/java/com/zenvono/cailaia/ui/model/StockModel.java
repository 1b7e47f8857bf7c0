/*
 * Bean for one stock search hit, plus a static helper that refills a caller's list from a
 * response's "data" array.
 */
package com.zenvono.cailaia.ui.model;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

/**
 * 股票搜索结果
 */
public class StockModel {

    private String prodCode;
    private String prodName;
    private String finMIC;
    /** 是否已加入自选 */
    private boolean isAdd;

    /**
     * 用应答的"data"数组替换list的内容；没有data时list被清空
     */
    public static void getList(JSONObject jsonObject, List<StockModel> list) {
        // Clearing first means a response without "data" leaves the list empty rather than stale.
        list.clear();
        if (jsonObject.getJSONArray("data") != null) {
            // The array is turned back into text and parsed into StockModel objects, so an empty
            // array also leaves the list empty.
            list.addAll(JSON.parseArray(jsonObject.getJSONArray("data").toJSONString(), StockModel.class));
        }
    }

    public String getProdCode() {
        return prodCode;
    }

    public void setProdCode(String prodCode) {
        this.prodCode = prodCode;
    }

    public String getProdName() {
        return prodName;
    }

    public void setProdName(String prodName) {
        this.prodName = prodName;
    }

    public String getFinMIC() {
        return finMIC;
    }

    public void setFinMIC(String finMIC) {
        this.finMIC = finMIC;
    }

    public boolean isAdd() {
        return isAdd;
    }

    public void setIsAdd(boolean isAdd) {
        this.isAdd = isAdd;
    }
}
