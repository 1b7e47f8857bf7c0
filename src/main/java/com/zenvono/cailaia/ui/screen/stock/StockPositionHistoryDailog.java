/*
 * Shows the trade history of one stock within a portfolio as a list that grows by pulling up,
 * eight records per request. start puts portfolioId, stockCode and stockName into the intent, and
 * onParcingBundle copies them into fields. onCreate injects the views, then findview wires the
 * list, shows the name and code, and calls loadHistory. All three response handlers stop the
 * loading indicator and end any refresh in progress.
 */
package com.zenvono.cailaia.ui.screen.stock;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.zenvono.cailaia.R;
import com.zenvono.cailaia.api.ApiConfig;
import com.zenvono.cailaia.ui.adapter.StockTradeAdapter;
import com.zenvono.cailaia.ui.handler.ActivityHandler;
import com.zenvono.cailaia.ui.model.StockPositionTrade;
import com.zenvono.cailaia.ui.model.request.StockPositionHistoryRequestModel;
import com.zenvono.cailaia.ui.screen.BaseActivity;
import com.zenvono.cailaia.util.Logger;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class StockPositionHistoryDailog extends BaseActivity {

	@ViewInject(R.id.tv_stockname)
	private TextView stockNameView;

	@ViewInject(R.id.tv_stockcode)
	private TextView stockCodeView;
	
	@ViewInject(R.id.list_history)
	private PullToRefreshListView pullListView;

	private StockTradeAdapter adapter;

	private List<StockPositionTrade> trades;

	int firstPage = 1;
	int page = 1;

	private String portfolioId;
	private String stockCode;
	private String stockName;

	@Override
	public void processMessage(Message msg) {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_stock_position_history);
		ViewUtils.inject(this);
		mBhandler = new ActivityHandler(this);
		init();
		findview();
	}

	public static void start(Activity act, String portfolioId, String stockCode,
			String stockName) {
		Intent intent = new Intent(act, StockPositionHistoryDailog.class);
		intent.putExtra("portfolioId", portfolioId);
		intent.putExtra("stockCode", stockCode);
		intent.putExtra("stockName", stockName);
		act.startActivity(intent);
	}

	@Override
	protected void init() {
	}

	@Override
	protected void findview() {
		pullListView.setOnRefreshListener(new StockPositionHistoryRefreshListener(this));
		trades = new ArrayList<StockPositionTrade>();
		adapter = new StockTradeAdapter(this, trades);
		pullListView.setAdapter(adapter);
		pullListView.setMode(Mode.PULL_FROM_END);
		// stockName and stockCode must already be set by onParcingBundle, otherwise the code label
		// reads "(null)".
		stockNameView.setText(stockName);
		stockCodeView.setText("(" + stockCode + ")");
		loadHistory();
	}

	@OnClick({ R.id.btn_back })
	public void mOnClick(View view) {
		switch (view.getId()) {
		case R.id.btn_back:
			finish();
		}
	}

	final void loadHistory() {
		showLoading(true);
		// requests one page of 8 records
		StockPositionHistoryRequestModel model = new StockPositionHistoryRequestModel(portfolioId, stockCode, page, 8);
		MessageFormat mf = new MessageFormat(ApiConfig.vtxnListPatternUrl);
		// The portfolio id and stock code fill placeholders {0} and {1} of the URL pattern, while
		// the page number and the page size of 8 travel in the request model.
		String url = mf.format(new Object[]{portfolioId,stockCode});
		Logger.log(url, 1);
		sendRequest(model, 0, url, 0);
	}

	@Override
	public void onParcingBundle(Bundle extras) {
		super.onParcingBundle(extras);
		portfolioId = extras.getString("portfolioId");
		stockCode = extras.getString("stockCode");
		stockName = extras.getString("stockName");
	}

	@Override
	public void onResSuccess(int statusCode, JSONObject json) {
		this.cancelLoading();
		this.pullListView.onRefreshComplete();
		// The parsed list replaces the field, and addTrades appends it below whatever rows the
		// adapter still holds.
		trades = JSON.parseArray(json.getString("data"),
				StockPositionTrade.class);
		// While firstPage is 1 the adapter is emptied first, so each response replaces the shown
		// rows instead of extending them.
		if (firstPage == 1) {
			adapter.clear();
		}
		// a full page means more records may follow
		if (trades.size() >= 8) {
			// For example, 8 records keep pull-up loading on, while 5 records turn pulling off
			// because the last page has arrived.
			pullListView.setMode(Mode.PULL_FROM_END);
		} else {
			pullListView.setMode(Mode.DISABLED);
		}
		adapter.addTrades(trades);
	}

	@Override
	public void onResFailure(int statusCode, String content) {
		this.cancelLoading();
		this.pullListView.onRefreshComplete();
		// Stepping page back only while firstPage is 0 lets the next pull ask for the page that
		// failed.
		if (firstPage == 0) page--;
	}

	@Override
	public void onResError(int statusCode, HttpException error, String content) {
		this.cancelLoading();
		this.pullListView.onRefreshComplete();
		if (firstPage == 0) page--;
	}
}
