/*
 * Shows a paged, pull-to-refresh list of groups fetched through GroupApi, plus a list of VIP users
 * loaded with sendRequest, and lets the user follow or unfollow a group or open its detail screen.
 * Showing the fragment or pulling down resets the static page number to 1 and starts a fresh temp
 * list. Pulling up increments it, and mGetData then fetches the next page of ten. The fetch
 * callback reads the static pageNo to decide whether to clear the adapter first, and a failure
 * steps pageNo back so the same page is requested again. onResSuccess acts only on NiuVipType, the
 * type that getNiuVipData sends.
 */
package com.zenvono.cailaia.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.analytics.agent.AnalyticsAgent;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.zenvono.cailaia.CLAApplication;
import com.zenvono.cailaia.R;
import com.zenvono.cailaia.api.ApiConfig;
import com.zenvono.cailaia.cache.AppPrefs;
import com.zenvono.cailaia.http.GroupApi;
import com.zenvono.cailaia.http.ResultCallback;
import com.zenvono.cailaia.ui.adapter.AttentionListener;
import com.zenvono.cailaia.ui.adapter.NiuRenAdapter;
import com.zenvono.cailaia.ui.adapter.ValueChangeListener;
import com.zenvono.cailaia.ui.model.GroupModel;
import com.zenvono.cailaia.ui.model.VipNiuRenModel;
import com.zenvono.cailaia.ui.model.request.AttentionRequestModel;
import com.zenvono.cailaia.ui.model.request.GroupRequestModel;
import com.zenvono.cailaia.ui.model.request.NiuShopWindowRequestModel;
import com.zenvono.cailaia.ui.screen.BaseFragment;
import com.zenvono.cailaia.ui.screen.splash.LoginActivity;
import com.zenvono.cailaia.ui.screen.stock.CombineDetailAc;
import com.zenvono.cailaia.util.Logger;
import com.zenvono.cailaia.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own item-click, follow and filter-value listener, all registered in onCreateView.
 */
public class NIuRenListFragment extends BaseFragment implements AdapterView.OnItemClickListener, AttentionListener, ValueChangeListener {
    @ViewInject(R.id.listview)
    PullToRefreshListView pullListview;

    /**
     * Static, so one page counter is shared by every instance; the fetch callbacks read this field
     * rather than the page number passed to mGetData.
     */
    static int pageNo = 1;
    /**
     * Start values for the sort and filter choices; changeValue and getPopValue overwrite them.
     */
    int group_sort_pop = 0;
    int group_filter_pop = 2;

    NiuRenAdapter geniusListAdapter;
    List<GroupModel> groupModels;
    /**
     * Rows in click order: onCreate points it at groupModels, each reset to page 1 gives it a
     * fresh list, and every successful page is appended to it, so onItemClick can index it.
     */
    List<GroupModel> temp;
    private List<VipNiuRenModel> vipNiuRenModels;
    private String userToken;

    /**
     * Reads the token from preferences on each call, unlike the cached userToken field.
     */
    private String getSin() {
        return AppPrefs.getInstance(getContext()).getUserToken();
    }

    @Override
    protected void onAlertDialogDoubleCancel() {
    }

    @Override
    public void processMessage(Message msg) {

    }

    /**
     * Confirming the two-button alert opens the login screen.
     */
    @Override
    protected void onAlertDialogDoubleConfirm() {
        Intent loginIntent = new Intent(getActivity(), LoginActivity.class);
        startActivity(loginIntent);
        Logger.logWarning("onAlertDialogDoubleConfirm");
    }

    /**
     * Page size sent with each group request.
     */
    private final int pageCount = 10;

    /**
     * Returns a new fragment on every call.
     */
    public static NIuRenListFragment newInstance() {
        return new NIuRenListFragment();
    }


    /**
     * Request type for the VIP list; onResSuccess switches on this value.
     */
    public static final int NiuVipType = 100;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        groupModels = new ArrayList<>();
        temp = groupModels;
        vipNiuRenModels = new ArrayList<>();
        userToken = AppPrefs.getInstance(getContext()).getUserToken();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fra_quote_geins, container,
                false);

        ViewUtils.inject(this, v);

        // The adapter gets the list objects the fragment holds at this moment; later reassigning
        // groupModels or vipNiuRenModels does not change what it was given, so new data reaches it
        // through clear, addGroups and setVipUsers.
        geniusListAdapter = new NiuRenAdapter(mActivity, groupModels, vipNiuRenModels);
        pullListview.setAdapter(geniusListAdapter);

        pullListview.setOnRefreshListener(new OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(
                    PullToRefreshBase<ListView> refreshView) {
                // Pull-down restarts from page 1 with an empty temp list and also reloads the VIP
                // list.
                pageNo = 1;
                temp = new ArrayList<>();
                mGetData(group_sort_pop, group_filter_pop, pageNo, pageCount);
                getNiuVipData();
            }

            @Override
            public void onPullUpToRefresh(
                    PullToRefreshBase<ListView> refreshView) {
                // Pre-increment so the request asks for the next page; onFailure steps it back if
                // that page fails.
                mGetData(group_sort_pop, group_filter_pop, ++pageNo, pageCount);
            }

        });
        pullListview.setOnItemClickListener(this);

        geniusListAdapter.setValueListener(this);
        geniusListAdapter.setAttentionListener(this);
        getNiuVipData();
        // Loads the first page of groups when the view is created.
        mFragmentShow();
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsAgent.onPageStart("首页tab牛人tab");
    }

    @Override
    public void onPause() {
        super.onPause();

        if (pullListview != null) {
            // Ends any running pull-to-refresh so its indicator is not left showing.
            pullListview.onRefreshComplete();
        }
        AnalyticsAgent.onPageEnd("首页tab牛人tab");
    }

    @Override
    public void changeValue(int group_sort_pop, int group_filter_pop) {
        // Stores the new choices only; nothing is fetched until the next show or refresh.
        this.group_sort_pop = group_sort_pop;
        this.group_filter_pop = group_filter_pop;
    }

    @Override
    public void getPopValue(int itemPos, int pos) {
        // itemPos 0 sets the filter and 1 sets the sort; any other value changes neither, yet the
        // list is still reloaded from page 1.
        switch (itemPos) {
            case 0:
                group_filter_pop = pos;
                break;
            case 1:
                group_sort_pop = pos;
                break;
        }
        mFragmentShow();

    }

    void getNiuVipData() {

        sendRequest(new NiuShopWindowRequestModel(), 0, ApiConfig.topVipMembersUrl, NiuVipType);
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        // 不在最前端显示 相当于调用了onPause();
        if (hidden) {
            // Hiding only cancels the loading display.
            mFragmentHide();
        } else {
            // 在最前端显示 相当于调用了onResume();
            Logger.log("", 2);
            // Coming back reloads page 1 with the current choices.
            mFragmentShow();
        }
    }

    /**
     * 牛人tab不显示
     */
    public void mFragmentHide() {
        cancelLoading();
    }

    /**
     * 从其他tab回来显示
     */
    public void mFragmentShow() {
        // Resetting paging and temp first makes the fetched results replace what was shown instead
        // of adding to it.
        pageNo = 1;
        temp = new ArrayList<>();
        userToken = AppPrefs.getInstance(getContext()).getUserToken();
        mGetData(group_sort_pop, group_filter_pop, pageNo, pageCount);

    }

    public void mGetData(int group_filter_pop, int group_sort_pop, int pageNo, int pageCount) {
        showLoading();
        // Values without a mapping are sent unchanged
        int filterPop = group_filter_pop;
        int sortPop = 0;

        // Example: 3 is sent as 1, 4 as 2, 0 as 3 and 1 as 0.
        switch (group_filter_pop) {
            case 3:
                filterPop = 1;
                break;
            case 4:
                filterPop = 2;
                break;
            case 0:
                filterPop = 3;
                break;
            case 1:
                filterPop = 0;
                break;
        }
        // 0 is sent as 5; any other value n is sent as n - 1, so 3 goes out as 2.
        switch (group_sort_pop) {
            case 0:
                sortPop = 5;
                break;
            default:
                sortPop = group_sort_pop - 1;
        }
        Logger.log("组合类型" + filterPop + "pageNo" + NIuRenListFragment.pageNo + " pNo" + pageNo + " 排序类型" + (sortPop - 1), 2);
        // Reread so a login or logout since the last fetch is reflected in this request.
        userToken = AppPrefs.getInstance(getContext()).getUserToken();
        GroupApi.fetchGroup(new GroupRequestModel(filterPop + "", sortPop + "", pageNo + "", pageCount + "", userToken),
                getContext(),
                new ResultCallback() {
                    @Override
                    public void onSuccess(int code, JSONObject result) {
                        // A page with data re-enables both pull directions; the empty branch below
                        // narrows it to pull-down only.
                        pullListview.setMode(Mode.BOTH);
                        pullListview.onRefreshComplete();
                        cancelLoading();
                        Logger.log(result.toString(), 2);
                        if (result.getJSONArray("data") != null && !result.getJSONArray("data").isEmpty()) {
                            groupModels = JSON.parseArray(result.getJSONArray("data").toJSONString(), GroupModel.class);
                            // Appended before the adapter is updated, so temp holds every row
                            // loaded since the last reset.
                            temp.addAll(groupModels);
                            // Page 1 replaces the adapter contents; later pages keep the existing
                            // rows and add to them.
                            if (NIuRenListFragment.pageNo == 1) {
                                geniusListAdapter.clear();
                            }
                            geniusListAdapter.addGroups(groupModels, NIuRenListFragment.this.group_filter_pop);
                        } else {
                            // An empty page stops paging: pull-up stays off until a later success
                            // sets BOTH again.
                            pullListview.setMode(Mode.PULL_FROM_START);
                            if (NIuRenListFragment.pageNo == 1) {
                                geniusListAdapter.clear();
                            }
                        }
                    }

                    @Override
                    public void onFailure(int code) {
                        cancelLoading();
                        // Only a failed first page empties the adapter.
                        if (NIuRenListFragment.pageNo == 1) {
                            geniusListAdapter.clear();
                        }
                        pullListview.onRefreshComplete();
                        pullListview.setMode(Mode.PULL_FROM_START);
                        Logger.log(code + "", 2);
                        // Codes -1, 2 and 3 also show a message; 0 and any unlisted code get only
                        // the common handling above.
                        switch (code) {
                            case -1:
                                showToast(getString(R.string.bad_network));
                                if (NIuRenListFragment.pageNo == 1) {
                                    geniusListAdapter.clear();
                                }
                                break;
                            case 0:
                                if (NIuRenListFragment.pageNo == 1) {
                                    geniusListAdapter.clear();
                                }
                                break;
                            case 2:
                                // Code 2 shows geins_no_data on page 1 and show_niuniu_no_data on
                                // later pages.
                                if (NIuRenListFragment.pageNo == 1) {
                                    geniusListAdapter.clear();
                                    showToast(getString(R.string.geins_no_data));
                                } else {
                                    showToast(getString(R.string.show_niuniu_no_data));
                                }
                                break;
                            case 3:
                                showAlertDialogSingle(getString(R.string.sdn_check_neetwork), "请确认网络是否连接");
                                if (NIuRenListFragment.pageNo == 1) {
                                    geniusListAdapter.clear();
                                }
                                break;
                        }
                        // Undoes the pull-up increment so the next pull-up asks for the same page;
                        // for example, a failed page 3 leaves pageNo at 2, and the next pull-up
                        // requests 3 again. Page 1 is never decremented.
                        if (NIuRenListFragment.pageNo > 1) {
                            NIuRenListFragment.pageNo--;
                        }
                    }

                });
    }

    /**
     * Toasts are suppressed while the fragment is hidden, so a late callback shows nothing.
     */
    final void showToast(String msg) {
        if (!isHidden())
            ToastUtils.showToast(getActivity(), msg);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Positions below 4 do nothing; others map into temp by subtracting 4, so position 6 opens
        // temp item 2, with isSelf telling the detail screen whether that group's member is the
        // current user.
        if (position >= 4) {
            CombineDetailAc.start(mActivity, temp.get(position - 4).getPortfolioId(), isSelf(temp.get(position - 4).getMember().getMemberCode()));
        }
    }

    private boolean isSelf(String curUserCode) {
        // True when the stored uid equals the given member code.
        return AppPrefs.getInstance(getContext()).getUid().equals(curUserCode);
    }


    @Override
    public void sendAttention(GroupModel groupModel) {

        Logger.log("关注+ mgm.getPortfolioId()" + groupModel.getPortfolioId(), 2);
        userToken = AppPrefs.getInstance(getContext()).getUserToken();
        // When not logged in, opens login instead of sending; the request carries the token as a
        // userToken header.
        if (isLogin()) {
            AttentionRequestModel attentionRequestModel = new AttentionRequestModel("idPortfolio", groupModel.getPortfolioId());
            attentionRequestModel.putHeader("userToken", getSin());
            // Type 222 has no case in onResSuccess, so a successful follow changes nothing on
            // screen here.
            sendRequest(attentionRequestModel, 1, ApiConfig.watchPortfolioUrl, 222);
        } else {
            startActivity(new Intent(getContext(), LoginActivity.class));
        }
    }

    public boolean isLogin() {
        // Reads a static flag on the application class.
        return CLAApplication.loggedIn;
    }

    @Override
    public void sendUnAttention(GroupModel groupModel) {
        Logger.log("取消关注+ mgm.getPortfolioId()" + groupModel.getPortfolioId(), 2);
        if (isLogin()) {
            AttentionRequestModel attentionRequestModel = new AttentionRequestModel("idPortfolio", groupModel.getPortfolioId());
            attentionRequestModel.putHeader("userToken", getSin());
            // Type 111 likewise falls to the default case in onResSuccess.
            sendRequest(attentionRequestModel, 1, ApiConfig.unwatchPortfolioUrl, 111);
        } else {
            startActivity(new Intent(getContext(), LoginActivity.class));
        }
    }

    @Override
    public void onResSuccess(int mType, JSONObject result) {
        Logger.log(result.toString() + " mTyle" + mType, 2);
        switch (mType) {
            case NiuVipType:
                // Replaces the VIP list with the parsed data field and hands it to the adapter.
                vipNiuRenModels = JSON.parseArray(result.getString("data"), VipNiuRenModel.class);
                geniusListAdapter.setVipUsers(vipNiuRenModels);
                break;
            default:
                break;
        }
    }

    @Override
    public void onResError(int mType, HttpException error, String message) {
        // Errors for any request type only stop the loading display and log; the list is left as
        // it was.
        cancelLoading();
        Logger.log(message + " mTyle" + mType, 2);
    }

    @Override
    public void onResFailure(int mType, String filed) {
        // Failures are handled the same way as errors: loading stops and the message is logged.
        cancelLoading();
        Logger.log(filed + " mTyle" + mType, 2);
    }
}
