/*
 * Shows a candlestick chart for one product at day, week or month period, with a switchable
 * indicator panel (volume, Bollinger, MACD, KDJ) and, for non-index products, price adjustment
 * before or after ex-rights events. Creating the view requests up to 500 bars from the quote
 * "kline" endpoint, and onResSuccess stores them newest-first in the raw list. For non-index
 * products the active adjustment mode then either fetches ex-right records from "exright" or
 * reuses cached ones, derives the adjusted list, and hands the selected list to KLineControl. Live
 * quotes from getRealData go through toHandleRealData, which inserts or merges today's bar at
 * position 0. Chart gestures come back through onMove, onZoom and onIndexChanged, which move the
 * visible window and report the touched bar and its previous close to the host activity.
 */
package com.zenvono.cailaia.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.analytics.agent.AnalyticsAgent;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.zenvono.cailaia.R;
import com.zenvono.cailaia.api.ApiConfig;
import com.zenvono.cailaia.cache.SelfStockCache;
import com.zenvono.cailaia.ui.handler.FragmentHandler;
import com.zenvono.cailaia.ui.model.ExRightModel;
import com.zenvono.cailaia.ui.model.KLineModel;
import com.zenvono.cailaia.ui.model.RealModel;
import com.zenvono.cailaia.ui.model.request.KLineExRightRequestModel;
import com.zenvono.cailaia.ui.model.request.KlineRequestModel;
import com.zenvono.cailaia.ui.screen.BaseFragment;
import com.zenvono.cailaia.ui.screen.stock.MarketDataCallback;
import com.zenvono.cailaia.ui.screen.stock.RealDataCallback;
import com.zenvono.cailaia.ui.widget.AdjustRadioButton;
import com.zenvono.cailaia.ui.widget.KLineControl;
import com.zenvono.cailaia.ui.widget.KLineListener;
import com.zenvono.cailaia.util.Logger;
import com.zenvono.cailaia.util.StringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Listens for clicks on the indicator menu, realtime quotes from the host, and chart gestures from
 * KLineControl.
 */
public class KLineChartFragment extends BaseFragment  implements AdapterView.OnItemClickListener,
		RealDataCallback, KLineListener {
	/**日Kline*/
	public static final int STOCK_KLINE_DAY = 0x0006;
	/**周Kline*/
	public static final int STOCK_KLINE_WEEK = 0x0007;
	/**月Kline*/
	public static final int STOCK_KLINE_MOUTH = 0x0008;
	/**
	 * Request code for the bar request; onResSuccess routes on it.
	 */
	private static final int REQUEST_KLINE = 0x0000;	
	/**
	 * Bundle keys for the arguments; KEY_ISINDEX is written only by onSaveInstanceState, so on
	 * first creation onParcingBundle derives the index flag from the product code and market.
	 */
	private static final String KEY_TYLE = "TYLE";
	private static final String KEY_PRODCODE = "PRODCODE";
	private static final String KEY_PRODMIC = "PRODMIC";
	private static final String KEY_ISINDEX = "ISINDEX";
	/**
	 * Bar period; getKlineDate also sends this value as the request's K-line type.
	 */
	private int tyle = STOCK_KLINE_DAY;
	private boolean isportrait = false;
	private String prodeCode = "";
	private String prodeMic = "";
	private KlineRequestModel klineRequestModel;
	private List<KLineModel> mKLineList;
	/**
	 * Number of bars asked for in the single page that getKlineDate requests.
	 */
	private int num = 500;
	/**
	 * yyyyMMdd formatter built in onActivityCreated; today's date in this form is compared with
	 * bar trade dates in toHandleRealData and its callees.
	 */
	private SimpleDateFormat mDateFormat;
	/**
	 * Built in onCreateView and reset to the current time in addNewMouth before reading the day of
	 * the month.
	 */
	private Calendar calendar;
	/**
	 * Menu labels; row p selects indicator mode p + 1, and the adapter highlights the row where p
	 * + 1 equals selectPosition.
	 */
	private static String[] parameter = { "Vol", "Boll", "MACD", "KDJ" };
	/**
	 * Boll 布林线
	 */
	private float[][] boll;
	/**
	 * MACD 
	 */
	private float[][] macd;
	/**
	 * KDJ
	 */
	private float[][] kdj;
	
	@ViewInject(R.id.kline_parameter)
	private ListView kline_parameter;
	@ViewInject(R.id.kline_v)
	private KLineControl kline_v;
	private KlineParameterAdapter klineParameterAdapter;
	/**
	 * Host activity, cast in onAttach; receives the selected bar, tab changes and reset calls.
	 */
	private MarketDataCallback onChartsFragmentListener;
	
	/**
	 * Number of newest bars scrolled out of view to the right; onMove keeps it from 0 up to list
	 * size minus size minus offset.
	 */
	private int index = 0;
	/**
	 * Added to size to give the visible bar count; onZoom keeps size + offset from 5 up to 100, or
	 * up to the list size when that is smaller.
	 */
	private int offset = 0;
	/**
	 * Base visible bar count; never changed here, so zooming works only through offset.
	 */
	private int size = 50;
	
	/**
	 * Request codes for the two ex-right record requests; sendExrightTyleReq picks one and
	 * onResSuccess routes on it.
	 */
	private static final int REQUEST_PRE_EXRIGHT = 0x0001;
	private static final int REQUEST_NEXT_EXRIGHT = 0x0002;
	/**
	 * Adjusted lists built by doExright from the raw list and the matching ex-right records; the
	 * record lists are cached so switching back does not fetch again.
	 */
	private List<KLineModel> mNextKlineList;
	private List<KLineModel> mPreKlineList;
	private List<ExRightModel> preRightModels;
	private List<ExRightModel> nextRightModels;
	private KLineExRightRequestModel exRightRequestModel;
	@ViewInject(R.id.nextBtn)
	private AdjustRadioButton nextBtn;
	@ViewInject(R.id.preBtn)
	private AdjustRadioButton preBtn;
	@ViewInject(R.id.noExBtn)
	private AdjustRadioButton noExBtn;
	@ViewInject(R.id.exGroup)
	private RadioGroup exGroup;
	/**
	 * Absolute list index of the bar under the cross line (window index plus touched position);
	 * doExright uses it to re-report that bar after a mode switch.
	 */
	private int mClickIndex = 0;
	/**
	 * Indicator mode 1 to 4 (volume, Boll, MACD, KDJ); package-visible so the adapter can
	 * highlight the matching row.
	 */
	int selectPosition = 1;
	@ViewInject(R.id.paraLayout)
	private LinearLayout paraLayout;
	/**
	 * Default applies to index products; onCreateView switches non-index products to PreExright.
	 */
	private ExrightTyle exrightTyle = ExrightTyle.NoExright;
	/**
	 * Passed to the chart in onCreateView and echoed to the host in onOnlyClick.
	 */
	private boolean isOnlyClick = false;
	/**
	 * When true the adjustment buttons are hidden and getKLineByExright and toRefreshKlineView
	 * always use the raw list.
	 */
	private boolean isIndex = false;
	
	/*
	 * 实时数据
	 */
	private RealModel realModel = null;
	/*
	 * 当前 日K模型
	 */
	private KLineModel nowKline = null;

	/*
	 * 当前 前复权K模型
	 */
	private KLineModel nowPreKline = null;

	/*
	 * 当前 后复权K模型
	 */
	private KLineModel nowNextKline = null;
	private static final int NEW_MOUTH = 1;  //月
	private static final int NEW_WEEK = 2;   //周
	/**
	 * Overwritten by every getInstance call, so it holds only the most recently created fragment.
	 */
	public static KLineChartFragment instance;
	/**
	 * Screen width in pixels, measured in onActivityCreated.
	 */
	public int fullScreenWidth;
	
	public enum ExrightTyle {
		PreExright, // 0前复权
		NoExright, NextExright; // 2后复权
	}
	
	/**
	 * Deselects all three adjustment buttons and resets their text colour, so setExrightTyle can
	 * then highlight exactly one.
	 */
	private void clearExrightState() {
		nextBtn.setSelected(false);
		noExBtn.setSelected(false);
		preBtn.setSelected(false);

		nextBtn.setTextColor(getResources().getColor(R.color.text_rise_fall_white));
		noExBtn.setTextColor(getResources().getColor(R.color.text_rise_fall_white));
		preBtn.setTextColor(getResources().getColor(R.color.text_rise_fall_white));
	}

	/**
	 * For the day period: if the newest bar's date differs from today a new bar is built from the
	 * quote and put at index 0; otherwise the newest bar is overwritten with the quote's values.
	 * The chart is then refreshed without recomputing indicators. An empty list leaves everything
	 * unchanged.
	 */
	private void addNewDay(RealModel model, String nowTime) {
		List<KLineModel> newKlineList = getKLineByExright(exrightTyle);
		if (newKlineList.size() != 0) {
			if (!nowTime.equals(newKlineList.get(0).getTradeDate())) {
				insertFirstKline(model, nowTime, newKlineList);
			} else {
				replaceFirstKline(model, nowTime, newKlineList);
			}
			Logger.log("KLineChartFragment addNewDay", 0);
			toRefreshKlineView(false, false);
		} 
	}

	/**
	 * For the month period: a new bar is added only on day 1 of the month when the newest bar is
	 * not already dated today; on any other day today's quote is merged into the newest bar with
	 * nowKline as the base. Returns early on an empty list or a base bar whose open price is 0.
	 */
	private void addNewMouth(RealModel model, String nowTime) {
		List<KLineModel> newKlineList = getKLineByExright(exrightTyle);
		KLineModel nowKline = getNowKLineModel(exrightTyle);
		if (newKlineList.size() == 0 || nowKline.getOpenPx() == 0) {
			return;
		}
		
		calendar.setTime(new Date());
		int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
		Logger.log("calendar.get(Calendar.DAY_OF_MONTH): " + dayOfMonth, 0);
		if (dayOfMonth == 1 && !nowTime.equals(newKlineList.get(0).getTradeDate())) {
			insertFirstKline(model, nowTime, newKlineList);
		} else {
			updateFirstKline(model, nowTime, newKlineList, nowKline);
		}
		Logger.log("KLineChartFragment addNewMouth", 0);
		toRefreshKlineView(false, false);
	}

	/**
	 * Same as addNewMouth but for weeks: DAY_OF_WEEK == 2 is Calendar.MONDAY, so only on a Monday
	 * is a fresh bar started, and on other days the quote is merged into the newest bar.
	 */
	private void addNewWeek(RealModel model, String nowTime) {
		List<KLineModel> newKlineList = getKLineByExright(exrightTyle);
		KLineModel nowKline = getNowKLineModel(exrightTyle);
		if (newKlineList.size() == 0 || nowKline.getOpenPx() == 0) {
			return;
		}
		
		Calendar calendar = Calendar.getInstance(Locale.CHINA);
		calendar.setTime(new Date());
		int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
		Logger.log("calendar.get(Calendar.DAY_OF_WEEK): " + dayOfWeek, 0);
		if (dayOfWeek == 2 && !nowTime.equals(newKlineList.get(0).getTradeDate())) {
			insertFirstKline(model, nowTime, newKlineList);
		} else {
			updateFirstKline(model, nowTime, newKlineList, nowKline);
		}
		Logger.log("KLineChartFragment addNewWeek", 0);
		toRefreshKlineView(false, false);
	}

	/*
	 * 复权处理
	 */
	private void doExright(ExrightTyle exrightTyle) {
		// Runs only once raw bars exist; when the list is empty it returns before storing the
		// mode, which is why onCreateView assigns exrightTyle directly.
		if (mKLineList.size() == 0) {
			Logger.log("Exright mKLineList size == 0 ", 0);
			return;
		}
		this.exrightTyle = exrightTyle;
		if (exrightTyle == ExrightTyle.PreExright) {
			Logger.log("Exright doExright PreExright deal ", 0);
			// On a ParseException the previous adjusted list stays in place and is what gets
			// drawn.
			try {
				mPreKlineList = KLineModel.doPreExright(mKLineList, preRightModels);
			} catch (ParseException e) {
				Logger.logWarning("KLineModel doPreExright date error");
				e.printStackTrace();
			}
		} else if (exrightTyle == ExrightTyle.NextExright) {
			Logger.log("Exright doExright NextExright deal ", 0);
			try {
				mNextKlineList = KLineModel.doNextExright(mKLineList, nextRightModels);
			} catch (ParseException e) {
				Logger.logWarning("KLineModel doNextExright date error");
				e.printStackTrace();
			}
		} else {
			Logger.log("Exright doExright NoExright no deal ", 0);
		}
		
		// Redraws with indicators recomputed for the newly selected list and reapplies the last
		// quote to it.
		toRefreshKlineView(true, true);
		
		if (kline_v.isMoveLineShown()) {
			List<KLineModel> selectKlineList = getKLineByExright(this.exrightTyle);
			// The reference close comes from the next-older bar at mClickIndex + 1, so the oldest
			// bar is never reported.
			if (mClickIndex < selectKlineList.size() - 1) {
				onChartsFragmentListener.onKLineData(
						selectKlineList.get(mClickIndex + 1).getClosePx(),
						selectKlineList.get(mClickIndex));
			}
		} else {
			kline_v.setMoveLine(false, index);
			onChartsFragmentListener.onKLineData(0, null);
		}
	}
	
	/**
	 * Builds a bar from the quote, with the last price as close and amount and volume parsed by
	 * parseLongSafe, and puts it at index 0 so the newest bar stays first.
	 */
	private void insertFirstKline(RealModel model, String nowTime, List<KLineModel> mKlineList) {
		KLineModel kLineModel = new KLineModel();
		kLineModel.setTradeDate(nowTime); 
		kLineModel.setHighPx(model.getFloatHighPx());
		kLineModel.setOpenPx(model.getFloatOpenPx());
		kLineModel.setClosePx(model.getFloatLastPx());
		kLineModel.setLowPx(model.getFloatLowPx());
		kLineModel.setAmount(StringUtils.parseLongSafe(model.getAmount()));						
		kLineModel.setVolumn(StringUtils.parseLongSafe(model.getVolume()));
		mKlineList.add(0, kLineModel);
	}
	
	/**
	 * The arguments omit KEY_ISINDEX, so onParcingBundle decides the index flag from the code and
	 * market.
	 */
	public static KLineChartFragment getInstance(int tyle, String prodeCode, String prodeMic) {
		instance = new KLineChartFragment();
		Bundle bundle = new Bundle();
		bundle.putInt(KEY_TYLE, tyle);
		bundle.putString(KEY_PRODCODE, prodeCode);
		bundle.putString(KEY_PRODMIC, prodeMic);
		instance.setArguments(bundle);
		return instance;
	}
	
	/**
	 * 现有K线的第一个元素是今天,把新的K线点替换第一个元素
	 */
	private void replaceFirstKline(RealModel model, String nowTime, List<KLineModel> mKlineList) {
		// Mutates the existing element in place, so every reference to that bar sees the quote's
		// open, high, low and last price.
		KLineModel kLineModel = mKlineList.get(0);
		kLineModel.setTradeDate(nowTime);
		kLineModel.setHighPx(model.getFloatHighPx());
		kLineModel.setOpenPx(model.getFloatOpenPx());
		kLineModel.setClosePx(model.getFloatLastPx());
		kLineModel.setLowPx(model.getFloatLowPx());
		kLineModel.setAmount(StringUtils.parseLongSafe(model.getAmount()));						
		kLineModel.setVolumn(StringUtils.parseLongSafe(model.getVolume()));
	}
	
	/**
	 * Pre-adjustment sends direction 0 and post-adjustment direction 1, with the product written
	 * as code.market; NoExright sends nothing. The reply comes back to onResSuccess under the
	 * matching request code.
	 */
	private void sendExrightTyleReq(ExrightTyle exrightTyle) {
		int direct = 0;
		int exrightTyle4Req = 0;
		if (exrightTyle == ExrightTyle.PreExright) {
			Logger.log("Exright Request  pre", 0);
			direct = 0;
			exrightTyle4Req = REQUEST_PRE_EXRIGHT;
		} else if (exrightTyle == ExrightTyle.NextExright) {
			Logger.log("Exright Request next", 0);
			direct = 1;
			exrightTyle4Req = REQUEST_NEXT_EXRIGHT;
		} else {
			return;
		}
		exRightRequestModel = new KLineExRightRequestModel(prodeCode + "." + prodeMic, direct);
		sendRequest(exRightRequestModel, 0, ApiConfig.quoteBaseUrl + "exright", exrightTyle4Req);
	}

	/**
	 * 用实时数据更新现有K线的第一个元素
	 */
	private void updateFirstKline(RealModel model, String nowTime, List<KLineModel> mKlineList, KLineModel nowKline) {
		// Opening price is kept. High is the larger and low the smaller of the quote and the base
		// bar, and amount and volume add the quote to the base. Example: base high 10.5 and low
		// 9.9, quote high 10.8 and low 10.1 give high 10.8 and low 9.9. The base values come from
		// the nowKline argument, not from what element 0 held before.
		KLineModel kLineModel = mKlineList.get(0);
		kLineModel.setTradeDate(nowTime);
		kLineModel.setHighPx(model.getFloatHighPx() > nowKline.getHighPx() ?
				model.getFloatHighPx() : nowKline.getHighPx());
		kLineModel.setClosePx(model.getFloatLastPx());
		kLineModel.setLowPx(model.getFloatLowPx() > nowKline.getLowPx() ?
				nowKline.getLowPx() : model.getFloatLowPx());
		kLineModel.setAmount(StringUtils.parseLongSafe(model.getAmount()) + nowKline.getAmount());						
		kLineModel.setVolumn(StringUtils.parseLongSafe(model.getVolume()) + nowKline.getVolumn());
	}
	
	public boolean getIsPortrait() {
		return isportrait;
	}
	
	/**
	 * Lazily creates an empty list, so callers never get null; index products and a null mode
	 * always get the raw list.
	 */
	protected List<KLineModel> getKLineByExright(ExrightTyle klineTyle) {
		List<KLineModel> kLineList = null;
		if (isIndex || klineTyle == null) {
			if (mKLineList == null) {
				mKLineList = new ArrayList<KLineModel>();
			}
			return mKLineList;
		}
				
		switch (klineTyle) {
		case PreExright:
			if (mPreKlineList == null) {
				mPreKlineList = new ArrayList<KLineModel>();
			}
			kLineList = mPreKlineList;
			break;

		case NextExright:
			if (mNextKlineList == null) {
				mNextKlineList = new ArrayList<KLineModel>();
			}
			kLineList = mNextKlineList;
			
			break;
		default:
			if (mKLineList == null) {
				mKLineList = new ArrayList<KLineModel>();
			}
			kLineList = mKLineList;
			break;
		}
		
		return kLineList;
	}
	
	/*
	 * 请求K线数据
	 * @param type int K线类型
	 */
	protected void getKlineDate(int type) {
		// klineRequestModel must already exist; onCreateView creates it just before the first
		// call. Always asks for page 1 with num bars.
		klineRequestModel.setProdCode(prodeCode);
		klineRequestModel.setMic(prodeMic);
		klineRequestModel.setKlType(type);
		klineRequestModel.setPageNum(1);
		klineRequestModel.setPageCount(num);
		sendRequest(klineRequestModel, 0, ApiConfig.quoteBaseUrl + "kline", REQUEST_KLINE);
	}
	
	/**
	 * The adjusted current bar is computed once from nowKline and the cached records, then reused.
	 * On a ParseException the field stays null, that null is returned, and the next call tries
	 * again.
	 */
	protected KLineModel getNowKLineModel(ExrightTyle klineTyle) {
		switch (klineTyle) {
		case PreExright:
			if (nowPreKline == null) {
				try {
					nowPreKline = KLineModel.getNowPreKline(nowKline, preRightModels);
				} catch (ParseException e) {
					Logger.logWarning("KLineModel getNowPreKline date error");
					e.printStackTrace();
				}
			}
			return nowPreKline;
		case NextExright:
			if (nowNextKline == null) {
				try {
					nowNextKline = KLineModel.getNowNextKline(nowKline, nextRightModels);
				} catch (ParseException e) {
					Logger.logWarning("KLineModel getNowPreKline date error");
					e.printStackTrace();
				}
			}
			return nowNextKline;

		default:
			return nowKline;
		}
	}
	
	/**
	 * Keeps the quote so toRefreshKlineView can reapply it after data reloads, tells the chart
	 * whether the product is a fund, then applies the quote.
	 */
	@Override
	public void getRealData(RealModel realModel, boolean flag) {
		Logger.logWarning("KlineLife getRealData");
		this.realModel = realModel;
		if (this.realModel != null) {
			kline_v.setIsFound(this.realModel.isFund());
		}
		toHandleRealData(realModel);
	}
	
	/**
	 * Clicking the mode already active does nothing, which avoids a repeated request or
	 * recomputation.
	 */
	@OnClick({R.id.preBtn, R.id.noExBtn, R.id.nextBtn })
	public void mOnClick(View view) {
		switch (view.getId()) {
			case R.id.preBtn:  //前复权
				if (exrightTyle != ExrightTyle.PreExright) {
					setExrightTyle(ExrightTyle.PreExright);
				}
				break;
				
			case R.id.noExBtn: //不复权
				if (exrightTyle != ExrightTyle.NoExright) {
					setExrightTyle(ExrightTyle.NoExright);
				}
				break;
				
			case R.id.nextBtn: //后复权
				if (exrightTyle != ExrightTyle.NextExright) {
					setExrightTyle(ExrightTyle.NextExright);
				}
				break;
	
			default:
				break;
		}
	}
	
	/**
	 * The date formatter created here must exist before the first quote reaches toHandleRealData.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		DisplayMetrics dm = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
		fullScreenWidth = dm.widthPixels;
		mDateFormat = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
		Logger.logWarning("KlineLife onActivityCreated");
	}
	
	/**
	 * The host must implement MarketDataCallback; any other activity makes this throw
	 * ClassCastException before super.onAttach runs.
	 */
	@Override
	public void onAttach(Activity activity) {
		try {
			onChartsFragmentListener = (MarketDataCallback) activity;
		} catch (Exception e) {
			throw new ClassCastException(activity.toString() + "**** must implement OnChartsFragmentListener");
		}
		super.onAttach(activity);
	}
	
	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		Logger.logWarning("KlineLife onAttach");
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.logWarning("KlineLife onCreate");
	}
	
	/**
	 * ViewUtils.inject must run before any annotated view is used. All lists are recreated, so any
	 * cached ex-right records are dropped and a fresh PreExright selection requests them again.
	 * The bar request is sent last.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		Logger.logWarning("KlineLife onCreateView");
		View rootView = inflater.inflate(R.layout.fragment_kline, null);
		ViewUtils.inject(this, rootView);
		mKLineList = new ArrayList<KLineModel>();
		mPreKlineList = new ArrayList<KLineModel>();
		mNextKlineList = new ArrayList<KLineModel>();
		preRightModels = new ArrayList<ExRightModel>();
		nextRightModels = new ArrayList<ExRightModel>();
		calendar = Calendar.getInstance(Locale.CHINA);
		if (isIndex) {
			exGroup.setVisibility(View.GONE);
		} else {
			// Stored directly because setExrightTyle leads to doExright, which returns early while
			// no bars exist and would not store the mode. When the bar response arrives,
			// onResSuccess calls setExrightTyle(exrightTyle) again. If the ex-right reply came
			// first, its records are cached by then and the adjusted list is built at that point.
			exrightTyle = ExrightTyle.PreExright;
			setExrightTyle(ExrightTyle.PreExright);
		}
		kline_v.setParents(this);
		kline_v.setOnlyClick(isOnlyClick);
		kline_v.setOnTouchKlineListener(this);
		// Portrait hides the indicator menu, so no adapter or item listener is set.
		if (isportrait) {
			paraLayout.setVisibility(View.GONE);
			kline_v.setIsPortraitp(true);
		} else {
			klineParameterAdapter = new KlineParameterAdapter(this, getActivity(), parameter);
			kline_parameter.setAdapter(klineParameterAdapter);
			kline_parameter.setOnItemClickListener(this);
			kline_v.setIsPortraitp(false);
		}
		
		// Top margin is 5/3 of the kline_vol_layout_width_top dimension; the right margin is taken
		// from kline_vol_layout_parameter_width_right.
		float paraLayoutleftMargin = mActivity.getResources().getDimension(R.dimen.kline_vol_layout_width_top) * 5 / 3;
		LinearLayout.LayoutParams klineParaParams = (LinearLayout.LayoutParams) paraLayout.getLayoutParams();
		klineParaParams.setMargins(0, (int) paraLayoutleftMargin, (int) mActivity.getResources().getDimension(R.dimen.kline_vol_layout_parameter_width_right), 0);
		klineRequestModel = new KlineRequestModel();
		getKlineDate(tyle);
		return rootView;
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		Logger.logWarning("KlineLife onDestroy");
	}
	
	/**
	 * Reports the page end to the analytics agent under a name for the period; any other period
	 * reports nothing.
	 */
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		Logger.logWarning("KlineLife onDestroyView");
		switch (tyle) {
		case STOCK_KLINE_DAY:
			AnalyticsAgent.onPageDestroy("当日k线走势图");
			break;
		case STOCK_KLINE_MOUTH:
			AnalyticsAgent.onPageDestroy(" 月k线走势图");
			break;
		case STOCK_KLINE_WEEK:
			AnalyticsAgent.onPageDestroy("周k线走势图");
			break;
		}
	}
	
	@Override
	public void onDetach() {
		super.onDetach();
		Logger.logWarning("KlineLife onDetach");
	}
	
	/**
	 * On hiding, the cross line is removed and the host's selected-bar display is cleared.
	 */
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		if (hidden) {
			kline_v.setMoveLine(false, -1);
			onChartsFragmentListener.onKLineData(0, null);
		}
	}
	
	/**
	 * index is a position inside the visible window. Example: window index 30 and touched position
	 * 12 select bar 42, and bar 43's close is reported as the previous close. A negative position
	 * or one past the data hides the line and clears the host display.
	 */
	@Override
	public void onIndexChanged(int index) {
		List<KLineModel> dataList = getKLineByExright(exrightTyle);
		int dataListSize = dataList.size();
		if (dataListSize == 0) {
			return;
		}

		if (index < 0 || this.index + index >= dataListSize) {
			kline_v.setMoveLine(false, index);
			onChartsFragmentListener.onKLineData(0, null);
		} else {
			mClickIndex = this.index + index;
			kline_v.setMoveLine(true, index);
			KLineModel kLineModel = dataList.get(mClickIndex);
			if (mClickIndex < dataListSize - 1) {
				onChartsFragmentListener.onKLineData(dataList.get(mClickIndex + 1).getClosePx(), kLineModel);
			}
		}
	}
	
	/**
	 * Row p selects mode p + 1 (Vol 1, Boll 2, MACD 3, KDJ 4); setModePaint stores it in
	 * selectPosition, which the adapter uses to highlight the row.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		SelfStockCache.getInstance(getActivity()).setParameter(position);
		klineParameterAdapter.notifyDataSetChanged();
		switch (position) {
		case 0:
			SelfStockCache.getInstance(getActivity()).setParameter(1);
			setModePaint(1);
			break;
		case 1:
			SelfStockCache.getInstance(getActivity()).setParameter(1);
			setModePaint(2);
			break;
		case 2:
			SelfStockCache.getInstance(getActivity()).setParameter(1);
			setModePaint(3);
			break;
		case 3:
			SelfStockCache.getInstance(getActivity()).setParameter(1);
			setModePaint(4);
			break;
		default:
			break;
		}
	}
	
	/**
	 * Example with 500 bars, size 50 and offset 0: index 460 moved by 20 becomes 480, but 480 + 50
	 * > 500, so it is clamped to 450. Indicators are recomputed after each move.
	 */
	@Override
	public void onMove(int move) {
		if (mKLineList != null && mKLineList.size() != 0) {
			this.index += move;
			if (this.index < 0) {
				this.index = 0;
			}
			if (this.index + this.size + this.offset > mKLineList.size()) {
				this.index = mKLineList.size() - this.size - this.offset; 
			}
			this.kline_v.setWindow(this.index, this.offset, this.size);
			setModePaint(kline_v.getMode());
		}
	}
	
	/**
	 * Forwards the period and the only-click flag to the host.
	 */
	@Override
	public void onOnlyClick() {
		onChartsFragmentListener.onTabChanged(tyle, isOnlyClick);
	}
	
	/**
	 * isIndex is read from a saved state when present; otherwise it comes from
	 * StringUtils.isValidPlate on the code and market.
	 */
	@Override
	public void onParcingBundle(Bundle bundle) {
		tyle = bundle.getInt(KEY_TYLE, STOCK_KLINE_DAY);
		prodeCode = bundle.getString(KEY_PRODCODE);
		prodeMic = bundle.getString(KEY_PRODMIC);
		isIndex = bundle.getBoolean(KEY_ISINDEX,
				StringUtils.isValidPlate(prodeCode, prodeMic));
	}
	
	/**
	 * Reports the page pause to the analytics agent under a name for the period.
	 */
	@Override
	public void onPause() {
		Logger.logWarning("KlineLife onPause");
		super.onPause();
		switch (tyle) {
		case STOCK_KLINE_DAY:
			AnalyticsAgent.onPagePause("当日k线走势图");
			break;
		case STOCK_KLINE_MOUTH:
			AnalyticsAgent.onPagePause(" 月k线走势图");
			break;
		case STOCK_KLINE_WEEK:
			AnalyticsAgent.onPagePause("周k线走势图");
			break;
		}
	}
	
	/**
	 * Only hides the loading indicator; no request code gets special handling.
	 */
	@Override
	public void onResError(int requestCode, HttpException exception, String msg) {
		mActivity.cancelLoading();
		switch (requestCode) {
		default:
			break;
		}
	}
	
	/**
	 * Only hides the loading indicator; no request code gets special handling.
	 */
	@Override
	public void onResFailure(int requestCode, String msg) {
		mActivity.cancelLoading();
		switch (requestCode) {
		default:
			break;
		}
	}
	
	/**
	 * Bar reply: replaces the raw list and picks the current bar. Non-index products then reapply
	 * the active mode, which builds the adjusted list or requests the records; index products
	 * redraw directly. Ex-right replies replace the cached records only when the list is
	 * non-empty, so an empty reply leaves the cache empty and the next selection of that mode
	 * requests again.
	 */
	@Override
	public void onResSuccess(int requestCode, JSONObject result) {
		mActivity.cancelLoading();
		switch (requestCode) {
		case REQUEST_KLINE:  //K线
			mKLineList = KLineModel.getKLineList(result, prodeCode); 
			nowKline = KLineModel.getNowKLine(mKLineList);
			if (!isIndex) {
				setExrightTyle(exrightTyle);
			} else {
				toRefreshKlineView(true, true);
			}
			break;
		case REQUEST_PRE_EXRIGHT: {  //前复权
			JSONArray obj = result.getJSONArray("data");
			if (obj != null) {
				List<ExRightModel> rightModels = JSON.parseArray(obj.toString(), ExRightModel.class);
				if (rightModels != null) {
					if (rightModels.size() != 0) {
						preRightModels.clear();
						preRightModels.addAll(rightModels);
						doExright(ExrightTyle.PreExright);
					}
					Logger.log("Exright 请求  后复权 onResSuccess preRightModels: " + obj.toString(), 0);
				}
			}

			break;
		}
			
		case REQUEST_NEXT_EXRIGHT: {  //后复权
			JSONArray obj = result.getJSONArray("data");
			List<ExRightModel> rightModels = JSON.parseArray(obj.toString(), ExRightModel.class);
			if (rightModels.size() != 0) {
				nextRightModels.clear();
				nextRightModels.addAll(rightModels);
				doExright(ExrightTyle.NextExright);
			}
			Logger.log("Exright 请求  后复权 onResSuccess nextRightModels: " + obj.toString(), 0);
			break;
		}
		
		default:
			break;
		}
	}
	
	/**
	 * A new FragmentHandler is created on each resume, and the host is reset before
	 * super.onResume.
	 */
	@Override
	public void onResume() {
		Logger.logWarning("KlineLife onResume");
		mBFhandler = new FragmentHandler(this);
		onChartsFragmentListener.onReset();
		super.onResume();
	}
	
	/**
	 * Saves isIndex as well, so a restored fragment does not derive it again.
	 */
	@Override
	public void onSaveInstanceState(Bundle outState) {
		outState.putInt(KEY_TYLE, tyle);
		outState.putString(KEY_PRODCODE, prodeCode);
		outState.putString(KEY_PRODMIC, prodeMic);
		outState.putBoolean(KEY_ISINDEX, isIndex);
		super.onSaveInstanceState(outState);
	}
	
	/**
	 * zoom is subtracted from offset and size + offset is clamped. Examples: with 80 bars, offset
	 * 40 makes 90 > 80, so offset becomes 30 and 80 bars show; with 300 bars, offset 60 is capped
	 * to 50 for 100 bars; offset -48 gives 2 < 5, so it becomes -45.
	 */
	@Override
	public void onZoom(int zoom) {
		if (mKLineList == null || mKLineList.size() == 0) {
			return;
		}
		this.offset -= zoom;
		if (this.offset + this.size > Math.min(mKLineList.size(), 100)) {
			if (mKLineList.size() <= 100) {
				this.offset = mKLineList.size() - this.size;
			} else {
				this.offset = 100 - this.size;
			}
		}
		if (this.offset + this.size < 5) {
			this.offset = 5 - this.size;
		}
		this.kline_v.setWindow(this.index, this.offset, this.size);
		setModePaint(kline_v.getMode());
	}
	
	/**
	 * No messages are handled.
	 */
	@Override
	public void processMessage(Message msg) {

	}
	
	/**
	 * Bollinger bands over bollPeriod bars and bollWidth standard deviations, in units of ten
	 * times the price. Each row i uses bars i through i + period - 1, which are bar i and older
	 * ones. The oldest period rows stay zero, and fewer bars than the period leaves boll
	 * untouched. Example with period 4, width 2 and closes 10, 10, 12, 12: middle 110,
	 * squared-deviation sum 400, deviation (int) sqrt(400 * 100 / 4) = 100, so upper 130 and lower
	 * 90, which is 11 ± 2 in price.
	 */
	protected void setBoll(List<KLineModel> data) {
		int dayCount = KLineControl.bollPeriod;
		int coff = KLineControl.bollWidth;
		
		if (data == null || data.size() < dayCount) {
			return;
		}
		boll = new float[data.size()][3];
		for (int i = 0; i < dayCount; i++) {
			boll[data.size() - 1 - i][0] = 0;
			boll[data.size() - 1 - i][1] = 0;
			boll[data.size() - 1 - i][2] = 0;
		}
		for (int i = data.size() - 1 - dayCount; i >= 0; i--) {
			double m = 0;// 中线
			for (int j = i; j <= i + dayCount - 1; j++) {
				m += data.get(j).getClosePx();
			}
			m = (float) (m * 10 / dayCount);

			double md = 0;// 计算方差
			for (int j = i; j <= i + dayCount - 1; j++) {
				KLineModel temp = data.get(j);
				md += (temp.getClosePx() * 10 - m) * (temp.getClosePx() * 10 - m);
			}
			boolean sign = md > 0 ? true : false;
			// This value is 100 times the price's standard deviation, truncated to an int;
			// dividing by 10 below brings it back to the same ten-times scale as m.
			float deviation = (int) Math.sqrt(Math.abs(md) * 100 / dayCount);// 标准方差
			if (!sign) {
				deviation = -1f * deviation;
			}
			float u = (float) (coff * deviation / 10f + m);
			float d = (float) (m - deviation * coff / 10f);

			boll[i][0] = (float) m;
			boll[i][1] = u;
			boll[i][2] = d;
		}
		kline_v.setBoll(boll);
	}
	
	/**
	 * Highlights the chosen button. Pre and post adjustment reuse cached records through
	 * doExright, or request them when none are cached; NoExright goes straight to doExright.
	 * preRightModels and nextRightModels must already exist, which onCreateView ensures.
	 */
	protected void setExrightTyle(ExrightTyle exrightTyle) {
		clearExrightState();
		switch (exrightTyle) {
		case PreExright:
			preBtn.setSelected(true);
			preBtn.setTextColor(getResources().getColor(R.color.white));
			if (mPreKlineList == null) {
				mPreKlineList = new ArrayList<KLineModel>();
			}
			
			if (preRightModels.size() == 0) {
				Logger.log("Exright pre preRightModels null", 0);
				sendExrightTyleReq(ExrightTyle.PreExright);
			} else {
				Logger.log("Exright pre preRightModels not null", 0);
				doExright(ExrightTyle.PreExright);
			}
			break;

		case NoExright:
			Logger.log("Exright NoExright ", 0);
			noExBtn.setSelected(true);
			noExBtn.setTextColor(getResources().getColor(R.color.white));
			doExright(ExrightTyle.NoExright);
			break;

		case NextExright:
			nextBtn.setSelected(true);
			nextBtn.setTextColor(getResources().getColor(R.color.white));
			if (mNextKlineList == null) {
				mNextKlineList = new ArrayList<KLineModel>();
			}
			
			if (nextRightModels.size() == 0) {
				Logger.log("Exright next preRightModels null ", 0);
				sendExrightTyleReq(ExrightTyle.NextExright);
			} else {
				Logger.log("Exright next preRightModels not null ", 0);
				doExright(ExrightTyle.NextExright);
			}
			break;

		default:
			break;
		}
	}
	
	/**
	 * Read only in onCreateView, so it has to be set before the view is created.
	 */
	public void setIsPortrait(boolean isPortrait) {
		this.isportrait = isPortrait;
	}
	
	/*
	 * KDJ 指标 K:RSV的3日移动平均 D：K的3日移动平均 J：3*K-2*D
	 * RSV=（收盘价-9日内最低价）/（9日内最高价-9日内最低价）
	 *   
	 */
	protected void setKDJ(List<KLineModel> data) {
		// Works from the oldest bar, seeded at 50, toward index 0. Each row uses the low and high
		// of up to 9 bars starting at i and going older, cut short at the oldest end; a zero range
		// divides by 1. Example: low 10, high 12 and close 11.5 give RSV 75, then K = 25 + 2/3 *
		// 50 = 58.33, D = 58.33/3 + 33.33 = 52.78 and J = 69.44.
		if (data != null && data.size() != 0) {
			kdj = new float[data.size()][3];
			int size = data.size();
			kdj[size - 1][0] = 50;
			kdj[size - 1][1] = 50;
			kdj[size - 1][2] = 50;
			float low = 0;
			float high = 0;
			for (int i = size - 2; i >= 0; i--) {
				for (int j = 0; j < 9; j++) {
					if (j == 0) {
						KLineModel lineModel = data.get(i + j);
						low = lineModel.getLowPx();
						high = lineModel.getHighPx();
					}
					if (i + j < size) {
						KLineModel lineModel = data.get(i + j);
						if (low > lineModel.getLowPx()) {
							low = lineModel.getLowPx();
						}
						if (high < lineModel.getHighPx()) {
							high = lineModel.getHighPx();
						}
					}
				}

				float k, d;
				float rsv = (data.get(i).getClosePx() - low)
						* 100
						/ (high - low == 0 ? 1 : (high - low));

				k = rsv / 3 + kdj[i + 1][0] * 2 / 3;
				d = k / 3 + kdj[i + 1][1] * 2 / 3;
				kdj[i][0] = k;
				kdj[i][1] = d;
				kdj[i][2] = 3 * k - 2 * d;

			}
			kline_v.setKDJ(kdj);
		}
	}
	
	/**
	 * Each row holds EMA12, EMA26, DIFF, DEA and the bar, all smoothed from the older row at i +
	 * 1. The oldest bar seeds both EMAs with its close, so its DIFF, DEA and bar are 0. Example:
	 * previous EMAs 10 and close 11 give EMA12 10.154, EMA26 10.074, DIFF 0.080, DEA 0.016 (from a
	 * previous DEA of 0) and bar 0.128.
	 */
	protected void setMACD(List<KLineModel> data) {
		if (data != null && data.size() != 0) {
			KLineModel kLineModel = null;
			macd = new float[data.size()][5];
			int size = data.size();

			kLineModel = data.get(size - 1);
			macd[size - 1][0] = kLineModel.getClosePx();
			macd[size - 1][1] = kLineModel.getClosePx();
			macd[size - 1][2] = macd[size - 1][0] - macd[size - 1][1];
			macd[size - 1][3] = macd[size - 1][2];
			macd[size - 1][4] = macd[size - 1][2] - macd[size - 1][3];

			for (int i = size - 2; i >= 0; i--) {
				float ema12;
				float ema26;
				float diff;
				float dea;
				KLineModel line = data.get(i);
				ema12 = (2 * line.getClosePx() + 11 * macd[i + 1][0]) / 13;
				ema26 = (2 * line.getClosePx() + 25 * macd[i + 1][1]) / 27;
				diff = ema12 - ema26;
				dea = (2 * diff + 8 * macd[i + 1][3]) / 10;
				macd[i][0] = ema12;
				macd[i][1] = ema26;
				macd[i][2] = diff;
				macd[i][3] = dea;
				macd[i][4] = (diff - dea) * 2;
			}
			kline_v.setMACD(macd);
		}
	}
	
	/**
	 * Records the mode even when it is outside 1 to 4, which then draws nothing new. Indicators
	 * are computed over the whole selected list, not only the visible window.
	 */
	protected void setModePaint(int position) {
		selectPosition = position;
		switch (position) {
		case 2:
			setBoll(getKLineByExright(exrightTyle));
			break;
		case 4:
			setKDJ(getKLineByExright(exrightTyle));
			break;
		case 1:
			setVol();
			break;
		case 3:
			setMACD(getKLineByExright(exrightTyle));
			break;
		default:
			break;
		}
	}
	
	/**
	 * Read only in onCreateView, so it has to be set before the view is created.
	 */
	public void setOnlyClickKline(boolean isOnlyClick) {
		this.isOnlyClick = isOnlyClick;
	}
	
	/**
	 * Takes effect on the next toRefreshKlineView call that asks for repainting; the adapter
	 * highlight also reads it.
	 */
	public void setParameterPosition(int selectPosition) {
		this.selectPosition = selectPosition;
	}
	
	/**
	 * Volume needs no computation; the chart just resets its mode, and only when raw bars exist.
	 */
	protected void setVol() {
		if (mKLineList == null || mKLineList.size() == 0) {
			return;
		}

		kline_v.resetMode();
	}
	
	/**
	 * Skips when there is no loaded current bar or no quote, and when the loaded current bar is
	 * already dated today. It also skips quotes that RealModel.isKlineReal rejects and quotes
	 * whose trade date is not today. Otherwise it updates the first bar according to the period.
	 */
	protected void toHandleRealData(RealModel model) {
		Logger.log("Kline get realData", 0);
		String nowTime = mDateFormat.format(new Date());
		if (nowKline == null || model == null) {
			Logger.log("Kline  nowKline is null", 0);
			return;
		}
		if (nowTime.equals(nowKline.getTradeDate())) {   //当前周期小于实时行情周期
			Logger.log("Kline  nowTime is nowKline's TradeDate", 0);
			return;
		}
		if (!RealModel.isKlineReal(model)) {
			return;
		}
		
		String realDate = RealModel.getTradeTime(realModel.getDataTimeStamp()).get(0);
		if (!realDate.equals(nowTime)) {
			Logger.log("Kline  RealData realDate not equals nowTime: " + nowTime + " realDate: " + realDate, 0);
			return;
		}
		Logger.log("calendar.get(Calendar.HOUR_OF_DAY): " + calendar.get(Calendar.HOUR_OF_DAY), 0);

		switch (tyle) {
		case STOCK_KLINE_DAY:
			Logger.log("Kline get realData day", 0);
			addNewDay(model, nowTime);
			
			break;
		case STOCK_KLINE_WEEK:
			Logger.log("Kline get realData week", 0);
			addNewWeek(model, nowTime);
			break;
		case STOCK_KLINE_MOUTH:
			Logger.log("Kline get realData mouth", 0);
			addNewMouth(model, nowTime);
			break;
		}
	}
	
	/**
	 * The addNew methods pass false for both flags, so indicators are not recomputed on each quote
	 * and toHandleRealData is not re-entered from its own refresh.
	 */
	protected void toRefreshKlineView(boolean needRefreshPaint, boolean needHandleRealData) {
		if (isIndex) {
			kline_v.setData(mKLineList);
		} else {
			switch (exrightTyle) {
				case PreExright:
					kline_v.setData(mPreKlineList);
					break;
	
				case NoExright:
					kline_v.setData(mKLineList);
					break;
	
				case NextExright:
					kline_v.setData(mNextKlineList);
					break;
	
				default:
					break;
			}
		}
		
		kline_v.setWindow(index, offset, size);
		if (needRefreshPaint) {
			setModePaint(this.selectPosition);
		}
		
		if (needHandleRealData) {
			toHandleRealData(realModel);
		}
	}

	/**
	 * Draws the indicator menu and highlights the row for the fragment's current mode; holds the
	 * fragment for its resources and selectPosition.
	 */
	public static class KlineParameterAdapter extends BaseAdapter {
		private String[] parameter;

		private LayoutInflater layoutInflater;
		final KLineChartFragment fragment;

		public KlineParameterAdapter(KLineChartFragment fragment, Context context, String[] parameter) {
			super();
			
			this.fragment = fragment;
			this.parameter = parameter;
			layoutInflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			return parameter != null ? parameter.length : 0;
		}

		@Override
		public Object getItem(int position) {
			return parameter != null ? parameter[position] : null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		/**
		 * Rows are recycled through ViewHold, so every call first resets the background and text
		 * colour and then highlights the row only when position + 1 equals selectPosition.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHold hold;
			if (convertView == null) {
				hold = new ViewHold(this);
				convertView = layoutInflater.inflate(
						R.layout.fragment_parameter_item, null);
				hold.parameter = (TextView) convertView
						.findViewById(R.id.parameter);
				hold.layout = (RelativeLayout) convertView
						.findViewById(R.id.paramete_layout);
				convertView.setTag(hold);
			} else {
				hold = (ViewHold) convertView.getTag();
			}

			hold.layout.setBackgroundResource(R.color.sob_common_bg_gray);
			hold.parameter.setTextColor(fragment.getResources().getColor(
					R.color.text_rise_fall_white));
			hold.parameter.setText(parameter[position]);

			if (position + 1 == fragment.selectPosition) {
				hold.layout.setBackgroundResource(R.drawable.story_shelf_bg);
				hold.parameter.setTextColor(fragment.getResources().getColor(
						R.color.white));
			}
			return convertView;

		}

		/**
		 * Caches a row's background layout and label so recycled rows skip findViewById.
		 */
		public static class ViewHold {
			RelativeLayout layout;
			TextView parameter;

			final KlineParameterAdapter adapter;

			protected ViewHold(KlineParameterAdapter adapter) {
				super();
				this.adapter = adapter;
			}
		}
	}
}
