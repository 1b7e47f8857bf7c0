/*
 * Shows the home tab: a title bar, two tab labels with underline views, and a ViewPager holding
 * three child fragments. The root view is inflated once and reused when the fragment's view is
 * rebuilt, and init builds the pager only once, after the activity exists. Tapping a label moves
 * the pager to page 0 or 1. The adapter's extra page listener repaints the same labels when the
 * page changes by swiping, so either path leaves one label in the main color and the other greyed.
 */
package com.zenvono.cailaia.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.zenvono.cailaia.R;
import com.zenvono.cailaia.ui.adapter.ExtraPageListener;
import com.zenvono.cailaia.ui.adapter.MyFragmentViewPagerAdapter;
import com.zenvono.cailaia.ui.screen.BaseFragment;
import com.zenvono.cailaia.ui.widget.TitleLayout;
import com.zenvono.cailaia.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment {

	@ViewInject(R.id.index_content_vp)
	private ViewPager index_content_vp;
	@ViewInject(R.id.pri_tl_title)
	TitleLayout title;
	public List<Fragment> fragments = new ArrayList<Fragment>();

	@ViewInject(R.id.pri_tv_recommend)
	TextView recommend;
	@ViewInject(R.id.pri_v_rec)
	View rec_v;
	@ViewInject(R.id.pri_tv_specialist)
	TextView specialist;
	@ViewInject(R.id.pri_v_spe)
	View spe_v;

	/**
	 * Guards init so it runs only once per instance. onActivityCreated can run again when the view
	 * is rebuilt, and a second init would append three more fragments and build a new adapter.
	 */
	private boolean isFirst = true;

	/**
	 * Root view kept across onCreateView calls so the injected widgets and pager survive view
	 * recreation.
	 */
	View contentView;

	/**
	 * Shows the underline and main color on the tapped label, hides and greys the other, then
	 * selects its page: recommend goes to page 0, specialist to page 1.
	 */
	@OnClick(value = { R.id.pri_tv_recommend, R.id.pri_tv_specialist })
	public void mClick(View v) {
		switch (v.getId()) {
		case R.id.pri_tv_recommend:
			rec_v.setVisibility(View.VISIBLE);
			recommend.setTextColor(getResources().getColor(
					R.color.app_main_color));

			spe_v.setVisibility(View.INVISIBLE);
			specialist.setTextColor(getResources().getColor(
					R.color.un_select_color));
			index_content_vp.setCurrentItem(0);
			break;
		case R.id.pri_tv_specialist:
			spe_v.setVisibility(View.VISIBLE);
			specialist.setTextColor(getResources().getColor(
					R.color.app_main_color));

			rec_v.setVisibility(View.INVISIBLE);
			recommend.setTextColor(getResources().getColor(
					R.color.un_select_color));
			index_content_vp.setCurrentItem(1);
			break;
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if (isFirst) {
			init();
			isFirst = false;
		}
	}

	/**
	 * The lifecycle callbacks from here down each only log their name at warning level, tracing
	 * the order of state changes.
	 */
	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		Logger.logWarning("onAttach");
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.logWarning("onCreate");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The first call inflates. Later calls reuse the stored view and detach it from its old
		// parent first, since a view can belong to only one parent.
		if (contentView == null) {
			contentView = inflater.inflate(R.layout.fragment_index, container,
					false);
		} else {
			if (contentView.getParent() == null) {
				container.removeView(contentView);
			} else {
				((ViewGroup) contentView.getParent()).removeView(contentView);
			}
		}
		ViewUtils.inject(this, contentView);
		return contentView == null ? new View(getActivity()) : contentView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Logger.logWarning("onDestroy");
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		Logger.logWarning("onDestroyView");
	}

	@Override
	public void onDetach() {
		super.onDetach();
		Logger.logWarning("onDetach");
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		Logger.logWarning("onHiddenChanged");
	}

	@Override
	public void onPause() {
		super.onPause();
		Logger.logWarning("onPause");
	}

	@Override
	public void onResume() {
		super.onResume();
		Logger.logWarning("onResume");
	}

	@Override
	public void onStart() {
		super.onStart();
		Logger.logWarning("onStart");
	}

	@Override
	public void onStop() {
		super.onStop();
		Logger.logWarning("onStop");
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		Logger.logWarning("onViewCreated");
	}

	/**
	 * Needs the injected views, so it runs from onActivityCreated after onCreateView. The
	 * fragments become pages 0, 1 and 2 in list order, and only pages 0 and 1 have a tab label.
	 */
	private void init() {
		title.setTitleText("首页");
		title.hideLeftIcon();
		fragments.add(new ViewPointFragment());
		fragments.add(new NIuRenListFragment());
		fragments.add(new RecommendFragment());

		MyFragmentViewPagerAdapter adapter = new MyFragmentViewPagerAdapter(
				getActivity().getSupportFragmentManager(), index_content_vp,
				fragments);
		// Mirrors mClick's highlighting for pages reached by swiping. Page 2 falls to the default
		// case and leaves the labels as they were.
		adapter.setExtraPageChangeListener(new ExtraPageListener() {
			@Override
			public void onExtraPageSelected(int i) {
				switch (i) {
				case 0:
					rec_v.setVisibility(View.VISIBLE);
					recommend.setTextColor(getResources().getColor(
							R.color.app_main_color));

					spe_v.setVisibility(View.INVISIBLE);
					specialist.setTextColor(getResources().getColor(
							R.color.un_select_color));
					break;
				case 1:
					spe_v.setVisibility(View.VISIBLE);
					specialist.setTextColor(getResources().getColor(
							R.color.app_main_color));

					rec_v.setVisibility(View.INVISIBLE);
					recommend.setTextColor(getResources().getColor(
							R.color.un_select_color));
					break;
				default:
					break;
				}
			}
		});
		// Opens on page 1.
		index_content_vp.setCurrentItem(1);

	}

	@Override
	public void processMessage(Message msg) {
	}
}
