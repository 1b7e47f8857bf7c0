/*
 * Lists the stock recommendations of the member in memberCode. onParcingBundle supplies the code,
 * onCreate binds an empty list to NiuRenRecommendAdapter and calls loadRecommendations, and
 * onResSuccess swaps in the parsed "data" array. Tapping a row opens RecommendDetailActivity with
 * that row's recommendationId.
 */
package com.zenvono.cailaia.ui.screen.user;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.zenvono.cailaia.R;
import com.zenvono.cailaia.api.ApiConfig;
import com.zenvono.cailaia.ui.adapter.NiuRenRecommendAdapter;
import com.zenvono.cailaia.ui.model.NiuRenRecommendModel;
import com.zenvono.cailaia.ui.model.request.RecommendRequestModel;
import com.zenvono.cailaia.ui.screen.BaseActivity;
import com.zenvono.cailaia.ui.screen.recommend.RecommendDetailActivity;
import com.zenvono.cailaia.ui.widget.TitleLayout;
import com.zenvono.cailaia.util.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部荐股
 */
public class AllRecommendActivity extends BaseActivity implements AdapterView.OnItemClickListener {

	@ViewInject(R.id.recommendlist_listView)
	private ListView listView;
	@ViewInject(R.id.activity_title)
	TitleLayout titleLayout;


	/**
	 * Replaced by each response and given to the adapter, so click positions index into it
	 * directly, with no header row.
	 */
	private List<NiuRenRecommendModel> recommendList;
	NiuRenRecommendAdapter adapter;
	private String memberCode;
	private int pageNum = 1;
	private int pageSize = 100;

	@Override
	protected void findview() {
	}

	/**
	 * Sends nothing when memberCode is null or empty, leaving the list empty; otherwise fetches
	 * page 1 of up to 100 items under request code 23.
	 */
	private void loadRecommendations() {
		if (memberCode != null && !"".equals(memberCode)) {
			showLoading(true);
			sendRequest(new RecommendRequestModel(memberCode, "" + pageNum, "" + pageSize), 0, ApiConfig.stockRecommendationsUrl, 23);
		}
	}

	/**
	 * Bound to the back image only, so the id check always passes here.
	 */
	@OnClick(R.id.common_title_backimg)
	public void monClick(View v) {
		if (v.getId() == R.id.common_title_backimg) {
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_all_recommend);
		ViewUtils.inject(this);

		titleLayout.setTitleText("全部荐股");
		titleLayout.setOnClick(new AllRecommendTitleListener(this));
		recommendList = new ArrayList<>();
		adapter = new NiuRenRecommendAdapter(this, recommendList);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);

		loadRecommendations();
	}

	@Override
	protected void init() {
	}

	@Override
	public void onResSuccess(int requestCode, JSONObject dataObj) {
		Logger.log(dataObj.toString(), 2);
		recommendList = JSON.parseArray(dataObj.getString("data"), NiuRenRecommendModel.class);
		// Loading is hidden only after the adapter has the new items; on error or failure the
		// previous list stays on screen.
		adapter.updateItems(recommendList);
		cancelLoading();
	}

	@Override
	public void onResError(int requestCode, HttpException exception, String errorDes) {
		cancelLoading();
	}

	@Override
	public void onResFailure(int requestCode, String errorDes) {
		cancelLoading();
	}

	@Override
	public void processMessage(Message msg) {
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		NiuRenRecommendModel model = recommendList.get(position);
		Intent intent = new Intent(this, RecommendDetailActivity.class);
		// The id travels as a Bundle extra keyed "recommendationId".
		Bundle bundle = new Bundle();
		bundle.putString("recommendationId", model.getRecommendationId());
		intent.putExtras(bundle);
		startActivity(intent);
	}

	@Override
	public void onParcingBundle(Bundle bundle) {
		// memberCode has to be set before loadRecommendations runs in onCreate, or no request is
		// sent.
		memberCode = bundle.getString("memberCode");
	}
}
