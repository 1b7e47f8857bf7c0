/*
 * Holds one daily candle (trade date, open, high, low, close, volume, amount) and the static
 * routines that build and price-adjust lists of them. getKLineList turns the comma-separated rows
 * of a JSON response into models. doPreExright and doNextExright map each row through the
 * ExRightModel entry whose drDate interval holds its trade date, and getNowPreKline and
 * getNowNextKline do the same for one candle, falling back to raw prices. All date work uses one
 * shared yyyyMMdd formatter, and the adjustment methods expect the ex-right list in ascending
 * drDate order.
 */
package com.zenvono.cailaia.ui.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zenvono.cailaia.util.Logger;
import com.zenvono.cailaia.util.StringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class KLineModel {
	public String prodCode;
	// 交易日期：yyyyMMdd
	public String tradeDate;
	/**
	 * 开盘价
	 */
	public float openPx;

	/**
	 * 最高价
	 */
	public float highPx;

	/**
	 * 最低价
	 */
	public float lowPx;

	/**
	 * 收盘价
	 */
	public float closePx;

	/**
	 * 成交量
	 */
	public long volumn;

	/**
	 * 成交额
	 */
	public long amount;

	/**
	 * Shared by every static method here. SimpleDateFormat is not synchronized, so these methods
	 * must not run on several threads at once. A tradeDate or drDate that does not begin with a
	 * yyyyMMdd date makes parse throw ParseException, which the adjustment methods pass on.
	 */
	static SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);

	/**
	 * Back-adjusts a whole list. Entry j applies to rows dated on or after its drDate and before
	 * the drDate of entry j+1, and the last entry applies to every row on or after its own drDate.
	 * With drDates d0<d1<d2, a row in [d0,d1) uses entry 0, a row on or after d2 uses entry 2, and
	 * a row before d0 is left as it was. Neither input list is modified.
	 */
	public static List<KLineModel> doNextExright(List<KLineModel> mKLineList,List<ExRightModel> exRightList) throws ParseException {
		int KlineSize = mKLineList.size() ;
		Logger.log("Exright mKLineList size: "+KlineSize,0);
		Logger.log("Exright doExright next ",0);

		// The result starts as a shallow copy, so rows that match no entry are the very same
		// objects as in mKLineList and only matched rows are replaced by new instances.
		List<KLineModel> mKLineRightList = new ArrayList<>() ;
		mKLineRightList.addAll(mKLineList) ;
		int 	rightSize = exRightList.size() ;
		Logger.log("Exright doExright mNextKlineList size: "+rightSize,0);

		for (int i = KlineSize - 1; i > -1; i--) { // K线数据遍历
			KLineModel kLineModel = mKLineList.get(i);

			Date klineDate = mDateFormat.parse(kLineModel.getTradeDate());

			for (int j = 0; j < rightSize; j++) { // 权息数据遍历
				ExRightModel exRightModel = exRightList.get(j);
				// A fresh object is built for every entry, but it is only stored when its date
				// test passes; otherwise it is dropped.
				KLineModel kLine = new KLineModel();

				Date exrightDate = mDateFormat.parse(exRightModel.getDrDate());
				// The last entry has no upper bound. If several tests pass for one row, which
				// needs an unsorted list, the highest j wins because each match overwrites index
				// i.
				if(j == rightSize - 1 && klineDate.getTime() >= exrightDate.getTime()){
					// Prices become (price * exrightMutil + exrightAdd) / 10000. With mutil 20000
					// and add 0, an open of 10 becomes (10 * 20000 + 0) / 10000 = 20.
					kLine.setOpenPx((kLineModel.getOpenPx() * exRightModel.getExrightMutil() + exRightModel.getExrightAdd()) / 10000f);
					kLine.setHighPx((kLineModel.getHighPx() * exRightModel.getExrightMutil() + exRightModel.getExrightAdd()) / 10000f);
					kLine.setLowPx((kLineModel.getLowPx() * exRightModel.getExrightMutil() + exRightModel.getExrightAdd()) / 10000f);
					kLine.setClosePx((kLineModel.getClosePx() * exRightModel.getExrightMutil() + exRightModel.getExrightAdd()) / 10000f);
					// Volume is scaled the other way, volume * 10000 / exrightMutil, then
					// truncated to long. With mutil 20000, a volume of 1000 gives 500; amount
					// below is copied unscaled.
					kLine.setVolumn((long) (kLineModel.getVolumn() * 10000 / exRightModel.getExrightMutil()));
					kLine.setProdCode(kLineModel.getProdCode());
					kLine.setTradeDate(kLineModel.getTradeDate());
					kLine.setAmount(kLineModel.getAmount());
					mKLineRightList.set(i,kLine) ;

				} else if(j < rightSize - 1){
					Date nextExDate = mDateFormat.parse(exRightList.get(j + 1).getDrDate());
					// Half-open interval [this drDate, next drDate). A row dated exactly on the
					// next drDate falls to entry j+1 instead.
					if(klineDate.getTime() >= exrightDate.getTime() && klineDate.getTime() < nextExDate.getTime()){
						kLine.setOpenPx((kLineModel.getOpenPx() * exRightModel.getExrightMutil() + exRightModel.getExrightAdd()) / 10000f);
						kLine.setHighPx((kLineModel.getHighPx() * exRightModel.getExrightMutil() + exRightModel.getExrightAdd()) / 10000f);
						kLine.setLowPx((kLineModel.getLowPx() * exRightModel.getExrightMutil() + exRightModel.getExrightAdd()) / 10000f);
						kLine.setClosePx((kLineModel.getClosePx() * exRightModel.getExrightMutil() + exRightModel.getExrightAdd()) / 10000f);
						kLine.setVolumn((long) (kLineModel.getVolumn() * 10000 / exRightModel.getExrightMutil()));
						kLine.setProdCode(kLineModel.getProdCode());
						kLine.setTradeDate(kLineModel.getTradeDate());
						kLine.setAmount(kLineModel.getAmount());
						mKLineRightList.set(i,kLine) ;
					}
				}
			}
		}
		return mKLineRightList ;
	}

	/**
	 *
	 * 形成前复权 K线数据
	 *
	 */
	public static List<KLineModel> doPreExright(List<KLineModel> mKLineList,List<ExRightModel> mPreKlineList) throws ParseException {
		// Forward-adjusts a whole list. Entry 0 applies to rows dated before its drDate, and entry
		// j (j>0) applies to rows from the drDate of entry j-1 up to, but not including, its own.
		// With drDates d0<d1<d2, a row before d0 uses entry 0 and a row in [d1,d2) uses entry 2. A
		// row on or after d2 keeps the input's own object.
		List<KLineModel> mKlineRightList = new ArrayList<>() ;
		int KlineSize = mKLineList.size() ;
		Logger.log("Exright mKLineList size: "+KlineSize,0);
		Logger.log("Exright doExright pre",0);

		mKlineRightList.addAll(mKLineList) ;
		int 	rightSize = mPreKlineList.size() ;
		Logger.log("Exright doExright mPreKlineList size: "+rightSize,0);

		for (int i = KlineSize - 1; i > -1; i--) {
			KLineModel kLineModel = mKLineList.get(i);
			Date klineDate = mDateFormat.parse(kLineModel.getTradeDate());

			for (int j = 0; j < rightSize; j++) { // 权息数据遍历
				ExRightModel exRightModel = mPreKlineList.get(j) ;
				Date exrightDate = mDateFormat.parse(exRightModel.getDrDate()) ;
				KLineModel kLine = new KLineModel();
				// 早于第一条权息日期的K线
				if(j == 0&& klineDate.getTime() < exrightDate.getTime()) {
					// Entry 0 has no lower bound, so every row older than its drDate takes entry
					// 0's factors. With mutil 5000 and add 0, a close of 20 becomes (20 * 5000 +
					// 0) / 10000 = 10.
					kLine.setOpenPx((kLineModel.getOpenPx() * exRightModel.getExrightMutil() + exRightModel.getExrightAdd()) / 10000f);
					kLine.setHighPx((kLineModel.getHighPx() * exRightModel.getExrightMutil() + exRightModel.getExrightAdd()) / 10000f);
					kLine.setLowPx((kLineModel.getLowPx() * exRightModel.getExrightMutil() + exRightModel.getExrightAdd()) / 10000f);
					kLine.setClosePx((kLineModel.getClosePx() * exRightModel.getExrightMutil() + exRightModel.getExrightAdd()) / 10000f);
					// The same mutil of 5000 turns a volume of 1000 into 1000 * 10000 / 5000 =
					// 2000.
					kLine.setVolumn((long) (kLineModel.getVolumn() * 10000 / exRightModel.getExrightMutil()));
					kLine.setProdCode(kLineModel.getProdCode());
					kLine.setTradeDate(kLineModel.getTradeDate());
					kLine.setAmount(kLineModel.getAmount());
					mKlineRightList.set(i,kLine);
				} else if (j > 0){

					// The lower bound is the previous entry's drDate, so a row dated exactly on an
					// entry's drDate goes to the next entry, not this one.
					Date endDate = mDateFormat.parse(mPreKlineList.get(j - 1).getDrDate());
					if(klineDate.getTime() >= endDate.getTime() && klineDate.getTime() < exrightDate.getTime()){
						kLine.setOpenPx((kLineModel.getOpenPx() * exRightModel.getExrightMutil() + exRightModel.getExrightAdd()) / 10000f);
						kLine.setHighPx((kLineModel.getHighPx() * exRightModel.getExrightMutil() + exRightModel.getExrightAdd()) / 10000f);
						kLine.setLowPx((kLineModel.getLowPx() * exRightModel.getExrightMutil() + exRightModel.getExrightAdd()) / 10000f);
						kLine.setClosePx((kLineModel.getClosePx() * exRightModel.getExrightMutil() + exRightModel.getExrightAdd()) / 10000f);
						kLine.setVolumn((long) (kLineModel.getVolumn() * 10000 / exRightModel.getExrightMutil()));
						kLine.setProdCode(kLineModel.getProdCode());
						kLine.setTradeDate(kLineModel.getTradeDate());
						kLine.setAmount(kLineModel.getAmount());

						mKlineRightList.set(i,kLine);
					}

				}

			}
		}
		return  mKlineRightList ;
	}

	/**
	 * Reads data.klData.<prodCode>, where each array element is one row laid out as
	 * date,open,high,low,close,amount,volume. Rows come out in array order. When data, klData or
	 * the prodCode array is missing, the list is empty, never null.
	 */
	public static List<KLineModel> getKLineList(JSONObject json,String prodCode) {
		List<KLineModel> result = new ArrayList<KLineModel>();
		String leftClose = null;
		if (json.containsKey("data")
				&& json.getJSONObject("data").containsKey("klData")) {
			// fastjson's getJSONArray returns null for an absent key, and the next check turns
			// that into an empty result.
			JSONArray klData = json.getJSONObject("data").getJSONObject("klData").getJSONArray(prodCode);
			if (klData != null) {
				int size = klData.size();
				for (int j = 0; j < size; j++) {
					KLineModel kLineModel = new KLineModel();
					String str = klData.getString(j);
					// A row with fewer than seven fields throws ArrayIndexOutOfBoundsException
					// below. split drops trailing empty fields, so a row ending in empty values
					// also counts as short.
					String[] items = str.split(",");
					kLineModel.setTradeDate(items[0]);
					kLineModel.setOpenPx(StringUtils.parseFloatOrDefault(items[1], 0));
					kLineModel.setHighPx(StringUtils.parseFloatOrDefault(items[2], 0));
					kLineModel.setLowPx(StringUtils.parseFloatOrDefault(items[3], 0));
					kLineModel.setClosePx(StringUtils.parseFloatOrDefault(items[4], 0));
					// Field 5 is amount and field 6 is volume, in that order.
					kLineModel.setAmount(StringUtils.parseLongSafe(items[5]));
					kLineModel.setVolumn(StringUtils.parseLongSafe(items[6]));
					result.add(kLineModel);
					if (leftClose == null) {
						leftClose = items[4];
					}
				}
			}
		}

		return result;
	}

	/**
	 * Copies the date, the four prices, the volume and the amount of element 0 into a new object,
	 * so later edits to it leave the list untouched. Returns null for a null or empty list.
	 */
	public static KLineModel getNowKLine(List<KLineModel> mKLineList) {
		KLineModel mNowKLine = null;
		if (mKLineList != null && mKLineList.size() != 0) {
			KLineModel kLineModel = mKLineList.get(0) ;
			mNowKLine = new KLineModel() ;
			mNowKLine.setTradeDate(kLineModel.getTradeDate());
			mNowKLine.setOpenPx(kLineModel.getOpenPx());
			mNowKLine.setClosePx(kLineModel.getClosePx());
			mNowKLine.setHighPx(kLineModel.getHighPx());
			mNowKLine.setLowPx(kLineModel.getLowPx());
			mNowKLine.setVolumn(kLineModel.getVolumn());
			mNowKLine.setAmount(kLineModel.getAmount());
		}
		return mNowKLine;
	}


	/**
	 *
	 * 前复权
	 *
	 */
	public static KLineModel getNowPreKline(KLineModel kLineModel,List<ExRightModel > mPreKlineList) throws ParseException {
		// Forward-adjusts one candle with the same intervals as doPreExright and stops at the
		// first entry that matches. The result is always a new object; with no match or an empty
		// list it carries the input's unadjusted values.
		Date klineDate = mDateFormat.parse(kLineModel.getTradeDate());
		KLineModel mKlineRight = null ;
		int 	rightSize = mPreKlineList.size() ;
		for (int j = 0; j < rightSize; j++) { // 权息数据遍历
			ExRightModel exRightModel = mPreKlineList.get(j) ;
			Date exrightDate = mDateFormat.parse(exRightModel.getDrDate()) ;

			// A new object is made on each pass. After a loop with no match, it holds the empty
			// object from the last pass, whose closePx of 0 triggers the fallback below.
			mKlineRight = new KLineModel();

			if(j == 0&& klineDate.getTime() < exrightDate.getTime()) {
				mKlineRight.setOpenPx((kLineModel.getOpenPx() * exRightModel.getExrightMutil() + exRightModel.getExrightAdd()) / 10000f);
				mKlineRight.setHighPx((kLineModel.getHighPx() * exRightModel.getExrightMutil() + exRightModel.getExrightAdd()) / 10000f);
				mKlineRight.setLowPx((kLineModel.getLowPx() * exRightModel.getExrightMutil() + exRightModel.getExrightAdd()) / 10000f);
				mKlineRight.setClosePx((kLineModel.getClosePx() * exRightModel.getExrightMutil() + exRightModel.getExrightAdd()) / 10000f);
				mKlineRight.setVolumn((long) (kLineModel.getVolumn() * 10000 / exRightModel.getExrightMutil()));
				mKlineRight.setProdCode(kLineModel.getProdCode());
				mKlineRight.setTradeDate(kLineModel.getTradeDate());
				mKlineRight.setAmount(kLineModel.getAmount());
				break;
			} else if (j > 0){

				Date endDate = mDateFormat.parse(mPreKlineList.get(j - 1).getDrDate());
				if(klineDate.getTime() >= endDate.getTime() && klineDate.getTime() < exrightDate.getTime()){
					mKlineRight.setOpenPx((kLineModel.getOpenPx() * exRightModel.getExrightMutil() + exRightModel.getExrightAdd()) / 10000f);
					mKlineRight.setHighPx((kLineModel.getHighPx() * exRightModel.getExrightMutil() + exRightModel.getExrightAdd()) / 10000f);
					mKlineRight.setLowPx((kLineModel.getLowPx() * exRightModel.getExrightMutil() + exRightModel.getExrightAdd()) / 10000f);
					mKlineRight.setClosePx((kLineModel.getClosePx() * exRightModel.getExrightMutil() + exRightModel.getExrightAdd()) / 10000f);
					mKlineRight.setVolumn((long) (kLineModel.getVolumn() * 10000 / exRightModel.getExrightMutil()));
					mKlineRight.setProdCode(kLineModel.getProdCode());
					mKlineRight.setTradeDate(kLineModel.getTradeDate());
					mKlineRight.setAmount(kLineModel.getAmount());
					break;
				}

			}
		}
		if(mKlineRight == null){
			mKlineRight = new KLineModel() ;
		}
		// A zero close counts as not adjusted, and the raw values are copied in. An adjustment
		// whose close comes out as exactly 0 is also replaced this way.
		if(mKlineRight.getClosePx() == 0 ){
			mKlineRight.setOpenPx(kLineModel.getOpenPx());
			mKlineRight.setHighPx(kLineModel.getHighPx());
			mKlineRight.setLowPx(kLineModel.getLowPx());
			mKlineRight.setClosePx(kLineModel.getClosePx());
			mKlineRight.setVolumn(kLineModel.getVolumn());
			mKlineRight.setProdCode(kLineModel.getProdCode());
			mKlineRight.setTradeDate(kLineModel.getTradeDate());
			mKlineRight.setAmount(kLineModel.getAmount());
		}

		return mKlineRight ;
	}

	/**
	 *
	 * 后复权
	 *
	 */
	public static KLineModel getNowNextKline(KLineModel kLineModel,List<ExRightModel > nextExrightList) throws ParseException {
		// Back-adjusts one candle with the same intervals as doNextExright. A candle before the
		// first drDate matches nothing and gets its raw values through the zero-close fallback at
		// the end.
		Date klineDate = mDateFormat.parse(kLineModel.getTradeDate());
		KLineModel mKlineRight = null  ;
		int 	rightSize = nextExrightList.size() ;
		for (int j = 0; j < rightSize; j++) { // 权息数据遍历
			ExRightModel exRightModel = nextExrightList.get(j);
			 mKlineRight = new KLineModel();
			Date exrightDate = mDateFormat.parse(exRightModel.getDrDate());
			if(j == rightSize - 1 && klineDate.getTime() >= exrightDate.getTime()){
				mKlineRight.setOpenPx((kLineModel.getOpenPx() * exRightModel.getExrightMutil() + exRightModel.getExrightAdd()) / 10000f);
				mKlineRight.setHighPx((kLineModel.getHighPx() * exRightModel.getExrightMutil() + exRightModel.getExrightAdd()) / 10000f);
				mKlineRight.setLowPx((kLineModel.getLowPx() * exRightModel.getExrightMutil() + exRightModel.getExrightAdd()) / 10000f);
				mKlineRight.setClosePx((kLineModel.getClosePx() * exRightModel.getExrightMutil() + exRightModel.getExrightAdd()) / 10000f);
				mKlineRight.setVolumn((long) (kLineModel.getVolumn() * 10000 / exRightModel.getExrightMutil()));
				mKlineRight.setProdCode(kLineModel.getProdCode());
				mKlineRight.setTradeDate(kLineModel.getTradeDate());
				mKlineRight.setAmount(kLineModel.getAmount());

			} else if(j < rightSize - 1){
				Date nextExDate = mDateFormat.parse(nextExrightList.get(j + 1).getDrDate());
				// The test is [drDate of j, drDate of j+1), and the first hit stops the loop.
				if(klineDate.getTime() >= exrightDate.getTime() && klineDate.getTime() < nextExDate.getTime()){
					mKlineRight.setOpenPx((kLineModel.getOpenPx() * exRightModel.getExrightMutil() + exRightModel.getExrightAdd()) / 10000f);
					mKlineRight.setHighPx((kLineModel.getHighPx() * exRightModel.getExrightMutil() + exRightModel.getExrightAdd()) / 10000f);
					mKlineRight.setLowPx((kLineModel.getLowPx() * exRightModel.getExrightMutil() + exRightModel.getExrightAdd()) / 10000f);
					mKlineRight.setClosePx((kLineModel.getClosePx() * exRightModel.getExrightMutil() + exRightModel.getExrightAdd()) / 10000f);
					mKlineRight.setVolumn((long) (kLineModel.getVolumn() * 10000 / exRightModel.getExrightMutil()));
					mKlineRight.setProdCode(kLineModel.getProdCode());
					mKlineRight.setTradeDate(kLineModel.getTradeDate());
					mKlineRight.setAmount(kLineModel.getAmount());
					break;
				}
			}
		}
		if(mKlineRight == null){
			mKlineRight = new KLineModel() ;
		}
		if(mKlineRight.getClosePx() == 0 ){
			mKlineRight.setOpenPx(kLineModel.getOpenPx());
			mKlineRight.setHighPx(kLineModel.getHighPx());
			mKlineRight.setLowPx(kLineModel.getLowPx());
			mKlineRight.setClosePx(kLineModel.getClosePx());
			mKlineRight.setVolumn(kLineModel.getVolumn());
			mKlineRight.setProdCode(kLineModel.getProdCode());
			mKlineRight.setTradeDate(kLineModel.getTradeDate());
			mKlineRight.setAmount(kLineModel.getAmount());
		}

		return mKlineRight ;
	}

	/**
	 * 成交额
	 */
	public long getAmount() {
		return amount;
	}

	/**
	 * 收盘价
	 */
	public float getClosePx() {
		return closePx;
	}

	public float getHighPx() {
		return highPx;
	}

	public float getLowPx() {
		return lowPx;
	}

	public float getOpenPx() {
		return openPx;
	}

	public String getProdCode() {
		return prodCode;
	}

	public String getTradeDate() {
		return tradeDate;
	}

	public long getVolumn() {
		return volumn;
	}

	/**
	 *成交额
	 */
	public void setAmount(long amount) {
		this.amount = amount;
	}

	public void setClosePx(float closePx) {
		this.closePx = closePx;
	}
	public void setHighPx(float highPx) {
		this.highPx = highPx;
	}
	public void setLowPx(float lowPx) {
		this.lowPx = lowPx;
	}
	public void setOpenPx(float openPx) {
		this.openPx = openPx;
	}
	public void setProdCode(String prodCode) {
		this.prodCode = prodCode;
	}
	public void setTradeDate(String tradeDate) {
		this.tradeDate = tradeDate;
	}
	public void setVolumn(long volumn) {
		this.volumn = volumn;
	}
}
