/*
 * Shows the user's own stock list under a header of three market index tiles and a portfolio-group
 * card, and keeps their quotes current by polling. On resume it requests the saved stock list and,
 * if a member code exists, the user's portfolios. The stock-list response rebuilds three lists
 * (server order, up-sorted, down-sorted) and sets the quote request to the index codes plus the
 * stock ids. It then restarts a runnable that repeats every ten seconds while the fragment is
 * visible. Network results come back through the onRes* callbacks keyed by request code, and UI
 * changes are sent as mBFhandler messages handled in processMessage. The chosen sort type is kept
 * in SelfStockCache and read back wherever rows are shown or clicked.
 */
package com.zenvono.cailaia.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.zenvono.cailaia.CLAApplication;
import com.zenvono.cailaia.R;
import com.zenvono.cailaia.api.ApiConfig;
import com.zenvono.cailaia.cache.AppPrefs;
import com.zenvono.cailaia.cache.SelfStockCache;
import com.zenvono.cailaia.ui.adapter.RangeTypeListener;
import com.zenvono.cailaia.ui.adapter.SelfStockAdapter;
import com.zenvono.cailaia.ui.handler.FragmentHandler;
import com.zenvono.cailaia.ui.model.RealListModel;
import com.zenvono.cailaia.ui.model.SelfStockModel;
import com.zenvono.cailaia.ui.model.VirtualGroupModel;
import com.zenvono.cailaia.ui.model.request.SelfOptionsRequestModel;
import com.zenvono.cailaia.ui.model.request.StockRequestModel;
import com.zenvono.cailaia.ui.model.request.VGroupRequestModel;
import com.zenvono.cailaia.ui.screen.BaseFragment;
import com.zenvono.cailaia.ui.screen.splash.LoginActivity;
import com.zenvono.cailaia.ui.screen.stock.AllVirtualGroupActivity;
import com.zenvono.cailaia.ui.screen.stock.CombineDetailAc;
import com.zenvono.cailaia.ui.screen.stock.EditSelfStockListActivity;
import com.zenvono.cailaia.ui.screen.stock.MarketActivity;
import com.zenvono.cailaia.ui.screen.stock.SearchStockActivity;
import com.zenvono.cailaia.ui.widget.AddGroupControl;
import com.zenvono.cailaia.ui.widget.OnAddGroupClickListener;
import com.zenvono.cailaia.ui.widget.StockIndexControl;
import com.zenvono.cailaia.ui.widget.TitleBarClickListener;
import com.zenvono.cailaia.ui.widget.TitleLayout;
import com.zenvono.cailaia.util.Logger;
import com.zenvono.cailaia.util.StringUtils;

import com.analytics.agent.AnalyticsAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as its own listener for header clicks, list scroll and item clicks, the adapter's sort-type
 * callback and the group card's buttons, so all of these paths share the fields below.
 */
public class MyStockFragment extends BaseFragment implements View.OnClickListener, AbsListView.OnScrollListener,
        AdapterView.OnItemClickListener, RangeTypeListener, OnAddGroupClickListener {
    /**
     * Message codes sent through mBFhandler and dispatched in processMessage; HANDLER_REFESH only
     * ends the pull-to-refresh animation.
     */
    private static final int HANDLER_REFESH = 0x04;
    public static final int HANDLER_INDEX = 0x00;
    public static final int HANDLER_VIRTUAL_ADD = 0x01;
    public static final int HANDLER_VIRTUAL_SHOW = 0x02;
    public static final int HANDLER_NOTIFY = 0x03;

    /**
     * Request codes passed to sendRequest and handed back to the onRes* callbacks to pick a
     * branch; they reuse the HANDLER values but are a separate set.
     */
    private static final int REQUEST_REALINFO = 0x00;
    private static final int REQUEST_VIRTUAL_ADD = 0x01;
    private static final int REQUEST_VIRTUAL_SHOW = 0x02;
    private static final int REQUEST_SELFST = 0x03;

    /**
     * Index product codes and their market identifiers; every index key in mIndexMap and
     * mIndexControls is code + "-" + market.
     */
    public static String INDEXSS = "1A0001";
    public static String INDEXSZ = "2A01";
    public static String INDEXCY = "399006";
    public static String SSMIC = "SS";
    public static String SZMIC = "SZ";
    /**
     * Joins the three keys with commas, giving "1A0001-SS,2A01-SZ,399006-SZ"; every quote
     * request's product list starts with this string.
     */
    public static String INDEXCODE = INDEXSS + "-" + SSMIC + "," + INDEXSZ + "-" + SZMIC + "," + INDEXCY + "-" + SZMIC;
    /**
     * Held statically so newInstance keeps handing back the same object.
     */
    public static MyStockFragment fragment = null;

    @ViewInject(R.id.listview_mystock)
    private PullToRefreshListView mStockListView;

    @ViewInject(R.id.title_mystock)
    private TitleLayout title;

    @ViewInject(R.id.mystock_toptitle)
    private LinearLayout mystock_toptitle;

    @ViewInject(R.id.mystock_arrow_img)
    private ImageView arrow_img;
    private View rootView;

    private AddGroupControl addGroupControl;
    /**
     * Quote model per index key, refreshed on each real-time response and read by the header tiles
     * and by index clicks.
     */
    private HashMap<String, RealListModel> mIndexMap;
    /**
     * Header tile per index key, matched to mIndexMap by the same key in processMessage.
     */
    private HashMap<String, StockIndexControl> mIndexControls;
    private SelfStockAdapter adapter;
    /**
     * Server-order list; mSelfStocksUp and mSelfStocksDown hold the same model objects and are
     * reordered by arrowUp and arrowDown, and the adapter shows one of the three.
     */
    private List<SelfStockModel> mSelfStocks;
    private List<SelfStockModel> mSelfStocksUp;
    private List<SelfStockModel> mSelfStocksDown;
    /**
     * Footer shown only while the stock list is empty.
     */
    private View footer;
    StockRequestModel stockRequestModel = null;
    SelfOptionsRequestModel selfOptionsRequestModel;
    private VGroupRequestModel addGroupRequestModel = null;
    VGroupRequestModel allGroupRequestModel = null;
    private String userToken = "";
    private String memberCode = "";
    /**
     * Device id read once when the fragment object is created and sent with the stock-list
     * request.
     */
    private String deviceId = CLAApplication.deviceId;
    private String mGName = "";
    /**
     * Id of the first portfolio from the last portfolio response; while it is empty the
     * invest-group button only logs.
     */
    private String portfolioId = "";

    private VirtualGroupModel virtualGroup = null;

    /**
     * Keeps init to one run, because the same instance and root view are reused and its header and
     * listeners must not be added twice.
     */
    boolean isFirst = true;
    /**
     * Polling period in milliseconds: 10 * 1000 = 10000, so ten seconds.
     */
    private static final int REALRUNNABLE_REQUEST_TIME = 10 * 1000;
    Handler realHandler = new Handler();
    // Polls the real-time quotes and reschedules itself
    Runnable mRealRunnable = new Runnable() {

        @Override
        public void run() {
            // Sends whatever product codes stockRequestModel holds at that moment, which are only
            // the index codes until a stock-list response appends the stock ids.
            sendRequest(stockRequestModel, 0, ApiConfig.quoteBaseUrl + "real", REQUEST_REALINFO);
            // Reposts itself, so the loop runs until removeCallbacks is called; most restart paths
            // remove it first so that only one loop is pending.
            realHandler.postDelayed(this, REALRUNNABLE_REQUEST_TIME);
        }
    };

    private void init() {
        mSelfStocks = new ArrayList<SelfStockModel>();
        mSelfStocksUp = new ArrayList<SelfStockModel>();
        mSelfStocksDown = new ArrayList<SelfStockModel>();
        mIndexMap = new HashMap<String, RealListModel>();
        // Seeds each index with its code and market, so a tile tap before the first quote still
        // has a code to open.
        mIndexMap.put(INDEXSS + "-" + SSMIC, new RealListModel(INDEXSS, SSMIC));
        mIndexMap.put(INDEXSZ + "-" + SZMIC, new RealListModel(INDEXSZ, SZMIC));
        mIndexMap.put(INDEXCY + "-" + SZMIC, new RealListModel(INDEXCY, SZMIC));
        title.setTitleText(getResources().getString(R.string.tabxuangu));
        title.setLeftIcon(getActivity().getResources().getDrawable(R.drawable.stock_xuan), 67, 52, 1080);
        title.setRightIcon(getActivity().getResources().getDrawable(R.drawable.stock_search), 65, 65, 1080);

        title.setOnClick(new TitleBarClickListener() {

            @Override
            public void onRightClick(View view) {
                SearchStockActivity.goToPage(mActivity);
            }

            @Override
            public void onLeftClick(View view) {
                EditSelfStockListActivity.start(mActivity);
            }

            @Override
            public void onTitleClick(View view) {
            }
        });
        // Scales the arrow to the screen using 1080-wide design units: on a 720-pixel screen the
        // width is 720 * 45 / 1080 = 30 and the height is 30 * 63 / 45 = 42, with integer division
        // rounding down.
        ViewGroup.LayoutParams lps = arrow_img.getLayoutParams();
        lps.width = (CLAApplication.screenWidth * 45) / 1080;
        lps.height = (lps.width * 63) / 45;
        arrow_img.setLayoutParams(lps);
        // The quote request starts with the index codes only; REQUEST_SELFST later replaces the
        // list with indexes plus stocks.
        stockRequestModel = new StockRequestModel(INDEXCODE);
        // These fields are the ones the quote response must carry for the index and stock models
        // to fill their values.
        stockRequestModel.setFields("financeMic,prodName,lastPx,preClosePx,pxChange,pxChangeRate,tradeStatus,volume");
        adapter = new SelfStockAdapter(mActivity, mSelfStocks);
        adapter.setListener(this);
        // Inflated without a parent, so the list layout params are set on it explicitly further
        // down.
        View headView = LayoutInflater.from(mActivity).inflate(R.layout.head_mystock, null);
        headView.findViewById(R.id.indexss).setOnClickListener(this);
        headView.findViewById(R.id.indexsz).setOnClickListener(this);
        headView.findViewById(R.id.indexcy).setOnClickListener(this);

        footer = LayoutInflater.from(mActivity).inflate(R.layout.footer_mystock, null);
        // The group card sits inside the header and reports its button taps to onAddGroupClick.
        addGroupControl = (AddGroupControl) headView.findViewById(R.id.addgroup);
        addGroupControl.setOnAddGroupClickListener(this);
        // View 0 is the card's starting state; cancel and a failed portfolio request return it
        // there.
        addGroupControl.showView(0);
        mIndexControls = new HashMap<String, StockIndexControl>();
        mIndexControls.put(INDEXSS + "-" + SSMIC, (StockIndexControl) headView.findViewById(R.id.indexss));
        mIndexControls.put(INDEXSZ + "-" + SZMIC, (StockIndexControl) headView.findViewById(R.id.indexsz));
        mIndexControls.put(INDEXCY + "-" + SZMIC, (StockIndexControl) headView.findViewById(R.id.indexcy));
        for (StockIndexControl control : mIndexControls.values()) {
            control.setHasBg(true);
        }
        headView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        // The header is added before setAdapter, since older ListView versions reject
        // addHeaderView after an adapter is set.
        mStockListView.getRefreshableView().addHeaderView(headView);
        mStockListView.setAdapter(adapter);
        mStockListView.setOnScrollListener(this);
        mStockListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            // A pull-down refetches quotes, portfolios and the stock list; loading is cleared by
            // whichever response arrives.
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                mActivity.showLoading(true);
                if (!isHidden()) {
                    // Removes the pending poll before posting a new one, so a refresh does not
                    // start a second polling loop.
                    realHandler.removeCallbacks(mRealRunnable);
                    realHandler.postDelayed(mRealRunnable, 0);
                }
                if (!StringUtils.isBlank(allGroupRequestModel.getMemberCode())) {
                }
                sendRequest(allGroupRequestModel, 0, ApiConfig.vtradeBaseUrl + "userPortfolios/", REQUEST_VIRTUAL_SHOW);
                sendRequest(selfOptionsRequestModel, 0, ApiConfig.vtradeBaseUrl + "stock/selfOptions/", REQUEST_SELFST);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

            }
        });
        mStockListView.setOnItemClickListener(this);
    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static MyStockFragment newInstance() {
        if (fragment == null) {
            fragment = new MyStockFragment();
        }
        return fragment;
    }

    /**
     * Type 1 shows the up-sorted list, 2 the down-sorted one, and any other value the server order
     * with the arrow hidden; the type is saved so that onScroll, onItemClick and the next
     * stock-list response use the same choice.
     */
    protected void arrowSelfList(int type) {
        SelfStockCache.getInstance(mActivity).setSelfStockArrow(type);
        switch (type) {
            case 1:
                arrow_img.setVisibility(View.VISIBLE);
                arrow_img.setBackgroundResource(R.drawable.stock_arrow_up_p);
                adapter.setStocks(mSelfStocksUp);
                break;
            case 2:
                arrow_img.setVisibility(View.VISIBLE);
                arrow_img.setBackgroundResource(R.drawable.stock_arrow_down_p);
                adapter.setStocks(mSelfStocksDown);
                break;
            default:
                arrow_img.setVisibility(View.INVISIBLE);
                adapter.setStocks(mSelfStocks);
                break;
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Called back by the adapter (set through setListener) when it changes the sort type itself.
     */
    @Override
    public void getRangeTyle(int type) {
        arrowSelfList(type);
    }

    /**
     * The arrow button asks the adapter for the next sort type, stores it there, then swaps the
     * list shown to match.
     */
    @OnClick({ R.id.mystock_arrow_btn })
    public void mOnClick(View v) {
        switch (v.getId()) {
            case R.id.mystock_arrow_btn:
                int type = adapter.nextArrowType();
                adapter.setArrowType(type);
                arrowSelfList(type);
                break;

            default:
                break;
        }
    }

    /**
     * Runs init only on the first pass, because later passes reuse the views and adapter already
     * built.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (isFirst) {
            init();
            isFirst = false;

        }

    }

    /**
     * Dispatches the group card's buttons by view id.
     */
    @Override
    public void onAddGroupClick(View v) {
        Logger.log(" AddGroupControl onAddGroupClick ", 0);
        switch (v.getId()) {
            case R.id.ib_add:
                Logger.log("CLAApplication.logined: " + CLAApplication.loggedIn, 0);
                // A logged-out user is sent to login instead of moving the card to its next step.
                if (CLAApplication.loggedIn) {
                    addGroupControl.advance();
                } else {
                    LoginActivity.start(mActivity);
                }

                break;
            case R.id.bt_finish:
                // The finish button is made unclickable before the create request goes out.
                setViewNotClickable(v);
                mActivity.setViewNotClickable(v);
                mActivity.showLoading(true);
                // The token is read from preferences on each tap, so a login done since the last
                // tap is picked up.
                userToken = AppPrefs.getInstance(mActivity).getUserToken();
                // The name is kept in mGName because the create response is later given this name
                // before it becomes a model.
                mGName = addGroupControl.getGroupName();
                if (!StringUtils.isBlank(userToken)) {
                    addGroupRequestModel = new VGroupRequestModel(mGName);
                    addGroupRequestModel.putHeader("userToken", userToken);
                    sendRequest(addGroupRequestModel, 1, ApiConfig.vtradeBaseUrl + "portfolios", REQUEST_VIRTUAL_ADD);
                } else {
                    Logger.log("onAddGroupClick 添加组合 userToken" + userToken, 0);
                    LoginActivity.start(mActivity);
                }
                break;
            case R.id.bt_cancel:
                addGroupControl.showView(0);
                break;
            case R.id.ib_delete_group:
                AllVirtualGroupActivity.launch(mActivity);
                break;
            case R.id.ib_invest_group:
                // portfolioId stays empty until a portfolio response with at least one entry
                // arrives.
                if (!StringUtils.isBlank(portfolioId)) {
                    CombineDetailAc.start(mActivity, portfolioId, true);
                } else {
                    Logger.log("CombineDetailAc.goToPage error: portfolioId is null", 0);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Each index tile opens the market page using the code, market and name from its latest quote
     * model.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.indexss:
                // Clears the tile's pressed look before the next page opens.
                v.setPressed(false);
                RealListModel indexS = mIndexMap.get(INDEXSS + "-" + SSMIC);
                MarketActivity.start((Context) mActivity, indexS.getProdCodes(), indexS.getFinianceMIC(),
                        indexS.getProdName());
                break;
            case R.id.indexsz:
                v.setPressed(false);
                RealListModel indexSz = mIndexMap.get(INDEXSZ + "-" + SZMIC);
                MarketActivity.start((Context) mActivity, indexSz.getProdCodes(), indexSz.getFinianceMIC(),
                        indexSz.getProdName());
                break;
            case R.id.indexcy:
                v.setPressed(false);
                RealListModel indexCy = mIndexMap.get(INDEXCY + "-" + SZMIC);
                MarketActivity.start((Context) mActivity, indexCy.getProdCodes(), indexCy.getFinianceMIC(),
                        indexCy.getProdName());
                break;
        }

    }

    /**
     * Reuses one root view across calls and detaches it from any earlier parent, because a view
     * that already has a parent cannot be added again.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_mystock, container, false);
        } else {
            if (rootView.getParent() == null) {
                container.removeView(rootView);
            } else {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
        }
        // Binds the @ViewInject fields and the @OnClick method to this root view on every call.
        ViewUtils.inject(this, rootView);
        return rootView != null ? rootView : new View(getActivity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Stops polling while the fragment is hidden and posts a poll at once when it is shown again.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        Logger.log("MyStockFragment onHiddenChanged", 0);
        super.onHiddenChanged(hidden);
        if (hidden) {
            realHandler.removeCallbacks(mRealRunnable);
        } else {
            realHandler.postDelayed(mRealRunnable, 0);
        }
    }

    /**
     * The first stock row is at list position 3 because header rows come before it, so position 5
     * picks index 2, the third stock; the upper bound uses mSelfStocks, which always has the same
     * size as the two sorted lists.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position >= 3 && position <= mSelfStocks.size() + 2) {
            SelfStockModel selfStockModel;
            // Reads the saved sort type so that the row tapped is taken from the same list the
            // adapter is showing.
            int type = SelfStockCache.getInstance(mActivity).getSelfStockArrow();
            if (type == 1) {
                selfStockModel = mSelfStocksUp.get(position - 3);
            } else if (type == 2) {
                selfStockModel = mSelfStocksDown.get(position - 3);
            } else {
                selfStockModel = mSelfStocks.get(position - 3);
            }
            MarketActivity.start((Context) mActivity, selfStockModel.getStockCode(), selfStockModel.getStockMic(),
                    selfStockModel.getStockName());
        }
    }

    /**
     * Stops polling when the page leaves the foreground; onResume starts it again if the fragment
     * is visible.
     */
    @Override
    public void onPause() {
        super.onPause();
        realHandler.removeCallbacks(mRealRunnable);
        AnalyticsAgent.onPageEnd("\u9996\u9875\u9009\u80a1tab");
    }

    /**
     * Ends the pull-to-refresh and loading state on every failed request; a failed portfolio
     * request also resets the group card to view 0.
     */
    @Override
    public void onResError(int requestCode, HttpException error, String msg) {
        mStockListView.onRefreshComplete();
        mActivity.cancelLoading();
        switch (requestCode) {
            case REQUEST_REALINFO:
                break;
            case REQUEST_VIRTUAL_ADD:
                mActivity.cancelLoading();
                break;
            case REQUEST_VIRTUAL_SHOW:
                addGroupControl.showView(0);
                mActivity.cancelLoading();
                break;

            default:
                break;
        }
    }

    /**
     * Handles failure results the same way as errors: refresh and loading end, and a portfolio
     * failure resets the card.
     */
    @Override
    public void onResFailure(int requestCode, String msg) {
        mStockListView.onRefreshComplete();
        mActivity.cancelLoading();
        switch (requestCode) {
            case REQUEST_REALINFO:

                break;

            case REQUEST_VIRTUAL_ADD:
                 mActivity.cancelLoading();
                break;

            case REQUEST_VIRTUAL_SHOW:
                addGroupControl.showView(0);
                mActivity.cancelLoading();
                break;

            default:
                break;
        }
    }

    /**
     * A response without "data" only ends the refresh and loading state.
     */
    @Override
    public void onResSuccess(int requestCode, JSONObject result) {
        mActivity.cancelLoading();
        mStockListView.onRefreshComplete();
        if (result.containsKey("data")) {
            switch (requestCode) {
                case REQUEST_REALINFO:
                    JSONObject jsonObject = result.getJSONObject("data");
                    // Applies the same quote data to the index map and to all three lists, then
                    // re-sorts the two sorted lists because the prices have changed.
                    RealListModel.setIndexMap(jsonObject, mIndexMap);
                    SelfStockModel.setStockData(jsonObject, mSelfStocks);
                    SelfStockModel.setStockData(jsonObject, mSelfStocksUp);
                    SelfStockModel.setStockData(jsonObject, mSelfStocksDown);
                    SelfStockModel.arrowUp(mSelfStocksUp);
                    SelfStockModel.arrowDown(mSelfStocksDown);
                    // The views are updated in processMessage, not here, through the handler
                    // message.
                    mBFhandler.sendEmptyMessage(HANDLER_INDEX);
                    break;
                case REQUEST_VIRTUAL_ADD:
                    JSONObject addObj = result.getJSONObject("data");
                    if (addObj != null) {
                        // Adds the name the user typed to the response data before it is turned
                        // into a VirtualGroupModel.
                        addObj.put("portfolioName", mGName);
                        virtualGroup = JSONObject.toJavaObject(addObj, VirtualGroupModel.class);
                        mBFhandler.sendEmptyMessage(HANDLER_VIRTUAL_ADD);
                    }
                    break;

                case REQUEST_VIRTUAL_SHOW:

              mActivity.cancelLoading();
                    JSONArray datas = result.getJSONArray("data");
                    // A null or empty portfolio array clears the saved default group id, and the
                    // card is left as it is.
                    if (datas == null) {
                        SelfStockCache.getInstance(mActivity).setDefaultGroupId("");
                        break;
                    }
                    if (datas.size() < 1) {
                        SelfStockCache.getInstance(mActivity).setDefaultGroupId("");
                        break;
                    }
                    // Only the first portfolio is used; its id becomes both portfolioId and the
                    // saved default group.
                    virtualGroup = JSONObject.toJavaObject(datas.getJSONObject(0), VirtualGroupModel.class);
                    portfolioId = virtualGroup.getPortfolioId();
                    SelfStockCache.getInstance(mActivity).setDefaultGroupId(portfolioId);
                    mBFhandler.sendEmptyMessage(HANDLER_VIRTUAL_SHOW);
                    break;
                case REQUEST_SELFST:
                    // All three lists are cleared before refilling, so repeated loads do not
                    // duplicate rows; if "data" is not an array they stay empty and polling is not
                    // restarted.
                    mSelfStocks.clear();
                    mSelfStocksUp.clear();
                    mSelfStocksDown.clear();
                    JSONArray stockArray = result.getJSONArray("data");
                    if (stockArray != null) {
                        for (int i = 0; i < stockArray.size(); i++) {
                            SelfStockModel model = JSONObject.toJavaObject(stockArray.getJSONObject(i),
                                    SelfStockModel.class);
                            if (model != null) {
                                mSelfStocks.add(model);
                                mSelfStocksUp.add(model);
                                mSelfStocksDown.add(model);
                            }
                        }
                        // Reapplies the saved sort type to the adapter and the list, since the
                        // lists were just rebuilt in server order.
                        int type = SelfStockCache.getInstance(mActivity).getSelfStockArrow();
                        adapter.setArrowType(type);
                        arrowSelfList(type);
                        mBFhandler.sendEmptyMessage(HANDLER_NOTIFY);
                        // The new product list is the index codes, a comma, and the ids taken from
                        // the list for the current sort type.
                        String prodCode = INDEXCODE + ",";
                        String selfIndex = "";
                        if (type == 1) { // up
                            selfIndex = SelfStockModel.getIds(selfIndex, mSelfStocksUp);
                        } else if (type == 2) { // down
                            selfIndex = SelfStockModel.getIds(selfIndex, mSelfStocksDown);
                        } else { // normal
                            selfIndex = SelfStockModel.getIds(selfIndex, mSelfStocks);
                        }
                        Logger.log("MyStockFragment selfStock ids " + selfIndex, 0);
                        // The stock codes are cached in server order, whatever sort type is shown.
                        SelfStockCache.getInstance(mActivity).saveStockCodes(mSelfStocks);
                        prodCode = prodCode + selfIndex;
                        stockRequestModel.setProdCodes(prodCode);
                        // Restarts polling at once with the new codes, removing any pending poll
                        // first.
                        realHandler.removeCallbacks(mRealRunnable);
                        realHandler.postDelayed(mRealRunnable, 0);
                    }
                    break;
            }
        }

    }

    /**
     * Builds a new handler and new request models from the stored uid on every resume. The stock
     * list is always requested with the member code and device id, while portfolios are requested
     * only when the member code is not blank.
     */
    @Override
    public void onResume() {
        super.onResume();
        Logger.log("MyStockFragment onResume", 0);
        mBFhandler = new FragmentHandler(this);
        memberCode = AppPrefs.getInstance(mActivity).getUid();
        allGroupRequestModel = new VGroupRequestModel();
        allGroupRequestModel.setMemberCode(memberCode);

        selfOptionsRequestModel = new SelfOptionsRequestModel();
        selfOptionsRequestModel.setMemberCode(memberCode);
        selfOptionsRequestModel.setDeviceId(deviceId);
        sendRequest(selfOptionsRequestModel, 0, ApiConfig.vtradeBaseUrl + "stock/selfOptions/", REQUEST_SELFST);
        mActivity.showLoading(true);
        if (!StringUtils.isBlank(allGroupRequestModel.getMemberCode())) {
            sendRequest(allGroupRequestModel, 0, ApiConfig.vtradeBaseUrl + "userPortfolios/", REQUEST_VIRTUAL_SHOW);

        }
        if (!isHidden()) {
            // Polling starts only while the fragment is visible; onHiddenChanged starts it
            // otherwise.
            realHandler.postDelayed(mRealRunnable, 0);
        }
        AnalyticsAgent.onPageStart("\u9996\u9875\u9009\u80a1tab");
    }

    /**
     * Once the first visible item is past index 1 the header has scrolled away, so a pinned title
     * row is shown with an arrow that matches the saved sort type; above that it is hidden.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (firstVisibleItem > 1) {
            int type = SelfStockCache.getInstance(mActivity).getSelfStockArrow();
            if(type==1){
                arrow_img.setVisibility(View.VISIBLE);
                arrow_img.setBackgroundResource(R.drawable.stock_arrow_up_p);
            }else if(type==2){
                arrow_img.setVisibility(View.VISIBLE);
                arrow_img.setBackgroundResource(R.drawable.stock_arrow_down_p);
            }
            else{
                arrow_img.setVisibility(View.INVISIBLE);
            }
             mystock_toptitle.setVisibility(View.VISIBLE);
        } else {
            mystock_toptitle.setVisibility(View.GONE);
        }

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    /**
     * Runs the UI changes asked for by the response handlers; every case first ends the
     * pull-to-refresh animation.
     */
    @Override
    public void processMessage(Message message) {
        switch (message.what) {
            case HANDLER_INDEX:
                mStockListView.onRefreshComplete();

                // Binds each header tile to the quote stored under the same index key.
                for (String key : mIndexControls.keySet()) {
                    mIndexControls.get(key).bindModel(mIndexMap.get(key));
                }
                // Stock rows are redrawn only when there are stocks to show.
                if (mSelfStocks != null && mSelfStocks.size() != 0) {
                    adapter.notifyDataSetChanged();
                }
                break;
            case HANDLER_VIRTUAL_ADD:
                mStockListView.onRefreshComplete();
                // After a group is created, the card moves to its next step and shows the new
                // model.
                addGroupControl.advance();
                addGroupControl.bindModel(virtualGroup);
               mActivity.cancelLoading();
                break;
            case HANDLER_VIRTUAL_SHOW:
                mStockListView.onRefreshComplete();
                // View 2 is the card state that shows an existing portfolio.
                addGroupControl.showView(2);
                addGroupControl.bindModel(virtualGroup);

                break;
            case HANDLER_NOTIFY:
                mStockListView.onRefreshComplete();
                if (mSelfStocks.size() == 0) {
                    // The empty-list footer is added only while the footer count is 1, so a second
                    // empty response does not add it again.
                    if (mStockListView.getRefreshableView().getFooterViewsCount() == 1) {
                        mStockListView.getRefreshableView().addFooterView(footer);
                    }
                } else {
                    // Once any stock exists, the empty-list footer is removed.
                    mStockListView.getRefreshableView().removeFooterView(footer);
                }
                adapter.notifyDataSetChanged();
                break;
            case HANDLER_REFESH:
                mStockListView.onRefreshComplete();
                break;
        }
    }
}
