/*
 * Runs a simulated stock trading screen. It picks a portfolio, lists that portfolio's holdings,
 * polls a five-level quote for the chosen stock, and sends buy or sell orders after they pass
 * local checks and a confirmation dialog. onCreate calls init, which builds the reusable request
 * objects from preferences and intent extras, then findview, which wires the buy/sell tabs, quote
 * levels and order block into the list header. It then loads the portfolio and the quote. Network
 * replies come back through onResSuccess, onResFailure and onResError by request code: 0 holdings,
 * 1 search, 2 quote, 3 order, 4 portfolio list. The chosen stock is kept in prodCode, finMic,
 * realModel and stockRequest, which the search bar, holding list and quote poller all update.
 */
package com.zenvono.cailaia.ui.screen.stock;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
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
import com.zenvono.cailaia.ui.adapter.PositionAdapter;
import com.zenvono.cailaia.ui.handler.ActivityHandler;
import com.zenvono.cailaia.ui.model.GroupPosModel;
import com.zenvono.cailaia.ui.model.GroupStockModel;
import com.zenvono.cailaia.ui.model.GrpModel;
import com.zenvono.cailaia.ui.model.RealModel;
import com.zenvono.cailaia.ui.model.StockModel;
import com.zenvono.cailaia.ui.model.VirtualGroupModel;
import com.zenvono.cailaia.ui.model.request.EntrustsRequestModel;
import com.zenvono.cailaia.ui.model.request.GroupPosRequestModel;
import com.zenvono.cailaia.ui.model.request.SearchStockRequestModel;
import com.zenvono.cailaia.ui.model.request.StockRequestModel;
import com.zenvono.cailaia.ui.model.request.VGroupRequestModel;
import com.zenvono.cailaia.ui.screen.BaseActivity;
import com.zenvono.cailaia.ui.widget.GrpModelSelectListener;
import com.zenvono.cailaia.ui.widget.RealGrpFiveLayout;
import com.zenvono.cailaia.ui.widget.StockCallback;
import com.zenvono.cailaia.ui.widget.TitleLayout;
import com.zenvono.cailaia.ui.widget.TradeBlockControl;
import com.zenvono.cailaia.util.DateFormatUtils;
import com.zenvono.cailaia.util.Logger;
import com.zenvono.cailaia.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Implements the click, list-item, quote-level and order-block callbacks itself, so the header
 * widgets and list report straight back to this activity.
 */
public class TradeActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, GrpModelSelectListener, StockCallback {

    @ViewInject(R.id.titlelayout)
    private TitleLayout titleLayout;// 标题栏布局
    @ViewInject(R.id.pullrefreshlistview)
    private PullToRefreshListView pullRefreshListView;// 下拉刷新ListView
    /** 五档行情列表 */
    private RealGrpFiveLayout grpFiveLayout;
    /** 委托块布局 */
    private TradeBlockControl tradeBlockControl;

    private String memberCode = "";
    private String userToken = "";
    private String terminalId = "";
    private String portfolioId = "";
    private int tabIndex = 0;//0=买入，1=卖出
    private String prodCode = "";
    private String prodName = "";
    private String finMic = "";
    /**
     * Set after a successful order; from then on, dismissing a single-button alert reloads the
     * holdings.
     */
    private boolean needsRefresh = false;

    /**
     * Starts true in init; each quote reply sets it false only when the trade status is "ENDTR".
     */
    boolean isTrading;
    private Button buyButton;
    private Button sellButton;
    private PositionAdapter holdingAdapter;

    /**
     * The request objects are created once in init and reused for every call, so nothing may send
     * them before init has run.
     */
    private GroupPosRequestModel groupPosRequest;
    private SearchStockRequestModel searchStockRequest;
    /**
     * Carries the field list and the "prodCode-finMic" pair the quote poll asks for; loadQuote and
     * onStockSelected rewrite the pair.
     */
    StockRequestModel stockRequest;
    EntrustsRequestModel entrustsRequest;
    private VGroupRequestModel vGroupRequest;

    /**
     * Holdings replies are merged into this same object, and the adapter is built once from its
     * getHoldPositions() list.
     */
    private GroupPosModel groupPos;
    private List<StockModel> stockList;
    /**
     * Replaced by every quote reply, or by an empty RealModel when parsing yields null;
     * onViewClick reads its last price and name.
     */
    private RealModel realModel;
    private VirtualGroupModel virtualGroup = null;

    /**
     * True whenever a new code is chosen, cleared after the first quote reply; bindRealModel and
     * onResume both depend on it.
     */
    private boolean isFirstQuote = true;

    /**
     * Opens the screen on a given portfolio and tab (0 buy, 1 sell); the "TYLE" and "PORTFOLIOID"
     * keys must match onParcingBundle.
     */
    public static void start(Context context, String portfolioId, int tabIndex){
        Intent intent = new Intent(context, TradeActivity.class);
        intent.putExtra("PORTFOLIOID", portfolioId);
        intent.putExtra("TYLE", tabIndex);
        context.startActivity(intent);
    }

    /**
     * Opens the screen on a stock without a portfolio id, so init falls back to the cached default
     * group and the tab stays at 0 (buy).
     */
    public static void start(Context context, String prodCode, String prodName, String finMic){
        Intent intent = new Intent(context, TradeActivity.class);
        intent.putExtra("PRODCODE", prodCode);
        intent.putExtra("PRODNAME", prodName);
        intent.putExtra("PRODMIC", finMic);
        context.startActivity(intent);
    }

    /**加载模拟组合*/
    protected void loadPortfolio() {
        // With a portfolio id, holdings are fetched as request 0; without one, the user's
        // portfolio list is fetched as request 4, and its reply chooses a portfolio and then
        // fetches holdings.
        if(!StringUtils.isBlank(groupPosRequest.getPortfolioId())){
            sendRequest(groupPosRequest, 0, ApiConfig.vtradeBaseUrl+"portfolios/"+groupPosRequest.getPortfolioId()+"/stocks", 0);
        }else{
            sendRequest(vGroupRequest, 0, ApiConfig.vtradeBaseUrl+"userPortfolios/",  4);
        }
    }

    /** 选择当前显示的标签*/
    protected void selectTab(int tabType) {
        // Both buttons and every holding selection are cleared before one tab is marked; a tabType
        // other than 0 or 1 leaves both unselected and the order block's direction unchanged.
        quotePending = true;
        buyButton.setSelected(false);
        sellButton.setSelected(false);
        clearSelection();
        switch (tabType) {
            case 0:
                buyButton.setSelected(true);
                tradeBlockControl.setIsBuy(true);
                break;

            case 1:
                sellButton.setSelected(true);
                tradeBlockControl.setIsBuy(false);
                break;
            default:
                break;
        }
    }

    /**
     * 买入卖出按钮点击
     * @param v 被点击的按钮
     * @param buttonType 0至3，决定委托类型与买卖方向；1和3按最新价校验
     */
    @Override
    public void onViewClick(View v, int buttonType) {

        // The pressed button is made not clickable before validation, and the order time is
        // stamped from the current clock.
        setViewNotClickable(v);
        String time = DateFormatUtils.formatDateTime(new Date().getTime());
        entrustsRequest.setEntrustTime(time);
        // Buttons 0 and 1 buy (BS type 0) and 2 and 3 sell (BS type 1); buttons 0 and 2 use
        // entrust type 0 and 1 and 3 use type 1.
        switch (buttonType) {
            case 0:
                entrustsRequest.setEntrustType(0);
                entrustsRequest.setEntrustBSType(0);
                break;

            case 1:
                entrustsRequest.setEntrustType(1);
                entrustsRequest.setEntrustBSType(0);
                break;
            case 2:
                entrustsRequest.setEntrustType(0);
                entrustsRequest.setEntrustBSType(1);
                break;

            case 3:
                entrustsRequest.setEntrustType(1);
                entrustsRequest.setEntrustBSType(1);
                break;

            default:
                break;
        }
        int result = 0;
        // Types 1 and 3 are checked against the last price of the most recent quote held in
        // realModel.
        if(buttonType==1||buttonType==3){
            result = tradeBlockControl.validateEntrustWithPrice(entrustsRequest,realModel.getLastPx() );
        }else{
            result = tradeBlockControl.validateEntrust(entrustsRequest);
        }
        // Results 0 to 6 and 8 are rejections, each with its own message; any other result, such
        // as 7 or 9, falls into default and counts as passed.
        switch (result) {
            case 0:
                showAlertDialogSingle("提示", mResource.getString(R.string.bad_price_text));
                break;
            case 1:
                showAlertDialogSingle("提示", mResource.getString(R.string.vre_bad_price_0));
                break;
            case 2:
                showAlertDialogSingle("提示", mResource.getString(R.string.vre_bad_price_text));
                break;
            case 3:
                showAlertDialogSingle("提示", mResource.getString(R.string.list_bad_code_text));
                break;

            case 4:
                showAlertDialogSingle("提示", mResource.getString(R.string.vre_bad_cansell_text));
                break;
            case 5:
                showAlertDialogSingle("提示", mResource.getString(R.string.bad_buy_text));
                break;
            case 6:
                showAlertDialogSingle("提示", mResource.getString(R.string.vre_bad_fund_0));
                break;
            case 8:
                showAlertDialogSingle("提示", mResource.getString(R.string.vre_bad_fund_text));
                break;
            default:
                // 检查通过 显示再检查对话框
                Logger.log("onBuyOrSellListener error: " + result, 0);
                // Both order-block buttons are made not clickable before the confirmation dialog
                // opens; the dialog's label follows the block's buy mode.
                setViewNotClickable(tradeBlockControl.getTrade_leftbtn());
                setViewNotClickable(tradeBlockControl.getTrade_rightbtn());
                showOrderConfirm(entrustsRequest.getStockCode(), realModel.getProdName(), entrustsRequest.getEntrustPrice(),
                        entrustsRequest.getEntrustQuantity(), tradeBlockControl.isBuyMode());
                break;
        }

    }

    /**行情选中时*/
    @Override
    public void onModelSelected(GrpModel info) {
        // Only a level whose price parses to a non-zero value is copied into the price input; 0 is
        // also the fallback passed to the parser, so an unparsable price is skipped too.
        if (StringUtils.parseFloatOrDefault(info.getLasePx(), 0) != 0) {
            tradeBlockControl.setPrice(info.getLasePx());
        }
    }

    /** 搜索条，搜索结果选中 */
    @Override
    public void onStockSelected(StockModel model) {
        // A null result is ignored; otherwise the new identity is written into realModel and
        // stockRequest before polling restarts.
        if (model != null) {
            quotePending = true;
            realModel.setProdName(model.getProdName());
            realModel.setProdCodes(model.getProdCode());
            realModel.setFinianceMIC(model.getFinMIC());
            prodCode = model.getProdCode();
            finMic = model.getFinMIC();

            stockRequest.setProdCodes(prodCode + "-" + finMic);
            isFirstQuote = true;
            // Any queued poll is removed first so that only one is pending, and then one is posted
            // with no delay.
            handler.removeCallbacks(quoteRefreshRunnable);
            handler.postDelayed(quoteRefreshRunnable, 0);

            // When the stock isn't among the holdings, the sellable quantity is cleared with an
            // empty string.
            if (!selectHoldingByCode(prodCode)) {
                tradeBlockControl.setCanSell("");
            }
        }
    }

    @Override
    public void onCodeSelected(String prodCode) {
        quotePending = true;
        // A blank code stops polling and shows an empty quote; any other code is sent as a search
        // (request 1), whose reply feeds the suggestions.
        if (StringUtils.isBlank(prodCode)) {
            isFirstQuote = true;
            handler.removeCallbacks(quoteRefreshRunnable);
            grpFiveLayout.refreshData(new RealModel());
        } else {
            searchStockRequest.setProdCode(prodCode);
            sendRequest(searchStockRequest, 0, ApiConfig.quoteBaseUrl+"wizard", 1);
        }
    }

    /**
     * Creates stockRequest only if it is null. A blank code or market returns before polling is
     * touched, so opening without a stock starts no quote polling.
     */
    protected void loadQuote(String prodCode, String finMic) {
        if (stockRequest == null) {
            stockRequest = new StockRequestModel();
            stockRequest.setFields("prodName,financeMic,lastPx,preClosePx,upPx,downPx,highPx,offerGrp,bidGrp");
        }
        if (StringUtils.isBlank(prodCode) || StringUtils.isBlank(finMic)) {
            return;
        }
        this.prodCode = prodCode;
        this.finMic = finMic;
        stockRequest.setProdCodes(prodCode + "-" + finMic);
        isFirstQuote = true;
        handler.removeCallbacks(quoteRefreshRunnable);
        handler.postDelayed(quoteRefreshRunnable, 0);
    }

    /**
     * Each of the four fields is hidden when its value is blank rather than shown empty; both
     * listeners receive the dialog so they can close it.
     */
    protected void showOrderConfirm(String stockcode, String stockname, String price, String quantity, boolean isBuy) {
        final Dialog mDialog = new Dialog(mContext, R.style.Dialog);
        mDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        mDialog.setCancelable(true);
        View view = mInflater.inflate(R.layout.dailog_trade_confirm,null);
        TextView dailog_title = (TextView)view.findViewById(R.id.dailog_title);
        TextView dailog_text1 = (TextView)view.findViewById(R.id.dailog_text1);
        TextView dailog_text2 = (TextView)view.findViewById(R.id.dailog_text2);
        TextView dailog_text3 = (TextView)view.findViewById(R.id.dailog_text3);
        if(!StringUtils.isBlank(stockname)){
            dailog_title.setText(stockname);
        }else{
            dailog_title.setVisibility(View.GONE);
        }

        if(!StringUtils.isBlank(stockcode)){
            dailog_text1.setText(stockcode);
        }else{
            dailog_text1.setVisibility(View.GONE);
        }
        if(!StringUtils.isBlank(price)){
            dailog_text2.setText(price);
        }else{
            dailog_text2.setVisibility(View.GONE);
        }
        if(!StringUtils.isBlank(quantity)){
            dailog_text3.setText(quantity);
        }else{
            dailog_text3.setVisibility(View.GONE);
        }


        TextView tradebuy_confirm = (TextView)view.findViewById(R.id.tradebuy_confirm);
        if (isBuy) {
            tradebuy_confirm.setText(mResource.getString(R.string.trade_buy_confirm));
        }else{
            tradebuy_confirm.setText(mResource.getString(R.string.trade_sell_confirm));
        }
        tradebuy_confirm.setOnClickListener(new TradeConfirmClickListener(this, mDialog));
        view.findViewById(R.id.tradebuy_cancel).setOnClickListener(new TradeCancelClickListener(this,mDialog));
        mDialog.setContentView(view);
        mDialog.show();
    }

    protected void clearSelection() {
        // Clears every holding's selection and refreshes the list.
        GroupStockModel.setSelected(false, groupPos.getHoldPositions());
        holdingAdapter.notifyDataSetChanged();
    }

    /**
     * Clears all selections, then marks every holding whose code equals stockCode. With
     * duplicates, the last match's available quantity is the one left in the order block;
     * stockCode must not be null.
     */
    protected boolean selectHoldingByCode(String stockCode) {
        GroupStockModel.setSelected(false, groupPos.getHoldPositions());
        boolean find = false;
        for (GroupStockModel item : groupPos.getHoldPositions()) {
            if (stockCode.equals(item.getStockCode())) {
                item.setIsSelected(true);
                tradeBlockControl.setCanSell(item.getAvailQuantity());
                find = true;
            }
        }
        holdingAdapter.notifyDataSetInvalidated();

        return find;
    }

    @Override
    protected void findview() {
        // Must run after init, because the adapter is built from groupPos, and before
        // loadPortfolio replies arrive.
        titleLayout.setTitleText(mResource.getString(R.string.trade_title));
        titleLayout.setOnClick(new TradeListener(this));

        View headerView = LayoutInflater.from(this).inflate(R.layout.activity_trade_content_header, null);

        buyButton = (Button) headerView.findViewById(R.id.trade_buy_button);
        sellButton = (Button) headerView.findViewById(R.id.trade_sell_button);

        buyButton.setOnClickListener(this);
        sellButton.setOnClickListener(this);

        headerView.findViewById(R.id.trade_search_layout).setOnClickListener(this);
        headerView.findViewById(R.id.trade_search_user).setOnClickListener(this);
        grpFiveLayout = (RealGrpFiveLayout) headerView.findViewById(R.id.real_grp_five_layout_trade);
        grpFiveLayout.setSelectedAble(true);
        grpFiveLayout.setOnGrpItemClickListener(this);

        tradeBlockControl = (TradeBlockControl) headerView.findViewById(R.id.trade_block);
        tradeBlockControl.setOnTradeBlockListener(this);

        View footerView = LayoutInflater.from(this).inflate(R.layout.activity_trade_content_footer, null);
        footerView.findViewById(R.id.trade_history_text).setOnClickListener(this);
        TextView textView = ((TextView) footerView.findViewById(R.id.trade_history_img));

        // 按屏幕宽度缩放尺寸
        ViewGroup.LayoutParams params = textView.getLayoutParams();
        // Multiplication comes before the integer divisions so small values are not truncated to
        // zero. With a screen width of 720, width = 14400/1080 = 13 and height = 13*37/20 = 24.
        params.width = CLAApplication.screenWidth * 20/1080;
        params.height = params.width * 37/20;
        textView.setLayoutParams(params);

        // Header and footer are added before setAdapter, which older Android versions require.
        this.pullRefreshListView.getRefreshableView().addHeaderView(headerView);
        this.pullRefreshListView.getRefreshableView().addFooterView(footerView);

        // Position rows show check marks; the adapter wraps groupPos's holding list so later
        // merges appear after a notify.
        holdingAdapter = new PositionAdapter(this, groupPos.getHoldPositions());
        holdingAdapter.setShowChecks(true);
        this.pullRefreshListView.getRefreshableView().setAdapter(holdingAdapter);

        this.pullRefreshListView.setOnItemClickListener(this);
        // Runs after the adapter exists, since selectTab clears holding selections through it.
        selectTab(tabIndex);

        // A blank id at this point means no extra and no cached default, so the user is asked to
        // create a portfolio; loadPortfolio still asks for the portfolio list.
        if(StringUtils.isBlank(portfolioId)){
            showAlertDialogDouble("提示", "您还没有组合 是否创建", "退出", "创建");
        }
    }

    @Override
    protected void init() {

        // Token, device id and member code come from preferences and the application; the
        // portfolio id falls back to the cached default only when no extra supplied one.
        userToken = AppPrefs.getInstance(this).getUserToken();
        terminalId = CLAApplication.deviceId;
        if(StringUtils.isBlank(portfolioId)){
            portfolioId = SelfStockCache.getInstance(this).getDefaultGroupId();
        }
        memberCode= AppPrefs.getInstance(this).getUid();
        isTrading = true;

        groupPosRequest = new GroupPosRequestModel();
        groupPosRequest.putHeader("userToken", userToken);
        groupPosRequest.setPortfolioId(portfolioId);

        searchStockRequest = new SearchStockRequestModel();
        stockRequest = new StockRequestModel();
        stockRequest.setFields("prodName,financeMic,lastPx,preClosePx,upPx,downPx,highPx,offerGrp,bidGrp");
        entrustsRequest = new EntrustsRequestModel();

        entrustsRequest.putHeader("userToken", userToken);
        entrustsRequest.setTerminalId(terminalId);
        entrustsRequest.setTerminalType(ApiConfig.platformName);
        entrustsRequest.setPortfolioId(portfolioId);

        vGroupRequest = new VGroupRequestModel();
        vGroupRequest.setMemberCode(memberCode);

        // realModel is seeded with the stock from the intent, so its name and code exist before
        // the first quote.
        groupPos = new GroupPosModel();
        stockList = new ArrayList<StockModel>();
        realModel = new RealModel();
        virtualGroup = new VirtualGroupModel();
        realModel.setProdCodes(prodCode);
        realModel.setProdName(prodName);
        realModel.setFinianceMIC(finMic);
    }

    /**
     * Bound through view injection to the title bar's back button, which closes the screen.
     */
    @OnClick({R.id.titlelayout_back})
    public void mOnClick(View v) {
        switch (v.getId()) {
        case R.id.titlelayout_back:
            finish();
            break;
        default:
            break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:
                 // Request 0 comes from the create-portfolio dialog, whose result 0 means created:
                 // the cached default, now the new portfolio, goes into both requests and loads as
                 // when the screen opens with it; any other result asks again.
                 if(resultCode == Activity.RESULT_CANCELED){
                     portfolioId = SelfStockCache.getInstance(this).getDefaultGroupId();
                     groupPosRequest.setPortfolioId(portfolioId);
                     entrustsRequest.setPortfolioId(portfolioId);
                     loadPortfolio();
                 }else {
                     showAlertDialogDouble("提示", "您还没有组合 是否创建", "退出", "创建");
                 }
            default:
                break;
        }
    }

    /**
     * The two-button alert is shown only for the create-portfolio prompt: cancelling closes the
     * screen.
     */
    @Override
    protected void onAlertDialogDoubleCancel() {
        super.onAlertDialogDoubleCancel();
        finish();
    }

    /**
     * Confirming opens the add-group dialog with request code 0, which onActivityResult handles.
     */
    @Override
    protected void onAlertDialogDoubleConfirm() {
        super.onAlertDialogDoubleConfirm();
        startActivityForResult(AddGroupDialog.createIntent(this,true),0);
    }

    /**
     * needsRefresh is not cleared here, so after one successful order every later single-alert
     * confirmation reloads holdings.
     */
    @Override
    public void onAlertDialogSingleConfirm() {
        super.onAlertDialogSingleConfirm();
        if(needsRefresh){
            sendRequest(groupPosRequest, 0, ApiConfig.vtradeBaseUrl+"portfolios/"+groupPosRequest.getPortfolioId()+"/stocks", 0);
        }
    }

    @Override
    public void onClick(View v) {

        // Buy and sell also store tabIndex so onSaveInstanceState keeps the chosen side; history
        // and search open other screens with the current portfolio.
        switch (v.getId()) {
        case R.id.trade_history_text:
            StockTradeHistoryActivity.start(this, portfolioId);
            break;
        case R.id.trade_buy_button:
            tabIndex = 0;
            tradeBlockControl.setIsBuy(true);
            selectTab(tabIndex);
            break;
        case R.id.trade_sell_button:
            tabIndex = 1;
            tradeBlockControl.setIsBuy(false);
            selectTab(tabIndex);
            break;

        case R.id.trade_search_layout:
            TradeSearchActivity.start(this, portfolioId);
            break;

        case R.id.trade_search_user:
            showAlertDialogSingle("提示", "敬请期待");
            break;

        default:
            break;
        }
    }

    /**
     * Views are injected before init and findview, which use titleLayout and pullRefreshListView;
     * the portfolio and quote loads come last, once every request object and view exists.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trade);
        mBhandler = new ActivityHandler(this);
        ViewUtils.inject(this);
        init();
        findview();
        loadPortfolio();
        loadQuote(prodCode, finMic);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // 前三项为列表头部
        if (position > 2 && position < (groupPos.getHoldPositions().size() + 3)) {
            quotePending = true;
            isFirstQuote = true;
            grpFiveLayout.clearSelection();
            // With two holdings, positions 3 and 4 map to items 0 and 1, and the footer at
            // position 5 fails the bound check and is ignored.
            GroupStockModel itemModel = groupPos.getHoldPositions().get(position - 3);
            realModel.setProdCodes(itemModel.getStockCode());
            realModel.setProdName(itemModel.getStockName());
            realModel.setFinianceMIC(itemModel.getStockMic());
            GroupStockModel.setSelected(false, groupPos.getHoldPositions());
            itemModel.setIsSelected(true);
            holdingAdapter.notifyDataSetChanged();
            // The available quantity string is parsed to a long for the sell limit before the
            // quote for that holding is loaded.
            tradeBlockControl.setCansellData(StringUtils.parseLongSafe(itemModel.getAvailQuantity()));
            loadQuote(itemModel.getStockCode(), itemModel.getStockMic());
        }
    }

    @Override
    public void processMessage(Message msg) {

    }

    @Override
    public void onParcingBundle(Bundle bundle) {
        super.onParcingBundle(bundle);
        prodCode = bundle.getString("PRODCODE");
        prodName = bundle.getString("PRODNAME");
        finMic = bundle.getString("PRODMIC");
        portfolioId = bundle.getString("PORTFOLIOID");
        tabIndex = bundle.getInt("TYLE", 0);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Polling stops while the screen is hidden; onResume restarts it.
        handler.removeCallbacks(quoteRefreshRunnable);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Polling starts again when the screen returns, if a quote has come since the code was
        // last chosen. A cleared code, or a first quote still on its way, keeps its own state.
        if (!isFirstQuote && !StringUtils.isBlank(prodCode) && !StringUtils.isBlank(finMic)) {
            handler.removeCallbacks(quoteRefreshRunnable);
            handler.postDelayed(quoteRefreshRunnable, 0);
        }
    }

    @Override
    public void onResError(int requestCode, HttpException e, String msg) {

        // Only the order request (3) reports connection errors, closing the loading indicator
        // first; failures of other requests stay silent.
        switch (requestCode) {
            case 3:
                cancelLoading();
                showAlertDialogSingle("提示", "服务器连接失败");
                break;
            default:
                break;
        }
    }

    @Override
    public void onResFailure(int requestCode, String errorCode) {

        // Server error codes for an order map to specific messages; any unlisted code shows a
        // generic failure and is logged.
        switch (requestCode) {
            case 3:
                cancelLoading();
                if ("V0001".equals(errorCode)) {
                    showAlertDialogSingle("提示", "委托失败，股票不存在！");
                } else if ("V0002".equals(errorCode)) {
                    showAlertDialogSingle("提示", "委托失败，不在交易时间！");
                } else if ("V0005".equals(errorCode)) {
                    showAlertDialogSingle("提示", "委托失败，可用资金不足！");
                } else if ("V0006".equals(errorCode)) {
                    showAlertDialogSingle("提示", "委托失败，组合不存在！");
                }else if ("V0008".equals(errorCode)) {
                    showAlertDialogSingle("提示", "委托失败，可用持仓不足！");
                }else if ("V0012".equals(errorCode)) {
                    showAlertDialogSingle("提示", "委托失败，委托数量不合法！");
                }else if ("V0014".equals(errorCode)) {
                    showAlertDialogSingle("提示", "委托失败，超出最多可以创建组合数目！");
                }else if ("V0015".equals(errorCode)) {
                    showAlertDialogSingle("提示", "委托失败，不可交易的股票！");
                } else {
                    showAlertDialogSingle("提示", "委托失败");
                    Logger.log("onResFailure REQUEST_ENTRUSTS errorCode: " + errorCode, 0);
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onResSuccess(int requestCode, JSONObject resultObject) {

        switch (requestCode) {
            case 0://持仓
                // Holdings are merged into groupPos, then the available fund goes to the order
                // block and the list is refreshed.
                GroupPosModel.toModel(resultObject, groupPos);
                tradeBlockControl.setAvailFund(groupPos.getAvailFund());
                holdingAdapter.notifyDataSetChanged();
                break;

            case 1://搜索
                StockModel.getList(resultObject, stockList);
                tradeBlockControl.setSuggestions(stockList);
                break;

            case 2://五档
                // The quote reply is keyed by the current prodCode and finMic joined with "-", the
                // same pair stockRequest asks for.
                JSONArray codes = resultObject.getJSONObject("data").getJSONArray(prodCode + "-" + finMic);
                realModel = RealModel.getbidoffer(codes);
                if (realModel != null) {
                    if (!"ENDTR".equals(realModel.getTradeStatus())) {
                        isTrading = true;
                    } else {
                        isTrading = false;
                    }
                    realModel.setProdCodes(prodCode);// 接口五档行情无prodCode 因此要加上
                    realModel.setFinianceMIC(finMic);// 接口五档行情无finianceMIC 因此要加上
                    grpFiveLayout.refreshData(realModel);
                    // bindRealModel gets true only for the first quote after a code change,
                    // because the flag is cleared right after.
                    tradeBlockControl.bindRealModel(realModel, isFirstQuote);
                    isFirstQuote = false;
                } else {
                    realModel = new RealModel();
                    grpFiveLayout.refreshData(realModel);
                    Logger.log("realModel is null", 0);
                }

                break;

            case 3://委托
                cancelLoading();
                if (resultObject.containsKey("data")) {
                    showAlertDialogSingle("提示", "委托成功");
                } else {
                    showAlertDialogSingle("提示", "委托成功");
                }
                // After an order succeeds, the quantity input is reset and needsRefresh is set, so
                // closing the success alert reloads holdings.
                tradeBlockControl.resetQuantityInput();
                needsRefresh = true;
                break;

            case 4://获取虚拟股票组合
                // Only the first portfolio in "data" is used: it becomes the cached default and
                // goes into both requests before holdings are fetched. A missing or empty array
                // does nothing.
                JSONArray temp = resultObject.getJSONArray("data");
                if(temp!=null&&temp.size()>=1){
                    virtualGroup = JSONObject.toJavaObject(temp.getJSONObject(0), VirtualGroupModel.class);
                    groupPos.getTotalAssets();
                    tradeBlockControl.setAvailFund(virtualGroup.getAvailFund());
                    portfolioId = virtualGroup.getPortfolioId();
                    SelfStockCache.getInstance(this).setDefaultGroupId(portfolioId);
                    groupPosRequest.setPortfolioId(portfolioId);
                    entrustsRequest.setPortfolioId(portfolioId);
                    sendRequest(groupPosRequest, 0, ApiConfig.vtradeBaseUrl+"portfolios/"+groupPosRequest.getPortfolioId()+"/stocks", 0);
                }

                break;

            default:
                break;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same keys onParcingBundle reads, so the stock, portfolio and tab survive
        // recreation.
        outState.putString("PRODCODE", prodCode);
        outState.putString("PRODMIC", finMic);
        outState.putString("PORTFOLIOID", portfolioId);
        outState.putString("PRODNAME", prodName);
        outState.putInt("TYLE", tabIndex);
    }

    /**
     * Package-visible flag set true whenever the tab, the stock or the searched code changes.
     */
    boolean quotePending = true;
    /**
     * The poller is given this activity; it is posted and removed only through handler.
     */
    private Runnable quoteRefreshRunnable = new TradePoller(this);
    /**
     * Created during construction on the activity's thread, so posted polls run on that thread's
     * looper.
     */
    Handler handler = new Handler();
}
