/*
 * One held stock position: identifiers, quantities, prices and derived display values, all as
 * strings, plus the isFound and isSelected flags. getOtherDate reads lastPrice, costCarry and
 * quantity as BigDecimal with a total-assets figure passed in. It writes back position share,
 * profit and profit rate as formatted strings, and isFound, set from the digit count of lastPrice,
 * decides the profit's precision. setSelected puts one selection flag on a whole list.
 */
package com.zenvono.cailaia.ui.model;

import java.math.BigDecimal;
import java.util.List;

/**
 * 持仓标准数据模型
 */
public class GroupStockModel {

    private String asset;
    private String availQuantity;
    private String costCarry;

    private boolean  isFound; //  原价0.160 则以0.161 后几位 进行区分 ，否则为0.16
    private String lastPrice;
    private String profitsOrLosses;
    private String profitsOrLossesRate;
    private String quantity;
    private String shippingSpace;
    private String stockCode;
    private String stockMic;
    private String stockName;
    private boolean isSelected =false;

    /**
     * 获取持仓标准数据模型其他数据
     * @param model 模型
     * @param assets 总资产
     */
    public static void getOtherDate(GroupStockModel model, float assets) {
        // Splits on a literal dot. A null lastPrice throws NullPointerException here, and the
        // BigDecimal constructors below throw NumberFormatException on a non-numeric lastPrice,
        // costCarry or quantity.
        String[] price_split=model.getLastPrice().split("[.]"); //拿到小数部分
        // With no fractional part, as in "12", isFound is not touched and keeps its earlier value,
        // false by default.
        if (price_split.length>1){//避免int
            // Exactly three fractional digits, as in "0.161", sets true; "0.16" or "0.1600" sets
            // false.
            if (price_split[1].length()==3){//小数位长度3
                model.setIsFound(true);// 最新价格 最后那一位是特别小数位
            }else {
                model.setIsFound(false);
            }
        }
        //仓位 = 现价*数量/总资产*100%
        BigDecimal totalAssetsBig = new BigDecimal(model.getLastPrice());
        // totalAssetsBig holds the last price and priceBig the cost price; the formulas below
        // combine them with the quantity.
        BigDecimal priceBig = new BigDecimal(model.getCostCarry());
        BigDecimal qtyBig = new BigDecimal(model.getQuantity());

        // Example: price 10.50, quantity 200, assets 10000 gives 2100.00 / 10000 = 0.2100, then
        // 21.00. Four places before the times 100 are two after it: 0.21485 becomes 21.49.
        // Assets of 0 throws ArithmeticException.
        BigDecimal cl1 = totalAssetsBig.multiply(qtyBig).divide(new BigDecimal(assets), 4, BigDecimal.ROUND_HALF_UP)
                .multiply(new BigDecimal("100"));
        // 盈亏 = (x - x1) * a
        BigDecimal cl2 = totalAssetsBig.subtract(priceBig).multiply(qtyBig);
        //盈亏比例=(现价-成本价)/成本价*100%
        BigDecimal cl3 = totalAssetsBig.subtract(priceBig).divide(priceBig, 4, BigDecimal.ROUND_HALF_UP)
                .multiply(new BigDecimal("100"));
        // For the two formulas above, last 10.50, cost 10.00 and quantity 200 give profit 0.50 ×
        // 200 = 100.00. The rate is 0.50 / 10.00 = 0.0500, times 100 = 5.0000, set to 5.00. A cost
        // of 0 makes the rate division throw ArithmeticException.
        cl1 = cl1.setScale(2, BigDecimal.ROUND_HALF_UP);
        cl3 = cl3.setScale(2, BigDecimal.ROUND_HALF_UP);
        // Profit keeps three places only for three-digit prices: last 0.161, cost 0.150 and
        // quantity 1000 give 11.000 rather than 11.00.
        if (model.isFound){
            cl2 = cl2.setScale(3, BigDecimal.ROUND_HALF_UP);
        }else {
            cl2 = cl2.setScale(2, BigDecimal.ROUND_HALF_UP);
        }
        model.setShippingSpace(cl1.toString());// 仓位
        model.setProfitsOrLosses(cl2.toString());// 盈亏
        model.setProfitsOrLossesRate(cl3.toString());// 盈亏比例
    }

    /**
     * 设置选中状态
     * @param isselect true 选中
     * @param list 列表
     */
    public static void setSelected(boolean isselect, List<GroupStockModel> list) {
        // A null list is ignored; otherwise every item gets the same flag.
        if (list != null) {
            for (GroupStockModel model : list) {
                model.setIsSelected(isselect);
            }
        }
    }


    public String getAsset() {
        return this.asset;
    }

    public String getAvailQuantity() {
        return this.availQuantity;
    }

    public String getCostCarry() {
        return this.costCarry;
    }

    public String getLastPrice() {
        return this.lastPrice;
    }

    public String getProfitsOrLosses() {
        return this.profitsOrLosses;
    }

    public String getProfitsOrLossesRate() {
        return this.profitsOrLossesRate;
    }

    public String getQuantity() {
        return this.quantity;
    }

    public String getShippingSpace() {
        return this.shippingSpace;
    }

    public String getStockCode() {
        return this.stockCode;
    }

    public String getStockMic() {
        return this.stockMic;
    }

    public String getStockName() {
        return this.stockName;
    }
    public boolean isFound() {
        return this.isFound;
    }

    public boolean isSelected() {
        return this.isSelected;
    }
    public void setAsset(String str) {
        this.asset = str;
    }

    public void setAvailQuantity(String str) {
        this.availQuantity = str;
    }

    public void setCostCarry(String str) {
        this.costCarry = str;
    }

    public void setIsFound(boolean isFound) {
        this.isFound = isFound;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public void setLastPrice(String str) {
        this.lastPrice = str;
    }

    public void setProfitsOrLosses(String str) {
        this.profitsOrLosses = str;
    }

    public void setProfitsOrLossesRate(String str) {
        this.profitsOrLossesRate = str;
    }

    public void setQuantity(String str) {
        this.quantity = str;
    }

    public void setShippingSpace(String str) {
        this.shippingSpace = str;
    }

    public void setStockCode(String str) {
        this.stockCode = str;
    }

    public void setStockMic(String str) {
        this.stockMic = str;
    }

    public void setStockName(String str) {
        this.stockName = str;
    }

}
