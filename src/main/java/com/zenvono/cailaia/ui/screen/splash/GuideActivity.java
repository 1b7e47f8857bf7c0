/*
 * Shows a three-page swipeable welcome guide with a row of three indicator dots. findview inflates
 * each page, loads its picture, its caption and the last page's enter button through ImageLoader,
 * and sizes each image as a share of CLAApplication.screenWidth. init then puts the pages into a
 * GuidePagerAdapter and attaches a GuideListener, which calls resetIndicators and lights the dot
 * for the current page. onCreate must run findview before init, because init reads the page and
 * dot fields that findview sets.
 */
package com.zenvono.cailaia.ui.screen.splash;

import android.os.Bundle;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zenvono.cailaia.CLAApplication;
import com.zenvono.cailaia.R;
import com.zenvono.cailaia.ui.adapter.GuidePagerAdapter;
import com.zenvono.cailaia.ui.screen.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * @category APP欢迎引导页
 */
public class GuideActivity extends BaseActivity {

	/**
	 * 页面容器
	 */
	private ViewPager viewPager;

	/**
	 * 适配器
	 */
	private GuidePagerAdapter pagerAdapter;

	/**
	 * 引导页容器
	 */
	private List<View> pageViews;

	/**
	 * 指示点容器
	 */
	private List<View> dotViews;

	/**
	 * 第一个指示点
	 */
	View firstDot;

	/**
	 * 第二个指示点
	 */
	View secondDot;

	/**
	 * 第三个指示点
	 */
	View thirdDot;

	/**
	 * 第一页
	 */
	private View page1;

	/**
	 * 第二页
	 */
	private View page2;

	/**
	 * 第三页
	 */
	private View page3;

	/**
	 * 第一页图
	 */
	private ImageView page1Picture;

	/**
	 * 第二页图
	 */
	private ImageView page2Picture;

	/**
	 * 第三页图
	 */
	private ImageView page3Picture;

	/**
	 * 第一页文字
	 */
	private ImageView page1Caption;

	/**
	 * 第二页文字
	 */
	private ImageView page2Caption;

	/**
	 * 第三页文字
	 */
	private ImageView page3Caption;

	/**
	 * 进入按钮
	 */
	private ImageView enterButton;

	/**
	 * Obtained in findview from ImageLoader.getInstance(), and used again in onDestroy to empty
	 * its caches.
	 */
	private ImageLoader imageLoader;

	/**
	 * 重置所有指示点状态
	 */
	protected void resetIndicators() {
		// GuideListener calls this before it lights one dot, so at most one dot shows dot_focused
		// at a time.
		firstDot.setBackgroundResource(R.drawable.dot_unfocused);
		secondDot.setBackgroundResource(R.drawable.dot_unfocused);
		thirdDot.setBackgroundResource(R.drawable.dot_unfocused);
	}

	@Override
	public void processMessage(Message msg) {

	}

	@Override
	protected void findview() {
		LayoutInflater inflater = getLayoutInflater();
		// Inflated with no parent; the image views inside each page still get layout params from
		// the page's own layout, and the sizing code below edits those params in place.
		page1 = inflater.inflate(R.layout.guide_one_layout, null);
		page2 = inflater.inflate(R.layout.guide_two_layout, null);
		page3 = inflater.inflate(R.layout.guide_three_layout, null);
		viewPager = (ViewPager) findViewById(R.id.guideViewPager);
		firstDot = (View) this.findViewById(R.id.guideDot1);
		secondDot = (View) this.findViewById(R.id.guideDot2);
		thirdDot = (View) this.findViewById(R.id.guideDot3);
		imageLoader = ImageLoader.getInstance();
		page1Picture = (ImageView) page1.findViewById(R.id.guide_page1_picture);
		page1Caption = (ImageView) page1.findViewById(R.id.guide_page1_caption);
		page2Picture = (ImageView) page2.findViewById(R.id.guide_page2_picture);
		page2Caption = (ImageView) page2.findViewById(R.id.guide_page2_caption);
		page3Picture = (ImageView) page3.findViewById(R.id.guide_page3_picture);
		page3Caption = (ImageView) page3.findViewById(R.id.guide_page3_caption);
		enterButton = (ImageView) page3.findViewById(R.id.guideEnterButton);
		imageLoader.displayImage("drawable://" + R.mipmap.guide_one_img, page1Picture);
		imageLoader.displayImage("drawable://" + R.mipmap.guide_one_text, page1Caption);
		imageLoader.displayImage("drawable://" + R.mipmap.guide_two_img, page2Picture);
		imageLoader.displayImage("drawable://" + R.mipmap.guide_two_text, page2Caption);
		imageLoader.displayImage("drawable://" + R.mipmap.guide_three_img, page3Picture);
		imageLoader.displayImage("drawable://" + R.mipmap.guide_three_text, page3Caption);
		imageLoader.displayImage("drawable://" + R.mipmap.guide_three_btn, enterButton);


		// Each width is a share of the screen width against a 1080-pixel reference, and each
		// height keeps the given aspect ratio. On a 720-pixel screen: 720*466/1080 = 310 after
		// integer division, then 310*696/466 = 463.
		ViewGroup.LayoutParams page1Para = page1Picture.getLayoutParams();

		page1Para.width = CLAApplication.screenWidth * 466 / 1080;
		page1Para.height = page1Para.width * 696 / 466;
		page1Picture.setLayoutParams(page1Para);
		ViewGroup.LayoutParams miniPage1Para = page1Caption.getLayoutParams();
		miniPage1Para.width = CLAApplication.screenWidth * 319 / 1080;
		miniPage1Para.height = miniPage1Para.width * 706 / 319;
		page1Caption.setLayoutParams(miniPage1Para);

		ViewGroup.LayoutParams page2Para = page2Picture.getLayoutParams();
		page2Para.width = CLAApplication.screenWidth * 560 / 1080;
		page2Para.height = page2Para.width * 941 / 560;
		page2Picture.setLayoutParams(page2Para);

		ViewGroup.LayoutParams miniPage2Para = page2Caption.getLayoutParams();
		miniPage2Para.width = CLAApplication.screenWidth * 195 / 1080;
		miniPage2Para.height = miniPage2Para.width * 415 / 195;
		page2Caption.setLayoutParams(miniPage2Para);

		ViewGroup.LayoutParams page3Para = page3Picture.getLayoutParams();
		page3Para.width = CLAApplication.screenWidth * 676 / 1080;
		page3Para.height = page3Para.width * 836 / 676;
		page3Picture.setLayoutParams(page3Para);

		ViewGroup.LayoutParams miniPage3Para = page3Caption.getLayoutParams();
		miniPage3Para.width = CLAApplication.screenWidth * 273 / 1080;
		miniPage3Para.height = miniPage3Para.width * 578 / 273;
		page3Caption.setLayoutParams(miniPage3Para);

		// The enter button follows the same rule: on a 1080-pixel screen it is 520 wide and
		// 520*159/520 = 159 high.
		ViewGroup.LayoutParams miniPage3Button = enterButton.getLayoutParams();
		miniPage3Button.width = CLAApplication.screenWidth * 520 / 1080;
		miniPage3Button.height = miniPage3Button.width * 159 / 520;
		enterButton.setLayoutParams(miniPage3Button);
		// Only the last page gets a click handler; the first two pages are left by swiping.
		enterButton.setOnClickListener(new GuideButtonListener(this));



	}

	@Override
	protected void init() {
		// 初始化页面
		pageViews = new ArrayList<View>();
		// The order of this list is the pager order, and GuideListener maps indexes 0 to 2 onto
		// the three dots in the same order.
		pageViews.add(page1);
		pageViews.add(page2);
		pageViews.add(page3);
		// 初始化适配器
		pagerAdapter = new GuidePagerAdapter(this, pageViews);
		viewPager.setAdapter(pagerAdapter);
		// Registers the dot updater; without it the dots keep whatever backgrounds the layout
		// gives them.
		viewPager.setOnPageChangeListener(new GuideListener(this));
		// 初始化指示点
		dotViews = new ArrayList<View>();
		dotViews.add(firstDot);
		dotViews.add(secondDot);
		dotViews.add(thirdDot);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guide);
		findview();
		init();
		CLAApplication.getInstance().onLowMemory();
		needCatchKeycodeBack = true;
	}

	@Override
	protected void onDestroy() {
		// ImageLoader.getInstance returns one loader for the whole process, so these calls empty
		// its memory and disk caches for every user of that loader, not only for the guide images.
		imageLoader.clearMemoryCache();
		imageLoader.clearDiskCache();
		super.onDestroy();
	}
}
