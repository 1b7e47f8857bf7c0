/*
 * Lists the trades of one portfolio, loaded eight at a time with the user token sent as a request
 * header. onCreate runs init, which reads the token from AppPrefs, before findview sets up the
 * title, the list and the adapter and calls loadHistory, so the header is filled when the first
 * request goes out. portfolioId comes from the intent extra via onParcingBundle and is also
 * written into saved state under the same key. The response handlers stop loading, end the
 * refresh, and then either fill the list or roll back page.
 */
package com.zenvono.cailaia.ui.screen.stock;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.zenvono.cailaia.R;
import com.zenvono.cailaia.api.ApiConfig;
import com.zenvono.cailaia.cache.AppPrefs;
import com.zenvono.cailaia.ui.adapter.TradeListAdapter;
import com.zenvono.cailaia.ui.handler.ActivityHandler;
import com.zenvono.cailaia.ui.model.VtradeList;
import com.zenvono.cailaia.ui.model.request.StockHistoryRequestModel;
import com.zenvono.cailaia.ui.screen.BaseActivity;
import com.zenvono.cailaia.ui.widget.TitleLayout;

import java.util.ArrayList;
import java.util.List;

public class StockTradeHistoryActivity extends BaseActivity {

	@ViewInject(R.id.titleLayout)
	private TitleLayout titleLayout;

	@ViewInject(R.id.stkhis_list)
	private PullToRefreshListView pullListView;

	private TradeListAdapter adapter;

	private List<VtradeList> trades;

	int firstPage = 1;
	int page = 1;

	private String portfolioId = "";
	private String userToken = "";

	@Override
	public void processMessage(Message msg) {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_stock_trade_history);
		ViewUtils.inject(this);
		mBhandler = new ActivityHandler(this);
		init();
		findview();
	}

	public static void start(Activity act, String portfolioId) {
		Intent intent = new Intent(act, StockTradeHistoryActivity.class);
		intent.putExtra("portfolioId", portfolioId);
		act.startActivity(intent);
	}

	@Override
	protected void init() {
		// This must run before findview, because the loadHistory call there sends this token as a
		// header.
		userToken = AppPrefs.getInstance(this).getUserToken();
	}

	@Override
	protected void findview() {
		titleLayout.setTitleText(this.mResource.getString(R.string.stock_trade_actdetail));
		titleLayout.setOnClick(new StockTradeHistoryListener(this));
		pullListView.setOnRefreshListener(new StockTradeHistoryRefreshListener(this));
		trades = new ArrayList<VtradeList>();
		adapter = new TradeListAdapter(this, trades);
		pullListView.setAdapter(adapter);
		loadHistory();
	}

	final void loadHistory() {
		showLoading(true);
		// requests one page of 8 records
		StockHistoryRequestModel model = new StockHistoryRequestModel(portfolioId, page, 8);
		model.putHeader("userToken", userToken);
		sendRequest(model, 0, ApiConfig.vtxnListUrl, 0);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// This is stored under the same key as the intent extra that onParcingBundle reads.
		outState.putString("portfolioId", portfolioId);
	}

	@Override
	public void onParcingBundle(Bundle extras) {
		super.onParcingBundle(extras);
		portfolioId = extras.getString("portfolioId");
	}

	@Override
	public void onResSuccess(int statusCode, JSONObject json) {
		this.cancelLoading();
		this.pullListView.onRefreshComplete();
		trades = JSON.parseArray(json.getString("data"), VtradeList.class);
		// While firstPage is 1, every success replaces the shown rows rather than appending to
		// them.
		if (firstPage == 1) {
			adapter.clear();
		}
		// a short page means there is nothing more to load
		if (trades.size() < 8) {
			// For example, 5 records leave only pull-down refresh, while 8 records enable both
			// refresh and loading the next page.
			pullListView.setMode(Mode.PULL_FROM_START);
		} else {
			pullListView.setMode(Mode.BOTH);
		}
		adapter.addTrades(trades);
	}

	@Override
	public void onResFailure(int statusCode, String content) {
		this.cancelLoading();
		this.pullListView.onRefreshComplete();
		// Page is stepped back only while firstPage is 0, so a retried load asks for the failed
		// page again.
		if (firstPage == 0) page--;
	}

	@Override
	public void onResError(int statusCode, HttpException error, String content) {
		this.cancelLoading();
		this.pullListView.onRefreshComplete();
		if (firstPage == 0) page--;
	}

}
