/*
 * Home tab that shows three pinned viewpoint posts in a list header and a paged list of posts
 * below it. onCreateView injects the list and calls initViews, which adds the header, sets the
 * adapter and refresh listener and ends with onFragmentShow. That method, a pull-down and each
 * return from hidden send two requests, one for the pinned posts and one for page 1 of the list,
 * while pull-up asks only for the next page. Both responses go through onResSuccess, which routes
 * by request code to showTop or showList; moveType decides whether showList replaces or appends,
 * and the error callbacks roll the page number back.
 */
package com.zenvono.cailaia.ui.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.analytics.agent.AnalyticsAgent;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnItemClick;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zenvono.cailaia.R;
import com.zenvono.cailaia.api.ApiConfig;
import com.zenvono.cailaia.ui.adapter.ViewPointAdapter;
import com.zenvono.cailaia.ui.model.ViewPointListModel;
import com.zenvono.cailaia.ui.model.ViewPointTopModel;
import com.zenvono.cailaia.ui.model.request.RequestViewPointTopModel;
import com.zenvono.cailaia.ui.model.request.ViewPointListRequestModel;
import com.zenvono.cailaia.ui.screen.BaseFragment;
import com.zenvono.cailaia.ui.screen.circle.DetailsAc;
import com.zenvono.cailaia.ui.widget.CircularImage;
import com.zenvono.cailaia.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class ViewPointFragment extends BaseFragment implements
        View.OnClickListener {

    /**
     * Request codes that onResSuccess and the error callbacks switch on to tell the pinned-post
     * response from a list page.
     */
    private static final int REQUEST_TYPE_TOP = 1;
    private static final int REQUEST_TYPE_LIST = 2;

    /**
     * Header widgets found in initViews; entries 0, 1 and 2 of viewPointListTop fill the one, two
     * and three views.
     */
    private CircularImage iv_view_point_icon_one, iv_view_point_icon_two,
            iv_view_point_icon_three;
    private TextView tv_view_point_text_one, tv_view_point_text_two,
            tv_view_point_text_three;

    private LinearLayout ll_view_point_one, ll_view_point_two,
            ll_view_point_three;
    @ViewInject(R.id.list_fg_view_point)
    private PullToRefreshListView list_fg_view_point;//观点主页listView

    private ViewPointAdapter listAdapter;
    private boolean isHidden = false;

    ViewPointListRequestModel viewPointListRequestModel;//请求model
    /**
     * Replaced by each pinned-post response in showTop; onClick reads post ids from it.
     */
    List<ViewPointTopModel> viewPointListTop = new ArrayList<ViewPointTopModel>();//置顶观点数据
    /**
     * Reassigned on each refresh by showList and appended to on each pull-up; every change is
     * handed to the adapter through setViewPoints.
     */
    List<ViewPointListModel> viewPointList = new ArrayList<ViewPointListModel>();//观点数据 其中包含新闻和其他类型的帖子
    /**
     * 当前请求的页码
     */
    private int pageCount = 1;
    /**
     * Set by the refresh listener and onFragmentShow before sending, and read by showList when the
     * page arrives.
     */
    int moveType = 0;//0 刷新 1 加载

    /**
     * 获取更多分页数据
     */
    final void getMoreData() {
        // Advanced before the request; the error callbacks move it back for REQUEST_TYPE_LIST, so
        // a failed load of page 3 leaves 2 and the next pull-up asks for 3 again.
        pageCount++;
        // Created lazily in both request methods, so either may run first.
        if (viewPointListRequestModel == null) {
            viewPointListRequestModel = new ViewPointListRequestModel();
        }
        // Ten rows per page, matching the size check in showList that decides whether pull-up
        // stays on.
        viewPointListRequestModel.setPageCount(10);
        viewPointListRequestModel.setPageNum(pageCount);
        viewPointListRequestModel.setUserToken(getActivity());
        Logger.logWarning(viewPointListRequestModel.getPageCount()+"");
        Logger.logWarning(viewPointListRequestModel.getPageNum()+"");
        sendRequest(viewPointListRequestModel, 0,
                ApiConfig.topPostsUrl, REQUEST_TYPE_LIST);
    }

    /**
     * 初始化首页观点列表新闻
     */
    final void initData() {
        // Restarts at page 1 on the same model, so a later pull-up continues from page 2.
        pageCount = 1;
        if (viewPointListRequestModel == null) {
            viewPointListRequestModel = new ViewPointListRequestModel();
        }
        viewPointListRequestModel.setPageCount(10);
        viewPointListRequestModel.setPageNum(pageCount);
        viewPointListRequestModel.setUserToken(getActivity());
        Logger.logWarning(viewPointListRequestModel.getPageCount()+"");
        Logger.logWarning(viewPointListRequestModel.getPageNum()+"");

        sendRequest(viewPointListRequestModel, 0,
                ApiConfig.topPostsUrl, REQUEST_TYPE_LIST);
    }

    /**
     * 初始化顶部 感悟列表
     */
    final void initTopData() {
        // A new model for each call; its response is routed to showTop by REQUEST_TYPE_TOP.
        sendRequest(new RequestViewPointTopModel(),
                0, ApiConfig.top3PostsUrl,
                REQUEST_TYPE_TOP);
    }

    private void initViews() {
        // Inflating with the list as parent but without attaching lets the header's layout
        // attributes resolve; the AbsListView params set below are the kind a ListView header
        // uses.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.head_fg_view_point,list_fg_view_point.getRefreshableView(),false);
        ll_view_point_one = (LinearLayout) view.findViewById(R.id.ll_view_point_one);
        ll_view_point_two = (LinearLayout) view.findViewById(R.id.ll_view_point_two);
        ll_view_point_three = (LinearLayout) view.findViewById(R.id.ll_view_point_three);

        iv_view_point_icon_one = (CircularImage) view.findViewById(R.id.iv_view_point_icon_one);
        iv_view_point_icon_two = (CircularImage) view.findViewById(R.id.iv_view_point_icon_two);
        iv_view_point_icon_three = (CircularImage) view.findViewById(R.id.iv_view_point_icon_three);

        tv_view_point_text_one = (TextView) view.findViewById(R.id.tv_view_point_text_one);
        tv_view_point_text_two = (TextView) view.findViewById(R.id.tv_view_point_text_two);
        tv_view_point_text_three = (TextView) view.findViewById(R.id.tv_view_point_text_three);

        view.setLayoutParams(new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));

        // Added before the adapter is set, which older ListView versions require; the header
        // shifts item positions, which onListItemClick accounts for.
        list_fg_view_point.getRefreshableView().addHeaderView(view);

        ll_view_point_one.setOnClickListener(this);
        ll_view_point_two.setOnClickListener(this);
        ll_view_point_three.setOnClickListener(this);

        listAdapter = new ViewPointAdapter(getActivity(),viewPointList);
        list_fg_view_point.setAdapter(listAdapter);
        // Pull-down reloads both the header and page 1; pull-up loads only the next list page.
        list_fg_view_point.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase refreshView) {
                moveType = 0;
                showLoading();
                initTopData();
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase refreshView) {
                moveType = 1;
                showLoading();
                getMoreData();
            }
        });
        // Starts the first load, so creating the view already sends both requests.
        onFragmentShow();
    }

    /**
     * 观点列表数据显示方法
     *
     * @param json
     */
    private void showList(final JSONObject json) {
        // On refresh, 7 posts keep only pull-down, while 10 or more enable both directions.
        if (moveType == 0) {
            viewPointList.clear();
            // The parsed list takes the place of the cleared one, so the field now refers to a new
            // object, which is handed to the adapter below.
            viewPointList = JSON.parseArray(json.getString("data"), ViewPointListModel.class);
            if (viewPointList.size() < 10) {
                list_fg_view_point.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            } else {
                list_fg_view_point.setMode(PullToRefreshBase.Mode.BOTH);
            }
            listAdapter.setViewPoints(viewPointList);
            // Scrolls back to the first row after a refresh.
            list_fg_view_point.getRefreshableView().setSelection(0);
        } else {
            List<ViewPointListModel> viewPointListNews = JSON.parseArray(json.getString("data"), ViewPointListModel.class);
            if (viewPointListNews.size() < 10) {
                //每次请求小于分页条数 则为最后一页 无法上拉加载
                list_fg_view_point.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            } else {
                list_fg_view_point.setMode(PullToRefreshBase.Mode.BOTH);
            }
            // An empty later page leaves the rows as they were but has already disabled pull-up
            // through the check above.
            if (viewPointListNews.size() > 0) {
                viewPointList.addAll(viewPointListNews);
            }
            listAdapter.setViewPoints(viewPointList);
        }
    }

    /**
     * 置顶观点显示方法
     *
     * @param json
     */
    private void showTop(JSONObject json) {
        // Reads entries 0 to 2 only, so the response must hold at least three posts; each slot has
        // its own placeholder for loading, an empty URL and failure, and RGB_565 stores two bytes
        // per pixel instead of four.
        viewPointListTop = JSON.parseArray(json.getString("data"), ViewPointTopModel.class);

        ImageLoader.getInstance().displayImage(viewPointListTop.get(0).getIcon(), iv_view_point_icon_one, new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.icon_view_point_top1)
                .showImageForEmptyUri(R.mipmap.icon_view_point_top1)
                .showImageOnFail(R.mipmap.icon_view_point_top1).cacheInMemory(true)
                .cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565)
                .build());
        ImageLoader.getInstance().displayImage(viewPointListTop.get(1).getIcon(), iv_view_point_icon_two, new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.icon_view_point_top2)
                .showImageForEmptyUri(R.mipmap.icon_view_point_top2)
                .showImageOnFail(R.mipmap.icon_view_point_top2).cacheInMemory(true)
                .cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565)
                .build());
        ImageLoader.getInstance().displayImage(viewPointListTop.get(2).getIcon(), iv_view_point_icon_three, new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.icon_view_point_top3)
                .showImageForEmptyUri(R.mipmap.icon_view_point_top3)
                .showImageOnFail(R.mipmap.icon_view_point_top3).cacheInMemory(true)
                .cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565)
                .build());

        tv_view_point_text_one.setText(viewPointListTop.get(0).getTitle());
        tv_view_point_text_two.setText(viewPointListTop.get(1).getTitle());
        tv_view_point_text_three.setText(viewPointListTop.get(2).getTitle());
    }

    @Override
    public void onClick(View v) {
        if (viewPointListTop == null || viewPointListTop.size() < 3) {
            return;
        }
        switch (v.getId()) {
            case R.id.ll_view_point_one:
                // The guard above ignores taps until the top response has filled viewPointListTop.
                DetailsAc.start(mActivity, viewPointListTop.get(0).getPostId());
                break;
            case R.id.ll_view_point_two:
                DetailsAc.start(mActivity, viewPointListTop.get(1).getPostId());
                break;
            case R.id.ll_view_point_three:
                DetailsAc.start(mActivity, viewPointListTop.get(2).getPostId());
                break;

            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_view_point, container, false);
        ViewUtils.inject(this, view);
        initViews();
        return view;
    }

    /**
     * Stops the pull indicator and the loading before cancelling the request returned by
     * getRequest.
     */
    public void onFragmentHide() {
        list_fg_view_point.onRefreshComplete();
        cancelLoading();
        getRequest().cancel();
    }

    public void onFragmentShow() {
        // Same sequence as a pull-down: refresh mode, loading shown, then the pinned-post and list
        // requests.
        moveType = 0;
        showLoading();
        initTopData();
        initData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Logger.log("onHiddenChanged"+hidden, 2);
        // Each time the tab becomes visible again, both requests are sent anew.
        if (hidden) {
            onFragmentHide();
        } else {
            onFragmentShow();
        }
    }

    @OnItemClick(R.id.list_fg_view_point)
    public void onListItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 前两个位置是刷新头和置顶观点头
        if (!list_fg_view_point.isRefreshing() && position >= 2) {
            // Position 2 maps to viewPointList index 0 and position 5 to index 3; rows whose post
            // type is 3 do not open details.
            if (viewPointList.size() > 0 && viewPointList.get(position -2).getPostType() != 3) {
                // Bumps the view count locally and hands the list back to the adapter, so the row
                // shows the new count without a reload.
                viewPointList.get(position -2).setViewTotal(viewPointList.get(position -2).getViewTotal() + 1);
                DetailsAc.start(mActivity, viewPointList.get(position - 2)
                        .getIdPost());
                listAdapter.setViewPoints(viewPointList);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        AnalyticsAgent.onPageEnd("首页观点tab");
    }


    @Override
    public void onResError(int requestCode, HttpException arg1, String arg2) {
        super.onResError(requestCode, arg1, arg2);
        cancelLoading();
        list_fg_view_point.onRefreshComplete();
        switch (requestCode) {
            case REQUEST_TYPE_LIST:

                // Only list loads move the page number; a failed pinned-post request leaves the
                // header as it was.
                if (pageCount > 1) {
                    pageCount--;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onResFailure(int requestCode, String message) {
        super.onResFailure(requestCode, message);
        list_fg_view_point.onRefreshComplete();
        cancelLoading();
        switch (requestCode) {
            case REQUEST_TYPE_LIST:
                if (pageCount > 1) {
                    pageCount--;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onResSuccess(int requestCode, JSONObject json) {
        // Both requests share this callback, so whichever response arrives first hides the loading
        // while the other may still be pending.
        cancelLoading();
        list_fg_view_point.onRefreshComplete();
        switch (requestCode) {
            case REQUEST_TYPE_TOP:
                showTop(json);
                // Runs after showTop has filled the titles; a TextView must be selected for a
                // marquee to scroll, if its layout sets one.
                tv_view_point_text_one.setSelected(true);
                tv_view_point_text_two.setSelected(true);
                tv_view_point_text_three.setSelected(true);
                break;
            case REQUEST_TYPE_LIST:
                showList(json);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsAgent.onPageStart("首页观点tab");
    }


    @Override
    public void processMessage(Message msg) {
    }



}
