/*
 * Shows the market tab: a header with three stock index tiles above a pull-to-refresh expandable
 * list of six stock block lists. Two request paths feed it. The block list is fetched on resume
 * and on pull-down. A self-reposting runnable fetches index quotes every 10 seconds while the
 * fragment is resumed. Responses update the shared lists and the index map in place, then post to
 * mBFhandler, which rebinds the tiles or refreshes the adapter. Taps on tiles, list rows, grid
 * items and "more" links open market, list or search screens.
 */
package com.zenvono.cailaia.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import com.analytics.agent.AnalyticsAgent;
import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.zenvono.cailaia.R;
import com.zenvono.cailaia.api.ApiConfig;
import com.zenvono.cailaia.ui.adapter.OnBlockActionListener;
import com.zenvono.cailaia.ui.adapter.StockBlockAdapter;
import com.zenvono.cailaia.ui.model.RealListModel;
import com.zenvono.cailaia.ui.model.StockBlockModel;
import com.zenvono.cailaia.ui.model.request.NoValueRequestModel;
import com.zenvono.cailaia.ui.model.request.StockRequestModel;
import com.zenvono.cailaia.ui.screen.BaseActivity;
import com.zenvono.cailaia.ui.screen.BaseFragment;
import com.zenvono.cailaia.ui.screen.stock.MarketActivity;
import com.zenvono.cailaia.ui.screen.stock.MarketListChildActivity;
import com.zenvono.cailaia.ui.screen.stock.SearchStockActivity;
import com.zenvono.cailaia.ui.widget.StockIndexControl;
import com.zenvono.cailaia.ui.widget.TitleBarClickListener;
import com.zenvono.cailaia.ui.widget.TitleLayout;
import com.zenvono.cailaia.util.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MarketFragment extends BaseFragment implements
		View.OnClickListener, ExpandableListView.OnChildClickListener, OnBlockActionListener {

	/**
	 * Message codes for mBFhandler. The onRes callbacks send the REQUEST ids directly, so
	 * HANDLER_INDEX must equal REQUEST_INDEX and HANDLER_BLOCK must equal REQUEST_BLOCK.
	 */
	private static final int HANDLER_BLOCK = 1;
	private static final int HANDLER_INDEX = 0;
	/**
	 * Delay in milliseconds between index quote requests: 10000 gives one request every 10
	 * seconds.
	 */
	private static final int REALRUNNABLE_REQUEST_TIME = 10000;
	private static final int REQUEST_BLOCK = 1;
	private static final int REQUEST_INDEX = 0;

	@ViewInject(R.id.elv_market_list)
	PullToRefreshExpandableListView marketList;

	@ViewInject(R.id.str_tl)
	private TitleLayout title;

	public static String INDEXSS = "1A0001";// 上证
	public static String INDEXSZ = "2A01";// 深证
	public static String INDEXCY = "399006";// 创业

	public static String SSMIC = "SS";// 上证
	public static String SZMIC = "SZ";// 深证

	/**
	 * Comma-separated code-market pairs for the quote request. With the values above it reads
	 * "1A0001-SS,2A01-SZ,399006-SZ", and each pair matches a key of mIndexMap and mIndexControls.
	 */
	public static String INDEXCODE = INDEXSS + "-" + SSMIC + ","
			+ INDEXSZ + "-" + SZMIC + "," + INDEXCY
			+ "-" + SZMIC;// 指数Code

	/**
	 * The six block lists are created once in init and given to the adapter in findview. Responses
	 * clear and refill them in place, so the adapter sees new data without being handed new lists.
	 */
	private List<StockBlockModel> hots;
	private List<StockBlockModel> hotNotion;
	private List<StockBlockModel> pxChangeDesc;
	private List<StockBlockModel> pxChangeAsc;
	private List<StockBlockModel> turnoverRatio;
	private List<StockBlockModel> amplitude;
	/**
	 * Both maps use the same three code-market keys, which lets mBFhandler pair each parsed quote
	 * with its tile.
	 */
	HashMap<String, RealListModel> mIndexMap;
	HashMap<String, StockIndexControl> mIndexControls;
	StockBlockAdapter adapter;

	StockRequestModel stockRequestModel = null;
	private boolean isFirst = true;

	private View contentView;

	/**
	 * Must run after init, because the adapter is given the block lists and they must already
	 * exist.
	 */
	private void findview() {

		title.setRightIcon(mActivity.getResources().getDrawable(
				R.drawable.ico_dialog_loading), 65, 65, 1080);

		title.setTitleText(mActivity.getResources().getString(
				R.string.str_main_bot_title));
		title.hideLeftIcon();

		title.setOnClick(new TitleBarClickListener() {

			@Override
			public void onTitleClick(View v) {

			}

			@Override
			public void onRightClick(View v) {
				// 搜索
				SearchStockActivity.goToPage(mActivity);

			}

			@Override
			public void onLeftClick(View v) {
			}
		});

		View headerView = LayoutInflater.from(mActivity).inflate(
				R.layout.market_list_header_layout, null);

		mIndexControls = new HashMap<String, StockIndexControl>();
		// Each tile is keyed the same way as the index map, for example "2A01-SZ" for sic_sz.
		mIndexControls.put(INDEXSS + '-' + SSMIC,
				(StockIndexControl) headerView.findViewById(R.id.sic_ss));
		mIndexControls.put(INDEXSZ + '-' + SZMIC,
				(StockIndexControl) headerView.findViewById(R.id.sic_sz));
		mIndexControls.put(INDEXCY + '-' + SZMIC,
				(StockIndexControl) headerView.findViewById(R.id.sic_cy));
		for (String k : mIndexControls.keySet()) {
			mIndexControls.get(k).setOnClickListener(this);
			mIndexControls.get(k).setHasBg(true);
		}
		adapter = new StockBlockAdapter(mActivity);
		adapter.setFirstBlockList(hotNotion);
		adapter.setSecondBlockList(hots);
		adapter.setThirdBlockList(pxChangeDesc);
		adapter.setFourthBlockList(pxChangeAsc);
		adapter.setFifthBlockList(turnoverRatio);
		adapter.setSixthBlockList(amplitude);
		adapter.setListener(this);

		marketList.getRefreshableView().addHeaderView(headerView);
		marketList.getRefreshableView().setAdapter(adapter);
		// Expands every group once at setup, so all blocks start open.
		for (int i = 0; i < adapter.getGroupCount(); i++) {
			marketList.getRefreshableView().expandGroup(i);
		}

		marketList.getRefreshableView().setOnGroupClickListener(
				new ExpandableListView.OnGroupClickListener() {
					@Override
					public boolean onGroupClick(ExpandableListView parent,
							View v, int groupPosition, long id) {
						// The group view's first child is taken as the arrow icon. The expanded
						// state is read before the list toggles the group, because returning false
						// below lets the default toggle run afterward.
						ImageView imageView = (ImageView) (((ViewGroup) v)
								.getChildAt(0));
						if (marketList.getRefreshableView()
								.isGroupExpanded(groupPosition)) {
							setAnimation(imageView, true);
						} else {
							setAnimation(imageView, false);
						}

						return false;
					}
				});

		marketList.getRefreshableView().setOnChildClickListener(this);
		marketList
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ExpandableListView>() {

					@Override
					public void onPullDownToRefresh(
							final PullToRefreshBase<ExpandableListView> refreshView) {

						// get real data start
						realHandler.removeCallbacks(mRealRunnable);
						// Removing the callbacks just above keeps only one quote loop pending. The
						// zero delay makes the first quote request go out at once, alongside the
						// block request.
						realHandler.postDelayed(mRealRunnable, 0);
						// The refresh indicator is ended through mBFhandler on error, on failure,
						// or on a success that carries "data".
						sendRequest(new NoValueRequestModel(), 0,
								ApiConfig.quoteBaseUrl + "block",
								REQUEST_BLOCK);
					}

					@Override
					public void onPullUpToRefresh(
							final PullToRefreshBase<ExpandableListView> refreshView) {
					}

				});

	}

	private void init() {

		hots = new ArrayList<StockBlockModel>();
		hotNotion = new ArrayList<StockBlockModel>();
		pxChangeDesc = new ArrayList<StockBlockModel>();
		pxChangeAsc = new ArrayList<StockBlockModel>();
		turnoverRatio = new ArrayList<StockBlockModel>();
		amplitude = new ArrayList<StockBlockModel>();

		mIndexMap = new HashMap<String, RealListModel>();
		mIndexMap.put(INDEXSS + '-' + SSMIC, new RealListModel(INDEXSS,
				SSMIC));
		mIndexMap.put(INDEXSZ + '-' + SZMIC, new RealListModel(INDEXSZ,
				SZMIC));
		mIndexMap.put(INDEXCY + '-' + SZMIC, new RealListModel(INDEXCY,
				SZMIC));

		stockRequestModel = new StockRequestModel(INDEXCODE);
		// Asks only for these quote fields for the three indexes.
		stockRequestModel
				.setFields("financeMic,prodName,lastPx,preClosePx,pxChange,pxChangeRate");

	}

	/**
	 * Rotates the icon about its centre for 300 ms. It starts half a turn away, at 180 degrees
	 * when flag is true and -180 otherwise, and ends at 0, so the two cases turn in opposite
	 * directions.
	 */
	final void setAnimation(final ImageView imageView, boolean flag) {
		RotateAnimation ra;
		if (flag) {
			ra = new RotateAnimation(180, 0, Animation.RELATIVE_TO_SELF,
					(float) 0.5, Animation.RELATIVE_TO_SELF, (float) 0.5);
		} else {
			ra = new RotateAnimation(-180, 0, Animation.RELATIVE_TO_SELF,
					(float) 0.5, Animation.RELATIVE_TO_SELF, (float) 0.5);
		}
		ra.setDuration(300);
		imageView.startAnimation(ra);

	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Setup runs once per instance because the reused contentView keeps the built list. init
		// must come before findview.
		if (isFirst) {
			mActivity = (BaseActivity) getActivity();
			init();
			mActivity.showLoading(true);
			findview();
			isFirst = false;
		}
	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View v,
			int groupPosition, int childPosition, long id) {

		Logger.logWarning("onChildClick groupPosition   : " + groupPosition
				+ " childPosition  : " + childPosition);

		// Only groups from index 2 open a stock, and the first two groups do nothing here. A group
		// with no entry in the children map is ignored. Returning true marks the click as handled.
		if(groupPosition > 1){
			List<StockBlockModel> list = adapter.getChildrenMap().get(groupPosition);
			if(list != null){
				StockBlockModel model = list.get(childPosition);
				MarketActivity.start(mActivity, model.getStockCode(), model.getFinanceMic(), model.getProdName());
			}
		}
		return true;
	}

	@Override
	public void onClick(View v) {
		// Each header tile opens the market screen for its own index code and market.
		switch (v.getId()) {
		case R.id.sic_sz:
			MarketActivity.start(mActivity, INDEXSZ, SZMIC, "深证指数");
			break;
		case R.id.sic_ss:
			MarketActivity.start(mActivity, INDEXSS, SSMIC, "上证指数");
			break;
		case R.id.sic_cy:
			MarketActivity.start(mActivity, INDEXCY, SZMIC, "创业板");
			break;
		default:
			break;
		}
	}

	@Override
	public void onClickMore(final int resId) {
		// resId is used as an index into titleResIds, so it must lie within that array's bounds.
		final int titleId = MarketListChildActivity.titleResIds[resId];
		MarketListChildActivity.startByType(mActivity, titleId);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Same reuse-and-detach pattern as HomeFragment: inflate once, then detach the stored view
		// from its old parent on later calls.
		if (contentView == null) {
			contentView = inflater.inflate(R.layout.market_msg_layout,
					container, false);
		} else {
			if (contentView.getParent() == null) {
				container.removeView(contentView);
			} else {
				((ViewGroup) contentView.getParent()).removeView(contentView);
			}
		}
		ViewUtils.inject(this, contentView);
		return contentView == null ? new View(mActivity) : contentView;
	}

	@Override
	public void onGridHotsClick(final int position, final int environment) {
		StockBlockModel model = null;
		// environment 0 reads hotNotion and any other value reads hots. position must be a valid
		// index in the chosen list.
		if(environment == 0){
			model = hotNotion.get(position);
		}else{
			model = hots.get(position);
		}
		MarketListChildActivity.startWithProduct(mActivity, -1, model.getProdName(), 
				model.getStockCode(), model.getFinanceMic());
	}

	@Override
	public void onPause() {
		super.onPause();
		// Stops the quote loop while the fragment is not resumed. onResume starts it again.
		realHandler.removeCallbacks(mRealRunnable);
		AnalyticsAgent.onPageEnd("首页市场tab");
	}
	

	@Override
	public void onReqStart(int what) {
	}

	/**
	 * An error cancels loading. For the block request it also posts HANDLER_BLOCK, so the list is
	 * notified and pull-to-refresh is reset. An index error leaves the quote loop running.
	 */
	@Override
	public void onResError(int what, HttpException error, String msg) {
		mActivity.cancelLoading();
		switch (what) {
		case REQUEST_BLOCK:
			mBFhandler.sendEmptyMessage(REQUEST_BLOCK);
			break;
		}
	}

	@Override
	public void onResFailure(int what, String msg) {
		mActivity.cancelLoading();
		switch (what) {
		case REQUEST_BLOCK:
			mBFhandler.sendEmptyMessage(REQUEST_BLOCK);
			break;
		}

	}

	@Override
	public void onResSuccess(int what, JSONObject jsondata) {

		mActivity.cancelLoading();
		switch (what) {
		// Parses the quote data into mIndexMap, then asks the handler to rebind the tiles.
		case REQUEST_INDEX:
			JSONObject data = jsondata.getJSONObject("data");
			RealListModel.setIndexMap(data, mIndexMap);
			mBFhandler.sendEmptyMessage(REQUEST_INDEX);
			break;
		case REQUEST_BLOCK:
			// A block response without "data" changes nothing and leaves the refresh indicator
			// running.
			if (jsondata.containsKey("data")) {
				JSONObject dataobj = jsondata.getJSONObject("data");
				hotNotion.clear();
				hots.clear();
				pxChangeDesc.clear();
				pxChangeAsc.clear();
				turnoverRatio.clear();
				amplitude.clear();

				// Each list is filled from its own key of the data object. The adapter's first
				// block, hotNotion, comes from "hots_gn".
				hotNotion.addAll(StockBlockModel.toList(dataobj, "hots_gn"));
				hots.addAll(StockBlockModel.toList(dataobj, "hots"));
				pxChangeDesc.addAll(StockBlockModel.toList(dataobj, "px_change_desc"));
				pxChangeAsc.addAll(StockBlockModel.toList(dataobj, "px_change_asc"));
				turnoverRatio.addAll(StockBlockModel.toList(dataobj, "turnover_ratio"));
				amplitude.addAll(StockBlockModel.toList(dataobj, "amplitude"));

				mBFhandler.sendEmptyMessage(REQUEST_BLOCK);
			}
			break;
		}

	}

	@Override
	public void onResume() {

		// Fetches the blocks and starts the quote loop on each resume. The loop's first request
		// goes out immediately.
		sendRequest(new NoValueRequestModel(), 0,
				ApiConfig.quoteBaseUrl + "block", REQUEST_BLOCK);
		realHandler.postDelayed(mRealRunnable, 0);

		super.onResume();
		AnalyticsAgent.onPageStart("首页市场tab");
	}

	@Override
	public void processMessage(Message msg) {

	}

	Handler realHandler = new Handler();
	/**
	 * Sends the index quote request, then reposts itself, so requests repeat every
	 * REALRUNNABLE_REQUEST_TIME ms until the runnable is removed from realHandler.
	 */
	Runnable mRealRunnable = new Runnable() {
		@Override
		public void run() {
			sendRequest(stockRequestModel, 0,
					ApiConfig.quoteBaseUrl + "real", REQUEST_INDEX);
			realHandler.postDelayed(this, REALRUNNABLE_REQUEST_TIME);
		}
	};
	/**
	 * Bound to the looper of the thread that constructs the fragment. HANDLER_INDEX rebinds each
	 * tile to the quote model under its key, and HANDLER_BLOCK refreshes the list and ends
	 * pull-to-refresh.
	 */
	private Handler mBFhandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {

			switch (msg.what) {
			case HANDLER_INDEX:
				for (String k : mIndexControls.keySet()) {
					mIndexControls.get(k).bindModel(mIndexMap.get(k));
				}
				break;
			case HANDLER_BLOCK:
				
				adapter.notifyDataSetChanged();
				marketList.onRefreshComplete();
				
				break;
			}
		};
	};


}
