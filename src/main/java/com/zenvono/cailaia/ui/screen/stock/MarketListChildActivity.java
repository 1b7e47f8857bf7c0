/*
 * Shows one paged list of stocks or blocks, chosen by a type that is a string resource id passed
 * in the launch intent; -1 means a list for one product given by code and market. init turns the
 * type into a request path and sort settings, findview sets the title, column labels and adapter,
 * and onResume loads page 1. A refresh replaces the shared stocks list, and loading more appends
 * to it. The response size decides whether pulling from the end stays enabled, and a failed page
 * load steps pageNum back.
 */
package com.zenvono.cailaia.ui.screen.stock;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.zenvono.cailaia.R;
import com.zenvono.cailaia.api.ApiConfig;
import com.zenvono.cailaia.ui.adapter.StockListAdapter;
import com.zenvono.cailaia.ui.handler.ActivityHandler;
import com.zenvono.cailaia.ui.model.StockBlockModel;
import com.zenvono.cailaia.ui.model.request.MarketBlockRequestModel;
import com.zenvono.cailaia.ui.screen.BaseActivity;
import com.zenvono.cailaia.ui.widget.TitleLayout;
import com.zenvono.cailaia.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class MarketListChildActivity extends BaseActivity implements AdapterView.OnItemClickListener {
	
	/**
	 * Type ids for the six category screens, in the order that MarketListActivity.onClickMore
	 * indexes them, with -1 last for single-product mode.
	 */
	public static int[] titleResIds = new int[]{R.string.market_list_gainian, 
		R.string.market_list_hangye, R.string.market_list_diyue, 
		R.string.market_list_rupan, R.string.market_list_huanshou,
		R.string.market_list_zhenfu, -1};
	
	@ViewInject(R.id.tob_head)
	private TitleLayout titleLayout;
	
	@ViewInject(R.id.blck_daily_List)
	private PullToRefreshListView listView;
	
	@ViewInject(R.id.price_one)
	private TextView tvColumnOne;
	
	@ViewInject(R.id.price_two)
	private TextView tvColumnTwo;
	
	@ViewInject(R.id.price_thre)
	private TextView tvColumnThree;
	
	private StockListAdapter adapter;
	
	private List<StockBlockModel> stocks;
	
	private int marketType = 0;
	
	private String otherTitle = "";
	
	private String prodCode = "";
	
	private String prodMic = "";
	
	private String requestPath = "";
	
	/**
	 * 1-based page sent with each request; loadNextPage raises it before sending, and failures
	 * under mark 1 lower it again.
	 */
	private int pageNum = 1;
	
	/**
	 * Page size; a response shorter than this is taken as the last page.
	 */
	private int pageCount = 12;
	
	private int loadType = 0; // 0表示刷新，1表示加载
	
	/** 请求数据的参数 */
	private MarketBlockRequestModel request;
	
	/**
	 * 根据类型开始
	 */
	public static void startByType(Activity atv, int type) {
		// The extra key is spelled "market_tyle" as in onParcingBundle and onSaveInstanceState;
		// all three must match.
		Intent intent = new Intent(atv, MarketListChildActivity.class);
		intent.putExtra("market_tyle", type);
		atv.startActivity(intent);
	}
	
	public static void startWithProduct(Activity atv, int type, String title, String prodCode, String prodMic) {
		Intent intent = new Intent(atv, MarketListChildActivity.class);
		intent.putExtra("market_tyle", type);
		intent.putExtra("otherTitle", title);
		intent.putExtra("prodcode", prodCode);
		intent.putExtra("prodmic", prodMic);
		atv.startActivity(intent);
	}
	
	final void refreshData() {
		// Restarts at page 1 and allows only pull-from-start until a full page arrives. The
		// trailing 2 marks a refresh, which a failure does not roll back.
		showLoading(true);
		loadType = 0;
		pageNum = 1;
		request.setPageNum(pageNum);
		listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		sendRequest(request, 0, ApiConfig.STOCK_BASE_URL + requestPath, 2);
	}
	
	final void loadNextPage() {
		// pageNum is raised before the answer arrives; if the request fails under mark 1 the
		// callbacks undo it, e.g. page 3 fails and pageNum returns to 2.
		showLoading(true);
		loadType = 1;
		pageNum++;
		request.setPageNum(pageNum);
		sendRequest(request, 0, ApiConfig.STOCK_BASE_URL + requestPath, 1);
	}
	
	@Override
	protected void findview() {
		titleLayout.setOnClick(new MarketListChildTitleClickListener(this));
		// For a resource-id type the title is that string; for -1 the product name from the
		// launching screen is used.
		if (marketType != -1) {
			titleLayout.setTitleText(mResource.getString(marketType));
		} else {
			titleLayout.setTitleText(otherTitle);
		}
		// Industry and concept lists show a stock count in the first column and hide the second;
		// amplitude and turnover lists relabel the third. Other types keep the layout's labels.
		switch(marketType) {
		case R.string.market_list_hangye:
		case R.string.market_list_gainian:
			tvColumnOne.setText(mResource.getString(R.string.num_of_stocks));
			tvColumnTwo.setVisibility(View.INVISIBLE);
			break;
		case R.string.market_list_zhenfu:
			tvColumnThree.setText(mResource.getString(R.string.real_info_amplitude));
			break;
		case R.string.market_list_huanshou:
			tvColumnThree.setText(mResource.getString(R.string.real_btn_turnOverRatio));
			break;
		}
		
		// stocks must already exist here, so init runs before findview.
		adapter = new StockListAdapter(this, stocks, marketType);
		listView.setAdapter(adapter);
		
		listView.setOnRefreshListener(new MarketListChildPullRefreshListener(this));
		listView.setOnItemClickListener(this);
	}

	@Override
	protected void init() {
		stocks = new ArrayList<StockBlockModel>();
		request = new MarketBlockRequestModel();
		// Any type not listed here leaves requestPath empty.
		switch(marketType) {
		case R.string.market_list_hangye:
			requestPath = "block/category/HY";
			break;
		case R.string.market_list_gainian:
			requestPath = "block/category/GN";
			break;
		case R.string.market_list_rupan:
			requestPath = "block/stocks";
			request.setSortFiled("px_change_rate");
			request.setSortType("0");
			break;
		case R.string.market_list_diyue:
			requestPath = "block/stocks";
			request.setSortFiled("px_change_rate");
			request.setSortType("1");
			break;
		case R.string.market_list_zhenfu:
			requestPath = "block/stocks";
			request.setSortFiled("amplitude");
			request.setSortType("1");
			break;
		case R.string.market_list_huanshou:
			requestPath = "block/stocks";
			request.setSortFiled("turnover_ratio");
			request.setSortType("1");
			break;
		case -1:
			requestPath = "block/single";
			// The product is sent as code and market joined by a dot, e.g. "ABC" and "SS" give
			// "ABC.SS".
			request.setProdCode(prodCode + "." + prodMic);
			break;
		}
		
		request.setPageNum(pageNum);
		request.setPageCount(pageCount);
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
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.stack_block_daily);
		ViewUtils.inject(this);
		init();
		findview();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Positions are offset by one from stocks, so position 1 maps to stocks[0].
		StockBlockModel model = stocks.get(position - 1);
		// Industry and concept rows are blocks, so they open this screen again in single-product
		// mode; other rows open the stock detail.
		if (marketType == R.string.market_list_hangye ||
				marketType == R.string.market_list_gainian) {
			MarketListChildActivity.startWithProduct(this, -1, model.getProdName(), 
					model.getStockCode(), model.getFinanceMic());
		} else {
			MarketActivity.start(this, model.getStockCode(), model.getFinanceMic(), model.getProdName());
		}
	}

	@Override
	public void onParcingBundle(Bundle bundle) {
		super.onParcingBundle(bundle);
		// Keys match the launch extras and onSaveInstanceState, so a restored instance builds the
		// same request.
		marketType = bundle.getInt("market_tyle");
		otherTitle = bundle.getString("otherTitle");
		prodCode = bundle.getString("prodcode");
		prodMic = bundle.getString("prodmic");
	}

	@Override
	public void onResError(int mark, HttpException error, String msg) {
		cancelLoading();
		listView.onRefreshComplete();
		ToastUtils.showToast(this, mResource.getString(R.string.no_network));
		mBhandler.sendEmptyMessage(0);
		// Only mark 1, a next-page load, rolls pageNum back; a refresh stays on page 1.
		switch (mark) {
		case 1:
			pageNum--;
			break;
		}
	}

	@Override
	public void onResFailure(int mark, String errMsg) {
		cancelLoading();
		mBhandler.sendEmptyMessage(0);
		ToastUtils.showToast(this, mResource.getString(R.string.result_failure));
		listView.onRefreshComplete();
		switch (mark) {
		case 1:
			pageNum--;
			break;
		
		}
	}

	@Override
	public void onResSuccess(int mark, JSONObject result) {
		cancelLoading();
		listView.onRefreshComplete();
		// Nothing is applied unless data is present and reads as a non-null array.
		if(result.containsKey("data") && result.getJSONArray("data") != null) {
			switch (mark) {
			case 1:
			case 2:
				if (loadType == 0) { // 表示是刷新
					List<StockBlockModel> tempList = JSON.parseArray(result.getString("data"), StockBlockModel.class);
					// Fewer rows than pageCount means there is no further page, e.g. 7 of 12
					// leaves only pull-from-start, while exactly 12 also enables pulling from the
					// end.
					if (tempList.size() < pageCount) { // 表示数据已经全部加载完毕
						listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
					} else {
						listView.setMode(PullToRefreshBase.Mode.BOTH);
					}
					stocks.clear();
					stocks.addAll(tempList);
				} else {
					List<StockBlockModel> tempList = JSON.parseArray(result.getString("data"), StockBlockModel.class);
					if (tempList.size() < pageCount) { // 表示数据已经全部加载完毕
						listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
					} else {
						listView.setMode(PullToRefreshBase.Mode.BOTH);
					}
					// Appended pages keep the earlier rows; an empty page adds nothing.
					if (tempList.size() > 0)
						stocks.addAll(tempList);
				}
				// Message 0 makes processMessage notify the adapter that stocks changed.
				mBhandler.sendEmptyMessage(0);
				break;
			}
		}
	}

	@Override
	protected void onResume() {
		mBhandler = new ActivityHandler(this);
		// Every resume reloads from page 1, dropping any pages loaded before.
		refreshData();
		super.onResume();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		outState.putInt("market_tyle", marketType);
		outState.putString("otherTitle", otherTitle);
		outState.putString("prodcode", prodCode);
		outState.putString("prodmic", prodMic);
		super.onSaveInstanceState(outState);
	}

	@Override
	public void processMessage(Message msg) {
		switch(msg.what) {
		case 0:
			adapter.notifyDataSetChanged();
			listView.onRefreshComplete();
			break;
		}
	}
}
