/*
 * Shows a paginated, pull-to-refresh list of stock recommendations. Pull-down reloads page 1, and
 * pull-up requests the next page. getData calls RecommendApi, and its callback either replaces or
 * appends adapter contents and sets which pull directions stay enabled. Page state is held in
 * static fields shared by all instances. The first page is loaded when the view is created and
 * again each time the fragment is unhidden.
 */
package com.zenvono.cailaia.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.a.a.b;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnItemClick;
import com.zenvono.cailaia.R;
import com.zenvono.cailaia.http.RecommendApi;
import com.zenvono.cailaia.http.ResultCallback;
import com.zenvono.cailaia.ui.adapter.StockRecommendAdapter;
import com.zenvono.cailaia.ui.model.StockRecommendVO;
import com.zenvono.cailaia.ui.model.request.RecommendRequestModel;
import com.zenvono.cailaia.ui.screen.BaseFragment;
import com.zenvono.cailaia.ui.screen.recommend.RecommendDetailActivity;
import com.zenvono.cailaia.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class RecommendFragment extends BaseFragment {
	@ViewInject(R.id.recommendfragment_rcmdlistview)
	PullToRefreshListView pullListview;
	StockRecommendAdapter listAdapter;
	List<StockRecommendVO> reclist;
	boolean isHidden = false;

	/**
	 * Because these are static, the page number persists across fragment instances; pageNum is the
	 * last page requested.
	 */
	static String memberCode = "";
	static int pageNum = 1;
	static int pageCount = 10;

	public static RecommendFragment recomfragment = null;



	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		reclist = new ArrayList<StockRecommendVO>();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_recommend, container,
				false);
		ViewUtils.inject(this, view);
		listAdapter = new StockRecommendAdapter(getActivity(), reclist);

		pullListview.setAdapter(listAdapter);
		pullListview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {
			@Override
			public void onPullUpToRefresh(PullToRefreshBase refreshView) {
				// pageNum is incremented before the request is sent; onFailure rolls it back.
				getData(memberCode, ++pageNum, pageCount);
			}

			@Override
			public void onPullDownToRefresh(PullToRefreshBase refreshView) {
				pageNum = 1;
				getData(memberCode, pageNum, pageCount);
			}
		});
		mFragmentShow();
		return view;
	}

	/**
	 * page is captured for the callback and can differ from the static pageNum if another request
	 * starts before this one returns.
	 */
	final void getData(String memberCode0, final int page, int size) {
		showLoading();
		RecommendApi.fetchRecommendList(new RecommendRequestModel(memberCode0,
				page + "", size + ""), getActivity(), new ResultCallback() {
			@Override
			public void onFailure(int code) {
				// After a failure only pull-down stays enabled, so the user has to reload from
				// page 1.
				pullListview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
				// Failure empties the adapter only when the first page was requested.
				if (page == 1) {
					listAdapter.clear();
				}
				// Example: pulling up from page 2 requests page 3; if that fails, pageNum returns
				// to 2. A failed page 1 leaves it at 1.
				if (pageNum > 1) {
					pageNum--;
				}
				if (!isHidden) {
					switch (code) {
					case 0:
					default:
						break;
					}
				}
				pullListview.onRefreshComplete();
				cancelLoading();
			}

			@Override
			public void onSuccess(int code, JSONObject obj) {
				pullListview.setMode(PullToRefreshBase.Mode.BOTH);
				pullListview.onRefreshComplete();
				cancelLoading();
				// Responses that arrive while isHidden is set are discarded, though the indicators
				// have already been cleared.
				if (!isHidden) {
					reclist = JSON.parseArray(obj.getJSONArray("data")
							.toJSONString(), StockRecommendVO.class);
					// An empty page turns off pull-up, which ends paging until the next pull-down.
					if (reclist.isEmpty()) {
						pullListview
								.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
						if (page == 1) {
							listAdapter.clear();
						}
					} else {
						// Page 1 replaces the list, and later pages append to it.
						if (page == 1) {
							listAdapter.clear();
						}
						listAdapter.addRecommendations(reclist);
					}
				}
			}

		});
	}

	@OnItemClick(R.id.recommendfragment_rcmdlistview)
	public void mOnclick(AdapterView<?> parent, View itemView, int position, long id) {
		// Taps are ignored while a refresh is running.
		if (!pullListview.isRefreshing()) {
			StockRecommendVO m = (StockRecommendVO) parent
					.getItemAtPosition(position);
			Intent intent = new Intent(getActivity(),
					RecommendDetailActivity.class);
			Bundle b = new Bundle();
			b.putString("recommendationId", m.getRecommendationId());
			intent.putExtras(b);
			startActivity(intent);
		}
	}

	@Override
	public void processMessage(Message msg) {
	}


	public void mFragmentHide() {
		pullListview.onRefreshComplete();
		cancelLoading();
	}

	/**
	 * Always resets to page 1 and reloads. It is called from onCreateView and whenever the
	 * fragment is unhidden.
	 */
	public void mFragmentShow() {
		pageNum = 1;
		getData(memberCode, pageNum, pageCount);
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		Logger.log("onHiddenChanged" + hidden, 2);
		if (hidden) {
			mFragmentHide();
		} else {
			mFragmentShow();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		b.a("首页tab观点小tab");
	}

	@Override
	public void onPause() {
		super.onPause();
		b.b("首页tab观点小tab");
	}

}
