/*
 * Shows one security's real-time quote header above a switchable chart area holding a minute chart
 * and day, week and month K-line charts, keyed 0, 6, 7 and 8. The launch extras give the product
 * code, market, name and initial chart key. init builds the quote request and findview creates the
 * fragments, so both need those values already parsed. onResume posts refreshTask on handler; a
 * successful response for request code 0 is parsed into realModel and posted through mBhandler to
 * processMessage, which updates the header and forwards the quote to the attached fragment. The
 * fragments call back through onMinuteData and onKLineData to fill the info panels under the
 * chart.
 */
package com.zenvono.cailaia.ui.screen.stock;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.zenvono.cailaia.R;
import com.zenvono.cailaia.cache.SelfStockCache;
import com.zenvono.cailaia.ui.fragment.KLineChartFragment;
import com.zenvono.cailaia.ui.fragment.MinuteFragment;
import com.zenvono.cailaia.ui.handler.ActivityHandler;
import com.zenvono.cailaia.ui.model.KLineModel;
import com.zenvono.cailaia.ui.model.MinuteModel;
import com.zenvono.cailaia.ui.model.RealModel;
import com.zenvono.cailaia.ui.model.request.StockRequestModel;
import com.zenvono.cailaia.ui.screen.BaseActivity;
import com.zenvono.cailaia.util.Logger;
import com.zenvono.cailaia.util.StringUtils;

import java.text.DecimalFormat;
import java.util.HashMap;

/**
 * @ClassName: ShowChartsActivity
 */
public class ShowChartsActivity extends BaseActivity implements View.OnClickListener, FragmentSelectListener, MarketDataCallback {

	/**
	 * Code, market and name of the product, filled from the launch or saved bundle under PRODCODE,
	 * PRODMIC and PRODNAME. Code and market are joined with "-" both in the request and as the key
	 * of the response array.
	 */
	private String productCode = "";
	private String productName = "";
	private String productMarket = "";
	/**
	 * Key of the chart currently shown: 0 for minute, 6 day, 7 week, 8 month. The same numbers key
	 * the buttons and fragments in pagerAdapter and are stored in SelfStockCache when a tab is
	 * clicked.
	 */
	private int chartStyle = 0;
	
	@ViewInject(R.id.text)
	private TextView stockNameView;
	@ViewInject(R.id.tv_stockcode)
	private TextView stockCodeView;
	@ViewInject(R.id.tv_last_price)
	private TextView lastPriceView;
	@ViewInject(R.id.tv_volume)
	private TextView volumeView;
	@ViewInject(R.id.tv_trade_time)
	private TextView tradeTimeView;
	
	@ViewInject(R.id.panel_kline)
	private LinearLayout klineInfoPanel;
	@ViewInject(R.id.kline_date)
	private TextView klineDateView;
	@ViewInject(R.id.kline_high)
	private TextView klineHighView;
	@ViewInject(R.id.kline_open)
	private TextView klineOpenView;
	@ViewInject(R.id.kline_low)
	private TextView klineLowView;
	@ViewInject(R.id.kline_close)
	private TextView klineCloseView;
	@ViewInject(R.id.kline_change)
	private TextView klineChangeView;
	
	@ViewInject(R.id.minute_panel)
	private LinearLayout minuteInfoPanel;
	@ViewInject(R.id.minute_time)
	private TextView minuteTimeView;
	@ViewInject(R.id.minute_price)
	private TextView minutePriceView;
	@ViewInject(R.id.minute_change)
	private TextView minuteChangeView;
	@ViewInject(R.id.minute_volume)
	private TextView minuteVolumeView;
	@ViewInject(R.id.minute_avg_price)
	private TextView minuteAvgView;
	
	@ViewInject(R.id.btn_minute)
	private Button minuteTabButton;
	@ViewInject(R.id.btn_day)
	private Button dayTabButton;
	@ViewInject(R.id.btn_week)
	private Button weekTabButton;
	@ViewInject(R.id.btn_month)
	private Button monthTabButton;

	/**
	 * Created once in findview with the product code and market; their keys in pagerAdapter match
	 * the chartStyle values.
	 */
	private MinuteFragment minuteFragment;
	private KLineChartFragment dayKLineFragment;
	private KLineChartFragment weekKLineFragment;
	private KLineChartFragment monthKLineFragment;
	private ChartsFragmentManager pagerAdapter;

	/**
	 * Text colours read from resources in findview and chosen between by pickColor.
	 */
	private int risingColor;
	private int fallingColor;
	private int flatColor;
	
	/**
	 * Format for the K-line panel prices: two decimals by default, switched to three in
	 * onResSuccess when the quote is a fund.
	 */
	private DecimalFormat priceFormat;
	
	/**
	 * The extras use the same keys that onParcingBundle reads and onSaveInstanceState writes, so a
	 * recreated activity restores the same product and chart.
	 */
	public static void start(Context context, int chartStyle, String prodCode, String prodMic, String prodName) {
		Intent intent = new Intent(context, ShowChartsActivity.class);
		intent.putExtra("CHARTSTYLE", chartStyle);
		intent.putExtra("PRODCODE", prodCode);
		intent.putExtra("PRODMIC", prodMic);
		intent.putExtra("PRODNAME", prodName);
		context.startActivity(intent);
	}

	/**
	 * Returns risingColor when target is above reference, fallingColor when below and flatColor
	 * when they are equal; for example 10.5 against 10.0 gives risingColor.
	 */
	protected int pickColor(float target, float reference) {
		int color = flatColor;
		if (target > reference) {
			color = risingColor;
		} else if (target < reference){
			color = fallingColor;
		}
		return color;
	}
	@Override
	protected void findview() {
		// 初始化上涨或下跌的颜色
		risingColor = mResource.getColor(R.color.shangzhang);
		fallingColor = mResource.getColor(R.color.xiadie);
		flatColor = mResource.getColor(R.color.pingpan);

		// pagerAdapter does the switching: each key gets its button and fragment, and then
		// selectChart shows the launch key.
		pagerAdapter = new ChartsFragmentManager(this, getSupportFragmentManager());
		// The fragments are built from productCode and productMarket, so these must already hold
		// the parsed extras when findview runs.
		dayKLineFragment = KLineChartFragment.getInstance(6, productCode, productMarket);
		weekKLineFragment = KLineChartFragment.getInstance(7, productCode, productMarket);
		monthKLineFragment = KLineChartFragment.getInstance(8, productCode, productMarket);
		minuteFragment = MinuteFragment.getNewInstance(productCode, productMarket);


		pagerAdapter.setContainerId(R.id.ll_content);
		pagerAdapter.addButton(0, minuteTabButton);
		pagerAdapter.addButton(6, dayTabButton);
		pagerAdapter.addButton(7, weekTabButton);
		pagerAdapter.addButton(8, monthTabButton);
		pagerAdapter.addFragment(0, minuteFragment);
		pagerAdapter.addFragment(6, dayKLineFragment);
		pagerAdapter.addFragment(7, weekKLineFragment);
		pagerAdapter.addFragment(8, monthKLineFragment);
		pagerAdapter.selectChart(chartStyle);
		pagerAdapter.setListener(this);

		minuteTabButton.setOnClickListener(this);
		dayTabButton.setOnClickListener(this);
		weekTabButton.setOnClickListener(this);
		monthTabButton.setOnClickListener(this);
		
		findViewById(R.id.iv_back).setOnClickListener(this);

		// The header name and code are shown only when both are non-blank; otherwise the layout's
		// own text stays.
		if(!StringUtils.isBlank(productName)
				&& !StringUtils.isBlank(productCode)){
			stockNameView.setText(productName);
			stockCodeView.setText("(" + productCode + ")");
		}
		  
	}
	/**
	 * Request carrying the product key, built in init. realModel holds the latest parsed quote and
	 * starts as an empty model, so onReset has a value even before the first response.
	 */
	StockRequestModel stockRequest;
	private RealModel realModel;

	
	
	@Override
	protected void init() {
		realModel = new RealModel();
		stockRequest = new StockRequestModel();
		priceFormat = new DecimalFormat("0.00");

		// Product key in code-market form: code "ABC" and market "XY" give "ABC-XY", the same
		// string onResSuccess looks up in the response data.
		stockRequest.setProdCodes(productCode + "-" + productMarket);

	}
	
	/**
	 * 父容器fragment调用子fragment的对象获取数据
	 */
	private RealDataCallback realDataListener = null;

	/**
	 * Every attached fragment is cast to RealDataCallback, and one that does not implement it
	 * causes a ClassCastException. The field keeps the most recently attached fragment, which
	 * receives the quote in processMessage and onReset.
	 */
	@Override
	public void onAttachFragment(Fragment fragment) {
		try {
			realDataListener = (RealDataCallback) fragment;
		} catch (Exception e) {
			throw new ClassCastException(fragment.toString() + "**** must implement OnArticleSelectedListener");
		}
		super.onAttachFragment(fragment);
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		// Each chart tab records its key in chartStyle (saved in onSaveInstanceState), switches
		// the fragment and stores the key in SelfStockCache. The back icon closes the screen.
		switch (v.getId()) {
		case R.id.btn_minute:
			chartStyle = 0;
			pagerAdapter.selectChart(0);
			SelfStockCache.getInstance(this).setStockType(0);
			break;
		case R.id.btn_day:
			chartStyle = 6;
			pagerAdapter.selectChart(6);
			SelfStockCache.getInstance(this).setStockType(6);
			break;
		case R.id.btn_week:
			chartStyle = 7;
			pagerAdapter.selectChart(7);
			SelfStockCache.getInstance(this).setStockType(7);
			break;
		case R.id.btn_month:
			chartStyle = 8;
			pagerAdapter.selectChart(8);
			SelfStockCache.getInstance(this).setStockType(8);
			break;
		case R.id.iv_back:
			this.finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		com.a.a.b.a(false);
		setContentView(R.layout.ac_show_charts);
		ViewUtils.inject(this);
		
		// Real-time mode is assumed on each creation until a quote reports a trading status other
		// than TRADE.
		isRealTime = true;
		init();
		findview();
	}

	@Override
	public void onParcingBundle(Bundle bundle) {
		// Reads the same keys that start and onSaveInstanceState write. Missing keys leave the
		// strings null and chartStyle 0, which is the minute chart.
		productName = bundle.getString("PRODNAME");
		productCode = bundle.getString("PRODCODE");
		productMarket = bundle.getString("PRODMIC");
		chartStyle = bundle.getInt("CHARTSTYLE");
	}

	@Override
	protected void onPause() {
		super.onPause();
	        // Drops any queued refreshTask run so none fires while paused; onResume posts it
	        // again.
	        handler.removeCallbacks(refreshTask);
		pagerAdapter.hideAllFragments();

	}
	 /**
	  * isRealTime is passed to the fragment with each quote; needsRefresh is set true whenever
	  * another chart is selected.
	  */
	 boolean isRealTime = true;
	 boolean needsRefresh = true;

	@Override
	public void onResError(final int requestCode, HttpException error, String msg) {
		Logger.log("ShowChartsActivity real data onResError", 0);
	}

	@Override
	public void onResFailure(final int requestCode, String msg) {
		Logger.log("ShowChartsActivity real data onResFailure", 0);

	}

	@Override
	public void onResSuccess(int requestCode, JSONObject result) {
		switch (requestCode) {
		case 0:
			try {
				
				// The quote sits under data, in an array keyed by the code-market string. A
				// malformed body that throws anywhere in this block is caught and only logged.
				JSONObject data = result.getJSONObject("data");
				JSONArray jsonArray = data.getJSONArray(productCode + "-" + productMarket);

				realModel = RealModel.setJsonArrayToReal(jsonArray);

				if (realModel != null) {
					// Funds get three decimals and other products two; priceFormat is used later
					// for the K-line panel prices.
					if (realModel.isFund()) {
						priceFormat = new DecimalFormat("0.000");
					} else {
						priceFormat = new DecimalFormat("0.00");
					}

					// View updates are left to processMessage under message 0, posted through
					// mBhandler, which onResume creates.
					mBhandler.sendEmptyMessage(0);
				} else {
					Logger.log("ShowChartsActivity real data null", 0);
				}

			} catch (Exception e) {
				e.printStackTrace();
				Logger.log("ShowChartsActivity real data eror", 0);

			}

			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// A new ActivityHandler is made on every resume, before refreshTask is posted with zero
		// delay.
		mBhandler = new ActivityHandler(this);

		handler.postDelayed(refreshTask, 0);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Uses the same keys as start, so onParcingBundle can restore the product and the current
		// chart.
		outState.putInt("CHARTSTYLE", chartStyle);
		outState.putString("PRODCODE", productCode);
		outState.putString("PRODNAME", productName);
		outState.putString("PRODMIC", productMarket);
		super.onSaveInstanceState(outState);
	}
	
	@Override
	public void onFragmentSelected(int key) {
		
		Logger.log("ShowChartsActivity onChartsFragmentChanged position: " + key, 0);
		// Any queued refreshTask is removed before reposting, so switching charts leaves a single
		// pending run that fires at once.
		needsRefresh = true;
		handler.removeCallbacks(refreshTask);
		handler.postDelayed(refreshTask, 0);
	}

	@Override
	public void onTabChanged(int position, boolean isJustTitleScroll) {
		
	}
	
    /**
     * Created along with the activity, so it is bound to the thread that constructs it.
     * refreshTask is posted to it from onResume and onFragmentSelected.
     */
    Handler handler = new Handler();
    private Runnable refreshTask = new ShowChartsRefresher(this);
	@Override
	public void processMessage(Message msg) {
		switch (msg.what) {
		case 0:
			// Any status other than TRADE turns isRealTime off, and nothing after onCreate turns
			// it back on.
			if(!"TRADE".equals(realModel.getTradeStatus())){
				isRealTime = false;
			}
			// realDataListener is the last attached fragment; the field starts null, so a fragment
			// must have been attached before a quote arrives.
			realDataListener.getRealData(realModel, isRealTime);
			// Header colour compares the last price with the previous close: below gives the
			// falling colour, and equal or above gives the rising colour. pickColor differs here,
			// using the flat colour when the two are equal.
			int color = realModel.getFloatLastPx() < realModel.getFloatPreClosePx() ? getResources().getColor(R.color.xiadie) : getResources().getColor(R.color.shangzhang);
			
			lastPriceView.setTextColor(color);
			lastPriceView.setText(realModel.getLastPx());
			volumeView.setText(StringUtils.formatAmount(realModel.getHandVolume(), "手", 0));
			// The header's trade-time text is taken from key 1 of the map built from the quote
			// timestamp.
			HashMap<Integer, String> timeMap = RealModel.getTradeTime(realModel.getDataTimeStamp());
			tradeTimeView.setText(timeMap.get(1));
			
		}
	}
	@Override
	public void onReset() {
		// Hands the last stored quote back to the fragment without making a new request.
		realDataListener.getRealData(realModel, isRealTime);
	}

	@Override
	public void onMinuteData(MinuteModel data, String prevClose) {
		// Missing data or a blank previous close hides the minute panel instead of leaving stale
		// values shown.
		if(data == null || StringUtils.isBlank(prevClose)){
			minuteInfoPanel.setVisibility(View.GONE);
			return;
		}
		// A non-numeric prevClose makes Float.parseFloat throw NumberFormatException.
		float preClose = Float.parseFloat(prevClose);
		// isFall is true when the last price is above the previous close, and only then does the
		// text get a "+" prefix. Negative changes already carry a minus sign from the format.
		boolean isFall = preClose < data.getLastPx();
		int color = pickColor(data.getLastPx(), preClose);
		
		String minTime = StringUtils.formatTimeString(data.getMinTime(), "HH:mm");
		if(StringUtils.isBlank(minTime)){
			minTime = "00:00";
		}
		minuteTimeView.setText(minTime);
		minutePriceView.setTextColor(color);
		minutePriceView.setText(data.getLastPx() + "");
		// Change as a fraction of the previous close: previous close 10.00 and last 10.25 give
		// 0.25 / 10.00 = 0.025, shown as "+2.50%".
		float difference = data.getLastPx() - preClose;
		float percentage = difference/ preClose;

		DecimalFormat df = new DecimalFormat("0.00");
		String diffPercentage = df.format(percentage * 100) + "%";
		if(isFall){
			diffPercentage = "+" + diffPercentage;
		}
		minuteChangeView.setTextColor(color);
		minuteChangeView.setText(diffPercentage);
		// Volume is parsed as a long and divided by 100 with integer division into 手, so 12345
		// shows as "123手".
		Long minVolume = Long.parseLong(data.getVolumn());
		
		minuteVolumeView.setText((minVolume / 100) + "手");
		minuteAvgView.setTextColor(color);
		minuteAvgView.setText(data.getAvgPx() + "");
		
		minuteInfoPanel.setVisibility(View.VISIBLE);
	}

	@Override
	public void onKLineData(float prevClose, KLineModel data) {
		if(data == null){
			klineInfoPanel.setVisibility(View.GONE);
			return;
		}
		klineDateView.setText(data.getTradeDate());
		// Open, high, low and close are each coloured against prevClose and formatted with
		// priceFormat, which uses two or three decimals as set by the last quote.
		int color = pickColor(data.getOpenPx(), prevClose);
		klineOpenView.setTextColor(color);
		klineOpenView.setText(priceFormat.format(data.getOpenPx()));
		
		color = pickColor(data.getHighPx(), prevClose);
		klineHighView.setTextColor(color);
		klineHighView.setText(priceFormat.format(data.getHighPx()));
		
		color = pickColor(data.getLowPx(), prevClose);
		klineLowView.setTextColor(color);
		klineLowView.setText(priceFormat.format(data.getLowPx()));

		color = pickColor(data.getClosePx(), prevClose);
		klineCloseView.setTextColor(color);
		klineCloseView.setText(priceFormat.format(data.getClosePx()));
		
		 // 涨跌幅
        float priceChange = data.getClosePx() - prevClose;  

        // 计算变化率
        float newPriceChange = (priceChange * 100) / prevClose;
        
		// Percentage change from the previous close: previous close 20.00 and close 19.00 give -1
		// * 100 / 20 = -5.00%. A prevClose of 0 makes the float division yield Infinity or NaN
		// rather than throwing. The colour follows the sign of the change.
		color = pickColor(newPriceChange, 0);
		
		DecimalFormat df = new DecimalFormat("0.00");
		String changeString = df.format(newPriceChange)+ "%";
		klineChangeView.setTextColor(color);
		klineChangeView.setText(changeString);
		klineInfoPanel.setVisibility(View.VISIBLE);
	}

	

}
