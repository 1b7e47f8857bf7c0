/*
 * Lists posts about one stock in a pull-to-refresh list and pages by post id rather than page
 * number. refreshList asks for posts from the start (direction "1", start id "0") and its response
 * replaces the list. loadNextPage asks from the last shown post id (direction "2") and its
 * response is appended; loadMode tells onResSuccess which of the two applies. Pull-up is enabled
 * only after a full page of 10 arrives. Message 2 in processMessage sends a like request for the
 * post at the given position.
 */
package com.zenvono.cailaia.ui.screen.stock;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.zenvono.cailaia.R;
import com.zenvono.cailaia.api.ApiConfig;
import com.zenvono.cailaia.ui.adapter.CircleListAdapter2;
import com.zenvono.cailaia.ui.handler.ActivityHandler;
import com.zenvono.cailaia.ui.model.CircleListModel;
import com.zenvono.cailaia.ui.model.request.LikePostRequestModel;
import com.zenvono.cailaia.ui.model.request.StockCommRequestModel;
import com.zenvono.cailaia.ui.screen.BaseActivity;
import com.zenvono.cailaia.ui.screen.circle.DetailsAc;
import com.zenvono.cailaia.ui.widget.TitleLayout;
import com.zenvono.cailaia.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class StockCommActivity extends BaseActivity implements OnItemClickListener, OnRefreshListener2<ListView> {
	/**
	 * One request object is reused for every list request; only the direction and start id change
	 * between a refresh and a next page.
	 */
	private StockCommRequestModel requestModel;
	
	@ViewInject(R.id.title)
	private TitleLayout titleLayout;
	@ViewInject(R.id.lv_chance)
	private PullToRefreshListView listView;
	/**
	 * Placeholder footer, added while the list is empty and removed once it has items.
	 */
	private View footerView;

	private CircleListAdapter2 listAdapter;
	
	String stockCode = "";
	String stockName = "";
	
	private int pageIndex = 1;
	private int pageSize = 10;
	/**
	 * 0 when the pending response should replace the list, 1 when it should be appended.
	 */
	private int loadMode = 0;
	
	List<CircleListModel> circleList;
	

	private void refreshList(){
		showLoading(true);
		
		loadMode = 0;
		// Pull-up stays disabled until the response shows a full page.
		listView.setMode(Mode.PULL_FROM_START);
		if(requestModel == null){
			requestModel = new StockCommRequestModel();
		}
		
		requestModel.setSearchDirection("1");
		requestModel.setStartId("0");
		requestModel.setStockCode(stockCode);
		sendRequest(requestModel, 0, ApiConfig.listStockPostUrl , 0);
		
	}
	
	private void loadNextPage(){
		showLoading(true);
		if(requestModel == null){
			requestModel = new StockCommRequestModel();
		}
		requestModel.setSearchDirection("2");
		// The next page starts after the last loaded post. The list is non-empty here because
		// Mode.BOTH is set only after a response of at least pageSize items.
		int postId = circleList.get(circleList.size() - 1).getIdPost();
		requestModel.setStartId(postId + "");
		
		sendRequest(requestModel, 0, ApiConfig.listStockPostUrl , 0);
	}
	
	@Override
	protected void findview() {
		titleLayout.setTitleText(mResource.getString(R.string.title_stock_comm));
		Drawable rightButton = mResource.getDrawable(R.drawable.btn_title_comm_bg);
		titleLayout.setRightIcon(rightButton, 56, 51, 1080);
		titleLayout.setOnClick(new StockCommListener(this));

		footerView = LayoutInflater.from(mContext).inflate(R.layout.footer_loading_more, null);
		
		// The adapter starts with the empty list made in init, so init must run before findview.
		listAdapter = new CircleListAdapter2(mContext, circleList, new ActivityHandler(this));
		listView.getRefreshableView().setAdapter(listAdapter);
		listView.setOnRefreshListener((OnRefreshListener2<ListView>) this);
		listView.setOnItemClickListener(this);

	}

	@Override
	protected void init() {
		circleList = new ArrayList<CircleListModel>();
		
		
	}
	

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 0:
			// A child screen started with request code 0 that returns RESULT_OK triggers a reload
			// from the start.
			if (resultCode == RESULT_OK) {
				refreshList();
			}
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ac_stock_comm_list);
		ViewUtils.inject(this);
		init();
		findview();
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see android.widget.AdapterView.OnItemClickListener#onItemClick(android.widget
	 * .AdapterView, android.view.View, int, long)
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// List positions are offset by one from circleList, so position 0 is ignored and position
		// 3 opens circleList[2]. A tap on an empty list is also ignored.
		if ((position - 1) < 0 || (circleList.size() == 0)) {
			return;
		}
		int idPost = circleList.get(position - 1).getIdPost();
		DetailsAc.start(this, idPost);
	}

	@Override
	public void onParcingBundle(Bundle bundle) {
		super.onParcingBundle(bundle);
		stockCode = bundle.getString("PRODCODE");
		stockName = bundle.getString("PRODNAME");
	}
	/*
	 * (non-Javadoc)
	 *
	 * @see com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2
	 * #onPullDownToRefresh(com.handmark.pulltorefresh.library.
	 * PullToRefreshBase)
	 */
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		refreshList();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Marks the response to be appended before asking for the next page.
		loadMode = 1;
		loadNextPage();
	}

	@Override
	public void onResError(int requestCode, HttpException error, String msg) {
		cancelLoading();
		switch (requestCode) {
		case 0:
			// The refresh animation is stopped on failure too, so the list does not stay in its
			// refreshing state.
			listView.onRefreshComplete();
			ToastUtils.showToast(this, mResource.getString(R.string.data_load_failed));
			break;

		default:
			break;
		}
	}

	@Override
	public void onResFailure(int requestCode, String msg) {
		cancelLoading();
		switch (requestCode) {
		case 0:
			listView.onRefreshComplete();
			ToastUtils.showToast(this, mResource.getString(R.string.data_load_failed));
			break;
		default:
			break;
		}
	}

	@Override
	public void onResSuccess(int requestCode, JSONObject result) {
		cancelLoading();
		switch (requestCode) {
		case 0: // 刷新新数据
			listView.onRefreshComplete();
			if(loadMode == 0){ //刷新
				circleList.clear();
				// The parsed list replaces circleList, and setItems below hands the new instance
				// to the adapter.
				circleList = JSON.parseArray(result.getString("data"), CircleListModel.class);
				// Fewer than pageSize (10) items means there is no further page, so only pull-down
				// stays enabled; a full page enables both directions.
				if(circleList.size() < pageSize){
					listView.setMode(Mode.PULL_FROM_START);
				}else{
					listView.setMode(Mode.BOTH);
				}
			}else{ //加载更多
				List<CircleListModel> moreData = JSON.parseArray(result.getString("data"), CircleListModel.class);
				if(moreData.size() < pageSize){
					listView.setMode(Mode.PULL_FROM_START);
				}else{
					listView.setMode(Mode.BOTH);
				}
				if(moreData.size() > 0){
					circleList.addAll(moreData);
				}
			}
			
			if(circleList.size() == 0){
				// The footer is added only when exactly one footer is already present, so repeated
				// empty responses do not add it twice.
				if (listView.getRefreshableView().getFooterViewsCount() == 1) {
					listView.getRefreshableView().addFooterView(footerView);
				}				
			}else{
				listView.getRefreshableView().removeFooterView(footerView);
			}
			listAdapter.setItems(circleList);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		mBhandler = new ActivityHandler(this);
		// Every resume reloads from the start, including a return from a post's detail screen.
		refreshList();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("PRODCODE", stockCode);
		outState.putString("PRODNAME", stockName);
	}

	@Override
	public void processMessage(Message msg) {
		switch (msg.what) {
		case 2:
			int position = msg.arg1;
			// msg.arg1 is taken as an index into circleList. The like request uses request code 1,
			// which onResSuccess does not handle, so the list is only redrawn here.
			int idPost = circleList.get(position).getIdPost();
			LikePostRequestModel likeRequestModel = new LikePostRequestModel(this);
			likeRequestModel.setIdPost(idPost);
			sendRequest(likeRequestModel, 1, ApiConfig.likePostUrl, 1);
			listAdapter.setItems(circleList);
			break;
		}

	}
}
