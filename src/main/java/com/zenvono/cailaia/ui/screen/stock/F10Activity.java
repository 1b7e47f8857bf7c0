/*
 * Shows three fixed F10 tab titles in a pull-to-refresh list and, when one is tapped, opens
 * F10ChildActivity for that title with the stored product code and mic. The code and mic are read
 * in onParcingBundle and written back in onSaveInstanceState under the same two keys, so the key
 * names in both methods must stay in step.
 */
package com.zenvono.cailaia.ui.screen.stock;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.zenvono.cailaia.R;
import com.zenvono.cailaia.ui.handler.ActivityHandler;
import com.zenvono.cailaia.ui.screen.BaseActivity;
import com.zenvono.cailaia.ui.widget.TitleLayout;

import java.util.ArrayList;

public class F10Activity extends BaseActivity implements AdapterView.OnItemClickListener {

	@ViewInject(R.id.title_layout)
	private TitleLayout titleLayout;
	@ViewInject(value = R.id.f10_tab_list)
	private PullToRefreshListView tabListView;// tab 项列表
	F10Adapter tabAdapter;// 适配器
	ArrayList<String> tabTitles;// 标题

	private String productCode = "";// 产品代码
	private String productMic = "";// 产品mic

	@Override
	protected void findview() {}

	@Override
	protected void init() {}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_f10);
		ViewUtils.inject(this);
		mBhandler = new ActivityHandler(this);
		// The order of these titles decides which child page each row opens, because onItemClick
		// looks the title up by index.
		tabTitles = new ArrayList<String>();
		tabTitles.add("简况");
		tabTitles.add("财务");
		tabTitles.add("股东");
		tabAdapter = new F10Adapter(this, this, tabTitles);
		tabListView.setAdapter(tabAdapter);
		tabListView.setOnItemClickListener(this);
		titleLayout.setTitleText(mResource.getString(R.string.title_f10));
		titleLayout.setOnClick(new F10Listener(this));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The position is taken as one past the title index, so position 1 opens tabTitles index
		// 0, '简况'.
		F10ChildActivity.start(this, productCode, productMic, tabTitles.get(position - 1));
	}

	@Override
	public void onParcingBundle(Bundle savedInstanceState) {
		productCode = savedInstanceState.getString("PRODCODE");
		productMic = savedInstanceState.getString("PRODMIC");
	}

	@Override
	public void processMessage(Message msg) {}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		outState.putString("PRODCODE", productCode);
		outState.putString("PRODMIC", productMic);
		super.onSaveInstanceState(outState);
	}

}
