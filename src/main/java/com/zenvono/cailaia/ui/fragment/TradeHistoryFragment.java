/*
 * Shows a paged, pull-to-refresh list of a portfolio's history records from the
 * portfolios/{id}/stocks/history endpoint, and opens a stock position history dialog for a tapped
 * row. getInstance puts the portfolio id into the arguments; onCreateView injects views, init
 * builds the reused request model, title texts and listeners, and initData fetches page 1.
 * Pull-down calls initData and pull-up calls getMoreData, each setting pageNum and moveType first.
 * onResSuccess replaces or appends rows according to moveType, and the error callbacks roll back
 * pageNum after a failed next-page request.
 */
package com.zenvono.cailaia.ui.fragment;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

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
import com.zenvono.cailaia.ui.adapter.TradeHistoryAdapter;
import com.zenvono.cailaia.ui.handler.FragmentHandler;
import com.zenvono.cailaia.ui.model.TradeHistoryModel;
import com.zenvono.cailaia.ui.model.request.TradeHistoryRequestModel;
import com.zenvono.cailaia.ui.screen.BaseFragment;
import com.zenvono.cailaia.ui.screen.stock.StockPositionHistoryDailog;
import com.zenvono.cailaia.util.ToastUtils;

import com.analytics.agent.AnalyticsAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史调仓
 */
public class TradeHistoryFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    /**
     * Argument key shared by getInstance, which writes it, and init, which reads it.
     */
    public static final String KEY_PORTFOLIOID="PORTFOLIOID";
    /**
     * Request code given to sendRequest; the callbacks check it before changing paging or list
     * state.
     */
    private static final int REQUEST_HISTORY = 3;
    private String userToken="";
    private String portfolioId="";
    private static TradeHistoryFragment fragment=null;
    @ViewInject(R.id.fragment_trade_stock_title_left_text)
    private TextView left_text;
    @ViewInject(R.id.fragment_trade_stock_title_center_text)
    private TextView center_text;
    @ViewInject(R.id.fragment_trade_stock_title_right_text)
    private TextView right_text;
    @ViewInject(R.id.fragment_histroy_listview)
    private PullToRefreshListView historyListView;
    private TradeHistoryAdapter adapter;

    private int pageCount=8;//每页请求8条数据
    private int pageNum=1;//当前请求第1页
    private int moveType=0;//请求模式,0重新请求,1根据当前页面请求下一页

    /**
     * The same list object the adapter receives in init; row taps index into it, so it has to
     * match what the adapter shows.
     */
    private List<TradeHistoryModel> historyList;

    private TradeHistoryRequestModel tradeHistoryRequestModel;


    /**
     * 新建fragment对象
     */
    public static TradeHistoryFragment getInstance(String portfolioId) {
        fragment = new TradeHistoryFragment();
        Bundle bundle=new Bundle();
        bundle.putString(KEY_PORTFOLIOID, portfolioId);
        fragment.setArguments(bundle);
        return fragment;
    }
    //获取下一页历史调仓记录
    final void getMoreData(){
        // e.g. pageNum 3 becomes 4 and page 4 is requested; a failure returns it to 3.
        moveType=1;
        pageNum++;
        tradeHistoryRequestModel.setPageNum(pageNum);
        // The URL embeds the portfolio id read from the request model, which init sets once.
        sendRequest(tradeHistoryRequestModel, 0,ApiConfig.vtradeBaseUrl + "portfolios/" + tradeHistoryRequestModel.getPortfolioId() + "/stocks/history", REQUEST_HISTORY);
    }
    private void init(){
        userToken= AppPrefs.getInstance(mActivity).getUserToken();
        // getArguments() is null unless the fragment was created through getInstance, and this
        // line then throws.
        portfolioId=getArguments().getString(KEY_PORTFOLIOID);

        historyList=new ArrayList<TradeHistoryModel>();
        // Built once; later calls only update its page number.
        tradeHistoryRequestModel=new TradeHistoryRequestModel();
        tradeHistoryRequestModel.putHeader("userToken", userToken);
        tradeHistoryRequestModel.setPageCount(pageCount);
        tradeHistoryRequestModel.setPageNum(pageNum);
        tradeHistoryRequestModel.setPortfolioId(portfolioId);

        // Fills the injected title row: the left and right labels come from resources, and the
        // center text is hidden but still takes its space because INVISIBLE is used rather than
        // GONE.
        left_text.setText(R.string.trade_history);
        right_text.setText(R.string.update_factor_method);
        center_text.setVisibility(View.INVISIBLE);
        adapter = new TradeHistoryAdapter(mActivity, historyList);
        historyListView.getRefreshableView().setAdapter(adapter);
        historyListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                getMoreData();
            }
        });
        // Item clicks go to onItemClick below, which offsets the position before indexing the
        // list.
        historyListView.setOnItemClickListener(this);
    }

    /**
     * Resets to page 1 in replace mode; pull-up is disabled until a response shows a full page.
     */
    final void initData(){
        moveType=0;
        pageNum=1;
        tradeHistoryRequestModel.setPageNum(pageNum);
        historyListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);//恢复从顶部加载
        sendRequest(tradeHistoryRequestModel, 0,ApiConfig.vtradeBaseUrl + "portfolios/" + tradeHistoryRequestModel.getPortfolioId() + "/stocks/history", REQUEST_HISTORY);//请求数据
    }



    @Override
    public void processMessage(Message msg) {}

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_trade_history, null);
        // Views must be injected before init, which uses them, and init must run before initData,
        // which needs the request model.
        ViewUtils.inject(this, view);
        init();
        mBFhandler=new FragmentHandler(this);
        initData();
        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 列表头部占用第0项
        int pos=position-1;
        // pos maps the clicked ListView position to historyList, e.g. position 3 gives
        // historyList.get(2); that record's stock code and name, with this fragment's portfolio
        // id, are passed to the dialog.
        TradeHistoryModel historyItem=historyList.get(pos);
        StockPositionHistoryDailog.start(mActivity, portfolioId, historyItem.getStockCode(), historyItem.getStockName());
    }

    @Override
    public void onPause() {
        super.onPause();
        AnalyticsAgent.onPageEnd("历史调仓fragment");
    }

    /**
     * 网络请求错误
     */
    @Override
    public void onResError(int requestCode, HttpException error, String msg) {
        // Stops the refresh indicator whichever direction started it.
        historyListView.onRefreshComplete();
        // Only a failed next-page request is rolled back; a failed refresh keeps pageNum at 1.
        if(requestCode==REQUEST_HISTORY&&moveType==1) pageNum--;
        // Network errors show the timeout message, while onResFailure shows a separate
        // request-error message.
        ToastUtils.showToast(mActivity, mActivity.mResource.getString(R.string.net_timeout));
    }

    /**
     * 特定原因请求失败
     */
    @Override
    public void onResFailure(int requestCode, String err_msg) {
        historyListView.onRefreshComplete();
        if(requestCode==REQUEST_HISTORY&&moveType==1) pageNum--;
        ToastUtils.showToast(mActivity, mActivity.mResource.getString(R.string.requet_error));
    }

    /**
     * 请求返回成功数据
     */
    @Override
    public void onResSuccess(int requestCode, JSONObject json_data) {
        historyListView.onRefreshComplete();
        switch (requestCode) {
            case REQUEST_HISTORY:
                if(moveType==0) {
                    // A short page ends paging: e.g. 3 records against pageCount 8 leaves only
                    // pull-down, while 8 records enables BOTH so a pull-up can load more. The list
                    // is then cleared and refilled from this response.
                    List<TradeHistoryModel> historyListTem = JSON.parseArray(json_data.getString("data"), TradeHistoryModel.class);
                    if (historyListTem.size() < pageCount) {
                        historyListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);//设置成只能从顶部加载
                    } else {
                        historyListView.setMode(PullToRefreshBase.Mode.BOTH);
                    }
                    historyList.clear();
                    historyList.addAll(historyListTem);
                }else{
                    // Load-more uses the same end-of-data rule but appends; an empty page adds
                    // nothing and only turns pull-up off.
                    List<TradeHistoryModel> historyTem = JSON.parseArray(json_data.getString("data"), TradeHistoryModel.class);
                    if (historyTem.size() < pageCount) {
                        historyListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);//设置成只能从顶部加载
                    } else {
                        historyListView.setMode(PullToRefreshBase.Mode.BOTH);
                    }
                    if(historyTem.size()>0){
                        historyList.addAll(historyTem);
                    }
                }

                // Hands the updated list back to the adapter after every successful load.
                adapter.setHistory(historyList);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same label, so the page's visible time is
        // recorded.
        AnalyticsAgent.onPageStart("历史调仓fragment");
    }
}
