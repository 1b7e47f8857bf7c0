/*
 * Shows a pull-to-refresh feed of posts under a banner carousel header, with a drop-down filter
 * that switches between four query types (1 to 4), each cached in its own list. On activity
 * creation it requests the banner and the first page of one type; replies come back through
 * onResSuccess, onResError and onResFailure, keyed by request tag, and go to dealRequestHead or
 * dealRequestList. listType holds the type being loaded and listType_before the last type shown,
 * so a failed load can fall back. moveType must be set before a list request, because the reply
 * handler reads it to choose between replacing the list and appending to it. Like taps reach
 * mHandler from the adapter and are sent as requests by post id.
 */
package com.zenvono.cailaia.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.analytics.agent.AnalyticsAgent;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.zenvono.cailaia.CLAApplication;
import com.zenvono.cailaia.R;
import com.zenvono.cailaia.api.ApiConfig;
import com.zenvono.cailaia.ui.adapter.CircleListAdapter2;
import com.zenvono.cailaia.ui.adapter.ImagePagerAdapter;
import com.zenvono.cailaia.ui.fragment.circlefragment.AutoScrollViewPager;
import com.zenvono.cailaia.ui.model.CircleBannerModel;
import com.zenvono.cailaia.ui.model.CircleListModel;
import com.zenvono.cailaia.ui.model.request.CircleBanner;
import com.zenvono.cailaia.ui.model.request.CircleListRequestModel;
import com.zenvono.cailaia.ui.model.request.LikePostRequestModel;
import com.zenvono.cailaia.ui.screen.BaseActivity;
import com.zenvono.cailaia.ui.screen.BaseFragment;
import com.zenvono.cailaia.ui.screen.circle.PostAc;
import com.zenvono.cailaia.ui.screen.circle.DetailsAc;
import com.zenvono.cailaia.ui.screen.splash.LoginActivity;
import com.zenvono.cailaia.ui.widget.ClickValueListener;
import com.zenvono.cailaia.ui.widget.OrderMenuPopup;
import com.zenvono.cailaia.ui.widget.TitleBarClickListener;
import com.zenvono.cailaia.ui.widget.TitleLayout;
import com.zenvono.cailaia.util.DensityUtil;
import com.zenvono.cailaia.util.Logger;
import com.zenvono.cailaia.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 圈子列表
 */
public class CircleFragment extends BaseFragment implements View.OnClickListener, PullToRefreshBase.OnRefreshListener2, ClickValueListener {
    /**
     * Request codes for startActivityForResult. onActivityResult reloads after GO_POST when
     * PostAc.resultCode comes back, and after GO_DETAIL when result code 1 comes back.
     */
    private static final int GO_DETAIL = 1;
    private static final int GO_POST = 0;
    protected LayoutInflater mInflater;
    BaseActivity mActivity;

    @ViewInject(R.id.rl_fg_circle_title)
    TitleLayout rl_fg_circle_title;
    @ViewInject(R.id.ptrlv_list_fg_circle)
    PullToRefreshListView ptrlv_list_fg_circle;

    // 头部
    ImageView iv_fg_circle_select;
    TextView tv_fg_circle_select;
    AutoScrollViewPager vp_fg_circle_top;
    LinearLayout ll_dot_fg_circle_page;
    private LinearLayout ll_fg_circle_select;

    /**
     * Tags passed to sendRequest and handed back to the response callbacks. REQUEST_GOOD replies
     * hit the default branches, so the only effect they have in this class is cancelLoading.
     */
    private final int REQUEST_LIST = 1;
    private final int REQUEST_HEAD = 2;
    private final int REQUEST_GOOD = 3;
    private final int REQUEST_APPRISE = 4;
    /**
     * ADVERT_START is the first page index of the infinite carousel, and ADVERT_DIVIDER is the
     * auto-scroll interval in milliseconds. Dots are chosen by page modulo image count, so with 3
     * images page 1000 lights dot 1 (1000 % 3 = 1).
     */
    private final static int ADVERT_START = 1000;
    private final static int ADVERT_DIVIDER = 3000;

    public CircleFragment() {
    }

    private static CircleFragment fragment = null;

    /**
     * Returns a single static instance, created lazily under a class lock with a second null check
     * inside it. Every caller shares the same fragment, so its lists, cached root view and isFirst
     * flag outlive one use.
     */
    public static CircleFragment newInstance(String param1) {
        if (fragment == null) {
            synchronized (CircleFragment.class) {
                if (fragment == null)
                    fragment = new CircleFragment();
            }
        }

        return fragment;
    }

    @Override
    public void processMessage(Message msg) {

    }


    /**
     * Root view, inflated once and reused on every later onCreateView.
     */
    View v;
    private OrderMenuPopup rankManager;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A reused view may still be attached to its old parent, and a view can have only one
        // parent, so it is detached before being returned.
        if (v == null) {
            v = inflater.inflate(R.layout.fg_circle_lo, container, false);
        } else {
            if (v.getParent() == null) {
                container.removeView(v);
            } else {
                ((ViewGroup) v.getParent()).removeView(v);
            }

        }
        // Binds the @ViewInject fields to v again on each call, including when the view is reused.
        ViewUtils.inject(this, v);
        return v != null ? v : new View(mActivity);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first creation builds the header, adapter and listeners and requests the banner.
        // Later creations skip initUI and request the banner again only if no banner reply has
        // succeeded yet. Both paths reset the type from the login flag and reload page one.
        if (isFirst) {
            mActivity = (BaseActivity) getActivity();
            initUI();
            // When CLAApplication.loggedIn is set, the list starts with type 1, otherwise with
            // type 4. Type 4 is the only type getClickValue loads without that flag.
            if (CLAApplication.loggedIn) {
                listType = 1;
                listType_before = 1;
            } else {
                listType = 4;
                listType_before = 4;
            }
            initBanner();
            initData(listType);
            isFirst = false;
        } else {
            mActivity = (BaseActivity) getActivity();
            if (!isBannerSuccess){
                initBanner();
            }
            if (CLAApplication.loggedIn) {
                listType = 1;
                listType_before = 1;
            } else {
                listType = 4;
                listType_before = 4;
            }
            initData(listType);

        }
    }

    /**
     * Only the filter strip is handled. Opening it highlights the label and arrow and registers
     * this fragment so that getClickValue receives the choice. Closing it is undone by the
     * OnDismissListener set in initUI.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_fg_circle_select:
                if (rankManager.isShowing()) {
                    rankManager.dismiss();
                } else {
                    tv_fg_circle_select.setTextColor(mActivity.getResources().getColor(R.color.view_line));
                    iv_fg_circle_select.setImageResource(R.mipmap.select_open_hl);
                    rankManager.toggleDropDown(ll_fg_circle_select);
                    rankManager.setClickListener(this);
                    setAnimation(iv_fg_circle_select, true);
                }
                break;
        }
    }

    /**
     * Rotates the arrow 180 degrees about its centre over 300 ms, opening 0 to 180 and closing 180
     * to 0. setFillAfter keeps the final angle; without it the arrow would snap back when the
     * animation ends.
     */
    final void setAnimation(ImageView mImage, boolean open) {
        RotateAnimation animation;
        if (open) {
            animation = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        } else {
            animation = new RotateAnimation(180, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        }

        animation.setDuration(300);
        animation.setFillAfter(true);
        mImage.startAnimation(animation);
    }

    /**
     * Four parallel lists, one entry per banner slide at the same index. dealRequestHead clears
     * and fills them together, so they always have equal lengths.
     */
    ArrayList<String> imageUrlArray = new ArrayList<String>();
    private ArrayList<String> linkUrlArray = new ArrayList<String>();
    private ArrayList<String> titleArray = new ArrayList<String>();
    private ArrayList<String> targetArray = new ArrayList<String>();

    /***
     * * 头部轮播
     ***/
    final void changeGoodDotPage(int location) {
        ll_dot_fg_circle_page.removeAllViews();
        LinearLayout linearLayout = new LinearLayout(mActivity);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < imageUrlArray.size(); i++) {
            ImageView imageView = new ImageView(mActivity);
            LinearLayout.LayoutParams para = new LinearLayout.LayoutParams(DensityUtil.dpToPx(mActivity,5), DensityUtil.dpToPx(mActivity,5));

            para.setMargins(0, 0, 12, 0);
            imageView.setLayoutParams(para);

            imageView.setAdjustViewBounds(true);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

            if (location == i) {
                imageView.setImageResource(R.drawable.point_hl);
            } else {
                imageView.setImageResource(R.drawable.point_normal);
            }

            linearLayout.addView(imageView);
        }
        linearLayout.setGravity(Gravity.CENTER);
        ll_dot_fg_circle_page.addView(linearLayout, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

    }

    /**
     * One cached page list per query type: 1 is listALL, 2 listUser, 3 listCombine and 4
     * listOfficial. The adapter shows whichever list was last passed to setItems.
     */
    List<CircleListModel> listALL = new ArrayList<CircleListModel>();
    List<CircleListModel> listUser = new ArrayList<CircleListModel>();
    List<CircleListModel> listCombine = new ArrayList<CircleListModel>();
    List<CircleListModel> listOfficial = new ArrayList<CircleListModel>();
    int listType = 1;
    private int listType_before = 1;
    private CircleListRequestModel listRequestModel;

    /**
     * Fresh load: direction 1, start id 0, moveType 0, so dealRequestList replaces the type's list
     * instead of appending. The request model is shared with getMoreData and overwritten on each
     * call.
     */
    private void initData(int type) {
        mActivity.showLoading(false);
        moveType = 0;
        listType = type;
        if (listRequestModel == null)
            listRequestModel = new CircleListRequestModel();
        listRequestModel.setUserToken(mActivity);
        listRequestModel.setSearchDirection( 1);
        listRequestModel.setQueryType(type);

        listRequestModel.setStartId(0);
        sendRequest(listRequestModel, 0, ApiConfig.listPostUrl, REQUEST_LIST);
    }

    /**
     * Next page: direction 2, with the start id set to the last cached post of the type. This
     * needs a non-empty list, and pull-up is switched on only after a page of 10 or more posts. An
     * unknown type leaves the previous start id in place.
     */
    private void getMoreData(int type) {
        mActivity.showLoading(false);
        listType = type;
        if (listRequestModel == null)
            listRequestModel = new CircleListRequestModel();
        listRequestModel.setUserToken(mActivity);
        listRequestModel.setSearchDirection( 2);
        listRequestModel.setQueryType(type);
        switch (type) {
            case 1:
                listRequestModel.setStartId(listALL.get(listALL.size() - 1).getIdPost());
                break;
            case 2:
                listRequestModel.setStartId(listUser.get(listUser.size() - 1).getIdPost());
                break;
            case 3:
                listRequestModel.setStartId(listCombine.get(listCombine.size() - 1).getIdPost());
                break;
            case 4:
                listRequestModel.setStartId(listOfficial.get(listOfficial.size() - 1).getIdPost());
                break;
        }
        sendRequest(listRequestModel, 0, ApiConfig.listPostUrl, REQUEST_LIST);
    }

    /**
     * isFirst decides whether onActivityCreated runs initUI. isBannerSuccess is set only by a
     * successful banner reply and decides whether the banner is requested again.
     */
    private boolean isFirst = true;
    private boolean isBannerSuccess = false;

    private void initUI() {
        rl_fg_circle_title.hideLeftIcon();
        rl_fg_circle_title.setRightIcon(mActivity.getResources().getDrawable(R.drawable.ic_home_circleadd), 56, 55, 1080);
        rl_fg_circle_title.setTitleText(mActivity.getResources().getString(R.string.text_Explore));
        rl_fg_circle_title.setOnClick(new TitleBarClickListener() {
            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onRightClick(View view) {
                // Posting requires CLAApplication.loggedIn; otherwise the login screen opens.
                if (CLAApplication.loggedIn) {
                    startActivityForResult(PostAc.newIntent(mActivity), GO_POST);
                } else {
                    LoginActivity.start(mActivity);
                }
            }

            @Override
            public void onLeftClick(View view) {

            }
        });
        // The header is inflated with the list as layout parent but not attached, so its root gets
        // list-compatible parameters. It is added as a list header below.
        mInflater = LayoutInflater.from(mActivity);
        View headView = mInflater.inflate(R.layout.circle_head_lo, ptrlv_list_fg_circle, false);
        vp_fg_circle_top = (AutoScrollViewPager) headView.findViewById(R.id.vp_fg_circle_top);
        ll_dot_fg_circle_page = (LinearLayout) headView.findViewById(R.id.ll_dot_fg_circle_page);
        RelativeLayout rl_fg_circle_view_page = (RelativeLayout) headView.findViewById(R.id.rl_fg_circle_view_page);
        ViewGroup.LayoutParams rl_fg_circle_view_page_params = rl_fg_circle_view_page.getLayoutParams();
        rl_fg_circle_view_page_params.width = CLAApplication.screenWidth;
        // Height is 250/750 of the screen width, e.g. 1080 px wide gives 1080 * 250 / 750 = 360
        // px.
        rl_fg_circle_view_page_params.height = CLAApplication.screenWidth * 250 / 750;

        tv_fg_circle_select = (TextView) headView.findViewById(R.id.tv_fg_circle_select);
        iv_fg_circle_select = (ImageView) headView.findViewById(R.id.iv_fg_circle_select);
        ll_fg_circle_select = (LinearLayout) headView.findViewById(R.id.ll_fg_circle_select);
        headView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        // The header is added before setAdapter, so it sits above every post row.
        ptrlv_list_fg_circle.getRefreshableView().addHeaderView(headView);
        /**** ListView 主体 ****/
        circleAdapter = new CircleListAdapter2(mActivity, listALL,mHandler);
        ptrlv_list_fg_circle.setAdapter(circleAdapter);
        // This fragment receives both pull-down (reload) and pull-up (next page) callbacks.
        ptrlv_list_fg_circle.setOnRefreshListener(this);

        /*****
         * 去下来筛选
         *****/
        ll_fg_circle_select.setOnClickListener(this);
        rankManager = new OrderMenuPopup((Activity) mInflater.getContext(), 3);

        // Runs however the popup closes: it reverses the arrow and restores the normal colours.
        rankManager.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setAnimation(iv_fg_circle_select, false);
                tv_fg_circle_select.setTextColor(mActivity.getResources().getColor(R.color.gray_normal));
                iv_fg_circle_select.setImageResource(R.mipmap.select_open);
            }
        });
        ptrlv_list_fg_circle.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Viewing a post needs the login flag. The click position counts two header rows
                // ahead of the posts, so position 2 maps to index 0 of the list for the current
                // type.
                if (CLAApplication.loggedIn) {
                    int temppostId = 0;
                    switch (listType) {
                        case 1:
                            temppostId = listALL.get(position - 2).getIdPost();
                            break;
                        case 2:
                            temppostId = listUser.get(position - 2).getIdPost();
                            break;
                        case 3:
                            temppostId = listCombine.get(position - 2).getIdPost();
                            break;
                        case 4:
                            temppostId = listOfficial.get(position - 2).getIdPost();
                            break;
                    }
                    // An unknown listType leaves the id at 0 and still opens the details screen.
                    startActivityForResult(DetailsAc.createIntent(mActivity, temppostId), GO_DETAIL);
                } else {
                    LoginActivity.start(mActivity);
                }
            }
        });
    }

    CircleListAdapter2 circleAdapter;

    /**
     * Reloads page one of the current type.
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        initData(listType);
    }

    /***
     * 0正常模式 1翻页模式
     ***/
    private int moveType = 0;

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // moveType is set before the request so that the reply appends instead of replacing.
        moveType = 1;
        getMoreData(listType);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // A new post triggers a reload only while type 1 or 2 is showing.
            case GO_POST:
                if (resultCode == PostAc.resultCode && (listType == 1||listType == 2))
                    initData(listType);
                break;
            case GO_DETAIL:
                if (resultCode == 1) {
                    initData(listType);
                }
                break;
        }
    }

    @Override
    public void onResSuccess(int tag, JSONObject res) {
        // The refresh indicator is stopped before the list is rebuilt, on success and on both
        // error paths.
        super.onResSuccess(tag, res);
        mActivity.cancelLoading();
        switch (tag) {
            case REQUEST_LIST:
                ptrlv_list_fg_circle.onRefreshComplete();
                dealRequestList(tag, res);
                break;
            case REQUEST_HEAD:
                dealRequestHead(tag, res);
                // Set after dealRequestHead, even when the data array was empty and no banner was
                // built.
                isBannerSuccess = true;
                break;

            default:
                break;
        }
    }

    /**
     * listType is rolled back to the last type shown, so the next pull or page load uses the list
     * on screen. E.g. showing 4, choosing 2, then failing sets listType back to 4.
     */
    @Override
    public void onResError(int tag, HttpException error, String msg) {
        mActivity.cancelLoading();
        switch (tag) {
            case REQUEST_LIST:
                ptrlv_list_fg_circle.onRefreshComplete();
                listType = listType_before;
                ToastUtils.showToast(mActivity, mActivity.getResources().getString(R.string.get_data_failed));
                break;
            case REQUEST_HEAD:
                isBannerSuccess =false;
                break;
            default:
                break;
        }

    }

    @Override
    public void onResFailure(int tag, String strMsg) {
        mActivity.cancelLoading();
        switch (tag) {
            case REQUEST_LIST:
                ptrlv_list_fg_circle.onRefreshComplete();
                listType = listType_before;
                // Unlike onResError, this path also turns pull-up off until a later load returns
                // 10 or more posts.
                ptrlv_list_fg_circle.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                ToastUtils.showToast(mActivity, mActivity.getResources().getString(R.string.get_data_failed));
                break;
            case REQUEST_HEAD:
                isBannerSuccess =false;
                break;
            default:
                break;
        }
    }


    /**
     * Parses the reply's data array into banner models. An empty array leaves the existing slides
     * and dots unchanged.
     */
    public void dealRequestHead(int tag, JSONObject res) {
        List<CircleBannerModel> list1 = new ArrayList<CircleBannerModel>();
        list1 = JSON.parseArray(res.getString("data"), CircleBannerModel.class);
        if (list1.size() > 0) {
            targetArray.clear();
            imageUrlArray.clear();
            linkUrlArray.clear();
            titleArray.clear();
            for (CircleBannerModel model : list1) {
                targetArray.add(model.getType());
                imageUrlArray.add(model.getUrl());
                linkUrlArray.add(model.getTarget());
                titleArray.add(model.getTitle());
            }
            initViewPage();
        }
    }

    /**
     * With fewer than two images the pager is finite, does not auto-scroll and gets no dots or
     * page listener. With two or more it loops, scrolls every ADVERT_DIVIDER ms and starts at
     * ADVERT_START.
     */
    private void initViewPage() {
        if (imageUrlArray.size() < 2) {
            vp_fg_circle_top.setAdapter(new ImagePagerAdapter(mActivity, imageUrlArray,
                    linkUrlArray, titleArray, targetArray).setInfinite(false));
        } else {
            vp_fg_circle_top.setAdapter(new ImagePagerAdapter(mActivity, imageUrlArray,
                    linkUrlArray, titleArray, targetArray).setInfinite(true));
            vp_fg_circle_top.setInterval(ADVERT_DIVIDER);// 设置轮播时间
            // 开始自动轮播
            vp_fg_circle_top.startAutoScroll();
            // The page listener is attached after the jump, so the first dot row is drawn
            // explicitly just below.
            vp_fg_circle_top.setCurrentItem(ADVERT_START);//设置当前item
            vp_fg_circle_top.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                @Override
                public void onPageSelected(int position) {
                    changeGoodDotPage(position % imageUrlArray.size());
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            changeGoodDotPage(vp_fg_circle_top.getCurrentItem() % imageUrlArray.size());
        }
    }

    /**
     * Message 2 comes from the adapter with arg1 set to an index into the list for the current
     * type. The index is turned into a post id, a like request is sent with tag REQUEST_GOOD, and
     * the same list is passed to the adapter again to redraw it. Other message codes are ignored.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 2:
                    int temppostId = msg.arg1;
                    switch (listType) {
                        case 1:
                            temppostId = listALL.get(temppostId).getIdPost();
                            LikePostRequestModel temp= new LikePostRequestModel(mActivity);
                            temp.setIdPost(temppostId);
                            sendRequest(temp, 1, ApiConfig.likePostUrl, REQUEST_GOOD);
                            circleAdapter.setItems(listALL);
                            break;
                        case 2:
                            temppostId = listUser.get(temppostId).getIdPost();
                            LikePostRequestModel temp2= new LikePostRequestModel(mActivity);
                            temp2.setIdPost(temppostId);
                            sendRequest(temp2, 1, ApiConfig.likePostUrl, REQUEST_GOOD);
                            circleAdapter.setItems(listUser);
                            break;
                        case 3:
                            temppostId = listCombine.get(temppostId).getIdPost();
                            LikePostRequestModel temp3= new LikePostRequestModel(mActivity);
                            temp3.setIdPost(temppostId);
                            sendRequest(temp3, 1, ApiConfig.likePostUrl, REQUEST_GOOD);
                            circleAdapter.setItems(listCombine);
                            break;
                        case 4:
                            temppostId = listOfficial.get(temppostId).getIdPost();
                            LikePostRequestModel temp4= new LikePostRequestModel(mActivity);
                            temp4.setIdPost(temppostId);
                            sendRequest(temp4, 1, ApiConfig.likePostUrl, REQUEST_GOOD);
                            circleAdapter.setItems(listOfficial);
                            break;
                    }
                    break;
            }
        }
    };

    /**
     * Runs only after a successful list reply, so listType_before is updated to the type now
     * shown. Each type sets its filter label. moveType 0 replaces the cached list with the parsed
     * array and scrolls to the top; moveType 1 appends. The page size is 10: a reply with fewer,
     * e.g. 7, switches pull-up off, and 10 or more enables both directions.
     */
    private void dealRequestList(int tag, JSONObject res) {
        List<CircleListModel> list = new ArrayList<CircleListModel>();
        listType_before = listType;

        switch (listType) {
            case 1:
                tv_fg_circle_select.setText(mActivity.getResources().getString(R.string.circle_combine) );
                if (moveType == 0) {
                    listALL.clear();
                    // The field now refers to the freshly parsed list, and setItems hands that new
                    // object to the adapter.
                    listALL =JSON.parseArray(res.getString("data"), CircleListModel.class);
                    if (listALL.size() < 10) {
                        ptrlv_list_fg_circle.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    } else {
                        ptrlv_list_fg_circle.setMode(PullToRefreshBase.Mode.BOTH);
                    }
                    circleAdapter.setItems(listALL);
                    ptrlv_list_fg_circle.getRefreshableView().setSelection(0);
                } else {
                    list = JSON.parseArray(res.getString("data"), CircleListModel.class);
                    if (list.size() < 10) {
                        ptrlv_list_fg_circle.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    } else {
                        ptrlv_list_fg_circle.setMode(PullToRefreshBase.Mode.BOTH);
                    }
                    if (list.size() > 0)
                        listALL.addAll(list);
                    circleAdapter.setItems(listALL);
                }
                break;
            case 2:
                tv_fg_circle_select.setText(mActivity.getResources().getString(R.string.circle_person));
                if (moveType == 0) {
                    listUser.clear();
                    listUser =JSON.parseArray(res.getString("data"), CircleListModel.class);
                    if (listUser.size() < 10) {
                        ptrlv_list_fg_circle.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    } else {
                        ptrlv_list_fg_circle.setMode(PullToRefreshBase.Mode.BOTH);
                    }
                    circleAdapter.setItems(listUser);
                    ptrlv_list_fg_circle.getRefreshableView().setSelection(0);
                } else {
                    list = JSON.parseArray(res.getString("data"), CircleListModel.class);
                    if (list.size() < 10) {
                        ptrlv_list_fg_circle.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    } else {
                        ptrlv_list_fg_circle.setMode(PullToRefreshBase.Mode.BOTH);
                    }
                    if (list.size() > 0)
                        listUser.addAll(list);
                    circleAdapter.setItems(listUser);
                }
                break;
            case 3:
                tv_fg_circle_select.setText(mActivity.getResources().getString(R.string.circle_country) );
                if (moveType == 0) {
                    listCombine.clear();
                    listCombine =JSON.parseArray(res.getString("data"), CircleListModel.class);
                    if (listCombine.size() < 10) {
                        ptrlv_list_fg_circle.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    } else {
                        ptrlv_list_fg_circle.setMode(PullToRefreshBase.Mode.BOTH);
                    }
                    circleAdapter.setItems(listCombine);
                    ptrlv_list_fg_circle.getRefreshableView().setSelection(0);
                } else {
                    list = JSON.parseArray(res.getString("data"), CircleListModel.class);
                    if (list.size() < 10) {
                        ptrlv_list_fg_circle.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    } else {
                        ptrlv_list_fg_circle.setMode(PullToRefreshBase.Mode.BOTH);
                    }
                    if (list.size() > 0)
                        listCombine.addAll(list);
                    circleAdapter.setItems(listCombine);
                }
                break;
            case 4:
                tv_fg_circle_select.setText(mActivity.getResources().getString(R.string.circle_official));
                if (moveType == 0) {
                    listOfficial.clear();
                    listOfficial =JSON.parseArray(res.getString("data"), CircleListModel.class);
                    if (listOfficial.size() < 10) {
                        ptrlv_list_fg_circle.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    } else {
                        ptrlv_list_fg_circle.setMode(PullToRefreshBase.Mode.BOTH);
                    }
                    circleAdapter.setItems(listOfficial);
                    ptrlv_list_fg_circle.getRefreshableView().setSelection(0);
                } else {
                    list = JSON.parseArray(res.getString("data"), CircleListModel.class);
                    if (list.size() < 10) {
                        ptrlv_list_fg_circle.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    } else {
                        ptrlv_list_fg_circle.setMode(PullToRefreshBase.Mode.BOTH);
                    }
                    if (list.size() > 0)
                        listOfficial.addAll(list);
                    circleAdapter.setItems(listOfficial);
                }

                break;
        }
    }

    /**
     * Requests the banner images; the reply is handled in dealRequestHead via tag REQUEST_HEAD.
     */
    public void initBanner() {
        showLoading();
        CircleBanner model = new CircleBanner();
        sendRequest(model, 0, ApiConfig.promotionImagesUrl, REQUEST_HEAD);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onPageStart here pairs with onPageEnd in onPause under the same page name.
        AnalyticsAgent.onPageStart("首页圈子tab");

    }

    @Override
    public void onPause() {
        super.onPause();

        AnalyticsAgent.onPageEnd("首页圈子tab");

    }

    /**
     * Toggles the popup below v, shifted right by half of v's layout width in pixels and 18 px
     * down.
     */
    public void showPopupWindow(View v) {
        int offSetX = v.getLayoutParams().width / 2;
        if (!rankManager.isShowing()) {
            rankManager.showAsDropDown(v, offSetX, 18);
        } else {
            rankManager.dismiss();
        }
    }

    /**
     * Callback from the filter popup. Only type 3 is handled, and value selects the query type.
     * initData changes listType before the request, and a failed reply rolls it back to
     * listType_before.
     */
    @Override
    public void getClickValue(int type, int value) {
        if (3 == type) {

            switch (value) {
                // PHOTO, GOOD and APPRISE map to query types 1, 2 and 3, and each requires
                // CLAApplication.loggedIn.
                case CircleFragment.PHOTO:
                    if (CLAApplication.loggedIn) {
                        initData(1);
                    } else {
                        LoginActivity.start(mActivity);
                    }
                    break;
                case CircleFragment.GOOD:
                    if (CLAApplication.loggedIn) {
                        initData(2);
                    } else {
                        LoginActivity.start(mActivity);
                    }
                    break;
                case CircleFragment.APPRISE:
                    if (CLAApplication.loggedIn) {
                        initData(3);
                    } else {
                        LoginActivity.start(mActivity);
                    }
                    break;
                // Type 4 loads without checking CLAApplication.loggedIn.
                case 4:
                    initData(4);
                    break;

                default:
                    Logger.logWarning("    is some wrong in CoterieFragment ----getClickValue ");
                    break;
            }
        }
    }

    /**
     * Filter values received in getClickValue; each equals the query type it loads.
     */
    public static final int PHOTO = 1;
    public static final int GOOD = 2;
    public static final int APPRISE = 3;

}
