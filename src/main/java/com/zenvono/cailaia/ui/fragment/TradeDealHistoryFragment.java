/*
 * Shows a paged, pull-to-refresh list of deal records for one portfolio, fetched from the
 * entrusts/vtxnList endpoint. getInstance stores the portfolio id in the arguments; onCreateView
 * injects the views, init builds the request model and list wiring, and initData then fetches page
 * 1. Pull-down calls initData and pull-up calls getMoreData, and both set pageNum and moveType
 * before sending. The response callbacks read moveType to decide whether to replace or append to
 * the list, and whether to roll back the page after a failure.
 */
package com.zenvono.cailaia.ui.fragment;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.zenvono.cailaia.R;
import com.zenvono.cailaia.api.ApiConfig;
import com.zenvono.cailaia.cache.AppPrefs;
import com.zenvono.cailaia.ui.adapter.TradeDealAdapter;
import com.zenvono.cailaia.ui.handler.FragmentHandler;
import com.zenvono.cailaia.ui.model.TradeVtxnListDealModel;
import com.zenvono.cailaia.ui.model.request.VtxnListDealRequestModel;
import com.zenvono.cailaia.ui.screen.BaseFragment;
import com.zenvono.cailaia.util.DateFormatUtils;
import com.zenvono.cailaia.util.Logger;
import com.zenvono.cailaia.util.ToastUtils;

import com.analytics.agent.AnalyticsAgent;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 昨日成交记录
 */
public class TradeDealHistoryFragment extends BaseFragment{
	/**
	 * Argument key that getInstance writes the portfolio id under and init reads it back from.
	 */
	public static final String KEY_PORTFOLIOID="PORTFOLIOID";
	/**
	 * Request code passed to sendRequest; the response callbacks compare their requestCode against
	 * it before touching paging state or the list.
	 */
	private static final int REQUEST_DEAL = 2;
	private String userToken="";
	private String portfolioId="";
	private static TradeDealHistoryFragment fragment=null;
	@ViewInject(R.id.fragment_dealhistory_list)
	private PullToRefreshListView dealListView;
	private TradeDealAdapter adapter;

	private int pageCount=8;//每页请求8条数据
	private int pageNum=1;//当前请求第1页
	private int moveType=0;//请求模式,0重新请求,1根据当前页面请求下一页


	/**
	 * Backing list shared with the adapter from its construction; it is cleared and refilled on
	 * refresh and appended to on load-more.
	 */
	private List<TradeVtxnListDealModel> vtxnListDealModels;
	private VtxnListDealRequestModel vtxnListDealRequestModel;

	/**
	 * 新建fragment对象
	 */
	public static TradeDealHistoryFragment getInstance(String portfolioId) {
		fragment = new TradeDealHistoryFragment();
		Bundle bundle=new Bundle();
		bundle.putString(KEY_PORTFOLIOID, portfolioId);
		fragment.setArguments(bundle);
		return fragment;
	}
	@Override
	public void processMessage(Message msg) {}

	//加载下一页成交记录
	final void getMoreData(){
		// Advances the page before sending so the callbacks see moveType 1; e.g. from page 1 this
		// asks for page 2, and a failure brings pageNum back to 1.
		moveType=1;
		pageNum++;
		vtxnListDealRequestModel.setPageNum(pageNum);
		sendRequest(vtxnListDealRequestModel, 0, ApiConfig.vtradeBaseUrl+"entrusts/vtxnList", REQUEST_DEAL);
	}

	private void init(){
		// Relies on the arguments set by getInstance; without them getArguments() returns null and
		// this line throws.
		userToken= AppPrefs.getInstance(mActivity).getUserToken();
		portfolioId=getArguments().getString(KEY_PORTFOLIOID);

		vtxnListDealModels=new ArrayList<>();
		vtxnListDealRequestModel=new VtxnListDealRequestModel();
		// The request model is built once and reused; later calls only change its page number.
		vtxnListDealRequestModel.setPageNum(pageNum);
		vtxnListDealRequestModel.setPageCount(pageCount);
		vtxnListDealRequestModel.setPortfolioId(portfolioId);
		vtxnListDealRequestModel.putHeader("userToken", userToken);
		// The start date is today as formatted by formatCompactDate, fixed at the time the view is
		// created.
		vtxnListDealRequestModel.setStartDate(DateFormatUtils.formatCompactDate(new Date(System.currentTimeMillis())));

		adapter = new TradeDealAdapter(mActivity, vtxnListDealModels);
		// The adapter holds the same list object that onResSuccess mutates.
		dealListView.getRefreshableView().setAdapter(adapter);
		dealListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				initData();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				getMoreData();
			}
		});
	}
	/**
	 * Resets to page 1 in replace mode; pull-up stays off until a response reports a full page.
	 */
	final void initData(){
		moveType=0;
		pageNum=1;
		vtxnListDealRequestModel.setPageNum(pageNum);
		dealListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);//恢复从顶部加载
		sendRequest(vtxnListDealRequestModel, 0, ApiConfig.vtradeBaseUrl+"entrusts/vtxnList", REQUEST_DEAL);
	}
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view=inflater.inflate(R.layout.fragment_dealhistory, null);
		// Injection must run before init, which dereferences dealListView, and init must run
		// before initData, which uses the request model init creates.
		ViewUtils.inject(this, view);
		init();
		mBFhandler=new FragmentHandler(this);
		initData();
		return view;
	}
	@Override
	public void onPause() {
		super.onPause();
		AnalyticsAgent.onPageEnd("昨日成交记录fragment");
	}

	/**
	 * 网络请求错误
	 */
	@Override
	public void onResError(int requestCode, HttpException error, String msg) {
		// Ends the refresh indicator whichever pull direction started it.
		dealListView.onRefreshComplete();
		if (requestCode == REQUEST_DEAL && moveType == 1) {
			// Undoes the increment from getMoreData so the same page is asked for next time; a
			// failed refresh leaves pageNum at 1.
			pageNum--;
		}
		ToastUtils.showToast(mActivity, mActivity.mResource.getString(R.string.net_timeout));
	}

	/**
	 * 特定原因请求失败
	 */
	@Override
	public void onResFailure(int requestCode, String err_msg) {
		dealListView.onRefreshComplete();
		if (requestCode == REQUEST_DEAL && moveType == 1) {
			pageNum--;
		}
		ToastUtils.showToast(mActivity, mActivity.mResource.getString(R.string.requet_error));
	}

	/**
	 * 请求返回成功数据
	 */
	@Override
	public void onResSuccess(int requestCode, JSONObject json_data) {
		dealListView.onRefreshComplete();
		switch (requestCode) {
			case REQUEST_DEAL:
				if(moveType==0) {
					// Fewer than pageCount rows marks the last page: e.g. 5 of 8 switches to
					// pull-down only, while exactly 8 enables BOTH so a pull-up can ask for the
					// next page.
					List<TradeVtxnListDealModel> vtxnListModelsTem = JSON.parseArray(json_data.getString("data"), TradeVtxnListDealModel.class);
					if (vtxnListModelsTem.size() < pageCount) {
						dealListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);//设置成只能从顶部加载
					} else {
						dealListView.setMode(PullToRefreshBase.Mode.BOTH);
					}
					vtxnListDealModels.clear();
					vtxnListDealModels.addAll(vtxnListModelsTem);
				}else{
					// Uses the same end-of-data test as the refresh branch, but appends the rows
					// instead of replacing the list.
					List<TradeVtxnListDealModel> vtxnListModelsTem = JSON.parseArray(json_data.getString("data"), TradeVtxnListDealModel.class);
					if (vtxnListModelsTem.size() < pageCount) {
						dealListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);//设置成只能从顶部加载
					} else {
						dealListView.setMode(PullToRefreshBase.Mode.BOTH);
					}
					if(vtxnListModelsTem.size()>0){
						vtxnListDealModels.addAll(vtxnListModelsTem);
					}
				}

				Logger.logWarning(""+vtxnListDealModels.size());
				// Passes the accumulated list back to the adapter after each successful load.
				adapter.setDeals(vtxnListDealModels);
				break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Pairs with onPageEnd in onPause to time this page under the same label.
		AnalyticsAgent.onPageStart("昨日成交记录fragment");
	}

}
