/*
 * Serializable form of a recommended stock, in which the recommending member's details sit in a
 * nested MemberVO instead of flat fields. Besides the fields RecommendModel has, it carries the
 * reason, date and stock MIC, and MemberVO adds avgWeekYield and memberType. Both classes have
 * only implicit constructors and plain accessors, so member stays null until setMember is called.
 */
package com.zenvono.cailaia.ui.model;

import java.io.Serializable;

/**
 * 观点 推荐股票
 *
 */
public class StockRecommendVO implements Serializable {

  /**
   * Fixed so that serialized forms stay readable while the field layout stays compatible; changing
   * or removing fields can break reading data written earlier.
   */
  private static final long serialVersionUID = -2667052909081116863L;

  private String lastPrice;
  private StockRecommendVO.MemberVO member;
  private String recommendDate;
  private String recommendPrice;
  private String recommendReason;
  private String recommendationId;
  private String stockCode;
  private String stockMic;
  private String stockName;
  private String stopLossPrice;
  private String stopProfitPrice;
  private String weekYield;

  /**
   * Static, so it can be created and serialized without an outer instance. It declares no
   * serialVersionUID, so Java computes one from the class shape, and any change to its members
   * changes that value.
   */
  public static class MemberVO implements Serializable {

    private String avgWeekYield;
    private String memberAuthTitle;
    private String memberCode;
    private String memberPortraitUrl;

    /**
     * Starts at 0 when never set, since this is a primitive int and has no null value.
     */
    private int memberType;

    private String nickName;

    public String getAvgWeekYield() {
      return avgWeekYield;
    }

    public String getMemberAuthTitle() {
      return memberAuthTitle;
    }

    public String getMemberCode() {
      return memberCode;
    }

    public String getMemberPortraitUrl() {
      return memberPortraitUrl;
    }

    public int getMemberType() {
      return memberType;
    }

    public String getNickName() {
      return nickName;
    }

    public void setAvgWeekYield(String avgWeekYield) {
      this.avgWeekYield = avgWeekYield;
    }

    public void setMemberAuthTitle(String memberAuthTitle) {
      this.memberAuthTitle = memberAuthTitle;
    }

    public void setMemberCode(String memberCode) {
      this.memberCode = memberCode;
    }

    public void setMemberPortraitUrl(String memberPortraitUrl) {
      this.memberPortraitUrl = memberPortraitUrl;
    }

    public void setMemberType(int memberType) {
      this.memberType = memberType;
    }

    public void setNickName(String nickName) {
      this.nickName = nickName;
    }

  }

  /**
   * Exposes the private serialization constant through a static getter.
   */
  public static long getSerialVersionUID() {
    return serialVersionUID;
  }

  public String getLastPrice() {
    return lastPrice;
  }

  /**
   * May return null, since no constructor or setter here fills in member automatically.
   */
  public StockRecommendVO.MemberVO getMember() {
    return member;
  }

  public String getRecommendDate() {
    return recommendDate;
  }

  public String getRecommendPrice() {
    return recommendPrice;
  }

  public String getRecommendReason() {
    return recommendReason;
  }

  public String getRecommendationId() {
    return recommendationId;
  }

  public String getStockCode() {
    return stockCode;
  }

  public String getStockMic() {
    return stockMic;
  }

  public String getStockName() {
    return stockName;
  }

  public String getStopLossPrice() {
    return stopLossPrice;
  }

  public String getStopProfitPrice() {
    return stopProfitPrice;
  }

  public String getWeekYield() {
    return weekYield;
  }

  public void setLastPrice(String lastPrice) {
    this.lastPrice = lastPrice;
  }

  public void setMember(StockRecommendVO.MemberVO member) {
    this.member = member;
  }

  public void setRecommendDate(String recommendDate) {
    this.recommendDate = recommendDate;
  }

  public void setRecommendPrice(String recommendPrice) {
    this.recommendPrice = recommendPrice;
  }

  public void setRecommendReason(String recommendReason) {
    this.recommendReason = recommendReason;
  }

  public void setRecommendationId(String recommendationId) {
    this.recommendationId = recommendationId;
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

  public void setStopLossPrice(String stopLossPrice) {
    this.stopLossPrice = stopLossPrice;
  }


  public void setStopProfitPrice(String stopProfitPrice) {
    this.stopProfitPrice = stopProfitPrice;
  }


  public void setWeekYield(String weekYield) {
    this.weekYield = weekYield;
  }

}
