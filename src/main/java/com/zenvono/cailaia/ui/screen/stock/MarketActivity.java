/*
 * Shows the market screen for one stock or sector: a title tinted by price change, a chart header
 * that switches among minute, day, week and month fragments, and one pull-to-refresh list that
 * shows posts, news, announcements or F10 entries. Product code, MIC and name come in as extras;
 * init builds the request models and the shared lists, findview wires the header, charts and
 * adapter, and onResume restarts loading each time the screen returns. Replies come back through
 * onResSuccess, onResError and onResponseFailure, keyed by request type (0 quote, 2 posts, 3 news,
 * 4 announcements, 5 add self stock, 6 remove). Those handlers update the shared lists and paging
 * state, then post a numbered message to mBhandler so that processMessage hands the right list to
 * the adapter. Quote polling runs on handler through quoteRefreshRunnable and is removed in
 * onPause.
 */
package com.zenvono.cailaia.ui.screen.stock;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.zenvono.cailaia.CLAApplication;
import com.zenvono.cailaia.R;
import com.zenvono.cailaia.api.ApiConfig;
import com.zenvono.cailaia.cache.AppPrefs;
import com.zenvono.cailaia.cache.SelfStockCache;
import com.zenvono.cailaia.ui.adapter.CircleListAdapter;
import com.zenvono.cailaia.ui.adapter.MoreButtonListener;
import com.zenvono.cailaia.ui.fragment.KLineChartFragment;
import com.zenvono.cailaia.ui.fragment.MinuteFragment;
import com.zenvono.cailaia.ui.handler.ActivityHandler;
import com.zenvono.cailaia.ui.model.CircleListModel;
import com.zenvono.cailaia.ui.model.KLineModel;
import com.zenvono.cailaia.ui.model.MarketTyle;
import com.zenvono.cailaia.ui.model.MinuteModel;
import com.zenvono.cailaia.ui.model.RealModel;
import com.zenvono.cailaia.ui.model.SelfStockModel;
import com.zenvono.cailaia.ui.model.StockNews;
import com.zenvono.cailaia.ui.model.request.AddSelfStockRequestModel;
import com.zenvono.cailaia.ui.model.request.DelSelfOptionsRequestModel;
import com.zenvono.cailaia.ui.model.request.LikePostRequestModel;
import com.zenvono.cailaia.ui.model.request.StockCommRequestModel;
import com.zenvono.cailaia.ui.model.request.StockNewsRequestModel;
import com.zenvono.cailaia.ui.model.request.StockRequestModel;
import com.zenvono.cailaia.ui.screen.BaseActivity;
import com.zenvono.cailaia.ui.screen.circle.DetailsAc;
import com.zenvono.cailaia.ui.screen.circle.PostAc;
import com.zenvono.cailaia.ui.screen.splash.LoginActivity;
import com.zenvono.cailaia.ui.widget.AdjustRadioButton;
import com.zenvono.cailaia.ui.widget.AdjustTextView;
import com.zenvono.cailaia.ui.widget.RealInfoRelativeLayout;
import com.zenvono.cailaia.ui.widget.TitleLayout;
import com.zenvono.cailaia.util.Logger;
import com.zenvono.cailaia.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own listener for the chart tab buttons, list item clicks, the adapter's more
 * buttons and the chart fragment callbacks, so each of those paths ends in a method below.
 */
public class MarketActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener,
		MoreButtonListener, MarketDataCallback, FragmentSelectListener {

	@ViewInject(R.id.title_layout)
	private TitleLayout titleLayout;

	@ViewInject(R.id.refresh_lv)
	private PullToRefreshListView			pullRefreshListView;

	@ViewInject(R.id.trade_block_control)
	private RelativeLayout					tradeBlockControl;

	@ViewInject(R.id.buy_iv)
	private AdjustTextView					selfStockButton;	//加自选

	/**
	 * Not injected, because it lives in the inflated list header; findview looks it up there.
	 */
	RealInfoRelativeLayout					realInfoLayout;

	@ViewInject(R.id.bottom_bar)
	LinearLayout							bottomBar;

	@ViewInject(R.id.tab_btn_n)
	private AdjustRadioButton				commButton;

	@ViewInject(R.id.tab_btn_s)
	private AdjustRadioButton				newsButton;			//资讯

	@ViewInject(R.id.tab_btn_e)
	private AdjustRadioButton				announceButton;		//公告

	@ViewInject(R.id.tab_btn_w)
	private AdjustRadioButton				f10Button;			//F10

	/**
	 * The four chart buttons also live in the list header, so they are found in findview. They are
	 * registered with chartsManager under keys 0, 6, 7 and 8.
	 */
	private Button							minuteTabButton;	//分时
	private Button							dayTabButton;		//日
	private Button							weekTabButton;		//周
	private Button							monthTabButton;		//月

	private View							chartView;

	private MinuteFragment					minuteFragment;		//分时fragment
	private KLineChartFragment				dayKLineFragment;	//日fragment
	private KLineChartFragment				weekKLineFragment;	//周fragment
	private KLineChartFragment				monthKLineFragment;	//月fragment

	private CircleListAdapter				listAdapter;
	/**
	 * Keeps chart fragments and their buttons under the same integer keys (0 minute, 6 day, 7
	 * week, 8 month) and switches between them in R.id.charts_panel.
	 */
	private ChartsFragmentManager			chartsManager				= null;

	private StockCommRequestModel			commRequest;
	private StockNewsRequestModel			newsRequest;
	private StockNewsRequestModel			announceRequest;
	private AddSelfStockRequestModel		addSelfStockRequest;
	private DelSelfOptionsRequestModel		delSelfOptionsRequest;

	/**
	 * 活动入口
	 * @param activity 活动对象
	 * @param prodCode 产品代码
	 * @param prodMic 产品代码MIC
	 * @param prodName 产品名称
	 * @return 活动intent
	 */
	public static Intent createIntent(Activity activity, String prodCode, String prodMic, String prodName) {
		// The extra keys here must match the ones read back in onParcingBundle and saved in
		// onSaveInstanceState.
		Intent intent = new Intent(activity, MarketActivity.class);
		intent.putExtra("PRODCODE", prodCode);
		intent.putExtra("PRODMIC", prodMic);
		intent.putExtra("PRODNAME", prodName);
		return intent;
	}

	private String		userToken		= "";
	private String		memberCode		= "";
	private String		deviceId		= "";
	private String		productCode		= "";
	private String		productMic		= "";
	private String		productName		= "";
	/**
	 * Server id of this stock's self-stock entry, which the delete request needs. It is recovered
	 * from the cache in findview or taken from the add reply (type 5).
	 */
	private String		selfStockId		= "";

	/**
	 * When true, findview hides the trade control, the adapter is set to circle-only mode, and
	 * onItemClick does not shift the clicked position by one.
	 */
	private boolean		isIndex			= false;					//是否板块
	private boolean		isSelfStock		= false;					//是否自选

	private RealModel	realModel;
	/**
	 * Also serves as the last-page test for posts: a reply with fewer than 10 items turns pull-up
	 * loading off.
	 */
	private int			commPageSize	= 10;
	private int			newsPageNum		= 1;
	private int			newsPageCount	= 10;
	private int			announcePageNum	= 1;
	private int			announcePageCount	= 10;
	/**
	 * 0 means the next reply replaces the current tab's list, and 1 means it is appended. It is
	 * set by loadInitialData or loadMore and read by the response and failure handlers.
	 */
	private int			loadMode		= 0;						//上拉刷新加载模式
	MarketTyle			marketType;

	private List<CircleListModel> circleList;
	private List<StockNews> newsList;
	private List<StockNews> announceList;
	private List<String>	f10Items;

	/**
	 * Runs only the quote refresh task; list redraw messages go through mBhandler instead.
	 */
	Handler					handler = new Handler();

	//更新行情runnable
	private Runnable		quoteRefreshRunnable	= new MarketRefreshTask(this);

	//是否交易状态
	boolean	isTrading			= true;
	boolean	isFirstQuote		= true;

	//社区滑动位置
	int					commScrollPos		= 0;
	//资料滑动位置
	int					newsScrollPos		= 0;
	//公告滑动位置
	int					announceScrollPos	= 0;

	int					lastScrollPosition	= -1;
	//更多行情高度，-1未测量
	int					showMaxHeight		= -1;

	/**
	 * Built with the key productCode-productMic, the same key onResSuccess reads from the quote
	 * reply's data object.
	 */
	StockRequestModel		stockRequest;

	private RealDataCallback	realDataCallback	= null;

	/**
	 * Picks the title colour from the sign of value. For example, 0.35 gives green, -0.2 gives red
	 * and 0 gives the neutral blue.
	 */
	private void setTitleColor(float value) {
		int green = mResource.getColor(R.color.green_066000);
		int red = mResource.getColor(R.color.red_b2000f);
		int noChange = mResource.getColor(R.color.primary_blue);

		int color = noChange;
		if (value > 0) {
			color = green;
		} else if (value < 0) {
			color = red;
		}
		if (realModel != null) {
			// The sign is overridden to neutral blue when trading has ended with a volume of zero
			// or unparsable, or when the status is SUSP or HALT. So a stock that is halted at -1.5
			// still shows blue.
			if (("ENDTR".equals(realModel.getTradeStatus()) &&
					0 == StringUtils.parseFloatOrDefault(realModel.getVolume(), 0.0f)) || 
					"SUSP".equals(realModel.getTradeStatus()) ||
					"HALT".equals(realModel.getTradeStatus())) {
				color = noChange;
			}
		}
		titleLayout.setTitleBackground(color);
	}

	/**
	 * Redraws the button from isSelfStock alone. The failure handlers use it to undo the
	 * optimistic switch made in mOnClick.
	 */
	private void showSelfStockButton() {
		if (isSelfStock) {
			selfStockButton.setText(R.string.remove_selfstock);
			selfStockButton.setCompoundDrawablesWithIntrinsicBounds(mResource.getDrawable(R.drawable.selfstock_remove),
					null, null, null);
		} else {
			selfStockButton.setText(R.string.add_selfstock);
			selfStockButton.setCompoundDrawablesWithIntrinsicBounds(mResource.getDrawable(R.drawable.selfstock_add),
					null, null, null);
		}
	}

	/**
	 * Same extras as createIntent, but it starts the screen itself from any Context.
	 */
	public static void start(Context context, String prodCode, String prodMic, String prodName) {
		Intent intent = new Intent(context, MarketActivity.class);
		intent.putExtra("PRODCODE", prodCode);
		intent.putExtra("PRODMIC", prodMic);
		intent.putExtra("PRODNAME", prodName);
		context.startActivity(intent);
	}

	/**
	 * 改变当前标签 加载数据
	 * @param type
	 */
	private void selectTab(MarketTyle type, boolean load) {
		// The highlight is always reset and reapplied, even if the tab is unchanged.
		clearTabSelection();
		switch (type) {
		case COMM:
			commButton.setSelected(true);
			break;
		case NEWS:
			newsButton.setSelected(true);
			break;
		case ANNOUNCE_MENT:
			announceButton.setSelected(true);
			break;
		case F10:
			f10Button.setSelected(true);
			break;
		}
		// The adapter mode switch and the loading run only when the tab really changes.
		// Re-clicking the current tab only re-highlights it, and findview's call with the current
		// type does nothing beyond that.
		if (marketType != type) {
			if (listAdapter != null) {
				listAdapter.setMarketType(type);
			}
			marketType = type;
			if (load) {
				loadTab(type, true);
			}
		}
	}

	/**
	 * 初始化数据加载
	 */
	final void loadInitialData() {
		// Resets the current tab to its first page, restarts quote polling and forces a fresh tab
		// request. onResume calls it, so it runs on every return to the screen.
		loadMode = 0;
		switch (marketType) {
		case COMM:
			// Direction "1" with start id "0" asks for the newest posts; loadMore uses "2" with
			// the last post's id.
			commRequest.setSearchDirection("1");//获取新的
			commRequest.setStartId("0");
			break;
		case NEWS:
			newsPageNum = 1;
			newsPageCount = 10;
			newsRequest.setPageNum(newsPageNum);
			newsRequest.setPageCount(newsPageCount);
			newsRequest.setStartId("0");
			break;
		case ANNOUNCE_MENT:
			announcePageNum = 1;
			announcePageCount = 10;
			announceRequest.setPageNum(announcePageNum);
			announceRequest.setPageCount(announcePageCount);
			announceRequest.setStartId("0");
			break;
		case F10:
			break;
		}
		// Assumed trading until the first quote reply sets the real status.
		isTrading = true;
		showLoading(true);

		//行情
		handler.removeCallbacks(quoteRefreshRunnable);
		// Existing callbacks are removed first so that repeated resumes never queue two polling
		// loops. A delay of 0 runs the first quote fetch right away.
		handler.postDelayed(quoteRefreshRunnable, 0);

		//tab内容
		loadTab(marketType, false);
	}

	/**
	 * 点击tab标签加载数据
	 * 如果加载过就不重新请求
	 */
	private void loadTab(MarketTyle type, boolean isClick) {
		// With isClick true and a list already loaded, the cached data is redrawn through messages
		// 3, 4 or 5 with no request. With isClick false a request is always sent. F10 entries are
		// fixed, so F10 only redraws.
		switch (type) {
		case COMM:
			if (circleList.size() == 0 || !isClick) {
				requestComm();
			} else {
				mBhandler.sendEmptyMessage(3);
			}
			break;
		case NEWS:
			if (newsList.size() == 0 || !isClick) {
				requestNews();
			} else {
				mBhandler.sendEmptyMessage(4);
			}
			break;
		case ANNOUNCE_MENT:
			if (announceList.size() == 0 || !isClick) {
				requestAnnounce();
			} else {
				mBhandler.sendEmptyMessage(5);
			}
			break;
		case F10:
			mBhandler.sendEmptyMessage(6);
			break;
		}
	}

	/**
	 * 获取更多
	 */
	final void loadMore() {
		// Expects the current tab's list to be non-empty, since the cursor is taken from its last
		// item.
		loadMode = 1;
		switch (marketType) {
		case COMM:
			commRequest.setSearchDirection("2");
			// For example, if the last loaded post has id 1234, the next request asks for posts
			// after start id "1234" in direction "2".
			commRequest.setStartId(circleList.get(circleList.size() - 1).getIdPost() + "");
			break;
		case NEWS:
			// The page number is advanced before the request. The failure handlers decrement it
			// again while loadMode is 1, so a failed page is asked for again next time.
			newsPageNum += 1;
			newsRequest.setPageNum(newsPageNum);
			newsRequest.setPageCount(newsPageCount);
			newsRequest.setStartId(newsList.get(newsList.size() - 1).getId());
			break;
		case ANNOUNCE_MENT:
			announcePageNum += 1;
			announceRequest.setPageNum(announcePageNum);
			announceRequest.setPageCount(announcePageCount);
			announceRequest.setStartId(announceList.get(announceList.size() - 1).getId());
			break;
		case F10:
			break;
		}
		// Passes isClick false so the request is always sent rather than served from the list.
		loadTab(marketType, false);
	}

	private void clearTabSelection() {
		commButton.setSelected(false);
		newsButton.setSelected(false);
		announceButton.setSelected(false);
		f10Button.setSelected(false);
	}

	/**
	 * 请求个股帖子
	 */
	private void requestComm() {
		// Type 2 sends the reply to case 2 of onResSuccess and of both failure handlers; news uses
		// 3 and announcements use 4.
		sendRequest(commRequest, 0, ApiConfig.listStockPostUrl, 2);
	}

	/**
	 * 请求资讯
	 */
	private void requestNews() {
		sendRequest(newsRequest, 0, ApiConfig.comNewsUrl, 3);
	}

	/**
	 * 请求公告
	 */
	private void requestAnnounce() {
		sendRequest(announceRequest, 0, ApiConfig.stockAnnounceUrl, 4);
	}

	/**
	 * 重置callback
	 */
	@Override
	public void onReset() {
		// Pushes the latest quote and trading flag to whichever fragment attached last. This needs
		// realDataCallback to be set and can pass a null realModel before the first quote arrives.
		realDataCallback.getRealData(realModel, isTrading);
	}

	@Override
	public void onKLineData(float value, KLineModel model) {
	}

	/**
	 * 图表fragment切换
	 */
	@Override
	public void onFragmentSelected(int position) {
		Logger.log("MinuteFragment onChartsFragmentChanged", 0);
		Logger.log("onChartsFragmentChanged position: " + position, 0);
	}

	/**
	 * 选中按钮，弹出横屏
	 */
	@Override
	public void onTabChanged(int position, boolean active) {
		// Only an activating change opens the landscape chart screen at the chosen chart position.
		if (active) {
			ShowChartsActivity.start(this, position, productCode, productMic, productName);
		}
	}

	@Override
	public void onMinuteData(MinuteModel model, String time) {
	}

	/**
	 * 行情数据回调
	 */
	protected void updateRealData(RealModel model, boolean isCurPro) {
		// Forwards each new quote to the attached chart fragment. If none has attached yet, the
		// quote is only logged.
		if (realDataCallback == null) {
			Logger.log("onChartsActivityListener is null", 0);
		} else {
			realDataCallback.getRealData(model, isCurPro);
		}
	}

	/**
	 * 初始化界面
	 */
	@Override
	protected void findview() {
		//标题设置
		SpannableString title = new SpannableString(productName + " " + productCode);
		// The name style covers the name, and the code style covers the separating space plus the
		// code. For a 3-character name and a 6-character code, the spans are 0..3 and 3..10.
		title.setSpan(new TextAppearanceSpan(mContext, R.style.MarketName), 0, productName.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		title.setSpan(new TextAppearanceSpan(mContext, R.style.MarketCode), productName.length(), productName.length()
				+ productCode.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		titleLayout.setTitleTextSpan(title);
		titleLayout.setRightIcon(mResource.getDrawable(R.drawable.user_icon), 65, 65, 1080);
		titleLayout.setOnClick(new MarketTitleClickListener(this));

		// Starts neutral until the first quote arrives; processMessage case 0 recolours the title
		// from the price change.
		setTitleColor(0);

		//自选按钮状态
		if (isSelfStock) {
			selfStockButton.setText(R.string.remove_selfstock);
			selfStockButton.setCompoundDrawablesWithIntrinsicBounds(mResource.getDrawable(R.drawable.selfstock_remove),
					null, null, null);
			// Recovering the id from the cache lets removal work even when the stock was added in
			// an earlier session.
			selfStockId = SelfStockModel.getSelfStockId(productCode, SelfStockCache.getInstance(this)
					.getSelfStockProdCodes());
		} else {
			selfStockButton.setCompoundDrawablesWithIntrinsicBounds(mResource.getDrawable(R.drawable.selfstock_add),
					null, null, null);
			selfStockButton.setText(R.string.add_selfstock);
		}

		//lv头
		View headView = LayoutInflater.from(mContext).inflate(R.layout.view_share_market_head, null);
		chartView = LayoutInflater.from(mContext).inflate(R.layout.detail_chart_view, null);
		realInfoLayout = (RealInfoRelativeLayout) headView.findViewById(R.id.info_layout);
		realInfoLayout.setRealData(realModel);
		realInfoLayout.setIndex(isIndex);
		minuteTabButton = (Button) headView.findViewById(R.id.minute_btn);
		dayTabButton = (Button) headView.findViewById(R.id.day_btn);
		weekTabButton = (Button) headView.findViewById(R.id.week_btn);
		monthTabButton = (Button) headView.findViewById(R.id.month_btn);
		minuteTabButton.setOnClickListener(this);
		dayTabButton.setOnClickListener(this);
		weekTabButton.setOnClickListener(this);
		monthTabButton.setOnClickListener(this);

		// The header occupies list rows ahead of the data, which is why onItemClick offsets the
		// position.
		pullRefreshListView.getRefreshableView().addHeaderView(headView);

		//图表Fragment配置
		dayKLineFragment = KLineChartFragment.getInstance(6, productCode, productMic);
		// Each K-line fragment's first argument matches the key it is registered under in
		// chartsManager below and the value onClick stores in SelfStockCache.
		weekKLineFragment = KLineChartFragment.getInstance(7, productCode, productMic);
		monthKLineFragment = KLineChartFragment.getInstance(8, productCode, productMic);
		minuteFragment = MinuteFragment.getNewInstance(productCode, productMic);
		chartsManager = new ChartsFragmentManager(this, getSupportFragmentManager());
		chartsManager.setContainerId(R.id.charts_panel);
		chartsManager.addFragment(0, minuteFragment);
		chartsManager.addFragment(6, dayKLineFragment);
		chartsManager.addFragment(7, weekKLineFragment);
		chartsManager.addFragment(8, monthKLineFragment);
		chartsManager.addButton(0, minuteTabButton);
		chartsManager.addButton(6, dayTabButton);
		chartsManager.addButton(7, weekTabButton);
		chartsManager.addButton(8, monthTabButton);
		chartsManager.applyPortrait(true);
		chartsManager.applyOnlyClickKline(true);
		// The minute chart is shown first. onClick switches charts later.
		chartsManager.selectChart(0);
		chartsManager.setListener(this);

		//板块
		if (isIndex) {
			tradeBlockControl.setVisibility(View.GONE);
		}

		//标签
		selectTab(marketType, false);

		//List初始化
		listAdapter = new CircleListAdapter(this, new ActivityHandler(this));
		listAdapter.setCircleOnly(isIndex);
		listAdapter.setMarketType(marketType);
		listAdapter.setCircleList(circleList);
		listAdapter.setNewsList(newsList);
		listAdapter.setF10List(f10Items);
		listAdapter.setMoreListener(this);
		pullRefreshListView.getRefreshableView().setAdapter(listAdapter);
		pullRefreshListView.setOnItemClickListener(this);
		pullRefreshListView.setOnRefreshListener(new MarketPullRefreshListener(this));
		pullRefreshListView.setOnScrollListener(new MarketScrollListener(this));

		realInfoLayout.getMoreInfoControl().getViewTreeObserver()
				.addOnPreDrawListener(new MarketPreDrawListener(this));
	}

	@Override
	public void finish() {
		//返回结果
		if (isSelfStock) {
			// Result 2 means the stock is a self stock on exit and 3 means it is not, which lets
			// the caller refresh its own list.
			setResult(2);
		} else {
			setResult(3);
		}
		super.finish();
	}

	/**
	 * 初始化数据
	 */
	@Override
	protected void init() {
		// Relies on productCode and productMic already being filled by onParcingBundle, since the
		// request models and the self-stock check use them.
		memberCode = AppPrefs.getInstance(this).getUid();
		userToken = AppPrefs.getInstance(this).getUserToken();
		deviceId = CLAApplication.deviceId;
		isSelfStock = SelfStockModel
				.isSelfStock(productCode, SelfStockCache.getInstance(this).getSelfStockProdCodes());
		marketType = MarketTyle.COMM;
		circleList = new ArrayList<CircleListModel>();
		newsList = new ArrayList<StockNews>();
		announceList = new ArrayList<StockNews>();
		f10Items = new ArrayList<String>();
		// Three fixed F10 entries. onItemClick passes the tapped one to F10ChildActivity.
		f10Items.add("简况");
		f10Items.add("财务");
		f10Items.add("股东");
		stockRequest = new StockRequestModel(productCode + "-" + productMic);
		commRequest = new StockCommRequestModel();
		commRequest.putHeader("userToken", userToken);
		commRequest.setStockCode(productCode);
		commRequest.setSearchDirection("1");
		commRequest.setDataCount(commPageSize + "");
		// News and announcements key the product as code.MIC, while quotes use code-MIC.
		newsRequest = new StockNewsRequestModel(newsPageNum, newsPageCount, "0", productCode + "." + productMic);

		//公告请求实体
		announceRequest = new StockNewsRequestModel(announcePageNum, announcePageCount, "0", productCode + "." + productMic);

		addSelfStockRequest = new AddSelfStockRequestModel();
		addSelfStockRequest.setDeviceId(deviceId);
		addSelfStockRequest.setMemberCode(memberCode);
		delSelfOptionsRequest = new DelSelfOptionsRequestModel();
		delSelfOptionsRequest.setDeviceId(deviceId);
		delSelfOptionsRequest.setMemberCode(memberCode);
		// Of the two self-stock requests built here, only the delete request gets the userToken
		// header.
		delSelfOptionsRequest.putHeader("userToken", userToken);
	}

	/**
	 * Bound by xUtils annotation injection, which is why ViewUtils.inject must run in onCreate
	 * before any click.
	 */
	@OnClick({ R.id.left_imgbtn, R.id.tab_add_post, R.id.trade_block_control, R.id.self_stock_control, R.id.tab_btn_n,
			R.id.tab_btn_s, R.id.tab_btn_e, R.id.tab_btn_w })
	public void mOnClick(View v) {
		switch (v.getId()) {
		case R.id.left_imgbtn:
			finish();
			break;
		case R.id.tab_add_post:
			// Request code 0 makes onActivityResult reload posts after a successful post.
			startActivityForResult(PostAc.newStockIntent(mContext, productCode, productName), 0);
			break;
		case R.id.trade_block_control:
			if (CLAApplication.loggedIn) {
				TradeActivity.start(this, productCode, productName, productMic);
			} else {
				// Request code 1 makes onActivityResult open the trade screen once login returns
				// OK.
				startActivityForResult(LoginActivity.createResultIntent(this, false), 1);
			}
			break;
		case R.id.self_stock_control:
			// The button is switched before the request is sent. isSelfStock and the cache change
			// only on a successful response (types 5 and 6), so on failure the button is set back
			// to match isSelfStock.
			if (isSelfStock) {// 从自选删除
				selfStockButton.setText(R.string.add_selfstock);
				selfStockButton.setCompoundDrawablesWithIntrinsicBounds(mResource.getDrawable(R.drawable.selfstock_add),
						null, null, null);
				showLoading(true);
				delSelfOptionsRequest.setSelfOptionIds(selfStockId);
				sendRequest(delSelfOptionsRequest, 3,
						ApiConfig.vtradeBaseUrl + "stock/selfOptions",
						6);
			} else {// 加自选
				selfStockButton.setText(R.string.remove_selfstock);
				selfStockButton.setCompoundDrawablesWithIntrinsicBounds(mResource.getDrawable(R.drawable.selfstock_remove),
						null, null, null);
				showLoading(true);
				addSelfStockRequest.setStockCode(productCode + "." + productMic);
				sendRequest(addSelfStockRequest, 1,
						ApiConfig.vtradeBaseUrl + "stock/selfOptions",
						5);
			}
			break;
		case R.id.tab_btn_n:
			selectTab(MarketTyle.COMM, true);
			// The saved scroll position is restored only when the tab already has items, so an
			// empty list is never scrolled.
			if (circleList.size() != 0) {
				pullRefreshListView.getRefreshableView().setSelection(commScrollPos);
			}
			break;
		case R.id.tab_btn_s:// 资讯
			selectTab(MarketTyle.NEWS, true);
			if (newsList.size() != 0) {
				pullRefreshListView.getRefreshableView().setSelection(newsScrollPos);
			}
			break;
		case R.id.tab_btn_e:// 公告
			selectTab(MarketTyle.ANNOUNCE_MENT, true);
			if (announceList.size() != 0) {
				pullRefreshListView.getRefreshableView().setSelection(announceScrollPos);
			}
			break;
		case R.id.tab_btn_w:// F10
			selectTab(MarketTyle.F10, true);
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 0:
			if (resultCode == RESULT_OK) {// 发帖返回
				requestComm();
			}
			break;
		case 1:// 登录返回
			// The trade screen opens only when login succeeded, not when the user backed out.
			if (resultCode == RESULT_OK) {
				TradeActivity.start(this, productCode, productName, productMic);
			}
			break;
		}
	}

	@Override
	public void onAttachFragment(Fragment fragment) {
		Logger.log("MinuteFragmentLife activity onAttachFragment", 0);
		Logger.log("KlineLife activity onAttachFragment", 0);
		try {
			realDataCallback = (RealDataCallback) fragment;
		} catch (Exception e) {// 未实现回调
			throw new ClassCastException(fragment.toString() + "**** must implement OnArticleSelectedListener");
		}
		super.onAttachFragment(fragment);
	}

	@Override
	public void onClick(View v) {
		// Besides switching the chart, the chosen key (0, 6, 7 or 8) is stored in SelfStockCache.
		switch (v.getId()) {
		case R.id.minute_btn:
			chartsManager.selectChart(0);
			SelfStockCache.getInstance(this).setStockType(0);
			break;
		case R.id.day_btn:
			chartsManager.selectChart(6);
			SelfStockCache.getInstance(this).setStockType(6);
			break;
		case R.id.week_btn:
			chartsManager.selectChart(7);
			SelfStockCache.getInstance(this).setStockType(7);
			break;
		case R.id.month_btn:
			chartsManager.selectChart(8);
			SelfStockCache.getInstance(this).setStockType(8);
			break;
		}
	}

	/**
	 * 实例化activity
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.log("MarketActivityLife onCreate", 0);
		com.a.a.b.a(false);
		// The layout must be set and injected before init and findview, because findview uses the
		// injected views.
		setContentView(R.layout.act_market);
		ViewUtils.inject(this);
		isTrading = true;
		init();
		findview();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// For non-index products the position is shifted down by one. Positions below 2 are then
		// ignored as header rows, and item n of the list sits at position n + 2. For example, a
		// non-index tap at 4 becomes 3 and opens circleList.get(1).
		if(!isIndex){
			position--;
		}
		
		if (position < 2) {
			return;
		}
		switch (marketType) {
		case COMM:
			// Opening a post needs a logged-in user. Without one, only the login screen is shown.
			if (!CLAApplication.loggedIn) {
				LoginActivity.start(this);
			} else {
				CircleListModel model = circleList.get(position - 2);
				DetailsAc.start(this, model.getIdPost());
			}
			break;
		case NEWS:
			StockNews newsModel = newsList.get(position - 2);
			StockNewsDetailActivity.start(this, marketType, newsModel);
			break;
		case ANNOUNCE_MENT:
			StockNews announceModel = announceList.get(position - 2);
			StockNewsDetailActivity.start(this, marketType, announceModel);
			break;
		case F10:
			F10ChildActivity.start(this, productCode, productMic, f10Items.get(position - 2));
			break;
		}
	}

	/**
	 * 加载更多按钮监听
	 */
	@Override
	public void onMoreBtnClick(View v) {
		// Maps the adapter's per-section more buttons to the same tab switch as the bottom bar,
		// loading only if needed.
		switch (v.getId()) {
		case R.id.market_tab_comm:
			selectTab(MarketTyle.COMM, true);
			break;
		case R.id.market_tab_news:
			selectTab(MarketTyle.NEWS, true);
			break;
		case R.id.market_tab_announce:
			selectTab(MarketTyle.ANNOUNCE_MENT, true);
			break;
		case R.id.market_tab_f10:
			selectTab(MarketTyle.F10, true);
			break;
		}
	}

	@Override
	public void onParcingBundle(Bundle bundle) {
		productName = bundle.getString("PRODNAME");
		productCode = bundle.getString("PRODCODE");
		productMic = bundle.getString("PRODMIC");
		// Decides index versus stock from code and MIC, and the whole screen layout depends on
		// that.
		isIndex = StringUtils.isValidPlate(productCode, productMic);
	}

	/**
	 * activity暂停
	 */
	@Override
	protected void onPause() {
		Logger.log("MarketActivityLife onPause", 0);
		// Stops quote polling while the screen is hidden; onResume starts it again.
		handler.removeCallbacks(quoteRefreshRunnable);
		super.onPause();
	}

	@Override
	public void onResError(int mType, HttpException e, String s) {
		super.onResError(mType, e, s);
		cancelLoading();
		pullRefreshListView.onRefreshComplete();
		Logger.log("MarketActivity onResError mTyle:" + mType + " s:" + s, 0);
		// Only a failed post request redraws its list. A failed self stock request restores the
		// button, and a failed further page of news or announcements gives its page number back.
		// Other failures only clear the loading indicators.
		switch (mType) {
		case 5:
		case 6:
			showSelfStockButton();
			break;
		case 2:
			mBhandler.sendEmptyMessage(3);
			break;
		case 3:
			if (loadMode == 1) newsPageNum--;
			break;
		case 4:
			if (loadMode == 1) announcePageNum--;
			break;
		default:
			break;
		}
	}

	/**
	 * 网络请求返回后处理
	 */
	@Override
	public void onResSuccess(int mType, JSONObject json) {
		// Every reply first clears the loading dialog and the pull-to-refresh spinner.
		cancelLoading();
		pullRefreshListView.onRefreshComplete();
		switch (mType) {
		case 0:
			JSONObject dataJson = json.getJSONObject("data");
			Logger.log("MarketActivity real data json: " + dataJson.toString(), 0);
			// realModel stays null if parsing gives nothing, and then only an error is logged.
			JSONArray realArray = dataJson.getJSONArray(productCode + "-" + productMic);
			realModel = RealModel.setJsonArrayToReal(realArray);
			if (realModel != null) {
				// Only the ENDTR status counts as not trading; every other status, including SUSP
				// and HALT, keeps isTrading true.
				if (!"ENDTR".equals(realModel.getTradeStatus())) {
					isTrading = true;
				} else {
					isTrading = false;
				}
				updateRealData(realModel, isTrading);
				mBhandler.sendEmptyMessage(0);
			} else {
				Logger.log("MarketActivity real data error", 0);
			}
			break;
		case 2: {
			if (loadMode == 0) {
				List<CircleListModel> data = JSON.parseArray(json.getString("data"), CircleListModel.class);
				// A short reply marks the last page. For example, 7 posts against a page size of
				// 10 allows only pull-down; a full 10 allows pull-up loading too.
				if (data.size() < commPageSize) {
					pullRefreshListView.setMode(Mode.PULL_FROM_START);
				} else {
					pullRefreshListView.setMode(Mode.BOTH);
				}
				// Refresh mode replaces the list in place so the adapter keeps the same instance.
				circleList.clear();
				circleList.addAll(data);
			} else {
				List<CircleListModel> data = JSON.parseArray(json.getString("data"), CircleListModel.class);
				if (data.size() < commPageSize) {
					pullRefreshListView.setMode(Mode.PULL_FROM_START);
				} else {
					pullRefreshListView.setMode(Mode.BOTH);
				}
				// Append mode keeps the existing posts; an empty page only changes the pull mode.
				if (data.size() > 0) {
					circleList.addAll(data);
				}
			}
			mBhandler.sendEmptyMessage(3);
			break;
		}
		case 3: {
			if (loadMode == 0) {
				List<StockNews> data = JSON.parseArray(json.getString("data"), StockNews.class);
				// Same paging rule for news, measured against newsPageCount.
				if (data.size() < newsPageCount) {
					pullRefreshListView.setMode(Mode.PULL_FROM_START);
				} else {
					pullRefreshListView.setMode(Mode.BOTH);
				}
				newsList.clear();
				newsList.addAll(data);
			} else {
				List<StockNews> data = JSON.parseArray(json.getString("data"), StockNews.class);
				if (data.size() < newsPageCount) {
					pullRefreshListView.setMode(Mode.PULL_FROM_START);
				} else {
					pullRefreshListView.setMode(Mode.BOTH);
				}
				if (data.size() > 0) {
					newsList.addAll(data);
				}
			}
			mBhandler.sendEmptyMessage(4);
			break;
		}
		case 4: {
			if (loadMode == 0) {
				List<StockNews> data = JSON.parseArray(json.getString("data"), StockNews.class);
				// Same paging rule for announcements, measured against announcePageCount.
				if (data.size() < announcePageCount) {
					pullRefreshListView.setMode(Mode.PULL_FROM_START);
				} else {
					pullRefreshListView.setMode(Mode.BOTH);
				}
				announceList.clear();
				announceList.addAll(data);
			} else {
				List<StockNews> data = JSON.parseArray(json.getString("data"), StockNews.class);
				if (data.size() < announcePageCount) {
					pullRefreshListView.setMode(Mode.PULL_FROM_START);
				} else {
					pullRefreshListView.setMode(Mode.BOTH);
				}
				if (data.size() > 0) {
					announceList.addAll(data);
				}
			}
			mBhandler.sendEmptyMessage(5);
			break;
		}
		case 5:
			// The button was already switched in mOnClick. Here the state, the returned entry id
			// and the cache entry, stored as productCode-id, are brought in line.
			isSelfStock = true;
			Logger.log("加自选 成功", 0);
			selfStockId = json.getString("data");
			SelfStockCache.getInstance(this).appendProdCode(productCode + "-" + selfStockId);
			break;
		case 6:
			isSelfStock = false;
			// Removal from the cache is by product code alone.
			SelfStockCache.getInstance(this).removeProdCode(productCode);
			Logger.log("删除自选 成功", 0);
			break;
		}
	}

	/**
	 * 请求失败
	 */
	@Override
	public void onResponseFailure(int mType, String s) {
		// Mirrors onResError, so a failure reported either way restores the button, the post list
		// or the page number in the same way.
		cancelLoading();
		pullRefreshListView.onRefreshComplete();
		Logger.log("MarketActivity onResponseFailure mTyle:" + mType + " s:" + s, 0);
		switch (mType) {
		case 5:
		case 6:
			showSelfStockButton();
			break;
		case 2:
			mBhandler.sendEmptyMessage(3);
			break;
		case 3:
			if (loadMode == 1) newsPageNum--;
			break;
		case 4:
			if (loadMode == 1) announcePageNum--;
			break;
		default:
			break;
		}
	}

	/**
	 * 恢复activity
	 */
	@Override
	protected void onResume() {
		Logger.log("MarketActivityLife onResume", 0);
		// A new handler is made on every resume before loading starts, so list messages reach a
		// handler tied to this activity.
		mBhandler = new ActivityHandler(this);
		loadInitialData();

		super.onResume();
	}

	/**
	 * 保存数据
	 */
	@Override
	protected void onSaveInstanceState(final Bundle outState) {
		// Stores the same keys onParcingBundle reads, so a recreated activity can rebuild itself.
		outState.putString("PRODNAME", productName);
		outState.putString("PRODCODE", productCode);
		outState.putString("PRODMIC", productMic);
		super.onSaveInstanceState(outState);
	}

	/**
	 * 处理数据
	 * @param msg
	 */
	@Override
	public void processMessage(Message msg) {
		// Message 0 repaints the quote; 2 likes a post; 3, 4, 5 and 6 redraw posts, news,
		// announcements and F10 entries.
		switch (msg.what) {
		case 0:
			if (realModel != null) {
				setTitleColor(StringUtils.parseFloatOrDefault(realModel.getPxChange(), 0));
				realInfoLayout.setRealData(realModel);
			}
			break;
		case 2: {
			// arg1 holds the list index of the post to like, and it is read only when the post
			// list is non-empty. The like request is sent as type 1.
			int position = msg.arg1;
			if (circleList != null && circleList.size() != 0) {
				int idpost = circleList.get(position).getIdPost();
				LikePostRequestModel likePostRequest = new LikePostRequestModel(this);
				likePostRequest.setIdPost(idpost);
				sendRequest(likePostRequest, 1, ApiConfig.likePostUrl, 1);
				listAdapter.setData(circleList, marketType);
			}
			break;
		}
		case 3:
			listAdapter.setData(circleList, marketType);
			break;
		case 4:
			listAdapter.setData(newsList, marketType);
			break;
		case 6:
			listAdapter.setData(f10Items, marketType);
			break;
		case 5:
			listAdapter.setData(announceList, marketType);
			break;
		}
	}

}
