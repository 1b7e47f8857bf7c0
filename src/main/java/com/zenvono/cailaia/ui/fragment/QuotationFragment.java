/*
 * Shows the market quotation tab: a header row of three index tiles above an expandable list of
 * six stock block rankings. While the fragment is resumed, mRealRunnable polls index quotes every
 * 10 seconds. Block data is fetched on resume and on pull-down. onResSuccess writes responses into
 * shared lists and the index map, then posts a message to mBFhandler, which rebinds the tiles or
 * notifies the adapter. init must run before findview, because findview hands init's lists to the
 * adapter; isFirst makes both run only once.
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

import com.a.a.b;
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

public class QuotationFragment extends BaseFragment implements
		View.OnClickListener, ExpandableListView.OnChildClickListener, OnBlockActionListener {
	
	public static String INDEXSS = "1A0001";
	public static String INDEXSZ = "2A01";
	public static String INDEXCY = "399006";
	public static String SSMIC = "SS";
	public static String SZMIC = "SZ";
	
	/**
	 * Joins each code and market as "code-market" and separates the pairs with commas. The same
	 * "code-market" strings are the keys of mIndexControls and mIndexMap, so a tile and its quote
	 * model can be matched by key.
	 */
	public static String INDEXCODE = "" + INDEXSS + "-" + SSMIC + ","
			+ INDEXSZ + "-" + SZMIC + "," + INDEXCY + "-" + SZMIC;

	private View rootView;
	@ViewInject(R.id.quotation_title)
	private TitleLayout title;
	
	StockBlockAdapter adapter;

	// 控件
	HashMap<String, StockIndexControl> mIndexControls;

	/**
	 * Message codes for mBFhandler: HANDLER_INDEX rebinds the index tiles and HANDLER_BLOCK
	 * refreshes the block list.
	 */
	private static final int HANDLER_INDEX = 0;
	private static final int HANDLER_BLOCK = 1;
	// 实时行情更新时间
	private static final int REALRUNNABLE_REQUEST_TIME = 10000;

	@ViewInject(R.id.quotation_list)
	PullToRefreshExpandableListView marketList;

	/**
	 * All six lists are created once in init and later only cleared and refilled, because the
	 * adapter holds these same instances; assigning new lists would leave the adapter showing the
	 * old ones.
	 */
	private List<StockBlockModel> hots;
	private List<StockBlockModel> hotNotion;
	private List<StockBlockModel> pxChangeDesc;
	private List<StockBlockModel> pxChangeAsc;
	private List<StockBlockModel> turnoverRatio;
	private List<StockBlockModel> amplitude;

	/**
	 * Requests real-time fields for the three index codes in INDEXCODE; built in init.
	 */
	StockRequestModel stockRequestModel = null;
	private static final int REQUEST_INDEX = 0;
	private static final int REQUEST_BLOCK = 1;
	/**
	 * Guards onActivityCreated so init and findview run only for the first view creation.
	 */
	private boolean isFirst = true;

	/**
	 * One RealListModel per index key, updated in place by RealListModel.setIndexMap on each index
	 * response.
	 */
	HashMap<String, RealListModel> mIndexMap;

	/**
	 * Needs init to have run, since the adapter is given the block lists and the tiles are keyed
	 * like mIndexMap.
	 */
	private void findview() {
		title.setRightIcon(
				mActivity.getResources().getDrawable(R.drawable.search_icon),
				65, 65, 1080);
		title.setTitleText(mActivity.getResources().getString(
				R.string.quotationfragment));
		title.hideLeftIcon();
		title.setOnClick(new TitleBarClickListener() {

			@Override
			public void onTitleClick(View v) {

			}

			@Override
			public void onLeftClick(View v) {
			}

			@Override
			public void onRightClick(View v) {
				SearchStockActivity.goToPage(mActivity);
			}
		});

		
		// The header is inflated with no parent and added to the list before setAdapter is called.
		View vz = LayoutInflater.from(mActivity).inflate(
				R.layout.quotation_indexs, null);
		mIndexControls = new HashMap<String, StockIndexControl>();
		mIndexControls.put(INDEXSS + "-" + SSMIC,
				(StockIndexControl) vz.findViewById(R.id.index_control_sh));
		mIndexControls.put(INDEXSZ + "-" + SZMIC,
				(StockIndexControl) vz.findViewById(R.id.index_control_sz));
		mIndexControls.put(INDEXCY + "-" + SZMIC,
				(StockIndexControl) vz.findViewById(R.id.index_control_cyb));

		// Each tile sends clicks to onClick, which picks the index by view id.
		for (String key : mIndexControls.keySet()) {
			mIndexControls.get(key).setOnClickListener(this);
			mIndexControls.get(key).setHasBg(true);
		}

		adapter = new StockBlockAdapter(mActivity);

		adapter.setFirstBlockList(hotNotion);
		adapter.setSecondBlockList(hots);
		adapter.setThirdBlockList(pxChangeDesc);
		adapter.setFourthBlockList(pxChangeAsc);
		adapter.setFifthBlockList(turnoverRatio);
		adapter.setSixthBlockList(amplitude);
		adapter.setListener(this);
		marketList.getRefreshableView().addHeaderView(vz);
		marketList.getRefreshableView().setAdapter(adapter);
		// Starts with every group expanded; the count comes from the adapter.
		for (int i = 0; i < adapter.getGroupCount(); i++) {
			marketList.getRefreshableView().expandGroup(i);
		}
		marketList.getRefreshableView().setOnGroupClickListener(
				new ExpandableListView.OnGroupClickListener() {

					@Override
					public boolean onGroupClick(ExpandableListView parent,
							View v, int groupPosition, long id) {
						// Assumes the group row is a ViewGroup whose first child is the arrow
						// ImageView.
						ViewGroup ll = (ViewGroup) v;
						ImageView img = (ImageView) ll.getChildAt(0);

						// The expanded state is read before the list toggles it, so true means the
						// group is about to collapse. Returning false lets the list perform the
						// default expand or collapse.
						if (((ExpandableListView) (marketList
								.getRefreshableView()))
								.isGroupExpanded(groupPosition)) {
							setAnimation(img, true);
						} else {
							setAnimation(img, false);
						}

						return false;
					}

				});

		marketList.getRefreshableView().setOnChildClickListener(this);

		marketList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ExpandableListView>() {

			@Override
			public void onPullDownToRefresh(
					PullToRefreshBase<ExpandableListView> refreshView) {
				// Removing pending callbacks before posting keeps a single polling chain, rather
				// than a second one started beside the first.
				realHandler.removeCallbacks(mRealRunnable);
				realHandler.postDelayed(mRealRunnable, 0);
				sendRequest(new NoValueRequestModel(), 0,
						ApiConfig.quoteBaseUrl + "block", HANDLER_BLOCK);
			}

			@Override
			public void onPullUpToRefresh(
					PullToRefreshBase<ExpandableListView> refreshView) {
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
		mIndexMap.put(INDEXSS + "-" + SSMIC,
				new RealListModel(INDEXSS, SSMIC));
		mIndexMap.put(INDEXSZ + "-" + SZMIC,
				new RealListModel(INDEXSZ, SZMIC));
		mIndexMap.put(INDEXCY + "-" + SZMIC,
				new RealListModel(INDEXCY, SZMIC));
		stockRequestModel = new StockRequestModel(INDEXCODE);
		stockRequestModel
				.setFields("financeMic,prodName,lastPx,preClosePx,pxChange,pxChangeRate");

	}

	/**
	 * Both branches end at 0 degrees; starting at 180 or -180 makes the arrow spin in opposite
	 * directions for collapse and expand.
	 */
	final void setAnimation(ImageView imgView, boolean isExpanded) {
		RotateAnimation rotateAnim = null;
		// 旋转动画：开始角度、结束角度，以自身中心为旋转参考点
		if (isExpanded == true) {
			rotateAnim = new RotateAnimation(180.0f, 0.0f,
					Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
					0.5f);
		} else {
			rotateAnim = new RotateAnimation(-180.0f, 0f,
					Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
					0.5f);
		}
		// 给画好的动画设置一个持续时间,也就是完成整个动画需要的时间
		rotateAnim.setDuration(300);
		// 给ImageView加上我们画好的动画
		imgView.startAnimation(rotateAnim);
	}

	@Override
	public void processMessage(Message msg) {

	}

	@Override
	public void onReqStart(int requestID) {
	}

	@Override
	public void onResSuccess(int requestID, JSONObject obj) {
		mActivity.cancelLoading();
		switch (requestID) {
		case REQUEST_INDEX:
			// The index map is updated in place, then the tiles are rebound on the handler.
			RealListModel.setIndexMap(obj.getJSONObject("data"), mIndexMap);
			mBFhandler.sendEmptyMessage(HANDLER_INDEX);

			break;
		case REQUEST_BLOCK:
			// Without a "data" key nothing is posted, so onRefreshComplete is not called on this
			// path.
			if (obj.containsKey("data")) {

				JSONObject response = obj.getJSONObject("data");
				// Clearing and refilling keeps the list instances the adapter holds.
				hotNotion.clear();
				hots.clear();
				pxChangeDesc.clear();
				pxChangeAsc.clear();
				turnoverRatio.clear();
				amplitude.clear();
				hotNotion.addAll(StockBlockModel.toList(response, "hots_gn"));
				hots.addAll(StockBlockModel.toList(response, "hots"));
				pxChangeDesc.addAll(StockBlockModel.toList(response,
						"px_change_desc"));
				pxChangeAsc.addAll(StockBlockModel.toList(response,
						"px_change_asc"));
				turnoverRatio.addAll(StockBlockModel.toList(response,
						"turnover_ratio"));
				amplitude.addAll(StockBlockModel.toList(response, "amplitude"));

				mBFhandler.sendEmptyMessage(HANDLER_BLOCK);
			}

			break;
		}

	}

	@Override
	public void onResFailure(int requestID, String result) {
		mActivity.cancelLoading();
		switch (requestID) {
		case REQUEST_INDEX:

			break;
		case REQUEST_BLOCK:
			// Block failures still post HANDLER_BLOCK, so the refresh indicator is dismissed and
			// the previous list contents stay shown.
			mBFhandler.sendEmptyMessage(HANDLER_BLOCK);
			break;
		}
	}

	@Override
	public void onResError(int requestID, HttpException error, String msg) {
		mActivity.cancelLoading();
		switch (requestID) {
		case REQUEST_INDEX:

			break;
		case REQUEST_BLOCK:
			mBFhandler.sendEmptyMessage(HANDLER_BLOCK);
			break;
		}
	}

	Handler realHandler = new Handler();
	/**
	 * Each run sends one index request and reschedules itself 10 s later. The chain stops only
	 * through removeCallbacks in onPause or in onPullDownToRefresh.
	 */
	Runnable mRealRunnable = new Runnable() {

		@Override
		public void run() {
			sendRequest(stockRequestModel, REQUEST_INDEX,
					ApiConfig.quoteBaseUrl + "real",
					HANDLER_INDEX);
			realHandler.postDelayed(this, REALRUNNABLE_REQUEST_TIME);
		}
	};

	/**
	 * Runs on the thread that created the fragment, so all view updates from responses happen
	 * there.
	 */
	private Handler mBFhandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case HANDLER_BLOCK:
				adapter.notifyDataSetChanged();

				marketList.onRefreshComplete();
				break;
			case HANDLER_INDEX:

				// Tiles and models share "code-market" keys, so each tile is bound to its own
				// index quote.
				for (String key : mIndexControls.keySet()) {
					mIndexControls.get(key).bindModel(mIndexMap.get(key));
				}

				break;
			default:
				break;
			}
		}
	};

	@Override
	public boolean onChildClick(final ExpandableListView parent,
			final View clickView, final int groupPos, final int childPos,
			final long id) {
		Logger.logWarning("onChildClick groupPosition   : " + groupPos
				+ " childPosition  : " + childPos);
		// Only groups at position 2 and higher open a stock page from a child click. Returning
		// true marks every child click as handled, including clicks in groups 0 and 1.
		if (groupPos > 1) {
			List<StockBlockModel> mList = adapter.getChildrenMap().get(groupPos);
			if (mList != null) {
				StockBlockModel Model = (StockBlockModel) mList.get(childPos);
				//跳转
				MarketActivity.start(mActivity, Model.getStockCode(),
						Model.getFinanceMic(), Model.getProdName());
			}
		}
		
		return true;
	}

	@Override
	public void onClickMore(int position) {
		// position indexes MarketListChildActivity.titleResIds, so it must be within that array's
		// bounds.
		int titleResId = MarketListChildActivity.titleResIds[position];
		MarketListChildActivity.startByType(mActivity, titleResId);
	}

	@Override
	public void onGridHotsClick(int position, int type) {
		StockBlockModel model ;
		// Type 0 selects from hotNotion, the adapter's first block; any other type selects from
		// hots, the second.
		if (type == 0){
			model = hotNotion.get(position);
		}else{
			model = hots.get(position);
		}
		MarketListChildActivity.startWithProduct(mActivity, -1,
				model.getProdName(), model.getStockCode(),
				model.getFinanceMic());
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.index_control_sh:
			MarketActivity.start(mActivity, INDEXSS, SSMIC,
					"上证指数");
			break;
		case R.id.index_control_sz:
			MarketActivity.start(mActivity, INDEXSZ, SZMIC,
					"深证指数");
			break;
		case R.id.index_control_cyb:
			MarketActivity.start(mActivity, INDEXCY, SZMIC,
					"创业板");
			break;
		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The view is created once and reused. On later calls it is detached from its old parent,
		// because a view with a parent cannot be added to another container.
		if (rootView == null) {
			rootView = inflater.inflate(
					R.layout.fragment_quotation, container, false);
		} else {
			// 复用已创建的视图，先从原父容器中移除
			if (rootView.getParent() == null) {
				container.removeView(rootView);
			} else {
				View view = rootView;
				ViewGroup parent = (ViewGroup) view.getParent();
				parent.removeView(view);// 解除父子关系
			}
		}
		// Injection runs on every call, so the annotated fields point at the views of the returned
		// root.
		ViewUtils.inject(this, rootView);
		return rootView != null ? rootView : new View(mActivity);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if (isFirst) {
			mActivity = (BaseActivity) getActivity();
			init();
			mActivity.showLoading(true);
			findview();
			isFirst = false;
		}

	}

	@Override
	public void onPause() {
		super.onPause();
		// Stops index polling while the tab is not visible.
		realHandler.removeCallbacks(mRealRunnable);
		b.b("首页市场tab");
	}

	@Override
	public void onResume() {
		// Each resume reloads the blocks and starts polling at once with zero delay.
		sendRequest(new NoValueRequestModel(), 0,
				ApiConfig.quoteBaseUrl + "block", HANDLER_BLOCK);
		realHandler.postDelayed(mRealRunnable, 0);
		super.onResume();
		b.a("首页市场tab");

	}

}
