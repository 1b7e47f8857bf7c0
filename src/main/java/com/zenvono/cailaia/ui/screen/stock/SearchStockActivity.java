/*
 * Lets the user look up stocks by code, list the matches, and add or remove each match from their
 * self-selected list on the server. A tap on the search icon sends a query; the results land in
 * mResultStocks, and the adapter shows them. Each row's added flag is set by matching its product
 * code against mAddStocks, the local copy of the self-selected list. A row toggle flips the flag
 * at once, then sends an add or delete request. Success, error and failure callbacks, matched by
 * request code, confirm or undo the flip, keep mAddStocks and SelfStockCache in step, and refresh
 * the list through the activity handler.
 */
package com.zenvono.cailaia.ui.screen.stock;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.lidroid.xutils.view.annotation.event.OnItemClick;
import com.zenvono.cailaia.CLAApplication;
import com.zenvono.cailaia.R;
import com.zenvono.cailaia.api.ApiConfig;
import com.zenvono.cailaia.cache.AppPrefs;
import com.zenvono.cailaia.cache.SelfStockCache;
import com.zenvono.cailaia.ui.adapter.OnStockCodeListener;
import com.zenvono.cailaia.ui.adapter.StockListAdapter2;
import com.zenvono.cailaia.ui.handler.ActivityHandler;
import com.zenvono.cailaia.ui.model.SelfStockModel;
import com.zenvono.cailaia.ui.model.StockModel;
import com.zenvono.cailaia.ui.model.request.AddSelfStockRequestModel;
import com.zenvono.cailaia.ui.model.request.DelSelfOptionsRequestModel;
import com.zenvono.cailaia.ui.model.request.SearchStockRequestModel;
import com.zenvono.cailaia.ui.model.request.SelfOptionsRequestModel;
import com.zenvono.cailaia.ui.screen.BaseActivity;
import com.zenvono.cailaia.util.Logger;
import com.zenvono.cailaia.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchStockActivity extends BaseActivity implements OnStockCodeListener{
	// 搜索股票
	private static final int REQUEST_SEARCH = 0;
	// 添加自选
	private static final int REQUEST_ADDCH = 1;
	// 获取自选列表
	private static final int REQUEST_SELFST = 2;
	// 删除自选
	private static final int REQUEST_DELCH = 3;
	
	@ViewInject(R.id.search_edit)
	private EditText search_edit;
	@ViewInject(R.id.search_bar)
	private ImageView search_bar;
	@ViewInject(R.id.search_res)
	private ListView search_res;

	/**
	 * Filled in init from AppPrefs and CLAApplication, then copied into the request models; only
	 * the delete model also gets userToken as a header.
	 */
	private String memberCode = "", mDeviceId = "", userToken = ""; // 用户信息
	List<StockModel> mResultStocks;// 查询结果
	StockListAdapter2 adapter;
	
	/**
	 * Row opened in MarketActivity, read back in onActivityResult; -1 until a row is tapped.
	 */
	private int mCheckedPs = -1;// 点击某个目标位置
	/**
	 * Row whose add or delete is in flight; the response callbacks read whatever value it holds
	 * when the response arrives, so a newer tap replaces it.
	 */
	private int mAddPos = -1;// 添加某个目标位置
	
	private ArrayList<SelfStockModel> mAddStocks = null; // 已添加的列表
	private String searchStrl;
	SearchStockRequestModel searchStockRequestModel;
	private AddSelfStockRequestModel addSelfStockRequestModel;
	private SelfOptionsRequestModel selfOptionsRequestModel;
	private DelSelfOptionsRequestModel delSelfOptionsRequestModel;

	// 加自选的返回码
	private static final int HANDLER_ADDSTOCK=1;
	// 通知刷新列表
	private static final int HANDLER_NOTIFY=0;
	// 传递已添加自选列表的键
	private static final String KEY_STOCKJSON="stock";
	// 点击到市场
	private static final int TO_MARKET=0;

	public static void goToPage(Activity act){
		Intent mIntent = new Intent(act, SearchStockActivity.class);
		act.startActivity(mIntent);
	}

	/**
	 * The list is stored under KEY_STOCKJSON, the same key onSaveInstanceState writes and
	 * onParcingBundle reads.
	 */
	public static void goToPage(Activity act,ArrayList<SelfStockModel> stocks){
		Intent mIntent = new Intent(act, SearchStockActivity.class);
		mIntent.putParcelableArrayListExtra(KEY_STOCKJSON, stocks);
		act.startActivity(mIntent);
	}


	@Override
	protected void init() {
		// Request models are built once here and reused; each later call only sets its per-request
		// field, such as a stock code or an option id.
		memberCode = AppPrefs.getInstance(this).getUid();
		userToken = AppPrefs.getInstance(this).getUserToken();
		mDeviceId = CLAApplication.deviceId;
		searchStockRequestModel = new SearchStockRequestModel();
		addSelfStockRequestModel = new AddSelfStockRequestModel();
		addSelfStockRequestModel.setDeviceId(mDeviceId);
		addSelfStockRequestModel.setMemberCode(memberCode);
		selfOptionsRequestModel = new SelfOptionsRequestModel();
		selfOptionsRequestModel.setMemberCode(memberCode);
		selfOptionsRequestModel.setDeviceId(mDeviceId);
		delSelfOptionsRequestModel = new DelSelfOptionsRequestModel();
		delSelfOptionsRequestModel.setDeviceId(mDeviceId);
		delSelfOptionsRequestModel.setMemberCode(memberCode);
		delSelfOptionsRequestModel.putHeader("userToken", userToken);
		mResultStocks = new ArrayList<StockModel>();
		mAddStocks = new ArrayList<SelfStockModel>();
		// Loads the user's self-selected list so that search results can be marked as added.
		sendRequest(selfOptionsRequestModel, REQUEST_SEARCH, ApiConfig.vtradeBaseUrl + "stock/selfOptions/", 2);
	}
	@Override
	protected void findview() {
		ViewGroup.LayoutParams lp = search_bar.getLayoutParams();
		// Scales the icon from a 1080-pixel-wide design, e.g. a 720-pixel screen gives 720*68/1080
		// = 45 after integer division; height equals width, so it stays square.
		lp.width = CLAApplication.screenWidth * 68 / 1080;
		lp.height = lp.width;
		search_bar.setLayoutParams(lp);
		// The adapter holds the same mResultStocks instance that the callbacks fill and clear, so
		// notifyDataSetChanged is enough to redraw it.
		adapter = new StockListAdapter2(this, mResultStocks);
		adapter.setListener(this);
		search_res.setAdapter(adapter);
		TextWatcher(search_edit);
	}
	/**
	 * 监听输入框
	 */
	private void TextWatcher(EditText mEdit) {
		
		mEdit.addTextChangedListener(new SearchStockTextWatcher(this));
	}
	/**
	 * 添加或删除自选
	 * 
	 * @param position
	 * @param stock
	 */
	@Override
	public void getStockCode(int position, StockModel stock) {
		Logger.log("getStockCode positon: " + position + " code: " + stock, 0);
		// Saved for the response callbacks, which use it to confirm or undo the toggle.
		mAddPos = position;
		showLoading(true);
		// The added flag and the self-list lookup come from the row at the position, while the
		// stock code sent to the server comes from the stock argument.
		StockModel result = mResultStocks.get(mAddPos);
		// 已经添加
		if (result.isAdd()) {
			// The delete request needs the server's selfOptionId, found by matching product codes
			// in mAddStocks.
			SelfStockModel self = toGetSelfsByResult(mResultStocks.get(mAddPos), mAddStocks);
			if (null != self) {// 删除自选
				// Optimistic flip: the row shows as removed before the server answers, and
				// onResError or onResFailure set it back to true.
				result.setIsAdd(false);
				adapter.notifyDataSetChanged();
				Logger.log(" self.getSelfOptionId(): " + self.getSelfOptionId(), 0);
				delSelfOptionsRequestModel.setSelfOptionIds(self.getSelfOptionId());
				sendRequest(delSelfOptionsRequestModel, REQUEST_DELCH, ApiConfig.vtradeBaseUrl + "stock/selfOptions",
						REQUEST_DELCH);
			} else {
				// A row flagged as added with no matching self entry has no id to delete, so the
				// spinner is closed and nothing is sent.
				cancelLoading();
			}
		} else {// 未添加，添加
			result.setIsAdd(true);
			adapter.notifyDataSetChanged();
			// Sends the code as product code, a dot, then market id, e.g. "600000" and "SS" give
			// "600000.SS".
			addSelfStockRequestModel.setStockCode(stock.getProdCode() + "." + stock.getFinMIC());
			sendRequest(addSelfStockRequestModel, REQUEST_ADDCH, ApiConfig.vtradeBaseUrl + "stock/selfOptions",
					REQUEST_ADDCH);
		}
	}
	
	//点击item
	@OnItemClick({ R.id.search_res })
	public void mItemClick(AdapterView<?> adapter, View viewWrapper, int position, long arg3) {
		Logger.log("SearchStockActivity mItemClick", 0);
		// Remembered so that a result from MarketActivity updates the same row.
		mCheckedPs = position;
		startActivityForResult(MarketActivity.createIntent(SearchStockActivity.this, mResultStocks.get(position).getProdCode(), mResultStocks.get(position).getFinMIC(),mResultStocks.get(position).getProdName()), TO_MARKET);

	}
	@OnClick({ R.id.close_btn, R.id.search_bar })
	public void mOnClick(View v) {
		switch (v.getId()) {
		case R.id.close_btn:
			finish();
			break;
		case R.id.search_bar:
			// A blank or whitespace-only entry sends nothing and shows a single-button alert
			// instead.
			searchStrl = search_edit.getText().toString().trim();
			if (!StringUtils.isBlank(searchStrl)) {
				searchStockRequestModel.setProdCode(searchStrl);
				sendRequest(searchStockRequestModel, REQUEST_SEARCH, ApiConfig.quoteBaseUrl + "wizard",
						REQUEST_SEARCH);
			}else{
				showAlertDialogSingle("", mResource.getString(R.string.date_error));
			}
			break;
		}
	}
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case TO_MARKET:// 从行情返回
			switch (resultCode) {
			// Result code 2 from MarketActivity marks the opened row as added; other result codes
			// leave it unchanged.
			case 2:// 行情添加自选
				mResultStocks.get(mCheckedPs).setIsAdd(true);
				adapter.notifyDataSetChanged();
				break;
			}
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The order matters: views must be injected before findview reads them, and init must
		// create mResultStocks before findview passes it to the adapter.
		this.setContentView(R.layout.activity_searchstock);
		ViewUtils.inject(this);
		init();
		findview();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	/**
	 * 从Bundle中读取已添加的自选列表
	 * @param bundle
	 */
	@Override
	public void onParcingBundle(Bundle bundle) {
		// getParcelableArrayList returns null when the key is absent; toVerifyAdded skips a null
		// list.
		mAddStocks = bundle.getParcelableArrayList(KEY_STOCKJSON);
	}
	@Override
	public void onResError(int status, HttpException arg1, String connMsg) {
		// onResError and onResFailure handle each code the same way: a search clears the results,
		// and an add or delete undoes its optimistic flip on the row at mAddPos.
		switch (status) {
		case REQUEST_SEARCH:
			// Search never showed the spinner, so unlike add and delete it has no cancelLoading.
			mResultStocks.clear();
			mBhandler.sendEmptyMessage(HANDLER_NOTIFY);
			break;
		case REQUEST_ADDCH:
			cancelLoading();
			Logger.log("加自选 失败", 0);
			mResultStocks.get(mAddPos).setIsAdd(false);
			mBhandler.sendEmptyMessage(HANDLER_NOTIFY);
			break;
		case REQUEST_DELCH:
			cancelLoading();
			mResultStocks.get(mAddPos).setIsAdd(true);
			mBhandler.sendEmptyMessage(HANDLER_NOTIFY);
			Logger.log("删除自选 失败", 0);
			break;
		}
	}
	@Override
	public void onResFailure(int status, String connMsg) {
		switch (status) {
		case REQUEST_SEARCH:
			Logger.log(mResource.getString(R.string.connect) + mResource.getString(R.string.failure), 0);
			mResultStocks.clear();
			mBhandler.sendEmptyMessage(HANDLER_NOTIFY);
			break;
		case REQUEST_ADDCH:
			cancelLoading();
			Logger.log("加自选 失败", 0);
			mResultStocks.get(mAddPos).setIsAdd(false);
			mBhandler.sendEmptyMessage(HANDLER_NOTIFY);
			break;
		case REQUEST_DELCH:
			cancelLoading();
			mResultStocks.get(mAddPos).setIsAdd(true);
			mBhandler.sendEmptyMessage(HANDLER_NOTIFY);
			Logger.log("删除自选 失败", 0);
			break;
		}
	}

	@Override
	public void onResSuccess(int requestCode, JSONObject jsonObject) {
		switch (requestCode) {
		case REQUEST_SEARCH:
			// StockModel.getList fills mResultStocks from the response; the added flags are then
			// set from mAddStocks before the redraw.
			StockModel.getList(jsonObject, mResultStocks);
			toVerifyAdded(mAddStocks, mResultStocks);
			mBhandler.sendEmptyMessage(HANDLER_NOTIFY);
			break;
		case REQUEST_ADDCH:
			cancelLoading();
			Logger.log("加自选 成功", 0);
			// The new entry's selfOptionId is kept in mAddStocks so that a later delete of this
			// row can send it; no redraw is posted, as the row was already flipped.
			String selfOptionId = jsonObject.getString("data");
			StockModel addi = mResultStocks.get(mAddPos);
			// The cache entry is the product code, a hyphen, then the option id.
			SelfStockCache.getInstance(this).appendProdCode(addi.getProdCode() + "-" + selfOptionId);
			mAddStocks.add(new SelfStockModel(addi.getProdCode(), addi.getProdName(), selfOptionId, addi.getFinMIC()));
			break;
		case REQUEST_SELFST:
			JSONArray jsonArray = jsonObject.getJSONArray("data");
			// With no data array, the current mAddStocks is left unchanged.
			if (null != jsonArray) {
				List<SelfStockModel> list = JSON.parseArray(jsonArray.toString(), SelfStockModel.class);
				mAddStocks.clear();
				mAddStocks.addAll(list);
			}
			break;

		case REQUEST_DELCH:
			cancelLoading();
			Logger.log("删除自选 成功", 0);
			StockModel del = mResultStocks.get(mAddPos);
			// 从缓存中删除
			SelfStockCache.getInstance(this).removeProdCode(del.getProdCode());
			toDelSelfStock(mAddPos, mAddStocks, del);
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// A new handler is made on every resume, and the callbacks post HANDLER_NOTIFY to it.
		mBhandler = new ActivityHandler(this);
		// With no results, the box is emptied so the text matches the empty list; focus and the
		// soft keyboard follow in every case.
		if (mResultStocks.size() == 0) {
			search_edit.setText("");
			adapter.notifyDataSetChanged();
		}
		search_edit.setFocusable(true);
		search_edit.setFocusableInTouchMode(true);
		search_edit.requestFocus();
		InputMethodManager imm = (InputMethodManager) search_edit.getContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(search_edit, 0);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		outState.putParcelableArrayList(KEY_STOCKJSON, mAddStocks);
		super.onSaveInstanceState(outState);
	}
	
	@Override
	public void processMessage(Message msg) {
		switch (msg.what) {
		case HANDLER_NOTIFY:
			// If the box was emptied before a response arrived, the stale results are dropped
			// instead of shown.
			if (StringUtils.isBlank(search_edit.getText().toString())) {
				mResultStocks.clear();
			}
			adapter.notifyDataSetChanged();
			break;
		}
	}
	
	/**
	 * 删除自选中的一个股票
	 * 
	 * @param position
	 * @param resultList
	 * @param selfStock
	 */
	protected void toDelSelfStock(int position, List<SelfStockModel> resultList, StockModel selfStock) {
		String prodCode = selfStock.getProdCode();
		// Removes every match, not just the first; i-- revisits the index after a removal shifts
		// the list, e.g. [A,B,B,C] with B ends as [A,C].
		for (int i = 0; i < resultList.size(); i++) {
			if (prodCode.equals(resultList.get(i).getStockCode())) { // 删除自选
				resultList.remove(i);
				i--;
			}
		}
	}
	/**
	 * 在自选列表中查找与该搜索结果代码相同的自选股
	 * 
	 * @param stock
	 *            搜索得到的股票
	 * @param selfList
	 *            已添加的股票列表
	 */
	protected SelfStockModel toGetSelfsByResult(StockModel stock, List<SelfStockModel> selfList) {

		// Returns the first entry whose stock code equals the result's product code, or null when
		// stock is null or nothing matches.
		if (null != stock) {
			for (SelfStockModel selfStock : selfList) {
				if (stock.getProdCode().equals(selfStock.getStockCode())) {
					return selfStock;
				}
			}
		}
		return null;
	}
	/**
	 * 遍历自选列表，将搜索结果中已添加自选的股票标记为已添加
	 * 
	 * @param selfList
	 *            已添加的股票列表
	 * @param resultList
	 *            搜索得到的列表
	 */
	protected void toVerifyAdded(List<SelfStockModel> selfList, List<StockModel> resultList) {
		if (null != selfList && null != resultList) {
			// Only sets flags to true and never clears one; with either list empty nothing
			// changes. Each self entry is compared with every result.
			if (0 != selfList.size() && 0 != resultList.size()) {
				for (SelfStockModel selfStock : selfList) {
					for (StockModel mModel : resultList) {
						if (selfStock.getStockCode().equals(mModel.getProdCode())) { // 查询到已添加的，将它标记为已添加
							mModel.setIsAdd(true);
						}
					}
				}
			}
		}
	}
}
