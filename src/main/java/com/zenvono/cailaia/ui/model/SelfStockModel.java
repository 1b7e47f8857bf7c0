/*
 * Represents one watch-list stock that can be stored as a database row keyed by the @Id field,
 * passed between Android components as a Parcelable, and sorted by price change rate. Sort
 * direction lives in the static ORDER flag, which arrowDown and arrowUp set just before calling
 * Collections.sort, and compareTo reads it. Static helpers build and scan a comma-separated id
 * string of "code-mic" entries. setStockData copies quote values into the models from a JSON
 * object keyed the same "code-mic" way.
 */
package com.zenvono.cailaia.ui.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.db.annotation.Id;
import com.zenvono.cailaia.util.Logger;
import com.zenvono.cailaia.util.StringUtils;

import java.util.Collections;
import java.util.List;

public class SelfStockModel implements Parcelable, Comparable<SelfStockModel> {
	/**
	 * 数据库主键
	 */
	@Id
	private int id;

	public int getmDbid() {
		return id;
	}

	public void setmDbid(int mDbid) {
		this.id = mDbid;
	}

	/**
	 * 股票代码
	 */
	private String stockCode;

	/**
	 * 股票名字
	 */
	private String stockName;
	/**
	 * 自选股ID
	 */
	private String selfOptionId;

	/**
	 * 最新价格
	 */
	private String lastPx = "0.00";

	/**
	 * 涨幅
	 */
	private String pxChangeRate = "0.00";

	/**
	 * 股票的Mic标示
	 */
	private String stockMic;
	/**
	 * 交易状态
	 */
	private String tradeStatus;

	/**
	 * 成交量
	 */
	private String volum;

	/**
	 * 是否选中
	 */
	private boolean isSelected = false;

	/**
	 * Shared by every instance, because compareTo reads it during any sort. When true, stocks sort
	 * in ascending order of change rate; when false, in descending order. Two sorts running at
	 * once with different directions would see each other's value.
	 */
	public static boolean ORDER = true;

	/**
	 * 构造方法
	 */
	public SelfStockModel() {
		super();
	}

	public SelfStockModel(String stockCode, String stockName,
			String selfOptionId, String stockMic) {
		super();
		this.stockCode = stockCode;
		this.stockName = stockName;
		this.selfOptionId = selfOptionId;
		this.stockMic = stockMic;
	}

	/**
	 * Sorts in ascending order of change rate, in place. For example, rates 1.2, -0.5, 3 become
	 * -0.5, 1.2, 3.
	 */
	public static void arrowDown(List<SelfStockModel> list) {
		ORDER = true;
		Collections.sort(list);
	}

	/**
	 * Sorts in descending order of change rate, in place, so the same example becomes 3, 1.2,
	 * -0.5.
	 */
	public static void arrowUp(List<SelfStockModel> list) {
		ORDER = false;
		Collections.sort(list);

	}

	/**
	 * 获取所有的自选股的ids
	 */
	public static String getIds(String headId, List<SelfStockModel> list) {
		// Returns "" when list or headId is null. Otherwise it starts with headId, appends
		// "code-mic," for each stock and drops the final character. For example, headId "H" with
		// stocks 1/A and 2/B gives "H1-A,2-B".
		String ids = "";
		if (list != null && headId != null) {
			StringBuffer sb = new StringBuffer(headId);
			for (SelfStockModel bean : list) {
				sb.append(bean.getStockCode() + "-" + bean.getStockMic() + ",");
			}
			int lastComma = sb.length() - 1;
			if (lastComma < 0) {
				ids = sb.toString();
			} else {
				sb.deleteCharAt(lastComma);
				ids = sb.toString();
			}
		}
		return ids;
	}

	/**
	 * 根据股票代码和全部的id,获取对应的自选股的id
	 */
	public static String getSelfStockId(String stockCode, String ids) {
		String id = "";
		// Returns the text after the first "-" of the first entry whose code equals stockCode, or
		// "" when ids or stockCode is blank or nothing matches. For example, code "2" in "1-A,2-B"
		// gives "B". split drops trailing empty strings, so a trailing comma adds no entry.
		if (!StringUtils.isBlank(ids) && !StringUtils.isBlank(stockCode)) {
			StringBuilder sb = new StringBuilder(ids);
			if (sb.length() == 0) {
				return id;
			}
			char lastChar = sb.charAt(sb.length() - 1);

			if (",".equals(lastChar)) {
				sb.deleteCharAt(sb.length() - 1);
			}
			String[] temp = sb.toString().split(",");

			for (String s : temp) {
				String[] stockC = s.split("-");
				if (stockCode.equals(stockC[0])) {

					// An entry whose code matches but that has no "-" has no second element, so
					// this index throws ArrayIndexOutOfBoundsException.
					return stockC[1];
				}
			}
		}
		return id;
	}

	/**
	 * 判断股票是否已经存在
	 */
	public static boolean isSelfStock(String stockCode, String ids) {
		// Returns true at the first entry whose part before "-" equals stockCode, so "1-A,2-B"
		// contains "2" but not "B".
		boolean result = false;
		if (!StringUtils.isBlank(ids) && !StringUtils.isBlank(stockCode)) {
			StringBuilder sb = new StringBuilder(ids);
			// A one-character ids string has no entries to split, so it is compared to stockCode
			// as a whole.
			if (sb.length() == 1) {
				result = stockCode.equals(sb.toString());
				return result;
			}
			char lastChar = sb.charAt(sb.length() - 1);

			if (",".equals(lastChar)) {
				sb.deleteCharAt(sb.length() - 1);
			}
			String[] temp = sb.toString().split(",");

			for (String s : temp) {
				String[] stockC = s.split("-");
				result = stockCode.equals(stockC[0]);
				if (true == result) {
					return result;
				}
			}
		}
		return result;
	}

	/**
	 * 刷新行情
	 */
	public static void setStockData(JSONObject hotsObj,
			List<SelfStockModel> stocks) {
		// A null hotsObj leaves every stock unchanged. A stock whose "code-mic" key is absent
		// keeps its previous quote values.
		if (hotsObj != null) {
			for (SelfStockModel bean : stocks) {
				String key = bean.getStockCode() + "-" + bean.getStockMic();
				if (hotsObj.containsKey(key)) {
					try {
						// Positions 2, 5, 6 and 7 of the array are read as last price, change
						// rate, trade status and volume. All four are read before any setter runs,
						// so a short or malformed array throws, is logged, and leaves that stock
						// unchanged while the loop moves on to the next stock.
						JSONArray hotsArray = hotsObj.getJSONArray(key);
						String lastPx;
						String pxChangeRate;
						String tradeStatus;
						String volum;
						lastPx = hotsArray.getString(2);
						pxChangeRate = hotsArray.getString(5);
						tradeStatus = hotsArray.getString(6);
						volum = hotsArray.getString(7);
						bean.setLastPx(lastPx);
						bean.setPxChangeRate(pxChangeRate);
						bean.setTradeStatus(tradeStatus);
						bean.setVolum(volum);
					} catch (Exception e) {
						Logger.log("SelfStockModel setStockData data"
								+ bean.getStockCode() + " " + bean.getStockName(), 0);
						e.printStackTrace();
					}

				}
			}
		}
	}

	@Override
	public int compareTo(SelfStockModel another) {
		int r = -1;
		if (ORDER) {
			if (StringUtils.parseFloatOrDefault(getPxChangeRate(), 0.0f) < StringUtils
					.parseFloatOrDefault(another.getPxChangeRate(), 0.0f)) {
				r = -1;
			} else {
				r = (StringUtils.parseFloatOrDefault(getPxChangeRate(), 0.0f) == StringUtils
						.parseFloatOrDefault(another.getPxChangeRate(), 0.0f)) ? 0 : 1;
			}
		} else {
			if (StringUtils.parseFloatOrDefault(getPxChangeRate(), 0.0f) > StringUtils
					.parseFloatOrDefault(another.getPxChangeRate(), 0.0f)) {
				r = -1;
			} else {
				r = (StringUtils.parseFloatOrDefault(getPxChangeRate(), 0.0f) == StringUtils
						.parseFloatOrDefault(another.getPxChangeRate(), 0.0f)) ? 0 : 1;
			}
		}
		return r;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public String getLastPx() {
		return lastPx;
	}

	public String getPxChangeRate() {
		return pxChangeRate;
	}

	public String getSelfOptionId() {
		return selfOptionId;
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

	public String getTradeStatus() {
		return tradeStatus;
	}

	public String getVolum() {
		return volum;
	}

	public boolean isSelected() {
		return isSelected;
	}

	public void setIsSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}

	public void setLastPx(String lastPx) {
		this.lastPx = lastPx;
	}

	public void setPxChangeRate(String pxChangeRate) {
		this.pxChangeRate = pxChangeRate;
	}

	public void setSelfOptionId(String selfOptionId) {
		this.selfOptionId = selfOptionId;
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

	public void setTradeStatus(String tradeStatus) {
		this.tradeStatus = tradeStatus;
	}

	public void setVolum(String volum) {
		this.volum = volum;
	}

	/**
	 * Writes only code, name, option id, mic and the selected flag, in the order createFromParcel
	 * reads them back. The database id, price, rate, trade status and volume are not carried, so a
	 * copy gets their defaults.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(stockCode);
		dest.writeString(stockName);
		dest.writeString(selfOptionId);
		dest.writeString(stockMic);
		// The flag travels as a one-element array, which createFromParcel reads back into an array
		// of the same length.
		dest.writeBooleanArray(new boolean[] { isSelected });
	}

	public static final Parcelable.Creator<SelfStockModel> CREATOR = new Parcelable.Creator<SelfStockModel>() {
		@Override
		public SelfStockModel createFromParcel(Parcel source) {
			String code = source.readString();
			String name = source.readString();
			String optionId = source.readString();
			String mic = source.readString();
			SelfStockModel model = new SelfStockModel(code, name, optionId, mic);
			boolean[] selected = new boolean[1];
			source.readBooleanArray(selected);
			model.setIsSelected(selected[0]);
			return model;
		}

		@Override
		public SelfStockModel[] newArray(int size) {
			return new SelfStockModel[size];
		}
	};

}
