/*
 * Shows a portfolio's entrust orders for the current day in a pull-to-refresh list and lets the
 * user cancel one of them. onCreateView wires the list through init and then calls initData, which
 * requests page 1. Pull-down repeats initData and pull-up calls getMoreData for the next page.
 * Both share one request model and the moveType and pageNum fields, which the three response
 * callbacks read to decide whether to replace rows, append them or roll the page back. A cancel
 * goes through onCancelClick, then showTradeDailog, whose submit button sends the delete request;
 * on success the row recorded in cancelPosition is marked cancelled.
 */
package com.zenvono.cailaia.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.analytics.agent.AnalyticsAgent;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.zenvono.cailaia.R;
import com.zenvono.cailaia.api.ApiConfig;
import com.zenvono.cailaia.cache.AppPrefs;
import com.zenvono.cailaia.ui.adapter.EntrustAdapter;
import com.zenvono.cailaia.ui.adapter.OnCancelClickListener;
import com.zenvono.cailaia.ui.handler.FragmentHandler;
import com.zenvono.cailaia.ui.model.TradeVtxnListEntrustModel;
import com.zenvono.cailaia.ui.model.request.DelVtradeRequestModel;
import com.zenvono.cailaia.ui.model.request.VtxnListDealRequestModel;
import com.zenvono.cailaia.ui.screen.BaseFragment;
import com.zenvono.cailaia.util.DateFormatUtils;
import com.zenvono.cailaia.util.Logger;
import com.zenvono.cailaia.util.StringUtils;
import com.zenvono.cailaia.util.ToastUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TradeTodayFragment extends BaseFragment implements
        OnCancelClickListener {
    /**
     * Argument key under which getInstance stores the portfolio id and init reads it back.
     */
    public static final String KEY_PORTFOLIOID = "PORTFOLIOID";

    /**
     * Holds the instance most recently built by getInstance; each call replaces it.
     */
    private static TradeTodayFragment fragment = null;

    @ViewInject(R.id.lv_today_trade)
    private PullToRefreshListView tradeListView;
    /**
     * Built in init over tradeVtxnList, so list changes reach the screen through
     * notifyDataSetChanged or setEntrusts.
     */
    private EntrustAdapter adapter;
    /**
     * One model is reused for every list request; only its page number changes between refresh and
     * pull-up.
     */
    private VtxnListDealRequestModel vtxnListDealRequestModel;
    DelVtradeRequestModel delVtradeRequestModel;

    /**
     * Cleared and refilled in place by onResSuccess and never reassigned, so it stays the same
     * object given to the adapter in init.
     */
    List<TradeVtxnListEntrustModel> tradeVtxnList;

    private String userToken = "";
    private String portfolioId = "";
    /**
     * Page size sent with every list request; a response with fewer rows than this is treated as
     * the last page.
     */
    private int pageCount = 8;
    private int pageNum = 1;//第一页开始
    private int moveType = 0;//0 更新 1 加载

    /**
     * Request codes passed to sendRequest and switched on in the response callbacks to tell list
     * loads from cancels.
     */
    private static final int REQUEST_TODAY = 1;
    private static final int REQUEST_CANCEL = 10;

    /**
     * Creates a new fragment on each call with the portfolio id in its arguments; init reads it
     * back with getArguments().
     */
    public static TradeTodayFragment getInstance(String portfolioId) {
        fragment = new TradeTodayFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_PORTFOLIOID, portfolioId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 获取更多分页数据
     */
    final void getMoreData() {
        // The page is advanced before sending; the error callbacks undo this when moveType is 1,
        // so a failed load of page 3 falls back to 2 and the next pull-up asks for 3 again.
        moveType = 1;
        pageNum++;
        vtxnListDealRequestModel.setPageNum(pageNum);
        // The literal 1 equals REQUEST_TODAY, so more-data responses take the same branch as a
        // refresh and moveType tells the two apart.
        sendRequest(vtxnListDealRequestModel, 0, ApiConfig.vtradeBaseUrl + "entrusts/", 1);
    }

    /**
     * Must run after view injection because it dereferences tradeListView; reads the user token
     * and portfolio id, builds both request models and attaches the adapter and refresh listener.
     */
    private void init() {
        userToken = AppPrefs.getInstance(mActivity).getUserToken();
        portfolioId = getArguments().getString(KEY_PORTFOLIOID);
        tradeVtxnList = new ArrayList<TradeVtxnListEntrustModel>();

        vtxnListDealRequestModel = new VtxnListDealRequestModel();
        vtxnListDealRequestModel.setPortfolioId(portfolioId);
        vtxnListDealRequestModel.setPageNum(pageNum);
        vtxnListDealRequestModel.setPageCount(pageCount);
        vtxnListDealRequestModel.putHeader("userToken", userToken);
        // The start date is taken once here from the current time in the compact date format and
        // reused by every later page request of this fragment.
        vtxnListDealRequestModel.setStartDate(DateFormatUtils.formatCompactDate(new Date(System.currentTimeMillis())));

        // Only the token is set here; the entrust number is filled in when the dialog's submit
        // button is pressed.
        delVtradeRequestModel = new DelVtradeRequestModel();
        delVtradeRequestModel.putHeader("userToken", userToken);
        adapter = new EntrustAdapter(mActivity, tradeVtxnList);
        adapter.setCancelListener(this);
        tradeListView.getRefreshableView().setAdapter(adapter);
        tradeListView
                .setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

                    @Override
                    public void onPullDownToRefresh(
                            PullToRefreshBase<ListView> refreshView) {
                        TradeTodayFragment.this.initData();
                    }

                    @Override
                    public void onPullUpToRefresh(
                            PullToRefreshBase<ListView> refreshView) {
                        TradeTodayFragment.this.getMoreData();
                    }
                });
    }

    /**
     * 获取第一页数据
     */
    final void initData() {
        // Back to page 1 in refresh mode; pull-up stays off until onResSuccess sees a full page
        // and enables both directions.
        moveType = 0;
        pageNum = 1;
        vtxnListDealRequestModel.setPageNum(pageNum);
        tradeListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        sendRequest(vtxnListDealRequestModel, 0, ApiConfig.vtradeBaseUrl + "entrusts/", REQUEST_TODAY);
    }

    /**
     * Row index picked by the last onCancelClick, -1 before the first one; read by the dialog's
     * submit button and by the cancel success branch.
     */
    int cancelPosition = -1;

    @Override
    public void onCancelClick(int position) {
        cancelPosition = position;
        // position indexes tradeVtxnList directly, so the adapter must report positions in the
        // same order as this list.
        TradeVtxnListEntrustModel m = tradeVtxnList.get(position);
        showTradeDailog(m.getStockCode(), m.getStockName(), m.getEntrustPrice(), m.getEntrustQuantity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_trade_today, null);
        // Injection fills tradeListView from the inflated view, which init then uses, so these two
        // calls cannot swap places.
        ViewUtils.inject(this, view);
        init();
        mBFhandler = new FragmentHandler(this);
        initData();
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        AnalyticsAgent.onPageEnd("今日委托fragment");
    }

    @Override
    public void onResError(int requestCode, HttpException arg1, String arg2) {

        // Stops the pull indicator for any failed request before the per-request handling.
        tradeListView.onRefreshComplete();
        ToastUtils.showToast(mActivity, mActivity.mResource
                .getString(R.string.toast_net_error));
        switch (requestCode) {
            case REQUEST_TODAY:
                // Only a pull-up advanced pageNum, so only then is it decremented; a failed
                // refresh leaves it at 1.
                if (moveType == 1 && pageNum > 1) {
                    pageNum--;
                }
                break;
            case REQUEST_CANCEL:
                // Hides the loading shown by the dialog's submit button; list loads never show it
                // and so need no such call.
                mActivity.cancelLoading();
                break;
        }
    }

    @Override
    public void onResFailure(int requestCode, String message) {

        tradeListView.onRefreshComplete();
        switch (requestCode) {
            case REQUEST_TODAY:
                if (moveType == 1 && pageNum > 1) {
                    pageNum--;
                }
                ToastUtils.showToast(mActivity, mActivity.mResource
                        .getString(R.string.toast_net_error));
                break;
            case REQUEST_CANCEL:
                mActivity.cancelLoading();
                // For cancels the message is read as a server error code: V0009 gives the
                // order-not-found text, V0010 the cancel-failed text, and any other code is
                // printed in the toast.
                switch (message) {
                    case "V0009":
                        ToastUtils.showToast(mActivity, "交易 委托 订单不存在");
                        showAlertDialogSingle("撤销", "订单不存在");
                        break;
                    case "V0010":
                        ToastUtils.showToast(mActivity, "交易 委托 撤销失败");
                        showAlertDialogSingle("撤销", "撤销失败");
                        break;
                    default:
                        ToastUtils.showToast(mActivity, "交易 委托 撤销未知错误 " + message);
                        showAlertDialogSingle("撤销", "撤销错误");
                        break;
                }
                break;
        }
    }

    @Override
    public void onResSuccess(int requestCode, JSONObject json) {

        tradeListView.onRefreshComplete();
        switch (requestCode) {
            case REQUEST_TODAY:
                // On refresh, a response of 5 rows against a pageCount of 8 disables pull-up,
                // while 8 rows enables both directions even if the next page turns out empty.
                if (moveType == 0) {
                    List<TradeVtxnListEntrustModel> tradeVtxnListTemp = JSON
                            .parseArray(json.getString("data"),
                                    TradeVtxnListEntrustModel.class);
                    if (tradeVtxnListTemp.size() < pageCount) {
                        //每次请求小于分页条数 则为最后一页 无法上拉加载
                        tradeListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    } else {
                        tradeListView.setMode(PullToRefreshBase.Mode.BOTH);
                    }
                    // Refilling in place keeps the adapter's list object, so notifyDataSetChanged
                    // below is enough to redraw.
                    tradeVtxnList.clear();
                    tradeVtxnList.addAll(tradeVtxnListTemp);
                } else {
                    //加载数据
                    List<TradeVtxnListEntrustModel> tradeVtxnListTemp = JSON
                            .parseArray(json.getString("data"),
                                    TradeVtxnListEntrustModel.class);
                    if (tradeVtxnListTemp.size() < pageCount) {
                        //每次请求小于分页条数 则为最后一页 无法上拉加载
                        tradeListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    } else {
                        tradeListView.setMode(PullToRefreshBase.Mode.BOTH);
                    }
                    // An empty later page adds nothing but has already switched the list to
                    // pull-down only through the size check above.
                    if (tradeVtxnListTemp.size() > 0) {
                        tradeVtxnList.addAll(tradeVtxnListTemp);
                    }
                }

                adapter.notifyDataSetChanged();
                break;
            case REQUEST_CANCEL:
                mActivity.cancelLoading();
                // Uses the row recorded by onCancelClick; the list is not fetched again after a
                // successful cancel.
                if (cancelPosition != -1) {
                    // The row is marked cancelled (status 2, as EntrustAdapter reads it) locally
                    // instead of reloading the page.
                    tradeVtxnList.get(cancelPosition).setStatus(2);
                }
                Logger.logWarning("" + tradeVtxnList.size());
                // Hands the updated list back to the adapter so the changed status is drawn.
                adapter.setEntrusts(tradeVtxnList);
                tradeListView.onRefreshComplete();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsAgent.onPageStart("今日委托fragment");
    }

    @Override
    public void processMessage(Message msg) {
    }

    /**
     * 撤销交易弹窗
     */
    protected void showTradeDailog(String stockCode, String stockName, String entrustPrice, String entrustQuantity) {

        // Confirmation dialog for the row at cancelPosition; the arguments only fill its labels,
        // and a blank one hides its TextView instead of showing empty text.
        final Dialog dailog = new Dialog(mActivity, R.style.submitDialog);
        dailog.getWindow().setBackgroundDrawableResource(
                android.R.color.transparent);
        dailog.setCancelable(true);
        View view = mActivity.mInflater.inflate(R.layout.dialog_trade, null);

        TextView tv_buy_sell = (TextView) view.findViewById(R.id.tv_buy_sell);//交易类型
        TextView tv_stock_name = (TextView) view.findViewById(R.id.tv_stock_name);//股票名称
        TextView tv_stock_number = (TextView) view.findViewById(R.id.tv_stock_number);//股票代码
        TextView tv_stock_price = (TextView) view.findViewById(R.id.tv_stock_price);//价格
        TextView tv_submit_quantity = (TextView) view.findViewById(R.id.tv_submit_quantity);//数量

        tv_buy_sell.setText(mActivity.mResource
                .getString(R.string.str_cancel_trade));
        if (!StringUtils.isBlank(stockName)) {
            tv_stock_name.setText(stockName);
        } else {
            tv_stock_name.setVisibility(View.GONE);
        }

        if (!StringUtils.isBlank(stockCode)) {
            tv_stock_number.setText(stockCode);
        } else {
            tv_stock_number.setVisibility(View.GONE);
        }

        if (!StringUtils.isBlank(entrustPrice)) {
            tv_stock_price.setText(entrustPrice);
        } else {
            tv_stock_price.setVisibility(View.GONE);
        }

        if (!StringUtils.isBlank(entrustQuantity)) {
            tv_submit_quantity.setText(entrustQuantity);
        } else {
            tv_submit_quantity.setVisibility(View.GONE);
        }

        TextView tv_submit = (TextView) view.findViewById(R.id.tv_submit);
        tv_submit.setText(mActivity.mResource
                .getString(R.string.sw_trade_cancel_order));
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This loading is hidden in the REQUEST_CANCEL branch of each of the three
                // response callbacks.
                mActivity.showLoading(true);
                TradeVtxnListEntrustModel m = tradeVtxnList.get(cancelPosition);
                // The entrust number goes both into the model and into the URL path of the delete
                // request.
                delVtradeRequestModel.setEntrustNo(m.getEntrustNo());
                sendRequest(delVtradeRequestModel, 3, ApiConfig.vtradeBaseUrl + "entrusts/" + m.getEntrustNo(), REQUEST_CANCEL);
                // Closes the dialog right after sending; the result arrives later through the
                // response callbacks.
                dailog.cancel();
            }
        });

        TextView tv_cel_dialog = (TextView) view.findViewById(R.id.tv_cel_dialog);

        tv_cel_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dailog.cancel();
            }
        });

        dailog.setContentView(view);
        dailog.show();
    }
}
