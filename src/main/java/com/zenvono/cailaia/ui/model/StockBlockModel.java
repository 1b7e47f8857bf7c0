/*
 * Describes one row of a ranking list returned as JSON, with all values kept as strings. toList
 * reads the array stored under a given key and turns each element into a bean through fastjson's
 * property mapping.
 */
package com.zenvono.cailaia.ui.model;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zenvono.cailaia.util.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 股票热点 排名 明细
 */
public class StockBlockModel {
  /**
   * Every field is filled by name from the JSON object, so a JSON key must match a property name
   * such as prodName or turnoverRatio to be set.
   */
  private String financeMic;
  private String prodName;
  private String stockCode;
  private String pxChangeRate;
  private String lastPx;
  private String amplitude; // 振幅
  private String turnoverRatio; // 换手率

  /**
   * Returns an empty list when the key is absent, and also when hotsObj is null, since the
   * resulting exception is caught. If an element fails to convert, the items converted so far are
   * still returned.
   */
  public static List<StockBlockModel> toList(JSONObject hotsObj, String key) {
    List<StockBlockModel> tempList = new ArrayList<StockBlockModel>();
    try {
      if (hotsObj.containsKey(key)) {
        JSONArray hotsArray = hotsObj.getJSONArray(key);
        // Logs the whole array at level 0 before converting it.
        Logger.log("StockBlockModel toList hotsArray: " + hotsArray.toString(), 0);
        for (int i = 0; i < hotsArray.size(); i++) {
          JSONObject json = hotsArray.getJSONObject(i);
          StockBlockModel bean = JSON.toJavaObject(json, StockBlockModel.class);
          tempList.add(bean);
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
      Logger.log("StockBlockModel toList error !", 0);
    }
    return tempList;
  }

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
