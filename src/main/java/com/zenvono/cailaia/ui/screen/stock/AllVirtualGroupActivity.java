/*
 * Lists the user's portfolio groups and lets one be made the default. Each onResume rebinds the
 * shared handler, shows loading and requests the user's portfolios as type 0. The reply refills
 * the groups list the PortfolioAdapter shares, and the list is redrawn. Choosing a group through
 * the adapter callbacks stores its position and sends a type 1 weight request; when that succeeds,
 * the group at the stored position becomes the default in SelfStockCache. Tapping a row opens its
 * detail screen.
 */
package com.zenvono.cailaia.ui.screen.stock;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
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
import com.zenvono.cailaia.ui.adapter.PortfolioActionListener;
import com.zenvono.cailaia.ui.adapter.PortfolioAdapter;
import com.zenvono.cailaia.ui.handler.ActivityHandler;
import com.zenvono.cailaia.ui.model.VirtualGroupModel;
import com.zenvono.cailaia.ui.model.request.VGroupRequestModel;
import com.zenvono.cailaia.ui.screen.BaseActivity;
import com.zenvono.cailaia.ui.widget.TitleLayout;
import com.zenvono.cailaia.util.Logger;

import java.util.ArrayList;

public class AllVirtualGroupActivity extends BaseActivity
implements AdapterView.OnItemClickListener, PortfolioActionListener
{
	@ViewInject(R.id.all_virtual_group_titlelayout)
	private TitleLayout titleLayout;
	@ViewInject(R.id.all_virtual_group_listview)
	private PullToRefreshListView listView;
	@ViewInject(R.id.icon)
	private ImageView icon;
	private PortfolioAdapter adapter;
	/**
	 * Both are read once in init and attached to the requests there.
	 */
	private String memberCode = "";
	private String userToken = "";
	private VGroupRequestModel listRequest;
	private VGroupRequestModel weightRequest;
	/**
	 * The adapter holds this same instance; it is cleared and refilled in place, so
	 * notifyDataSetChanged shows the new rows.
	 */
	private ArrayList<VirtualGroupModel> groups;
	private boolean refreshing = false;
	/**
	 * Index of the group whose weight request was last sent; the type 1 success handler reads it.
	 */
	private int position;


	public static void launch(Activity ac)
	{
		Intent defaultstock = new Intent(ac, AllVirtualGroupActivity.class);
		ac.startActivity(defaultstock);
	}

	/**
	 * Unlike onItemViewClick, this checks no position range and shows no loading.
	 */
	@Override
	public void onItemSelected(int position) {
		this.position = position;
		weightRequest.setPortfolioId(groups.get(position).getPortfolioId());
		sendRequest(weightRequest,1
				, ApiConfig.vtradeBaseUrl+
				"weight?portfolioId="+
				groups.get(position).getPortfolioId(), 1);
	}

	@Override
	public void onItemViewClick(int position,View view) {
		Logger.log("onWeightChangeBtnClick position: "+position,0);
		// Ignores positions outside 0..size-1; with 3 groups, only 0, 1 and 2 send a request.
		if (position >= 0 && position <= groups.size() -1) {
			this.position = position;
			weightRequest.setPortfolioId(groups.get(position).getPortfolioId());
			showLoading(true);
			sendRequest(weightRequest,1
					, ApiConfig.vtradeBaseUrl+
					"weight?portfolioId="+
					groups.get(position).getPortfolioId(), 1);
		}
	}

	@Override
	protected void findview() {

	}

	@Override
	protected void init()
	{
		memberCode = AppPrefs.getInstance(this).getUid();
		userToken = AppPrefs.getInstance(this).getUserToken();
		listRequest = new VGroupRequestModel();
		listRequest.putHeader("userToken", userToken);
		listRequest.setMemberCode(memberCode);
		weightRequest = new VGroupRequestModel();
		weightRequest.putHeader("userToken", userToken);
		titleLayout.setTitleText(mResource.getString(R.string.all_virtual_group));
		titleLayout.setOnClick(new AllVirtualGroupListener(this));
		groups = new ArrayList<VirtualGroupModel>();

		adapter = new PortfolioAdapter(this,groups);
		adapter.setListener(this);
		listView.setAdapter(adapter);

		// The icon side is scaled from a 1080-pixel design width with integer division; on a
		// 720-wide screen it is 42*720/1080 = 28 pixels.
		ViewGroup.LayoutParams params = icon.getLayoutParams();
		params.width = (42 * CLAApplication.screenWidth / 1080);
		params.height = params.width;

		icon.setLayoutParams(params);
	}

	@OnClick({R.id.title_bar_left_img, R.id.all_virtual_group_add})
	public void mOnClick(View view){
		switch (view.getId()) {
		case R.id.title_bar_left_img:
			finish();
			break;
		case R.id.all_virtual_group_add:
			AddGroupDialog.launch(this);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_all_virtual_group);
		ViewUtils.inject(this);
		init();
		refreshing = false;
	}

	@Override
	@OnItemClick({R.id.all_virtual_group_listview})
	public void onItemClick(AdapterView<?> parent,View view,int position,long id)
	{
		Logger.log("onItemClick pos "+position,0);
		// Positions 0 and 1 map to no group; position 2 opens groups[0], and position 5 opens
		// groups[3].
		if (position-2 >= 0 ) {
			CombineDetailAc.start(this, groups.get(position-2).getPortfolioId(),true);
		}
	}

	@Override
	public void onParcingBundle(Bundle bundle)
	{
	}

	@Override
	public void processMessage(Message msg)
	{
	}

	@Override
	public void onResError(int requestType, HttpException error, String msg)
	{
		// For both request types, an error or failure only stops loading; the list keeps its
		// previous rows.
		switch (requestType)
		{
		case 1:
			cancelLoading();
			break;
		case 0:
			cancelLoading();
			break;
		}
	}

	@Override
	public void onResFailure(int requestType, String msg)
	{
		switch (requestType)
		{
		case 1:
			cancelLoading();
			break;
		case 0:
			cancelLoading();
			break;
		}	
	}

	@Override
	public void onResSuccess(int requestType, JSONObject object)
	{
		switch (requestType)
		{
		case 0:
			JSONArray array =object.getJSONArray("data");
			if (array!=null) {
				Logger.log("AllVirtualGroup array"+array.toString(),0);
				// The list is cleared only when data is present, so a reply without data keeps the
				// old rows.
				groups.clear();
				VirtualGroupModel group;
				for (int i =0;i<array.size();i++) {
					group = JSONObject.toJavaObject(array.getJSONObject(i), VirtualGroupModel.class);  
					// Entries that convert to null are skipped, so list indices count only the
					// converted groups.
					if (group!=null) {
						groups.add(group);
					}
				}
				cancelLoading();
				adapter.notifyDataSetChanged();
			}else {
				Logger.log("AllVirtualGroup array is null",0);
				cancelLoading();
			}
			break;
		case 1:
			// This relies on groups not having been reloaded since the weight request was sent, so
			// that the stored position still points at the same group.
			SelfStockCache.getInstance(this).setDefaultGroupId(groups.get(position).getPortfolioId());
			cancelLoading();
			break;
		}
	}

	@Override
	protected void onResume()
	{
		// Rebinding before super.onResume points the static handler back here after screens such
		// as AddGroupDialog replace it.
		mBhandler = new ActivityHandler(this);
		super.onResume();
		showLoading(true);
		// Reloading on every resume also shows a group just added through AddGroupDialog.
		sendRequest(listRequest,0, ApiConfig.vtradeBaseUrl+"userPortfolios/", 0);
	}
}
