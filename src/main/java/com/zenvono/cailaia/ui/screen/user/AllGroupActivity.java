/*
 * Lists the portfolios of the member named by memberCode. onParcingBundle supplies memberCode,
 * onCreate wires an empty list into NiuRenGroupAdapter and calls loadGroups, and onResSuccess
 * replaces the list with the parsed "data" array. Tapping the income label cycles the period the
 * adapter shows, and tapping a row opens CombineDetailAc for that portfolio, passing whether it
 * belongs to the stored user.
 */
package com.zenvono.cailaia.ui.screen.user;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.zenvono.cailaia.R;
import com.zenvono.cailaia.cache.AppPrefs;
import com.zenvono.cailaia.ui.adapter.NiuRenGroupAdapter;
import com.zenvono.cailaia.api.ApiConfig;
import com.zenvono.cailaia.ui.model.NiuRenGroupModel;
import com.zenvono.cailaia.ui.model.request.NiuGroupRequestModel;
import com.zenvono.cailaia.ui.screen.BaseActivity;
import com.zenvono.cailaia.ui.screen.stock.CombineDetailAc;
import com.zenvono.cailaia.ui.widget.TitleLayout;
import com.zenvono.cailaia.util.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部组合
 */
public class AllGroupActivity extends BaseActivity implements AdapterView.OnItemClickListener {

	@ViewInject(R.id.grouplist_listView)
	private ListView listView;

	@ViewInject(R.id.grouplist_incomeTypeText)
	TextView incomeTypeText;
	@ViewInject(R.id.activity_title)
	TitleLayout titleLayout;

	/**
	 * Replaced by each successful response and handed to the adapter, so row positions index
	 * straight into it, as the list view has no header.
	 */
	private List<NiuRenGroupModel> groups;
	NiuRenGroupAdapter adapter;
	private int pageNum = 1;
	private int pageSize = 100;

	/**
	 * Period index for the adapter: 0 month, 1 week, 2 day, 3 total, following the label cycle in
	 * mOnClick.
	 */
	private int incomeType = 1;
	/**
	 * This field belongs to this instance and holds the value parsed from this screen's own
	 * bundle.
	 */
	private String memberCode;

	@Override
	protected void findview() {
	}

	/**
	 * Needs memberCode set beforehand; when it is null or empty no request goes out and the list
	 * stays empty. Only page 1 with up to 100 items is fetched, under request code 23.
	 */
	private void loadGroups() {
		if (memberCode != null && !memberCode.equals("")) {
			showLoading(true);
			sendRequest(new NiuGroupRequestModel(memberCode, "" + pageNum, "" + pageSize), 0, ApiConfig.userPortfoliosUrl, 23);
		}
	}

	/**
	 * True when the stored uid ends with memberCode, e.g. uid "u42" and memberCode "42"; rows
	 * exist only after a load, which required a non-empty memberCode.
	 */
	private boolean isSelf() {
		String uid = AppPrefs.getInstance(this).getUid();
		return uid.endsWith(memberCode);
	}

	@OnClick({R.id.grouplist_incomeTypeText, R.id.common_title_backimg})
	public void mOnClick(View v) {
		if (v.getId() == R.id.common_title_backimg) {
			finish();
		}

		// finish() does not return early, so this switch still runs for the back image, which has
		// no case in it.
		switch (v.getId()) {
			case R.id.grouplist_incomeTypeText:
				Logger.log("//TODO 收益切换", 1);
				// Each tap advances the label one step, total to month to week to day and back to
				// total; from "总收益" the label becomes "月收益" and incomeType becomes 0.
				if ("总收益".equals(incomeTypeText.getText())) {
					incomeTypeText.setText("月收益");
					incomeType = 0;
				} else if ("月收益".equals(incomeTypeText.getText())) {
					incomeTypeText.setText("周收益");
					incomeType = 1;
				} else if ("周收益".equals(incomeTypeText.getText())) {
					incomeTypeText.setText("日收益");
					incomeType = 2;
				} else if ("日收益".equals(incomeTypeText.getText())) {
					incomeTypeText.setText("总收益");
					incomeType = 3;
				}
				adapter.setData(groups, incomeType);
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_all_group);
		ViewUtils.inject(this);

		titleLayout.setTitleText("全部组合");
		titleLayout.setOnClick(new AllGroupTitleListener(this));
		groups = new ArrayList<>();
		adapter = new NiuRenGroupAdapter(this, groups);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);

		loadGroups();
	}

	@Override
	protected void init() {
	}

	@Override
	public void onResSuccess(int requestCode, JSONObject dataObj) {
		Logger.log(dataObj.toString(), 2);
		groups = JSON.parseArray(dataObj.getString("data"), NiuRenGroupModel.class);
		if (groups == null) {
			groups = new ArrayList<>();
		}
		// Each response is shown with type 3, the total-income period, whatever incomeType held
		// before.
		adapter.setData(groups, 3);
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
		CombineDetailAc.start(this, groups.get(position).getPortfolioId(), isSelf());
	}

	@Override
	public void onParcingBundle(Bundle bundle) {
		memberCode = bundle.getString("memberCode");
	}
}
