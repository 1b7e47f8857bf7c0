/*
 * Builds one F10 detail page for a product: the page title passed through start picks a layout of
 * up to three tables, and each table starts with placeholder rows. onCreate runs init, which
 * builds the request model from code and mic, and then findview, which creates the rows and
 * adapters and sends requests tagged 0 to 5. onResSuccess takes each response by its tag, writes
 * values into the row models by index, and posts handler messages. processMessage then rebuilds
 * the top (0), middle (1) or bottom (2) table, or for 3 advances a counter. On the financial page,
 * the balance sheet (6) and cash flow (7) are requested only after both shareholder info and the
 * income statement have arrived, because they divide by shareNumber and pe.
 */
package com.zenvono.cailaia.ui.screen.stock;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.zenvono.cailaia.R;
import com.zenvono.cailaia.api.ApiConfig;
import com.zenvono.cailaia.ui.adapter.F10TableAdapter;
import com.zenvono.cailaia.ui.handler.ActivityHandler;
import com.zenvono.cailaia.ui.model.F10ListModel;
import com.zenvono.cailaia.ui.model.request.MinuteRequestModel;
import com.zenvono.cailaia.ui.screen.BaseActivity;
import com.zenvono.cailaia.ui.widget.TitleLayout;
import com.zenvono.cailaia.util.DensityUtil;
import com.zenvono.cailaia.util.Logger;
import com.zenvono.cailaia.util.StringUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class F10ChildActivity extends BaseActivity {

	@ViewInject(R.id.title_layout)
	private TitleLayout titleLayout;
	@ViewInject(value = R.id.f10_top_list)
	private ListView topListView;
	@ViewInject(value = R.id.f10_middle_list)
	private ListView middleListView;
	@ViewInject(value = R.id.f10_bottom_list)
	private ListView bottomListView;
	private F10TableAdapter topAdapter;
	private F10TableAdapter middleAdapter;
	private F10TableAdapter bottomAdapter;
	private List<F10ListModel> topItems;
	private List<F10ListModel> middleItems;
	private List<F10ListModel> bottomItems;
	/**
	 * Layout modes passed to F10TableAdapter; findview sets them for each page and processMessage
	 * reuses them whenever it rebuilds an adapter.
	 */
	private int topMode = 0;
	private int middleMode = 0;
	private int bottomMode = 0;
	/**
	 * Only the bottom table gets a header, and only on the 简况 and 股东 pages; the top and middle
	 * headers stay null.
	 */
	private F10ListModel topHeader = null;
	private F10ListModel middleHeader = null;
	private F10ListModel bottomHeader = null;
	private String topTitle = "";
	private String middleTitle = "";
	private String bottomTitle = "";
	/**
	 * Built in init from 'code.mic' and shared by every request; it must exist before findview
	 * sends the first requests.
	 */
	private MinuteRequestModel requestModel = null;

	private String productCode = "";// 产品代码
	private String productMic = "";// 产品mic
	private String pageTitle = "";// 标题

	/**
	 * Total share count, parsed from total_shares in case 2 or 4; cases 6 and 7 divide by it and
	 * treat zero as unknown.
	 */
	private long shareNumber = 0;//总股本
	/**
	 * Holds the net profit read in case 5, which case 6 uses as the numerator of return on equity.
	 */
	private float pe = 0;
	/**
	 * Counts message 3, which cases 4 and 5 each post once; requestStatementsWhenReady reads it.
	 */
	private int mC = 0;
	

	/**
	 * Puts the code, mic and page title under the keys that onParcingBundle reads back; the title
	 * must be one of the three strings findview switches on, otherwise no table is built and no
	 * request is sent.
	 */
	public static void start(Activity a, String productCode, String productMic,
			String title) {
		Intent it = new Intent(a, F10ChildActivity.class);
		it.putExtra("PRODCODE", productCode);
		it.putExtra("PRODMIC", productMic);
		it.putExtra("TITLE", title);
		a.startActivity(it);
	}

	@Override
	protected void findview() {
		ViewUtils.inject(this);
		mBhandler = new ActivityHandler(this);
		titleLayout.setTitleText(pageTitle);
		getRequest().setShowLoading(false);
		// The page title selects the branch; each branch creates placeholder rows first, so the
		// lists show zero values until responses overwrite the right column by row index, and the
		// tags given to sendRequest choose the matching case in onResSuccess.
		switch (pageTitle) {
		case "简况":// 0
			topMode = 3;
			middleMode = 0;// 模式
			bottomMode = 5;
			// bottomItems starts empty on this page; case 1 appends one row per dividend record.
			topItems = new ArrayList<F10ListModel>();
			bottomItems = new ArrayList<F10ListModel>();
			bottomHeader = new F10ListModel("年度", "方案", "除权日");
			topTitle = "公司简介";
			bottomTitle ="分红配送";
			
			//公司名称	chi_name
			//上市时间	list_date
			//发行价格	issue_price
			//所属地区	state
			//所属行业	indurstry	
			//主营业务	major_business
			topItems.add(new F10ListModel("公司名称", ""));
			// Row order must match indexes 0 to 5, which case 0 of onResSuccess writes into.
			topItems.add(new F10ListModel("上市时间", ""));
			topItems.add(new F10ListModel("发行价格", ""));
			topItems.add(new F10ListModel("所属地区", ""));
			topItems.add(new F10ListModel("所属行业", ""));
			topItems.add(new F10ListModel("主营业务", ""));
			topAdapter = new F10TableAdapter(this, topTitle, null, topItems, topMode);
			bottomAdapter = new F10TableAdapter(this, bottomTitle, bottomHeader, bottomItems, bottomMode);
			topListView.setAdapter(topAdapter);
			// This page has no middle table, so middleItems and middleAdapter stay null.
			middleListView.setVisibility(View.GONE);
			bottomListView.setAdapter(bottomAdapter);
			DensityUtil.setListViewHeight(topListView);
			DensityUtil.setListViewHeight(bottomListView);
			// Tag 0 fills the company profile rows; tag 1 appends the dividend rows.
			sendRequest(requestModel, 0, ApiConfig.quoteBaseUrl + "f10/companyProfile", 0);
			sendRequest(requestModel, 0, ApiConfig.quoteBaseUrl + "f10/distribution", 1);
			break;
		case "股东":// 2
			topMode = 3;
			middleMode = 0;// 模式
			bottomMode = 6;
			topItems = new ArrayList<F10ListModel>();
			bottomItems = new ArrayList<F10ListModel>();
			bottomHeader = new F10ListModel("股东名", "", "占比");
			topTitle = "股东";
			bottomTitle ="十大流动股东  一季度";
			//股东人数	ash_num
			//总股本	total_shares	
			//流通A股	a_floats_shares	
			//人均持股	a_average_hold_sum
			topItems.add(new F10ListModel("总股本", "0股"));
			// These four rows are overwritten by index 0 to 3 in case 2.
			topItems.add(new F10ListModel("流通A股", "0股"));
			topItems.add(new F10ListModel("股东人数", "0户"));
			topItems.add(new F10ListModel("人均持股", "0股"));
			topAdapter = new F10TableAdapter(this, topTitle, null, topItems, topMode);
			bottomAdapter = new F10TableAdapter(this, bottomTitle, bottomHeader, bottomItems, bottomMode);
			topListView.setAdapter(topAdapter);
			middleListView.setVisibility(View.GONE);
			bottomListView.setAdapter(bottomAdapter);
			DensityUtil.setListViewHeight(topListView);
			DensityUtil.setListViewHeight(bottomListView);
			// Tag 2 fills the shareholder summary; tag 3 appends the top-holder rows.
			sendRequest(requestModel, 0, ApiConfig.quoteBaseUrl + "f10/shareholderInfo", 2);
			sendRequest(requestModel, 0, ApiConfig.quoteBaseUrl + "f10/top10SH", 3);
			break;
		case "财务":// 1
			topMode = 4;
			middleMode = 4;// 模式
			bottomMode = 4;
			topItems = new ArrayList<F10ListModel>();
			middleItems = new ArrayList<F10ListModel>();
			bottomItems = new ArrayList<F10ListModel>();
			topTitle = "利润表";
			middleTitle ="资产负债率";
			bottomTitle ="现金流量表";
			topItems.add(new F10ListModel("每股收益", "0.00元"));
			topItems.add(new F10ListModel("营业收入", "0元"));
			topItems.add(new F10ListModel("净利润", "0元"));
			topItems.add(new F10ListModel("营业利润", "0元"));
			//每股净资产	净资产/总股本
			middleItems.add(new F10ListModel("每股净资产", "0元"));
			middleItems.add(new F10ListModel("净资产收益率", "0%"));
			middleItems.add(new F10ListModel("资产总计", "0元"));
			middleItems.add(new F10ListModel("负债总计", "0元"));
			middleItems.add(new F10ListModel("股东权益", "0元"));
			
			bottomItems.add(new F10ListModel("每股现金流", "0元"));
			bottomItems.add(new F10ListModel("经营现金流净额", "0元"));
			bottomItems.add(new F10ListModel("投资现金流净额", "0元"));
			bottomItems.add(new F10ListModel("筹资现金流净额", "0元"));
			topAdapter = new F10TableAdapter(this, topTitle, null, topItems, topMode);
			middleAdapter = new F10TableAdapter(this, middleTitle, null, middleItems,middleMode);
			bottomAdapter = new F10TableAdapter(this, bottomTitle, null, bottomItems, bottomMode);
			
			topListView.setAdapter(topAdapter);
			middleListView.setAdapter(middleAdapter);
			bottomListView.setAdapter(bottomAdapter);
			DensityUtil.setListViewHeight(topListView);
			DensityUtil.setListViewHeight(middleListView);
			DensityUtil.setListViewHeight(bottomListView);
			
			// Tag 4 supplies shareNumber and tag 5 supplies pe and the income rows; each posts
			// message 3, and only the second of them triggers the balance sheet and cash flow
			// requests.
			sendRequest(requestModel, 0, ApiConfig.quoteBaseUrl + "f10/shareholderInfo", 4);
			sendRequest(requestModel, 0, ApiConfig.quoteBaseUrl
					+ "f10/incomeStmt", 5);
			
			break;
		}
		titleLayout.setTitleText(mResource.getString(R.string.title_f10));
		titleLayout.setOnClick(new F10ChildTitleClickListener(this));
	}

	@Override
	protected void init() {
		// Joined as code + '.' + mic, e.g. code 'A' and mic 'B' give 'A.B'.
		requestModel  = new MinuteRequestModel(productCode+"."+productMic);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_f10_detail);
		// init must run before findview, because findview sends its requests with the requestModel
		// that init builds.
		this.init();
		this.findview();
	}

	@Override
	public void onParcingBundle(Bundle savedInstanceState) {
		// Reads the keys written by start and onSaveInstanceState; pageTitle decides which branch
		// findview takes.
		productCode = savedInstanceState.getString("PRODCODE");
		productMic = savedInstanceState.getString("PRODMIC");
		pageTitle = savedInstanceState.getString("TITLE");
	}

	@Override
	public void onResSuccess(int mTyle, JSONObject json) {
		Logger.log("F10ChildActivity mTyle: "+mTyle+" json"+json.toString(), 0);
		// One two-decimal format serves every case, e.g. 1.5 becomes '1.50'.
		DecimalFormat df = new DecimalFormat("0.00");
		switch (mTyle) {
		case 0://简况 公司简介
			// The profile object sits under 'data'; when it is absent no row changes and no redraw
			// is posted.
			json = json.getJSONObject("data");
			if (json != null) {
				topItems.get(0).right = json.getString("chi_name");//公司名称
				topItems.get(1).right = json.getString("list_date");//上市时间
				topItems.get(2).right = json.getString("issue_price");//发行价格
				topItems.get(3).right = json.getString("state");//所属地区
				topItems.get(4).right = json.getString("indurstry");//所属行业
				topItems.get(5).right = json.getString("major_business");//主营业务
				mBhandler.sendEmptyMessage(0);
			}
			break;
		case 1:// 简况 分红配送
			// Dividend records are listed under a key in the same code.mic form as the request
			// model.
			JSONArray arr = json.getJSONObject("data").getJSONArray(productCode+"."+productMic);
			if (arr != null && arr.size() != 0) {
				if (bottomItems != null) {
					int len = arr.size();
					for (int i = 0; i < len; i++) {
						F10ListModel item = new F10ListModel();
						JSONObject itemJson = arr.getJSONObject(i);
						item.left = itemJson.getString("report_date");
						// The plan text starts as '10', and each non-blank field appends its label
						// and value, e.g. cash_divi 1.5 and bonus_share_ratio 2 give
						// '10派1.50送2.00'.
						item.center = 10 + "";
						// 派息
						if (!StringUtils.isBlank(itemJson.getString("cash_divi"))) {
							item.center += "派"
									+ df.format(itemJson.getFloatValue("cash_divi"));
						}
						//转股数量	
						if (!StringUtils.isBlank(itemJson.getString("tranadd_share_ratio"))) {
							item.center += "转"
									+ df.format(itemJson.getFloatValue("tranadd_share_ratio"));
						}
						//送股数量
						if (!StringUtils.isBlank(itemJson.getString("bonus_share_ratio"))) {
							item.center += "送"
									+ df.format(itemJson.getFloatValue("bonus_share_ratio"));
						}
						// 没有任何分配方案时只剩 "10"，显示为空
						if (item.center.length() == 2)
							item.center = "";
						item.right = itemJson.getString("ex_divi_date");
						bottomItems.add(item);
					}
					bottomAdapter.notifyDataSetChanged();
					// The adapter is notified, and message 2 then rebuilds the bottom table so the
					// list height follows the new rows.
					mBhandler.sendEmptyMessage(2);
				}
			}
			break;
		case 2://股东 股东数据
			json = json.getJSONObject("data");
			if (json != null) {
				String totalShares = "0股";
				String aFloatsShares = "0股";
				String ashNum = "0户";
				String aAverageHoldSum = "0股";
				try {
					// Commas are stripped before parsing, e.g. '1,200,000' becomes 1200000; an
					// unparsable total jumps to the catch before any label is formatted, so the
					// zero labels stay.
					String totalSharesValue = json.getString("total_shares").replace(",", "");
					String aFloatsSharesValue = json.getString("a_floats_shares").replace(",", "");
					String ashNumValue = json.getString("ash_num");
					String aAverageHoldSumValue = json.getString("a_average_hold_sum").replace(",", "");

					shareNumber = Long.parseLong(totalSharesValue);
					totalShares = StringUtils.formatAmount(totalSharesValue, "股", 0);
					aFloatsShares = StringUtils.formatAmount(aFloatsSharesValue, "股", 0);
					ashNum = StringUtils.formatAmount(ashNumValue, "户", 0);
					aAverageHoldSum = StringUtils.formatAmount(aAverageHoldSumValue, "股", 0);
				} catch (Exception e) {
					totalShares = "0股";
					aFloatsShares = "0股";
					ashNum = "0户";
				}
				topItems.get(0).right = totalShares;
				topItems.get(1).right = aFloatsShares;
				topItems.get(2).right = ashNum;
				topItems.get(3).right = aAverageHoldSum;
				mBhandler.sendEmptyMessage(0);
			}
			break;
		case 3://股东 十大流通股东
			// Here 'data' is the array itself, not an object keyed by product as in case 1.
			arr = json.getJSONArray("data");
			if (arr != null) {
				if(arr.size() != 0){
					for (int i = 0; i < arr.size(); i++) {
						F10ListModel item = new F10ListModel();
						item.left = arr.getJSONObject(i).getString("sh_list");
						// The share of the total is shown with two decimals plus '%', e.g. 12.3456
						// gives '12.35%'.
						item.right = df.format(arr.getJSONObject(i).getFloatValue("pct_of_total_shares"))+"%";
						bottomItems.add(item);
					}
					bottomAdapter.notifyDataSetChanged();
					mBhandler.sendEmptyMessage(2);
				}
			}
			break;
		case 4://财务 股东数据
			json = json.getJSONObject("data");
			try {
				// A missing or unparsable total gives 0, and cases 6 and 7 then show 0.00 for
				// their per-share values.
				shareNumber = Long.parseLong(json.getString("total_shares").replace(",", ""));//获取股本
			} catch (Exception e) {
				shareNumber = 0;
			}
			Logger.log("F10ChildActivity  股东 总股本 total_shares: "+shareNumber, 0);


			mBhandler.sendEmptyMessage(3);//后续报表需要股本和利润表的营业收入，两者都到达后再请求
			
			break;
		case 5:  // 利润表
			json = json.getJSONObject("data");
			String basicEps = "0";//每股收益
			String operatingRevenue = "0元";//营业收入
			String netProfit = "0元";//净利润
			String operatingProfit = "0元";//营业利润
			try {
				// pe holds net_profit for case 6. If a later line in this block throws, pe keeps
				// the value already read.
				pe = json.getFloatValue("net_profit");
				basicEps = df.format(json.getFloatValue("basic_eps"));
				operatingRevenue = StringUtils.formatAmount(json.getString("operating_revenue"), "元", 0);
				operatingProfit = StringUtils.formatAmount(json.getString("operating_profit"), "元", 0);
				
				netProfit = StringUtils.formatAmount(json.getString("net_profit"), "元", 0);
			} catch (Exception e) {
				basicEps = "0";
				operatingRevenue = "0元";
				operatingProfit = "0元";
			}
			topItems.get(0).right = basicEps;
			topItems.get(1).right = operatingRevenue;
			topItems.get(2).right = netProfit;
			topItems.get(3).right = operatingProfit;
			mBhandler.sendEmptyMessage(0);
			// This second message counts the income statement toward requestStatementsWhenReady.
			mBhandler.sendEmptyMessage(3);
			break;
		case 6://财务 股东权益
			json = json.getJSONObject("data");
			float seWithoutMi = json.getFloatValue("se_without_mi");//净资产
			String totalAssets = json.getString("total_assets");//资产总计	
			String totalLiability = json.getString("total_liability");//负债总计	
			String totalShareholderEquity = json.getString("total_shareholder_equity");//股东权益
			
			// Net assets per share is se_without_mi divided by shareNumber, e.g. 5e9 over 1e9
			// shares shows '5.00'; when shareNumber is zero the value stays 0.
			float netAssetsPerShare = 0;
			if (shareNumber != 0) {
				netAssetsPerShare = seWithoutMi/shareNumber;
			}
			Logger.log("F10ChildActivity  负债表 总股本 total_shares: "+shareNumber, 0);
			float returnOnEquity = 0;
			// pe here is the net profit from case 5. For example, 1e9 over 5e9 equity shows
			// "20.00%".
			if (seWithoutMi != 0) {
				returnOnEquity = pe/seWithoutMi;
			}
			String jz =  df.format(netAssetsPerShare);
			String jzll =  df.format(returnOnEquity*100)+"%";
			String total =  StringUtils.formatAmount(totalAssets, "元", 0);
			String load =  StringUtils.formatAmount(totalLiability, "元", 0);
			String share =  StringUtils.formatAmount(totalShareholderEquity, "元", 0);
			
			middleItems.get(0).right = jz;
			middleItems.get(1).right = jzll;
			middleItems.get(2).right = total;
			middleItems.get(3).right = load;
			middleItems.get(4).right = share;
			
			mBhandler.sendEmptyMessage(1);
			break;
		case 7:  // 财务 现金流量表
			json = json.getJSONObject("data");
			
			
			String ncinspencald = json.getString("net_increase_in_cash_and_equivalents");// 现金净流量
			String effect = json.getString("net_operate_cash_flow");// 经营现金流净额
			String investCashFlow = json.getString("net_invest_cash_flow");//投资现金流净额	
			String financeCashFlow = json.getString("net_finance_cash_flow");//筹资现金流净额	
			
			float cashIncrease = StringUtils.parseFloatOrDefault(ncinspencald, 0);
			
			// 每股现金流 = 现金净流量 / 总股本
			String eff = df.format(shareNumber != 0 ? cashIncrease / shareNumber : 0);
			String str4 = StringUtils.formatAmount(effect, "元", 0);
			String str5 = StringUtils.formatAmount(investCashFlow, "元", 0);
			String str6 = StringUtils.formatAmount(financeCashFlow, "元", 0);
			
			bottomItems.get(0).right = eff;
			bottomItems.get(1).right = str4;
			bottomItems.get(2).right = str5;
			bottomItems.get(3).right = str6;
			
			String strArry[] = {eff, str4, str5, str6 };
			// The four strings line up with bottomItems by index, e.g. '0.00' stays plain, '-0.35'
			// gets the down color, and '0.20' becomes '+0.20' in the up color.
			for (int i = 0; i < strArry.length; i++){
				 // A leading "-" means a down color. Any other text containing a nonzero digit gets
				 // the up color and a "+" prefix.
				 if (strArry[i].startsWith("-")) {
					 bottomItems.get(i).rightColor = R.color.down;
				 }else if (!strArry[i].matches("[^1-9]*")) {
					 bottomItems.get(i).rightColor = R.color.up;
					 strArry[i] = "+"+strArry[i];
				 }
				 bottomItems.get(i).right = strArry[i];
			}
			
			mBhandler.sendEmptyMessage(2);
			break;
		}
	}

	@Override
	public void processMessage(Message msg) {
		// Messages 0, 1 and 2 rebuild the top, middle and bottom tables from the current rows and
		// headers; message 3 advances the statement countdown.
		switch (msg.what) {
		case 0:
			// A new adapter is built each time from the current title, header, rows and mode, and
			// the list height is then reset for the new row count.
			topAdapter = new F10TableAdapter(this, topTitle, topHeader, topItems, topMode);
			topListView.setAdapter(topAdapter);
			DensityUtil.setListViewHeight(topListView);
			break;
		case 1:
			middleAdapter = new F10TableAdapter(this, middleTitle, middleHeader, middleItems,middleMode);
			middleListView.setAdapter(middleAdapter);
			DensityUtil.setListViewHeight(middleListView);
			break;
		case 2:
			bottomAdapter = new F10TableAdapter(this, bottomTitle, bottomHeader, bottomItems, bottomMode);
			bottomListView.setAdapter(bottomAdapter);
			DensityUtil.setListViewHeight(bottomListView);
			break;
		case 3:
			// 让利润表已经获取到股本
			requestStatementsWhenReady();
			break;
		}

	}
	
	/**
	 * Each call adds one to mC; only the call that brings it to exactly 2 sends tags 6 and 7, so
	 * any later call sends nothing.
	 */
	protected void requestStatementsWhenReady() {
		// 两个请求均完成
		mC++;
		if (mC == 2) {
			// Tag 6 fills the middle table and tag 7 the bottom one; both read shareNumber, and
			// tag 6 also reads pe.
			sendRequest(requestModel, 0, ApiConfig.quoteBaseUrl
					+ "f10/balStmt", 6);
			sendRequest(requestModel, 0, ApiConfig.quoteBaseUrl
					+ "f10/cashflowStmt", 7);
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Written under the same keys that onParcingBundle reads.
		outState.putString("PRODCODE", productCode);
		outState.putString("PRODMIC", productMic);
		outState.putString("TITLE", pageTitle);
		super.onSaveInstanceState(outState);
	}
}
