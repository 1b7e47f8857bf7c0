/*
 * Shows a single page of announcements or news for one product, chosen by the contentType extra.
 * onParcingBundle sets the product and the title, onCreate builds the list and sends the request,
 * and onResSuccess swaps the parsed items into the adapter. Tapping an item opens
 * StockNewsDetailActivity with the same content type and the tapped item.
 */
package com.zenvono.cailaia.ui.screen.stock;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.zenvono.cailaia.R;
import com.zenvono.cailaia.api.ApiConfig;
import com.zenvono.cailaia.ui.adapter.StockNewsAdapter;
import com.zenvono.cailaia.ui.model.MarketTyle;
import com.zenvono.cailaia.ui.model.StockNews;
import com.zenvono.cailaia.ui.model.request.StockNewsRequestModel;
import com.zenvono.cailaia.ui.screen.BaseActivity;
import com.zenvono.cailaia.ui.widget.TitleLayout;

import java.util.ArrayList;
import java.util.List;

public class StockNewsActivity extends BaseActivity implements OnItemClickListener {
	@ViewInject(R.id.title)
	private TitleLayout titleLayout;
	@ViewInject(R.id.lv_stock_news)
	private ListView newsListView;
	
	/**
	 * The same list the adapter displays and onItemClick indexes; it is replaced on each
	 * successful response.
	 */
	private List<StockNews> newsList;
	StockNewsAdapter newsAdapter;
	
	private String stockCode;
	private String stockMarket;
	
	private MarketTyle contentType;
	private String titleText;
	
	/**
	 * Neither value changes, so only the first page of 10 items is ever requested.
	 */
	private int pageIndex = 1;
	private int pageSize = 10;

	@Override
	protected void findview() {
		
	}

	private void requestNews(){
		// Product key in code.market form: code "ABC" and market "XY" give "ABC.XY".
		String prodCode = stockCode + "." + stockMarket;
		StockNewsRequestModel requestModel = new StockNewsRequestModel(pageIndex, pageSize, "0", prodCode);
		showLoading(true);
		String requestUrl = ApiConfig.stockAnnounceUrl;
		// NEWS uses the per-product news endpoint; any other type, including null, uses
		// stockAnnounceUrl.
		if(contentType == MarketTyle.NEWS){
			requestUrl = ApiConfig.newsByProductUrl;
		}
		sendRequest(requestModel, 0, requestUrl, 0);
	}
	
	@Override
	protected void init() {
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ac_stock_news);
		ViewUtils.inject(this);
		
		// titleText and the request fields come from onParcingBundle, which must have run before
		// this point.
		titleLayout.setTitleText(titleText);
		titleLayout.setOnClick(new StockNewsListener(this));
		newsList = new ArrayList<StockNews>();
		newsAdapter = new StockNewsAdapter(this, newsList);
		newsListView.setAdapter(newsAdapter);
		newsListView.setOnItemClickListener(this);
		
		requestNews();
	}

	@Override
	public void processMessage(Message msg) {

	}

	@Override
	public void onParcingBundle(Bundle bundle) {
		super.onParcingBundle(bundle);
		stockCode = bundle.getString("stockCode");
		stockMarket = bundle.getString("stockMic");
		contentType = (MarketTyle) bundle.getSerializable("contentType");
		// The title defaults to 公告, also when contentType is missing, and becomes 要闻 only for
		// NEWS.
		titleText = "公告";
		if(contentType == MarketTyle.NEWS){
			titleText = "要闻";
		}
	}

	@Override
	public void onResError(int requestCode, HttpException error, String msg) {
		super.onResError(requestCode, error, msg);
		// Hides the loading indicator that requestNews showed, after the base class has handled
		// the error.
		cancelLoading();
	}

	@Override
	public void onResFailure(int requestCode, String msg) {
		super.onResFailure(requestCode, msg);
		cancelLoading();
	}

	@Override
	public void onResSuccess(int requestCode, JSONObject result) {
		// The response's data array replaces newsList and is handed to the adapter, so list
		// positions and newsList indexes stay aligned for onItemClick. requestCode is not checked.
		newsList = JSON.parseArray(result.getString("data"), StockNews.class);
		newsAdapter.setNewsList(newsList);
		cancelLoading();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		StockNews news = newsList.get(position);
		StockNewsDetailActivity.start(this, contentType, news);
	}
}
