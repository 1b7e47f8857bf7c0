/*
 * Shows trade query results for one portfolio in three pages, today, deal history and history,
 * each a fragment built from the portfolio id. Tab button clicks and ViewPager swipes both lead
 * into selectTab, which clears all three tabs and marks one, moving the pager only when a button
 * started the change. onCreate injects the views, builds the fragments in init and only then wires
 * the adapter in findview, because the adapter takes the fragment list. The portfolio id travels
 * under the PORTFOLIOID key, both in the start intent and in saved state.
 */
package com.zenvono.cailaia.ui.screen.stock;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.zenvono.cailaia.R;
import com.zenvono.cailaia.ui.adapter.FragmentViewPagerAdapter;
import com.zenvono.cailaia.ui.fragment.TradeDealHistoryFragment;
import com.zenvono.cailaia.ui.fragment.TradeHistoryFragment;
import com.zenvono.cailaia.ui.fragment.TradeTodayFragment;
import com.zenvono.cailaia.ui.handler.ActivityHandler;
import com.zenvono.cailaia.ui.screen.BaseActivity;
import com.zenvono.cailaia.ui.widget.TitleBarClickListener;
import com.zenvono.cailaia.ui.widget.TitleLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 成交查询
 * @FileName TradeSearchActivity.java
 * @Package com.zenvono.cailaia.ui.screen.stock
 * @Description 成交查询
 */
public class TradeSearchActivity extends BaseActivity implements ViewPager.OnPageChangeListener,TitleBarClickListener{

	/**
	 * Tab buttons and indicators come in the order today, deal history, history, matching pager
	 * pages 0, 1 and 2.
	 */
	@ViewInject(R.id.trade_tabbar_radiobutton_1) private RadioButton todayRadio;
	@ViewInject(R.id.trade_tabbar_radiobutton_2) private RadioButton dealHistoryRadio;
	@ViewInject(R.id.trade_tabbar_radiobutton_3) private RadioButton historyRadio;
	@ViewInject(R.id.trade_tabbar_imageview_1) private View todayIndicator;
	@ViewInject(R.id.trade_tabbar_imageview_2) private View dealHistoryIndicator;
	@ViewInject(R.id.trade_tabbar_imageview_3) private View historyIndicator;
	@ViewInject(R.id.trade_viewpager) private ViewPager viewPager;

	@ViewInject(R.id.trade_search_titlelayout)private TitleLayout titleLayout;
	private FragmentViewPagerAdapter pagerAdapter;
	private TradeTodayFragment todayFragment;
	private TradeDealHistoryFragment dealHistoryFragment;
	private TradeHistoryFragment historyFragment;
	/**
	 * Sets the page order of the pager; selectTab's index refers to positions in this list.
	 */
	private List<Fragment> fragments;

	/**
	 * Stays empty until onParcingBundle sets it; init passes whatever it holds at that moment to
	 * all three fragments.
	 */
	private String portfolioId = "";

	/**
	 * Launches this screen for a portfolio, putting groupId under PORTFOLIOID, the key that
	 * onParcingBundle reads.
	 */
	public static void start(Context context, String groupId) {
		Intent intent = new Intent(context, TradeSearchActivity.class);
		intent.putExtra("PORTFOLIOID", groupId);
		context.startActivity(intent);
	}


	/**
	 * Indicators become INVISIBLE rather than GONE, so the tab bar keeps its layout while one of
	 * them is shown.
	 */
	protected void resetTabs(){

		todayRadio.setSelected(false);
		todayIndicator.setVisibility(View.INVISIBLE);
		dealHistoryRadio.setSelected(false);
		dealHistoryIndicator.setVisibility(View.INVISIBLE);
		historyRadio.setSelected(false);
		historyIndicator.setVisibility(View.INVISIBLE);
	}

	/**
	 * isChanged true means the pager has already moved, so the pager is left alone; a click passes
	 * false and the pager jumps without animation. Any index other than 1 or 2 selects today. A
	 * tap on the second button gives selectTab(1, false), which marks deal history and shows page
	 * 1.
	 */
	protected void selectTab(int index, boolean isChanged){

		resetTabs();
		switch(index){
		case 0:
		default:
			todayRadio.setSelected(true);
			todayIndicator.setVisibility(View.VISIBLE);
			if (!isChanged) viewPager.setCurrentItem(0,false);
			break;
		case 1:
			dealHistoryRadio.setSelected(true);
			dealHistoryIndicator.setVisibility(View.VISIBLE);
			if (!isChanged) viewPager.setCurrentItem(index,false);
			break;
		case 2:
			historyRadio.setSelected(true);
			historyIndicator.setVisibility(View.VISIBLE);
			if (!isChanged) viewPager.setCurrentItem(index,false);
			break;
		}
	}

	@Override
	protected void findview() {
		titleLayout.setOnClick(TradeSearchActivity.this);
		titleLayout.setTitleText(mResource.getString(R.string.search_trade));	
		
		// Needs init to have built the fragment list first, or the adapter receives null.
		pagerAdapter = new FragmentViewPagerAdapter(getSupportFragmentManager(), fragments);
		viewPager.setAdapter(pagerAdapter);
		viewPager.addOnPageChangeListener(this);
	}

	@Override
	protected void init() {
		fragments = new ArrayList<Fragment>();
		todayFragment = TradeTodayFragment.getInstance(portfolioId);
		dealHistoryFragment = TradeDealHistoryFragment.getInstance(portfolioId);
		historyFragment = TradeHistoryFragment.getInstance(portfolioId);
		fragments.add(todayFragment);
		fragments.add(dealHistoryFragment);
		fragments.add(historyFragment);
	}

	/**
	 * xUtils binds this to the three tab buttons, and each one maps to its page index.
	 */
	@OnClick({R.id.trade_tabbar_radiobutton_1, R.id.trade_tabbar_radiobutton_2,R.id.trade_tabbar_radiobutton_3})
	public void mOnClick(View v) {
		switch (v.getId()) {
		case R.id.trade_tabbar_radiobutton_1:
			selectTab(0, false);
			break;
		case R.id.trade_tabbar_radiobutton_2:
			selectTab(1, false);
			break;
		case R.id.trade_tabbar_radiobutton_3:
			selectTab(2, false);
			break;
		}
	}

	
	/**
	 * 初始化方法 
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_trade_search);
		com.a.a.b.a(false);
		// mBhandler is a static field of BaseActivity, so this replaces the handler that any code
		// reaching BaseActivity.mBhandler uses.
		mBhandler = new ActivityHandler(this);
		ViewUtils.inject(this);
		// Injection comes first so findview's views are set, and init runs before findview because
		// findview hands the fragment list to the adapter.
		init();
		findview();
	}

	@Override
	public void onLeftClick(View v) {
		finish();
	}



	/** ViewPagerChangeListener------------start----------> */
	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float percentOffsetFromLeft,int paramInt) {

		// position is the first page currently displayed during a scroll, so the highlight follows
		// the swipe. Passing true keeps selectTab from calling setCurrentItem back on the pager.
		selectTab(position, true);

	}

	@Override
	public void onPageSelected(int position) {

	}
	/** ViewPagerChangeListener------------end----------> */



	/**
	 * 解析Bundle的方法，在这里得到意图以及各种参数，扔到成员变量中，以便在后面展现
	 */
	@Override
	public void onParcingBundle(Bundle bundle) {
		// Sets the id that init hands to the fragments and that onSaveInstanceState writes back
		// under the same key.
		portfolioId = bundle.getString("PORTFOLIOID");

	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Puts the id under the same PORTFOLIOID key that start uses, before the base class saves
		// its own state.
		outState.putString("PORTFOLIOID", portfolioId);
		
		super.onSaveInstanceState(outState);
	}

	@Override
	public void processMessage(Message msg) {}


	@Override
	public void onRightClick(View v) {

	}


	@Override
	public void onTitleClick(View v) {

	}

}
