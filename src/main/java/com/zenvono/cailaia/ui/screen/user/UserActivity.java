/*
 * Shows one member's profile page, identified by the memberCode extra. The header holds profile
 * info, up to two portfolio cards and up to two stock recommendation cards, and the list below
 * pages through that member's posts. init builds the header and fires the portfolio,
 * recommendation and post requests, and onResume fetches profile info. Each request carries an
 * integer code, and onResSuccess, onResError and onResFailure use that code to decide which part
 * of the UI to update. Clicks in the header go through onClick by view id, list rows go through
 * onItemClick, and pulling to refresh loads the next page of posts.
 */
package com.zenvono.cailaia.ui.screen.user;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AbsListView.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zenvono.cailaia.CLAApplication;
import com.zenvono.cailaia.R;
import com.zenvono.cailaia.api.ApiConfig;
import com.zenvono.cailaia.cache.AppPrefs;
import com.zenvono.cailaia.ui.adapter.NiuRenSayAdapter;
import com.zenvono.cailaia.ui.model.NiuRenGroupModel;
import com.zenvono.cailaia.ui.model.NiuRenModel;
import com.zenvono.cailaia.ui.model.NiuRenRecommendModel;
import com.zenvono.cailaia.ui.model.NiuRenSayModel;
import com.zenvono.cailaia.ui.model.request.AttentionRequestModel;
import com.zenvono.cailaia.ui.model.request.NiuGroupRequestModel;
import com.zenvono.cailaia.ui.model.request.NiuRenRequestModel;
import com.zenvono.cailaia.ui.model.request.NiuRenSayRequestModel;
import com.zenvono.cailaia.ui.model.request.RecommendRequestModel;
import com.zenvono.cailaia.ui.screen.BaseActivity;
import com.zenvono.cailaia.ui.screen.circle.DetailsAc;
import com.zenvono.cailaia.ui.screen.recommend.RecommendDetailActivity;
import com.zenvono.cailaia.ui.screen.splash.LoginActivity;
import com.zenvono.cailaia.ui.screen.stock.CombineDetailAc;
import com.zenvono.cailaia.ui.widget.CircleImageView;
import com.zenvono.cailaia.ui.widget.TitleLayout;
import com.zenvono.cailaia.util.FormatUtils;
import com.zenvono.cailaia.util.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own click listener for header views, its own item listener for post rows and
 * its own refresh listener for the pull-to-refresh list, so each of these handlers is a single
 * method here.
 */
public class UserActivity extends BaseActivity implements OnClickListener, OnItemClickListener, OnRefreshListener<ListView> {

	/**
	 * The code is stored under the "memberCode" key, and onParcingBundle reads it back with that
	 * same key.
	 */
	public static void launch(Context context, String memberCode) {
		Intent intent = new Intent(context, UserActivity.class);
		intent.putExtra("memberCode", memberCode);
		context.startActivity(intent);
	}

	/** listView **/
	@ViewInject(R.id.ListView_aUser)
	private PullToRefreshListView listView;

	/** titleLayout **/
	private TitleLayout titleLayout;

	private Button becomeButton;

	private CheckBox attentionCheckBox;

	// ---------------------HeaderViews---------------------//
	private TextView nameView;
	private TextView authTitleView;
	private TextView followsView;
	private TextView followersView;
	private CircleImageView portraitView;

	/** 申请中提示 **/
	private LinearLayout typeLayout;

	/** 全部推荐区域容器 **/
	private LinearLayout recommendContainer;
	/** 全部推荐区域第一条容器 **/
	private LinearLayout recommendLayoutFirst;
	/** 全部推荐区域第二条容器 **/
	private LinearLayout recommendLayoutSecond;
	/** 股票名称 **/
	private TextView recommendLabelFirst;
	private TextView recommendLabelSecond;
	/** 股票价格 **/
	private TextView recommendValueFirst;
	private TextView recommendValueSecond;
	/** 涨跌幅 **/
	private TextView recommendStatFirst;
	private TextView recommendStatSecond;
	/** 胜率 **/
	private TextView recommendRateFirst;
	private TextView recommendRateSecond;

	/** 收益展示切换 **/
	private TextView yieldToggleView;

	/** 牛人组合第一条容器 **/
	private LinearLayout groupCardFirst;
	/** 牛人组合第二条容器 **/
	private LinearLayout groupCardSecond;

	/** 组合的icon **/
	private ImageView changeFlagFirst;
	private ImageView changeFlagSecond;
	/** 组合的名字 **/
	private TextView groupNameFirst;
	private TextView groupNameSecond;
	/** 收益率 **/
	private TextView yieldFirst;
	private TextView yieldSecond;
	/** 展示更多 **/
	private LinearLayout moreGroupsLayout;
	/** 查看全部推荐 **/
	private LinearLayout moreRecommendsLayout;

	/** 底部布局 **/
	private LinearLayout footerLayout;

	// ---------------------RecommendViews---------------------//
	private List<NiuRenRecommendModel> recommendations;

	// ---------------------GroupViews---------------------//
	private List<NiuRenGroupModel> groups;

	// ---------------------SayViews---------------------//
	private List<NiuRenSayModel> says;
	NiuRenSayAdapter sayAdapter;

	private NiuRenModel member;

	/**
	 * Each slot starts as null because the single fields it copies have not been assigned yet.
	 * init then overwrites every slot from the header view. Only the arrays are read afterwards:
	 * index 0 is the first card and index 1 the second.
	 */
	private TextView[] recommendLabels = { recommendLabelFirst, recommendLabelSecond };
	private TextView[] recommendValues = { recommendValueFirst, recommendValueSecond };
	private TextView[] recommendStats = { recommendStatFirst, recommendStatSecond };
	private TextView[] recommendRates = { recommendRateFirst, recommendRateSecond };
	private ImageView[] changeFlags = { changeFlagFirst, changeFlagSecond };
	private TextView[] groupNames = { groupNameFirst, groupNameSecond };
	private TextView[] yieldViews = { yieldFirst, yieldSecond };

	/** 牛人说：全部帖子分页 **/
	private String lastPostId = "0";
	/**
	 * Post paging state: loadSays sends pageIndex, pageSize and lastPostId as strings. lastPostId
	 * starts at "0" and, after each non-empty page, becomes the id of the last post received.
	 */
	private int pageSize = 5;
	private int pageIndex = 1;
	/**
	 * These are the request codes passed to sendRequest and matched in the response handlers: 1
	 * for recommendations, 2 for portfolios, 3 for posts and 4 for member info. They must stay
	 * final with constant initializers, or they cannot be used as case labels.
	 */
	private final int modeOne = 1;
	private final int modeTwo = 2;
	private final int modeThree = 3;
	private final int modeFour = 4;

	/** 牛人code **/
	private String memberCode = "";
	private boolean pending = false;
	/**
	 * Set when memberCode equals the stored uid. It hides the follow box and is passed to the post
	 * adapter and to the portfolio detail screen.
	 */
	private boolean isSelf = false;
	/** 收益模式切换 **/
	private String yieldMode = "总收益";

	// ---------------------------------FRAGMENT_BASE---------------------------------//

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.frag_user);
		ViewUtils.inject(this);
		init();
	}

	@Override
	protected void onResume() {
		super.onResume();
		//更新个人信息
		NiuRenRequestModel model5 = new NiuRenRequestModel(memberCode);
		model5.putHeader("userToken", getUserToken());
		sendRequest(model5, 0, ApiConfig.simpleMemberInfoUrl + "/" + memberCode,
				4);

	}

	@Override
	public void onParcingBundle( Bundle bundle) {
		// A missing or empty code calls finish(), but the method keeps running. The null check on
		// the next condition stops equals from being called on null.
		memberCode = bundle.getString("memberCode");
	    if(memberCode==null||memberCode.equals("")){
	    	finish();
	    }
		String member1 = memberCode;
		if (memberCode != null && member1.equals(AppPrefs.getInstance(UserActivity.this).getUid())) {
			isSelf = true;
		}
	}

	@Override
	protected void findview() {
	}

	@Override
	protected void init() {
		recommendations = new ArrayList<NiuRenRecommendModel>();
		groups = new ArrayList<NiuRenGroupModel>();
		says = new ArrayList<NiuRenSayModel>();

		/** 列表适配器 **/
		sayAdapter = new NiuRenSayAdapter(this, says, isSelf);
		// 初始化listview
		View headerView = mInflater.inflate(R.layout.headerview_niuren, listView, false);
		headerView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		// The header is added to the inner ListView, so it takes list positions ahead of the
		// posts. This is why onItemClick offsets the position before indexing the post list.
		listView.getRefreshableView().addHeaderView(headerView);
		becomeButton = (Button) headerView.findViewById(R.id.BecomeBtn);
		attentionCheckBox = (CheckBox) headerView.findViewById(R.id.FollowCbx);

		titleLayout = (TitleLayout) headerView.findViewById(R.id.TitleLayout_aUser);
		titleLayout.setTitleBackground(mResource.getColor(R.color.colorRed4));
		titleLayout.setOnClick(new UserTitleListener(UserActivity.this));

		nameView = (TextView) headerView.findViewById(R.id.TV_aUser_Name);
		authTitleView = (TextView) headerView.findViewById(R.id.authTitleView);
		followsView = (TextView) headerView.findViewById(R.id.followsView);
		followersView = (TextView) headerView.findViewById(R.id.followersView);

		portraitView = (CircleImageView) headerView.findViewById(R.id.IV_aUser);
		typeLayout = (LinearLayout) headerView.findViewById(R.id.typeLayout);

		recommendLayoutFirst = (LinearLayout) headerView.findViewById(R.id.recommendContainer1);
		recommendLayoutSecond = (LinearLayout) headerView.findViewById(R.id.recommendContainer2);

		recommendLabels[0] = (TextView) headerView.findViewById(R.id.label1);
		recommendLabels[1] = (TextView) headerView.findViewById(R.id.label2);
		recommendValues[0] = (TextView) headerView.findViewById(R.id.value1);
		recommendValues[1] = (TextView) headerView.findViewById(R.id.value2);
		recommendStats[0] = (TextView) headerView.findViewById(R.id.stat1);
		recommendStats[1] = (TextView) headerView.findViewById(R.id.stat2);
		recommendContainer = (LinearLayout) headerView.findViewById(R.id.recommendContainer);
		recommendRates[0] = (TextView) headerView.findViewById(R.id.EV_aUser_SuccessRate1);
		recommendRates[1] = (TextView) headerView.findViewById(R.id.EV_aUser_SuccessRate2);
		footerLayout = (LinearLayout) headerView.findViewById(R.id.footerLayout);

		yieldToggleView = (TextView) headerView.findViewById(R.id.toggleView);

		groupCardFirst = (LinearLayout) headerView.findViewById(R.id.container2);
		groupCardSecond = (LinearLayout) headerView.findViewById(R.id.LinearLayout_aUser_Combine2);

		changeFlags[0] = (ImageView) headerView.findViewById(R.id.changeFlag1);
		changeFlags[1] = (ImageView) headerView.findViewById(R.id.changeFlag2);

		groupNames[0] = (TextView) headerView.findViewById(R.id.groupName1);
		groupNames[1] = (TextView) headerView.findViewById(R.id.groupName2);

		yieldViews[0] = (TextView) headerView.findViewById(R.id.yield1);
		yieldViews[1] = (TextView) headerView.findViewById(R.id.yield2);

		moreGroupsLayout = (LinearLayout) headerView.findViewById(R.id.moreGroupsLayout);
		moreRecommendsLayout = (LinearLayout) headerView.findViewById(R.id.moreRecommendsLayout);
		
		//监听
		becomeButton.setOnClickListener(this);
		// Every view registered here is dispatched in onClick by its view id.
		attentionCheckBox.setOnClickListener(this);
		recommendLayoutFirst.setOnClickListener(this);
		recommendLayoutSecond.setOnClickListener(this);
		yieldToggleView.setOnClickListener(this);
		groupCardFirst.setOnClickListener(this);
		groupCardSecond.setOnClickListener(this);
		moreGroupsLayout.setOnClickListener(this);
		moreRecommendsLayout.setOnClickListener(this);
		
		
		// The adapter was built on the same says list that onResSuccess appends to, so new posts
		// reach the list through that shared list.
		listView.setAdapter(sayAdapter);
		listView.setOnItemClickListener(this);
		listView.setOnRefreshListener(this);

		// The loading indicator is cancelled by the first response of any kind, whether success,
		// error or failure.
		showLoading(true);
		loadData();

	}

	// ---------------------------------FRAGMENT_BASE---------------------------------//
	/** 加载数据 **/
	private void loadData() {
		// 请求组合列表
		NiuGroupRequestModel model1 = new NiuGroupRequestModel(memberCode, "1", "3");
		// Sent with code 2 and the arguments "1" and "3". Only two cards are drawn, but if a third
		// entry comes back, updateGroups uses it to show the "more" link.
		sendRequest(model1, 0, ApiConfig.userPortfoliosUrl, 2);
		// 请求推荐列表
		RecommendRequestModel model2 = new RecommendRequestModel(memberCode, "1", "3");
		// Sent with code 1; the response fills the two recommendation cards.
		sendRequest(model2, 0, ApiConfig.stockRecommendationsUrl, 1);
		// 请求牛人说列表
		loadSays();
		
	}

	private void loadSays() {
		// On the first load this sends "1", "5" and "0" for page index, page size and last post
		// id. The token header is read from AppPrefs, the same source getUserToken uses.
		NiuRenSayRequestModel model3 = new NiuRenSayRequestModel(memberCode, pageIndex + "", pageSize + "", lastPostId + "");
		model3.putHeader("userToken", AppPrefs.getInstance(UserActivity.this).getUserToken());
		Logger.log(
				"getSayData++++++" + pageSize + "++++++++" + lastPostId, 2);
		sendRequest(model3, 0, ApiConfig.listPostByMbrUrl, 3);
	}

	/**
	 * 根据memberModel中的类型，控制视图显示
	 */
	private void updateMemberInfo() {
		// The follow box is first shown or hidden by isSelf. A member type of 3 below then hides
		// it whatever isSelf is, so the order of these two steps matters.
		Logger.log("upDataNiuRen---------------------", 2);
		/** attentionCheckBox 样式处理 */
		if (isSelf) {
			Logger.log("upDataNiuRen" + isSelf, 2);
			attentionCheckBox.setVisibility(View.GONE);
		} else {
			attentionCheckBox.setVisibility(View.VISIBLE);
		}

		nameView.setText(FormatUtils.emptyIfBlank(member.getDisplayName()));
		authTitleView.setText(FormatUtils.emptyIfBlank(member.getAuthTitle()));

		// isFollowing is a string, and only the exact value "true" checks the box.
		switch (member.getIsFollowing()) {
		case "true":
			attentionCheckBox.setChecked(true);
			break;
		default:
			attentionCheckBox.setChecked(false);
			break;
		}

		// Both counts pass through formatWithUnit with 3. adjustFollowers later parses this text
		// and only changes it when it is a plain integer.
		followersView.setText(FormatUtils.formatWithUnit(member.getFollowers(), 3));
		followsView.setText(FormatUtils.formatWithUnit(member.getFollows(), 3));

		// The default portrait is shown while loading, for an empty URL and on failure. The
		// downloaded image is cached in memory and on disc and decoded as RGB_565.
		ImageLoader.getInstance().displayImage(member.getPortraitUrl(), portraitView,
				new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.moren_touxiang).showImageForEmptyUri(R.drawable.moren_touxiang)
						.showImageOnFail(R.drawable.moren_touxiang).cacheInMemory(true) // 设置下载的图片是否缓存在内存中
						.cacheOnDisc(true) // 设置下载的图片是否缓存在SD卡中
						.bitmapConfig(Bitmap.Config.RGB_565).build());

		/** typeLayout 样式处理 */
		switch (member.getMemberType()) {

		// Type 1 adds the verified badge to the portrait. Types other than 1 and 3 leave the
		// header views as they already are.
		case 1 :
			//加V
			portraitView.showVerified();
			break;
		// Type 3 hides the follow box, the typeLayout hint and the footer layout.
		case 3: {

			/** 牛人类型==管理员 **/
			/** attentionCheckBox 样式处理 */
			attentionCheckBox.setVisibility(View.GONE);

			/** typeLayout 样式处理 */
			typeLayout.setVisibility(View.GONE);

			/** footerLayout 样式处理 */
			footerLayout.setVisibility(View.GONE);
			break;
		}
		default:
			break;
		}
	}
 
	private boolean isLoggedIn() {
		// Returns the application-wide loggedIn flag unchanged. Callers here take true to mean
		// the user can follow and open posts.
		return CLAApplication.loggedIn;
	}

	private String getUserToken() {
		return AppPrefs.getInstance(UserActivity.this).getUserToken();
	}

	/**
	 * Reads the displayed follower count and adds delta. For example, "12" with +1 becomes "13".
	 * Only the text on screen changes; the server is told by a separate request.
	 */
	private void adjustFollowers(int delta) {
		try {
			followersView.setText("" + (Integer.parseInt("" + followersView.getText()) + delta));
		} catch (NumberFormatException e) {
			// Counts shown with a unit or decimal are left as they are.
		}
	}

	/** 更新牛人组合推荐视图 **/
	public void updateGroups() {
		// One group shows only the first card. Two groups show both cards and hide the "more"
		// link. Three or more show both cards plus the "more" link. The switch runs on each pass
		// but sets the same visibility every time.
		if (groups != null && !groups.isEmpty()) {
			// At most two cards are filled; the loop stops once i reaches 2. An empty list takes
			// the else branch, which hides the cards.
			for (int i = 0; i < groups.size(); i++) {
				switch (groups.size()) {
				case 1:
					groupCardFirst.setVisibility(View.VISIBLE);
					groupCardSecond.setVisibility(View.GONE);
					break;
				case 2:
					groupCardFirst.setVisibility(View.VISIBLE);
					groupCardSecond.setVisibility(View.VISIBLE);
					moreGroupsLayout.setVisibility(View.GONE);
					break;
				default:
					groupCardFirst.setVisibility(View.VISIBLE);
					groupCardSecond.setVisibility(View.VISIBLE);
					moreGroupsLayout.setVisibility(View.VISIBLE);
					break;
				}
				if (i > 1) {
					break;
				}
				// 组合名字
				groupNames[i].setText(
						"[" + FormatUtils.shorten(FormatUtils.emptyIfBlank(groups.get(i).getPortfolioName())) + "]");
				// 是否调仓
				changeFlags[i].setVisibility(groups.get(i).getChangeFlag() == 1 ? View.VISIBLE : View.GONE);
				// The same object as groups.get(i); the branches below mix both forms.
				NiuRenGroupModel group = groups.get(i);
				// 组合数据
				switch (yieldMode) {
				// 日收益
				case "日收益":
					yieldViews[i].setText(FormatUtils.formatWithUnit(groups.get(i).getDailyYield(), 2));

					if (FormatUtils.isPositive(groups.get(i).getDailyYield())) {
						yieldViews[i].setTextColor(getResources().getColor(R.color.redLight));
					} else if (FormatUtils.isNegative(groups.get(i).getDailyYield())) {
						yieldViews[i].setTextColor(getResources().getColor(R.color.greenLight));
					} else {
						yieldViews[i].setTextColor(getResources().getColor(R.color.black));
					}
					break;
				// 周收益
				case "周收益":
					yieldViews[i].setText(FormatUtils.formatWithUnit(groups.get(i).getWeekYield(), 2));

					if (FormatUtils.isPositive(group.getWeekYield())) {
						yieldViews[i].setTextColor(getResources().getColor(R.color.redLight));
					} else if (FormatUtils.isNegative(group.getWeekYield())) {
						yieldViews[i].setTextColor(getResources().getColor(R.color.greenLight));
					} else {
						yieldViews[i].setTextColor(getResources().getColor(R.color.black));
					}
					break;
				// 月收益
				case "月收益":
					yieldViews[i].setText(FormatUtils.formatWithUnit(groups.get(i).getMonthYield(), 2));
					if (FormatUtils.isPositive(group.getMonthYield())) {
						yieldViews[i].setTextColor(getResources().getColor(R.color.redLight));
					} else if (FormatUtils.isNegative(group.getMonthYield())) {
						yieldViews[i].setTextColor(getResources().getColor(R.color.greenLight));
					} else {
						yieldViews[i].setTextColor(getResources().getColor(R.color.black));
					}
					break;
				// 总收益
				case "总收益":
					yieldViews[i].setText(FormatUtils.formatWithUnit(groups.get(i).getTotalYield(), 2));
					if (FormatUtils.isPositive(group.getTotalYield())) {
						yieldViews[i].setTextColor(getResources().getColor(R.color.redLight));
					} else if (FormatUtils.isNegative(group.getTotalYield())) {
						yieldViews[i].setTextColor(getResources().getColor(R.color.greenLight));
					} else {
						yieldViews[i].setTextColor(getResources().getColor(R.color.black));
					}
					break;
				}
			}
		} else {
			// Reached for a null or empty list; both cards and the "more" link are hidden.
			groupCardFirst.setVisibility(View.GONE);
			groupCardSecond.setVisibility(View.GONE);
			moreGroupsLayout.setVisibility(View.GONE);
		}
	 
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {

		// The become button only logs.
		case R.id.BecomeBtn://成为牛人
			Logger.log( "//TODO 成为牛人", 1);
			break;

		case R.id.FollowCbx:
			Logger.log( "//TODO 关注", 1);
			// A CheckBox flips its checked state before the click listener runs, so checked here
			// means follow and unchecked means unfollow. Both send code 22 with the
			// "followingMemberCode" key. A logged-out user is sent to the login screen instead.
			if (((CheckBox) view).isChecked()) {
				if (isLoggedIn()) {
					AttentionRequestModel model = new AttentionRequestModel("followingMemberCode", memberCode);
					model.putHeader("userToken", getUserToken());
					// The count text changes only when it parses as a plain integer.
					adjustFollowers(1);
					sendRequest(model, 1, ApiConfig.followingMemberUrl, 22);
				} else {
					LoginActivity.start(mContext);
				}
			} else {
				if (isLoggedIn()) {
					adjustFollowers(-1);

					AttentionRequestModel model = new AttentionRequestModel("followingMemberCode", memberCode);
					model.putHeader("userToken", getUserToken());
					sendRequest(model, 1, ApiConfig.unfollowingMemberUrl, 22);
				} else {
					LoginActivity.start(mContext);
				}
			}

			break;

		case R.id.toggleView:
			Logger.log( "//TODO 收益切换", 1);
			// The modes cycle total, then month, then week, then day, then back to total, keeping
			// the label and yieldMode equal. Text matching none of them leaves both unchanged.
			// updateGroups then redraws the cards in the new mode.
			if ("总收益".equals(yieldToggleView.getText())) {
				yieldToggleView.setText("月收益");
				yieldMode = "月收益";
			} else if ("月收益".equals(yieldToggleView.getText())) {
				yieldToggleView.setText("周收益");
				yieldMode = "周收益";
			} else if ("周收益".equals(yieldToggleView.getText())) {
				yieldToggleView.setText("日收益");
				yieldMode = "日收益";
			} else if ("日收益".equals(yieldToggleView.getText())) {
				yieldToggleView.setText("总收益");
				yieldMode = "总收益";
			}
			updateGroups();
			break;

		case R.id.container2:
		case R.id.LinearLayout_aUser_Combine2:
		    // Both card ids share this case: the first card opens groups entry 0 and the second
		    // opens entry 1. updateGroups makes a card visible only when that entry exists.
		    if(view.getId() == R.id.container2){
		    	Logger.log( "//TODO 牛人组合1", 1);
				// 战报-组合详情
				CombineDetailAc.start(this, groups.get(0).getPortfolioId(),isSelf);
				Logger.log("//TODO 牛人组合1"+isSelf, 1);
		    }else{
		    	Logger.log( "//TODO 牛人组合2", 1);
				// 战报-组合详情
				CombineDetailAc.start(this, groups.get(1).getPortfolioId(),isSelf);
		    }
			break;

		case R.id.moreGroupsLayout: {
			Logger.log( "//TODO load_more1", 1);
			// The full portfolio list receives the same memberCode extra.
			Intent intent = new Intent(getBaseContext(), AllGroupActivity.class);
			intent.putExtra("memberCode", memberCode);
			startActivity(intent);
			break;
		}

		case R.id.moreRecommendsLayout: {
			Logger.log( "//TODO load_more2", 1);
			Intent intent = new Intent(getBaseContext(), AllRecommendActivity.class);
			intent.putExtra("memberCode", memberCode);
			startActivity(intent);
			break;
		}
		/** 推荐模块 **/
		case R.id.recommendContainer1:
			Logger.log( "//TODO 荐股1", 1);
			// A recommendation container is visible only when the list holds an entry at its
			// index, which the code 1 response sets.
			Intent intent = new Intent(UserActivity.this, RecommendDetailActivity.class);
			intent.putExtra("recommendationId", recommendations.get(0).getRecommendationId());
			startActivity(intent);
			break;
		case R.id.recommendContainer2:
			Logger.log( "//TODO 荐股2", 1);
			Intent intent1 = new Intent(getBaseContext(), RecommendDetailActivity.class);
			intent1.putExtra("recommendationId", recommendations.get(1).getRecommendationId());
			startActivity(intent1);
			break;
		}

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		// Positions below 3 are ignored, and position 3 maps to post index 0; for example,
		// position 5 opens says.get(2). The post id is parsed to an int, and opening a post
		// requires login.
		if (position >= 3) {
			if (!isLoggedIn()) {
				LoginActivity.start(mContext);
			} else {
				DetailsAc.start(this, Integer.parseInt(says.get(position - 3).getIdPost()));
			}
		}

	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// A pull always sets the page index to 2 and keeps lastPostId, so the posts after the last
		// loaded one are appended rather than replacing the list.
		pageIndex = 2;
		loadSays();
	}

	@Override
	public void onResSuccess(int requestCode, JSONObject resObj) {
		
		// Runs for every request code, including code 22. That has no case below, so nothing else
		// happens for it.
		cancelLoading();

		switch (requestCode) {
		// 推荐
		case modeOne:
			// The list is replaced whole, and only the first two entries are drawn. The label
			// shows the stock name, the value view the stock code, the stat view the weekly yield
			// and the rate view the short form of the recommendation date.
			recommendations = JSON.parseArray(resObj.getString("data"), NiuRenRecommendModel.class);
			recommendLayoutFirst.setVisibility(recommendations.size() > 0 ? View.VISIBLE : View.GONE);
			recommendLayoutSecond.setVisibility(recommendations.size() > 1 ? View.VISIBLE : View.GONE);
			for (int i = 0; i < recommendations.size() && i < 2; i++) {
				recommendLabels[i].setText(FormatUtils.emptyIfBlank(recommendations.get(i).getStockName()));
				recommendValues[i].setText(FormatUtils.emptyIfBlank(recommendations.get(i).getStockCode()));
				recommendStats[i].setText(FormatUtils.formatWithUnit(recommendations.get(i).getWeekYield(), 2));
				recommendRates[i].setText(FormatUtils.formatShortDate(recommendations.get(i).getRecommendDate()));
			}
			break;
		// 用户信息
		case modeFour:
			Logger.log( "NiuRenModel_mTyle##################" + requestCode + resObj.toString(), 2);
			// The member model is replaced, then the header is redrawn from it.
			member = JSON.parseObject(resObj.getString("data"), NiuRenModel.class);
			updateMemberInfo();
			break;
		// 战报-最新组合
		case modeTwo: {
			Logger.log( "NiuRenGroupModel_mTyle" + requestCode + resObj.toString(), 2);
			groups = JSON.parseArray(resObj.getString("data"), NiuRenGroupModel.class);
			// For null, the cards are hidden here, and updateGroups' else branch hides them again.
			if (groups == null) {
				groupCardFirst.setVisibility(View.GONE);
				groupCardSecond.setVisibility(View.GONE);
				moreGroupsLayout.setVisibility(View.GONE);
			}
			updateGroups();
			break;
		}
		// 牛人说
		case modeThree: {
			List<NiuRenSayModel> list = new ArrayList<NiuRenSayModel>();
			Logger.log( "NiuRenSayModel_mTyle" + requestCode + resObj.toString(), 2);
			// A null or "[]" page ends the refresh and disables pulling, so no more pages are
			// asked for. It returns before the list or lastPostId is touched.
			if (resObj.getString("data") == null || resObj.getString("data").equals("[]")) {
				listView.onRefreshComplete();
				listView.setMode(Mode.DISABLED);
				return;
			}
			list = JSON.parseArray(resObj.getString("data"), NiuRenSayModel.class);
			says.addAll(list);
			// The cursor for the next page is the id of the last post on this page. The adapter is
			// then given the whole accumulated list.
			lastPostId = list.get(list.size() - 1).getIdPost();
			sayAdapter.setPosts(says);
			listView.onRefreshComplete();
			break;
		}
		}

	}

	@Override
	public void onResError(int requestCode, HttpException error, String msg) {
		Logger.log(msg.toString() + requestCode + "----------", 2);
		// Only the posts request (code 3) ends the refresh animation; the loading indicator is
		// cancelled for every code.
		switch (requestCode) {

		case modeThree:
			listView.onRefreshComplete();
			break;
		}
		cancelLoading();
	}

	@Override
	public void onResFailure(int requestCode, String msg) {
		Logger.log(msg.toString() + requestCode, 2);
		// Handled the same way as onResError, for responses that fail without an HttpException.
		switch (requestCode) {
		case modeThree:
			listView.onRefreshComplete();
			break;
		}
		cancelLoading();
	}

	@Override
	public void processMessage(Message message) {
	}

}
