/*
 * Shows the stock market home screen: a header with three index tiles above an expandable list of
 * ranked stock blocks, filled from the stock API. Request callbacks and views share state through
 * fields: onResSuccess fills realModels or the five block lists, then sends a message whose code
 * picks the processMessage branch that rebinds the tiles or notifies the adapter. onCreate must
 * call init before findview, because the adapter is given the list objects that init creates. Each
 * resume sends the block request and posts refreshTask, and each pause removes refreshTask.
 */
package com.zenvono.cailaia.ui.screen.stock;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;

import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.zenvono.cailaia.R;
import com.zenvono.cailaia.api.ApiConfig;
import com.zenvono.cailaia.ui.adapter.OnBlockActionListener;
import com.zenvono.cailaia.ui.adapter.StockBlockAdapter;
import com.zenvono.cailaia.ui.handler.ActivityHandler;
import com.zenvono.cailaia.ui.model.RealListModel;
import com.zenvono.cailaia.ui.model.StockBlockModel;
import com.zenvono.cailaia.ui.model.request.NoValueRequestModel;
import com.zenvono.cailaia.ui.model.request.StockRequestModel;
import com.zenvono.cailaia.ui.screen.BaseActivity;
import com.zenvono.cailaia.ui.widget.StockIndexControl;
import com.zenvono.cailaia.ui.widget.TitleLayout;
import com.zenvono.cailaia.util.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 证券首页
 * 
 */
public class MarketListActivity extends BaseActivity implements View.OnClickListener, ExpandableListView.OnChildClickListener, OnBlockActionListener {
	
	/** 上证指数 */
	public static String shIndexCode = "1A0001";
	
	/** 深证指数 */
	public static String szIndexCode = "2A01";
	
	/** 创业板 */
	public static String chiNextCode = "399006";
	
	public static String shSuffix = "SS";
	
	public static String szSuffix = "SZ";
	
	/**
	 * Comma-joined code-suffix pairs sent as one index request, here
	 * "1A0001-SS,2A01-SZ,399006-SZ"; the same code-suffix strings are the keys of indexControls
	 * and realModels.
	 */
	public static String indexCodes = shIndexCode + "-" + shSuffix + "," + 
			szIndexCode + "-" + szSuffix + "," + chiNextCode + "-" + szSuffix;
	
	@ViewInject(R.id.tob_head)
	private TitleLayout titleLayout;
	
	@ViewInject(R.id.main_listview)
	private PullToRefreshExpandableListView refreshList;
	
	/**
	 * Index tiles keyed by code-suffix; processMessage relies on these keys matching those of
	 * realModels exactly.
	 */
	private HashMap<String, StockIndexControl> indexControls;
	
	private StockBlockAdapter adapter;
	
	private List<StockBlockModel> hotsList;
	
	private List<StockBlockModel> gainList;
	
	private List<StockBlockModel> lossList;
	
	private List<StockBlockModel> turnoverList;
	
	private List<StockBlockModel> amplitudeList;
	
	/**
	 * Per-index price models keyed like indexControls, passed to RealListModel.setIndexMap with
	 * each index response.
	 */
	private HashMap<String, RealListModel> realModels;
	
	/** 指数的请求对象 */
	StockRequestModel request = null;
	
	/** 定时执行获取最新价格的handler */
	Handler uiHandler = new Handler();
	
	/**
	 * Posted on each resume and removed on each pause.
	 */
	Runnable refreshTask = new MarketListRefreshTask(this);
	
	@Override
	protected void findview() {
		titleLayout.setTitleText(mResource.getString(R.string.stock_home));
		titleLayout.setOnClick(new MarketListTitleClickListener(this));
		
		View lvHeader = LayoutInflater.from(this)
				.inflate(R.layout.marketlist_head, null);
		
		indexControls = new HashMap<String, StockIndexControl>();
		indexControls.put(shIndexCode + "-" + shSuffix, 
				(StockIndexControl)lvHeader.findViewById(R.id.index_one));
		indexControls.put(szIndexCode + "-" + szSuffix,  
				(StockIndexControl)lvHeader.findViewById(R.id.index_two));
		indexControls.put(chiNextCode + "-" + szSuffix, 
				(StockIndexControl)lvHeader.findViewById(R.id.index_thr));
		
		// Every tile sends its clicks to onClick, which tells the tiles apart by view id.
		for (String key : indexControls.keySet()) {
			indexControls.get(key).setOnClickListener(this);
			indexControls.get(key).setHasBg(true);
		}
		
		// The adapter is given these list objects; onResSuccess clears and refills the same
		// objects instead of assigning new ones.
		adapter = new StockBlockAdapter(this);
		adapter.setFirstBlockList(hotsList);
		adapter.setSecondBlockList(hotsList);
		adapter.setThirdBlockList(gainList);
		adapter.setFourthBlockList(lossList);
		adapter.setFifthBlockList(turnoverList);
		adapter.setSixthBlockList(amplitudeList);
		adapter.setListener(this);
		
		refreshList.getRefreshableView().addHeaderView(lvHeader);
		refreshList.getRefreshableView().setAdapter(adapter);
		
		// Expands every group after the adapter is attached, so getGroupCount counts the adapter's
		// groups.
		for(int i=0; i < adapter.getGroupCount(); i++) {
			refreshList.getRefreshableView().expandGroup(i);
		}
		
		refreshList.getRefreshableView().setOnChildClickListener(this);
		
		refreshList.setOnRefreshListener(new MarketListPullRefreshListener(this));
	}

	@Override
	protected void init() {
		hotsList = new ArrayList<StockBlockModel>();
		gainList = new ArrayList<StockBlockModel>();
		lossList = new ArrayList<StockBlockModel>();
		turnoverList = new ArrayList<StockBlockModel>();
		amplitudeList = new ArrayList<StockBlockModel>();
		
		realModels = new HashMap<String, RealListModel>();
		realModels.put(shIndexCode + "-" + shSuffix, 
				new RealListModel(shIndexCode, shSuffix));
		realModels.put(szIndexCode + "-" + szSuffix, 
				new RealListModel(szIndexCode, szSuffix));
		realModels.put(chiNextCode + "-" + szSuffix, 
				new RealListModel(chiNextCode, szSuffix));
		
		request = new StockRequestModel(indexCodes);
		request.setFields("financeMic,prodName,lastPx,preClosePx,pxChange,pxChangeRate");
	}
	
	@OnClick({R.id.user_back})
	public void mOnClick(View v) {
		switch(v.getId()) {
		case R.id.user_back:
			finish();
			break;
		}
	}
	
	@Override
	public boolean onChildClick(ExpandableListView parent, View v,
			int groupPosition, int childPosition, long id) {
		Logger.log("onChildClick groupPosition: " + groupPosition + 
				" childPosition: " + childPosition, 0);
		// Group 0 opens nothing here; other groups look up their rows by group index in the
		// adapter's children map and open the stock detail, skipping a group with no entry.
		// Returning true marks every child click as handled, including those in group 0.
		if (groupPosition != 0) {
			List<StockBlockModel> models = adapter.getChildrenMap().get(groupPosition);
			if (models != null) {
				StockBlockModel model = models.get(childPosition);
				MarketActivity.start(this, model.getStockCode(), 
						model.getFinanceMic(), model.getProdName());
			}
		}
		return true;
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.index_one:
			MarketActivity.start(this, shIndexCode, shSuffix, "上证指数");
			break;
		case R.id.index_two:
			MarketActivity.start(this, szIndexCode, szSuffix, "深证指数");
			break;
		case R.id.index_thr:
			MarketActivity.start(this, chiNextCode, szSuffix, "创业板");
			break;
		}
	}

	@Override
	public void onClickMore(int position) {
		MarketListChildActivity.startByType(this,
				MarketListChildActivity.titleResIds[position]);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_stock_main);
		ViewUtils.inject(this);
		init();
		findview();
	}

	@Override
	public void onGridHotsClick(int row, int column) {
		// Only row is used, as an index into hotsList; column is ignored. Passing -1 opens the
		// child screen for this one product.
		StockBlockModel model = hotsList.get(row);
		MarketListChildActivity.startWithProduct(this, -1, model.getProdName(), 
				model.getStockCode(), model.getFinanceMic());
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Stops the pending refreshTask so it does not run while the screen is paused.
		uiHandler.removeCallbacks(refreshTask);
	}

	@Override
	public void onReqStart(int mark) {
		
	}

	@Override
	public void onResError(int mark, HttpException error, String msg) {
		// A failed block request (mark 1) still sends message 1 so the pull-to-refresh indicator
		// is closed; other marks are ignored.
		switch (mark) {
		case 1:
			mBhandler.sendEmptyMessage(1);
			break;
		}
	}

	@Override
	public void onResFailure(int mark, String errMsg) {
		switch (mark) {
		case 1:
			mBhandler.sendEmptyMessage(1);
			break;
		}
	}

	@Override
	public void onResSuccess(int mark, JSONObject result) {
		switch (mark) {
		// Mark 0 carries index prices; message 0 then rebinds each tile.
		case 0:
			RealListModel.setIndexMap(result.getJSONObject("data"), realModels);
			mBhandler.sendEmptyMessage(0);
			break;
		case 1:
			// Without a data key nothing is cleared and no message is sent. Each list is refilled
			// in place from one key of the data object, because the adapter holds these same
			// objects.
			if (result.containsKey("data")) {
				JSONObject blockObj = result.getJSONObject("data");
				hotsList.clear();
				gainList.clear();
				lossList.clear();
				turnoverList.clear();
				amplitudeList.clear();
				
				hotsList.addAll(StockBlockModel.toList(blockObj, "hots"));
				gainList.addAll(StockBlockModel.toList(blockObj, "px_change_desc"));
				lossList.addAll(StockBlockModel.toList(blockObj, "px_change_asc"));
				turnoverList.addAll(StockBlockModel.toList(blockObj, "turnover_ratio"));
				amplitudeList.addAll(StockBlockModel.toList(blockObj, "amplitude"));
				mBhandler.sendEmptyMessage(1);
			}
			break;
		}
	}

	@Override
	protected void onResume() {
		// A new handler is created on every resume, before any request can answer through it.
		mBhandler = new ActivityHandler(this);
		// The trailing 1 is the mark under which onResSuccess parses the block response.
		sendRequest(new NoValueRequestModel(), 0, 
				ApiConfig.STOCK_BASE_URL + "block", 1);
		uiHandler.postDelayed(refreshTask, 0);
		super.onResume();
	}

	@Override
	public void processMessage(Message msg) {
		switch(msg.what) {
		// Keys shared with realModels pair each tile with its model.
		case 0: // 指数的实时价格
			for (String key : indexControls.keySet()) {
				indexControls.get(key).bindModel(realModels.get(key));
			}
			break;
		case 1: // adapter
			// Reached after both success and failure of the block request, so the refresh state
			// always ends here.
			adapter.notifyDataSetChanged();
			refreshList.onRefreshComplete();
			break;
		}
	}
}
