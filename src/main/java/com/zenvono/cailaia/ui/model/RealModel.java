/*
 * Holds one product's real-time quote as strings and builds it from positional JSON arrays:
 * setJsonArrayToReal reads a full 34-slot quote and getbidoffer a nine-slot quote. Both pick a
 * three- or two-decimal DecimalFormat from how many fraction digits the last price carries. The
 * Decimal and Float getters give numeric views of the prices and treat a blank field as zero.
 * isKlineReal requires nonzero prices, equalsReal compares eleven price and volume fields as text,
 * and getTradeTime and isTradeTime handle the timestamp and trading hours.
 */
package com.zenvono.cailaia.ui.model;

import com.alibaba.fastjson.JSONArray;
import com.zenvono.cailaia.util.Logger;
import com.zenvono.cailaia.util.StringUtils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class RealModel implements Serializable {

    /**
     * Keys of the map returned by getTradeTime: TradeDate holds the yyyyMMdd part and TradeTime
     * the HH:mm part.
     */
    public static final int TradeDate = 0;
    public static final int TradeTime = 1;

    /**
     * Session bounds in minutes since midnight, compared by isTradeTime: 9:30 is 9*60+30 = 570,
     * 11:30 is 690, 13:00 is 780 and 15:00 is 900.
     */
    public static final int startTrade = 9 * 60 + 30;
    public static final int endTrade = 15 * 60;
    public static final int stopStart = 11 * 60 + 30;
    public static final int stopEnd = 13 * 60;

    private String prodCodes;           // 股票代码  0
    private String finianceMIC;         // 1
    private String prodName;            // 股票名称  2
    private String dataTimeStamp;       // 数据时间戳 yyyyMMddHHmm  3
    private String sharesPerHand;       // 每手股数  4

    private String openPx;                //         5
    private String highPx;                //         6
    private String lowPx;                 //         7
    private String lastPx;                //         8
    private String preClosePx;            //         9
    private String volume;                //         10成交量
    private String amount;                // 11成交额
    private String pxChange;              // 12涨跌额
    private String pxChangeRate;          // 13涨跌幅

    private String entrustDiff;           // 14委差
    private String marketValue;           // 15市值
    private String dynPbRate;             // 16市净率
    private String peRate;                // 17市盈率
    private String entrustRate;           // 18委比
    private String turnOverRatio;         // 19换手率
    private String volRatio;              // 20量比
    private String amplitude;             // 21振幅

    private String currentAmount;         // 22
    private String currencyType;          // 币种
    private String hqTypeCode;            // 市场代码
    private String tradeStatus;           // 交易状态
    private String upPx;                  //涨停价         26
    private String downPx;                //跌停价
    private String innerVolume;           //内盘
    private String outerVolume;           //外盘

    private String eps;                           // 每股收益（基本）  30
    private String bps;                           // 每股净资产
    private String bidGrp;                        // 买
    private String offerGrp;                      // 卖

    /**
     * isFund and realFormat do not come from array slots. The two factory methods set them from
     * the last price's decimals, and a model whose last price has no dot keeps isFund false and
     * realFormat null.
     */
    private boolean isFund = false;
    private DecimalFormat realFormat;

    /**
     * Splits a yyyyMMddHHmm stamp into a map with the date under TradeDate and the time under
     * TradeTime. Both keys are always present: they stay as empty strings when format is blank or
     * does not parse, so callers can read them without a null check.
     */
    public static HashMap<Integer, String> getTradeTime(String format) {
        HashMap<Integer, String> tradeTime = new HashMap<>();
        tradeTime.put(TradeDate, "");
        tradeTime.put(TradeTime, "");
        if (!StringUtils.isBlank(format)) {
            // Formatters are created per call, so no SimpleDateFormat state is shared between
            // calls. Parsing is lenient by default, so a minute field of 75 rolls into the next
            // hour instead of failing.
            SimpleDateFormat formatDataTime = new SimpleDateFormat("yyyyMMddHHmm", Locale.CHINA);
            SimpleDateFormat formatDate = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
            SimpleDateFormat formatTime = new SimpleDateFormat("HH:mm", Locale.CHINA);
            Date dae = null;
            try {
                dae = formatDataTime.parse(format);
                String date = formatDate.format(dae);
                String time = formatTime.format(dae);
                Logger.log("RealModel TradeDate: " + date, 0);
                Logger.log("RealModel TradeTime: " + time, 0);
                tradeTime.put(TradeDate, date);
                tradeTime.put(TradeTime, time);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return tradeTime;
    }

    /**
     * Builds a partial model from a nine-slot array: name at 0, market at 1, last price at 2,
     * previous close at 3, upPx at 4, downPx at 5, high at 6, then the offer group at 7 before the
     * bid group at 8. A null or empty array yields null; a non-empty one must hold at least nine
     * elements, and every field not listed stays null.
     */
    public static RealModel getbidoffer(JSONArray array) {
        if (array == null || array.size() == 0)
            return null;
        RealModel model = new RealModel();
        model.setProdName(array.getString(0));
        model.setFinianceMIC(array.getString(1));
        model.setLastPx(array.getString(2));
        model.setPreClosePx(array.getString(3));
        model.setUpPx(array.getString(4));
        model.setDownPx(array.getString(5));
        model.setHighPx(array.getString(6));
        model.setOfferGrp(array.getString(7));
        model.setBidGrp(array.getString(8));

        // Chooses the display format from the last price text, which must be non-null here.
        // "3.125" splits into "3" and "125", three fraction digits, so isFund becomes true with
        // pattern 0.000. "12.50" or "12.5" gives 0.00, and "12" has no dot, so neither field is
        // set. The regex [.] matches a literal dot.
        String[] px = array.getString(2).split("[.]");
        if (px.length > 1) {
            if (px[1].length() == 3) {
                model.setIsFund(true);
                model.setRealFormat(new DecimalFormat("0.000"));
            } else {
                model.setIsFund(false);
                model.setRealFormat(new DecimalFormat("0.00"));
            }
        }
        return model;
    }

    /**
     * Returns true only when open, last, high and previous close are all nonzero. It checks them
     * in that order and logs only the first zero found; low price is not checked. Blank fields
     * count as zero through the Decimal getters, so a model with an empty open price fails at the
     * first test.
     */
    public static boolean isKlineReal(RealModel model) {
        boolean result = false;
        if (model.getDecimalOpenPx().floatValue() == 0) {
            Logger.log("Kline  RealData OpenPx is 0 ", 0);
        } else if (model.getDecimalLastPx().floatValue() == 0) {
            Logger.log("Kline  RealData LastPx is 0 ", 0);
        } else if (model.getDecimalHighPx().floatValue() == 0) {
            Logger.log("Kline  RealData HighPx is 0 ", 0);
        } else if (model.getDecimalPreClosePx().floatValue() == 0) {
            Logger.log("Kline  RealData PreClosePx is 0 ", 0);
        } else
            result = true;
        return result;
    }

    /**
     * Returns whether the current minute of the day falls in either session, both ends inclusive.
     * At 10:15 the minute is 615, inside 570..690, so true; at 12:00 it is 720, between sessions,
     * so false; 11:30 and 15:00 still count. Only the time of day is checked, and hour and minute
     * come from the default time zone.
     */
    public static boolean isTradeTime() {
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        calendar.setTime(new Date());
        int time = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);
        return (startTrade <= time && time <= stopStart) || (stopEnd <= time && time <= endTrade);
    }


    /**
     * Fills every field from a 34-slot array in the order given by the field comments, from slot 0
     * as code to slot 33 as offer group. A null or empty array yields null, and a non-empty one
     * must hold all 34 elements.
     */
    public static RealModel setJsonArrayToReal(JSONArray array) {
        if (array == null || array.size() == 0)
            return null;

        RealModel model = new RealModel();
        model.setProdCodes(array.getString(0));
        model.setFinianceMIC(array.getString(1));
        model.setProdName(array.getString(2));
        model.setDataTimeStamp(array.getString(3));
        model.setSharesPerHand(array.getString(4));

        model.setOpenPx(array.getString(5));
        model.setHighPx(array.getString(6));
        model.setLowPx(array.getString(7));
        model.setLastPx(array.getString(8));
        model.setPreClosePx(array.getString(9));
        model.setVolume(array.getString(10));
        model.setAmount(array.getString(11));
        model.setPxChange(array.getString(12));
        model.setPxChangeRate(array.getString(13));
        model.setEntrustDiff(array.getString(14));
        model.setMarketValue(array.getString(15));
        model.setDynPbRate(array.getString(16));
        model.setPeRate(array.getString(17));

        model.setEntrustRate(array.getString(18));
        model.setTurnOverRatio(array.getString(19));
        model.setVolRatio(array.getString(20));
        model.setAmplitude(array.getString(21));
        model.setCurrentAmount(array.getString(22));
        model.setCurrencyType(array.getString(23));
        model.setHqTypeCode(array.getString(24));
        model.setTradeStatus(array.getString(25));
        model.setUpPx(array.getString(26));
        model.setDownPx(array.getString(27));
        model.setInnerVolume(array.getString(28));
        model.setOuterVolume(array.getString(29));
        model.setEps(array.getString(30));
        model.setBps(array.getString(31));
        model.setBidGrp(array.getString(32));
        model.setOfferGrp(array.getString(33));

        // Same decimal rule as in getbidoffer, applied to the last price in slot 8: three fraction
        // digits mean isFund with 0.000, any other count 0.00, and no dot leaves both unset.
        String[] px = array.getString(8).split("[.]");
        if (px.length > 1) {
            if (px[1].length() == 3) {
                model.setIsFund(true);
                model.setRealFormat(new DecimalFormat("0.000"));
            } else {
                model.setIsFund(false);
                model.setRealFormat(new DecimalFormat("0.00"));
            }
        }

        return model;
    }

    /**
     * Returns true when the eleven listed price and volume fields match as strings, and false for
     * null. Code, timestamp, bid and offer groups are ignored, so two snapshots differing only
     * there count as equal. The comparison is textual, so "10.5" and "10.50" differ. Each compared
     * field of domain is dereferenced and must be non-null, while a null field on this model only
     * makes the match false.
     */
    public boolean equalsReal(RealModel domain) {
        boolean result = false;
        if (domain != null) {
            if (domain.getLastPx().equals(getLastPx()) &&
                    domain.getHighPx().equals(getHighPx()) &&
                    domain.getLowPx().equals(getLowPx()) &&
                    domain.getVolume().equals(getVolume()) &&
                    domain.getAmount().equals(getAmount()) &&
                    domain.getAmplitude().equals(getAmplitude()) &&
                    domain.getTurnOverRatio().equals(getTurnOverRatio()) &&
                    domain.getPxChange().equals(getPxChange()) &&
                    domain.getPxChangeRate().equals(getPxChangeRate()) &&
                    domain.getOpenPx().equals(getOpenPx()) &&
                    domain.getPreClosePx().equals(getPreClosePx())
            )
                result = true;
        }
        return result;
    }

    public String getAmount() {
        return amount;
    }

    public String getAmplitude() {
        return amplitude;
    }

    public String getBidGrp() {
        return bidGrp;
    }

    public String getBps() {
        return bps;
    }

    public String getCurrencyType() {
        return currencyType;
    }

    public String getCurrentAmount() {
        return currentAmount;
    }

    public String getDataTimeStamp() {
        return dataTimeStamp;
    }

    /**
     * Decimal getters map a blank field to zero and otherwise parse the text, keeping its scale,
     * so "12.50" becomes 12.50; non-numeric text throws NumberFormatException.
     */
    public BigDecimal getDecimalHighPx() {
        return StringUtils.isBlank(highPx) ? new BigDecimal(0) : new BigDecimal(highPx);
    }

    public BigDecimal getDecimalLastPx() {
        return StringUtils.isBlank(lastPx) ? new BigDecimal(0) : new BigDecimal(lastPx);
    }

    public BigDecimal getDecimalLowPx() {
        return StringUtils.isBlank(lowPx) ? new BigDecimal(0) : new BigDecimal(lowPx);
    }

    public BigDecimal getDecimalOpenPx() {
        return StringUtils.isBlank(openPx) ? new BigDecimal(0) : new BigDecimal(openPx);
    }

    public BigDecimal getDecimalPreClosePx() {
        return StringUtils.isBlank(preClosePx) ? new BigDecimal(0) : new BigDecimal(preClosePx);
    }

    public String getDownPx() {
        return downPx;
    }

    public String getDynPbRate() {
        return dynPbRate;
    }

    public String getEntrustDiff() {
        return entrustDiff;
    }

    public String getEntrustRate() {
        return entrustRate;
    }

    public String getEps() {
        return eps;
    }

    public String getFinianceMIC() {
        return finianceMIC;
    }

    /**
     * Float getters follow the same blank-to-zero rule but keep only about seven significant
     * digits, so large or long prices may not match their text exactly.
     */
    public float getFloatHighPx() {
        return StringUtils.isBlank(highPx) ? 0 : Float.parseFloat(highPx);
    }

    public float getFloatLastPx() {
        return StringUtils.isBlank(lastPx) ? 0 : Float.parseFloat(lastPx);
    }

    public float getFloatLowPx() {
        return StringUtils.isBlank(lowPx) ? 0 : Float.parseFloat(lowPx);
    }

    public float getFloatOpenPx() {
        return StringUtils.isBlank(openPx) ? 0 : Float.parseFloat(openPx);
    }

    public float getFloatPreClosePx() {
        return StringUtils.isBlank(preClosePx) ? 0 : Float.parseFloat(preClosePx);
    }

    /**
     * Divides the volume by 100 with integer division and returns it as text: "12345" gives "123",
     * and a blank volume gives "0". The volume must be a whole-number string, since Long.parseLong
     * rejects "123.0".
     */
    public String getHandVolume() {
        return StringUtils.isBlank(volume) ? "0" : (Long.parseLong(volume) / 100) + "";
    }

    public String getHighPx() {
        return highPx;
    }

    public String getHqTypeCode() {
        return hqTypeCode;
    }

    public String getInnerVolume() {
        return innerVolume;
    }

    public String getLastPx() {
        return lastPx;
    }

    public String getLowPx() {
        return lowPx;
    }

    public String getMarketValue() {
        return marketValue;
    }

    public String getOfferGrp() {
        return offerGrp;
    }

    public String getOpenPx() {
        return openPx;
    }

    public String getOuterVolume() {
        return outerVolume;
    }

    public String getPeRate() {
        return peRate;
    }

    public String getPreClosePx() {
        return preClosePx;
    }

    public String getProdCodes() {
        return prodCodes;
    }

    public String getProdName() {
        return prodName;
    }

    public String getPxChange() {
        return pxChange;
    }

    public String getPxChangeRate() {
        return pxChangeRate;
    }

    /**
     * Null when the model was built without a factory method, or when the last price it was built
     * from had no dot.
     */
    public DecimalFormat getRealFormat() {
        return realFormat;
    }

    public String getSharesPerHand() {
        return sharesPerHand;
    }

    public String getTradeStatus() {
        return tradeStatus;
    }

    public String getTurnOverRatio() {
        return turnOverRatio;
    }

    public String getUpPx() {
        return upPx;
    }

    public String getVolRatio() {
        return volRatio;
    }

    public String getVolume() {
        return volume;
    }

    public boolean isFund() {
        return isFund;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAmplitude(String amplitude) {
        this.amplitude = amplitude;
    }

    public void setBidGrp(String bidGrp) {
        this.bidGrp = bidGrp;
    }

    public void setBps(String bps) {
        this.bps = bps;
    }

    public void setCurrencyType(String currencyType) {
        this.currencyType = currencyType;
    }

    public void setCurrentAmount(String currentAmount) {
        this.currentAmount = currentAmount;
    }

    public void setDataTimeStamp(String dataTimeStamp) {
        this.dataTimeStamp = dataTimeStamp;
    }

    public void setDownPx(String downPx) {
        this.downPx = downPx;
    }

    public void setDynPbRate(String dynPbRate) {
        this.dynPbRate = dynPbRate;
    }

    public void setEntrustDiff(String entrustDiff) {
        this.entrustDiff = entrustDiff;
    }

    public void setEntrustRate(String entrustRate) {
        this.entrustRate = entrustRate;
    }

    public void setEps(String eps) {
        this.eps = eps;
    }

    public void setFinianceMIC(String finianceMIC) {
        this.finianceMIC = finianceMIC;
    }

    public void setHighPx(String highPx) {
        this.highPx = highPx;
    }

    public void setHqTypeCode(String hqTypeCode) {
        this.hqTypeCode = hqTypeCode;
    }

    public void setInnerVolume(String innerVolume) {
        this.innerVolume = innerVolume;
    }

    public void setIsFund(boolean isFund) {
        this.isFund = isFund;
    }

    public void setLastPx(String lastPx) {
        this.lastPx = lastPx;
    }

    public void setLowPx(String lowPx) {
        this.lowPx = lowPx;
    }

    public void setMarketValue(String marketValue) {
        this.marketValue = marketValue;
    }

    public void setOfferGrp(String offerGrp) {
        this.offerGrp = offerGrp;
    }

    public void setOpenPx(String openPx) {
        this.openPx = openPx;
    }

    public void setOuterVolume(String outerVolume) {
        this.outerVolume = outerVolume;
    }

    public void setPeRate(String peRate) {
        this.peRate = peRate;
    }

    public void setPreClosePx(String preClosePx) {
        this.preClosePx = preClosePx;
    }

    public void setProdCodes(String prodCodes) {
        this.prodCodes = prodCodes;
    }

    public void setProdName(String prodName) {
        this.prodName = prodName;
    }

    public void setPxChange(String pxChange) {
        this.pxChange = pxChange;
    }

    public void setPxChangeRate(String pxChangeRate) {
        this.pxChangeRate = pxChangeRate;
    }

    public void setRealFormat(DecimalFormat realFormat) {
        this.realFormat = realFormat;
    }

    public void setSharesPerHand(String sharesPerHand) {
        this.sharesPerHand = sharesPerHand;
    }

    public void setTradeStatus(String tradeStatus) {
        this.tradeStatus = tradeStatus;
    }

    public void setTurnOverRatio(String turnOverRatio) {
        this.turnOverRatio = turnOverRatio;
    }

    public void setUpPx(String upPx) {
        this.upPx = upPx;
    }

    public void setVolRatio(String volRatio) {
        this.volRatio = volRatio;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }


}
