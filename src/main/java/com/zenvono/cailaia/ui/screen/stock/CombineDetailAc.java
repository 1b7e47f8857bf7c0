/*
 * Shows one portfolio's detail header and its held positions in a pull-to-refresh list, with buy,
 * sell and search shortcuts when the portfolio is the viewer's own. onCreate injects the annotated
 * views and reads the portfolio id and own-portfolio flag placed by start. Only then does it run
 * init, which builds the header and footer, sizes the cards from the screen width, wires listeners
 * and calls requestData. requestData fires two requests tagged flag 1 for detail and flag 2 for
 * holdings, and the shared response callbacks switch on that flag: flag 1 fills the header through
 * bindDetail and flag 2 refreshes the holdings model and list. A pull-down repeats both requests,
 * and only the flag 2 callbacks end the refresh indicator.
 */
package com.zenvono.cailaia.ui.screen.stock;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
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
import com.zenvono.cailaia.ui.adapter.PositionAdapter;
import com.zenvono.cailaia.ui.model.CombineDetailModel;
import com.zenvono.cailaia.ui.model.GroupPosModel;
import com.zenvono.cailaia.ui.model.request.AttentionRequestModel;
import com.zenvono.cailaia.ui.model.request.CombineDetailRequestModel;
import com.zenvono.cailaia.ui.model.request.GroupPosRequestModel;
import com.zenvono.cailaia.ui.screen.BaseActivity;
import com.zenvono.cailaia.ui.screen.user.UserActivity;
import com.zenvono.cailaia.ui.widget.CircleImageView;
import com.zenvono.cailaia.ui.widget.TitleLayout;
import com.zenvono.cailaia.util.AppUtils;
import com.zenvono.cailaia.util.ToastUtils;

/**
 * Acts as the click listener for the header buttons and footer rows, and as the refresh listener
 * of the pull-to-refresh list, where only pull-down does any work.
 */
public class CombineDetailAc extends BaseActivity implements View.OnClickListener,
        PullToRefreshBase.OnRefreshListener2 {

    @ViewInject(R.id.a_combine_title)
    TitleLayout titleLayout;
    @ViewInject(R.id.a_combine_detail_list)
    PullToRefreshListView listView;

    /**
     * Taken from the niurenid extra; an empty value closes the screen before init runs, so every
     * request built later can rely on it.
     */
    String portfolioId;
    /**
     * Set from the isself extra; when true, init hides the watch checkbox and shows the buy, sell
     * and search row, otherwise the reverse.
     */
    private boolean isSelf = false;

    //详情
    private CombineDetailRequestModel detailRequest;
    /**
     * Null until the first detail response is bound, which is why the owner click checks it first.
     */
    private CombineDetailModel detailModel;
    private CircleImageView ownerAvatar;
    private TextView ownerName;
    private TextView dailyIncomeView;
    private TextView totalAssetView;
    private TextView watchTotalView;
    CheckBox watchCheckBox;

    //持仓
    private GroupPosRequestModel groupPosRequest;
    /**
     * Created in init, and its hold-position list is handed to the adapter; each holdings response
     * is parsed into this same instance rather than a new one.
     */
    GroupPosModel groupPosModel;
    PositionAdapter holdAdapter;

    RelativeLayout tileOne,tileTwo,tileThree,tileFour;
    LinearLayout infoLayout,ownerLayout,cardOne, cardTwo, cardThree, cardFour;
    TextView dailyYieldView, monthYieldView, weekYieldView,totalYieldView,
                buyButton, sellButton, searchButton, hiddenButton;//买卖搜索隐藏
    LinearLayout historyLayout,emptyView,bottomLayout;
    AttentionRequestModel attentionRequest;


    /**
     * Issues the detail and holdings requests back to back without waiting for either; the last
     * argument is the flag that routes each response in the callbacks. The loading indicator is
     * shown once and every callback cancels it, so the first response to arrive hides it. New
     * request objects are built on each call, so a pull-down refresh starts from fresh requests.
     */
    private void requestData() {
        showLoading(true);
        detailRequest = new CombineDetailRequestModel();
        detailRequest.setUserToken(mContext);
        detailRequest.setPortfolioId(portfolioId);
        sendRequest(detailRequest, 0, ApiConfig.portfoliosUrl +
                detailRequest.getPortfolioId(), 1);

        // The holdings request takes the token from stored preferences as a header, while the
        // detail request sets it through its model from the context.
        groupPosRequest = new GroupPosRequestModel();
        groupPosRequest.putHeader("userToken", AppPrefs.getInstance(mContext).getUserToken());
        groupPosRequest.setPortfolioId(portfolioId);
        sendRequest(groupPosRequest, 0, ApiConfig.baseUrl + "portfolios/" + groupPosRequest.getPortfolioId() + "/stocks", 2);

    }

    /**
     * The extra keys here must match the ones onCreate reads, or the screen finds no id and closes
     * at once.
     */
    public static void start(Context context, String portfolioId, boolean isSelf) {
        Intent starter = new Intent(context, CombineDetailAc.class);
        starter.putExtra("niurenid", portfolioId);
        starter.putExtra("isself", isSelf);
        context.startActivity(starter);
    }

    /**
     * Parses the data field of a detail response into detailModel and fills the header from it.
     * Each yield is parsed, multiplied by 100 and formatted to two decimals, so a stored 0.0123 is
     * shown as 1.23.
     */
    private void bindDetail(JSONObject res) {
        detailModel = JSONObject.parseObject(res.getString("data"), CombineDetailModel.class);
        titleLayout.setLeftNotClickText(String.format(mResource.getString(R.string.niurenxiangqing), detailModel.getPortfolioName()));

        //设置图片
        ImageLoader.getInstance().displayImage(detailModel.getOwnerPortraitUrl(), ownerAvatar,
                new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.default_buddy_avatar)
                        .showImageForEmptyUri(R.drawable.default_buddy_avatar).showImageOnFail(R.drawable.default_buddy_avatar)
                        .cacheInMemory(true).cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565).build());
        // Only a member type of exactly "1" shows the mark; an empty value or any other value
        // hides it, and both branches set the mark explicitly.
        if(!AppUtils.isNullOrEmptyOrNullString(detailModel.getMemberType())){
            if("1".equals(detailModel.getMemberType()))
                ownerAvatar.showMemberMark();
            else
                ownerAvatar.hideMemberMark();
        }else ownerAvatar.hideMemberMark();
        ownerName.setText(detailModel.getOwner());

        // The income becomes text by concatenation; if that text counts as empty, the view shows
        // 0.00 in the zero color.
        String dailyIncomeString = detailModel.getDailyIncome() + "";
        if (AppUtils.isNullOrEmptyOrNullString(dailyIncomeString)) {
            dailyIncomeView.setText("0.00");
            dailyIncomeView.setTextColor(mResource.getColor(R.color.zero_text));
        } else {
            // The color follows the sign of the text: a minus sign anywhere gives the negative
            // color, a value that parses to 0 (such as 0.0) gives the zero color, and anything
            // else, like 3.5, gives the positive color.
            if (dailyIncomeString.contains("-"))
                dailyIncomeView.setTextColor(mResource.getColor(R.color.negative_text));
            else if (Float.valueOf(dailyIncomeString) == 0)
                dailyIncomeView.setTextColor(mResource.getColor(R.color.zero_text));
            else
                dailyIncomeView.setTextColor(mResource.getColor(R.color.positive_text));


            dailyIncomeView.setText(AppUtils.addThousandSeparators(dailyIncomeString));
        }

        // Total asset falls back to 0 when its text is empty, and its color is left unchanged.
        String assetString = detailModel.getTotalAsset() + "";
        if (AppUtils.isNullOrEmptyOrNullString(assetString))
            totalAssetView.setText("0");
        else
            totalAssetView.setText(AppUtils.addThousandSeparators(assetString));

        //是否关注
        if (detailModel.isWatch()) watchCheckBox.setChecked(true);
        else watchCheckBox.setChecked(false);

        //关注数
        String dailyYield = AppUtils.formatTwoDecimals(String.valueOf(AppUtils.parseFloatOrZero(detailModel.getDailyYield()) * 100));
        watchTotalView.setText(detailModel.getWatchTotal() + "");

        // 日收益率
        String formatyoutput1 = new String(String.format(mResource.getString(R.string.dailyProfit), dailyYield));
        // The two spans split the formatted text at the yield's length: the number at the start
        // gets the label style and the remainder gets the second style. For a yield of 1.23, the
        // first span covers characters 0 to 4. This only lines up if the dailyProfit string begins
        // with its placeholder.
        SpannableString dailyspan = new SpannableString(formatyoutput1);
        dailyspan.setSpan(new TextAppearanceSpan(mContext, R.style.yield_label_style), 0, dailyYield.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        dailyspan.setSpan(new TextAppearanceSpan(mContext, R.style.yield_per_style), dailyYield.length(), formatyoutput1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        dailyYieldView.setText(dailyspan);

        // 周收益率
        String weekYield = AppUtils.formatTwoDecimals(String.valueOf(AppUtils.parseFloatOrZero(detailModel.getWeekYield()) * 100));
        // Built the same way as the daily line, from the same template, using the weekly yield.
        String formatyoutput2 = new String(String.format(mResource.getString(R.string.dailyProfit), weekYield));
        SpannableString weekspan = new SpannableString(formatyoutput2);
        weekspan.setSpan(new TextAppearanceSpan(mContext, R.style.yield_label_style), 0, weekYield.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        weekspan.setSpan(new TextAppearanceSpan(mContext, R.style.yield_per_style), weekYield.length(), formatyoutput2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        weekYieldView.setText(weekspan);

        // 月收益率
        String monthYield = AppUtils.formatTwoDecimals(String.valueOf(AppUtils.parseFloatOrZero(detailModel.getMonthYield()) * 100));
        // Monthly yield, with the same scaling by 100 and the same span split.
        String formatyoutput3 = new String(String.format(mResource.getString(R.string.dailyProfit), monthYield));
        SpannableString monthspan = new SpannableString(formatyoutput3);
        monthspan.setSpan(new TextAppearanceSpan(mContext, R.style.yield_label_style), 0, monthYield.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        monthspan.setSpan(new TextAppearanceSpan(mContext, R.style.yield_per_style), monthYield.length(), formatyoutput3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        monthYieldView.setText(monthspan);

        // 总收益率
        String totalYield = AppUtils.formatTwoDecimals(String.valueOf(AppUtils.parseFloatOrZero(detailModel.getTotalYield()) * 100));
        // Total yield, again scaled by 100 and split into number and remainder spans.
        String formatyoutput4 = new String(String.format(mResource.getString(R.string.dailyProfit), totalYield));
        SpannableString totalspan = new SpannableString(formatyoutput4);
        totalspan.setSpan(new TextAppearanceSpan(mContext, R.style.yield_label_style), 0, totalYield.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        totalspan.setSpan(new TextAppearanceSpan(mContext, R.style.yield_per_style), totalYield.length(), formatyoutput4.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        totalYieldView.setText(totalspan);
    }

    @Override
    protected void findview() {
    }

    /**
     * Runs once from onCreate after view injection, so titleLayout and listView already exist. The
     * header and footer are inflated against a parent only to resolve their layout attributes, and
     * both are then added to the inner ListView of the pull-to-refresh wrapper.
     */
    @Override
    protected void init() {
        titleLayout.setOnClick(new CombineDetailListener(this));

        mInflater = LayoutInflater.from(mContext);

        // attachToRoot is false, so the header is not added to the wrapper here; its layout params
        // are replaced further down.
        View header = mInflater.inflate(R.layout.a_combine_detail_header, listView, false);
        View footer = mInflater.inflate(R.layout.a_combine_footer, listView.getRefreshableView(), false);

        emptyView = (LinearLayout)footer.findViewById(R.id.combine_empty_layout);
        historyLayout = (LinearLayout)footer.findViewById(R.id.combine_history_layout);
        bottomLayout = (LinearLayout)footer.findViewById(R.id.combine_bottom_layout);
        TextView triangleLabel = (TextView)footer.findViewById(R.id.combine_empty_triangle);

        ownerAvatar = (CircleImageView) header.findViewById(R.id.combine_owner_avatar);
        ownerName = (TextView) header.findViewById(R.id.combine_owner_name);
        dailyIncomeView = (TextView) header.findViewById(R.id.combine_daily_income);
        totalAssetView = (TextView) header.findViewById(R.id.combine_total_asset);
        watchTotalView = (TextView) header.findViewById(R.id.combine_watch_total);
        infoLayout = (LinearLayout)header.findViewById(R.id.combine_info_layout);
        watchCheckBox = (CheckBox) header.findViewById(R.id.combine_watch_icon);
        tileOne = (RelativeLayout)header.findViewById(R.id.combine_tile_one);
        tileTwo = (RelativeLayout)header.findViewById(R.id.combine_tile_two);
        tileThree = (RelativeLayout)header.findViewById(R.id.combine_tile_three);
        tileFour = (RelativeLayout)header.findViewById(R.id.combine_tile_four);
        cardOne = (LinearLayout)header.findViewById(R.id.combine_card_one);
        cardTwo = (LinearLayout)header.findViewById(R.id.combine_card_two);
        cardThree = (LinearLayout)header.findViewById(R.id.combine_card_three);
        cardFour = (LinearLayout)header.findViewById(R.id.combine_card_four);

        dailyYieldView = (TextView)header.findViewById(R.id.combine_daily_profit);
        monthYieldView = (TextView)header.findViewById(R.id.combine_month_profit);
        weekYieldView = (TextView)header.findViewById(R.id.combine_week_profit);
        totalYieldView = (TextView)header.findViewById(R.id.combine_total_profit);
        ownerLayout = (LinearLayout)header.findViewById(R.id.combine_owner_layout);
        LinearLayout buttonsLayout = (LinearLayout)header.findViewById(R.id.n_combine_button_layout);

        // Cards are 258/1080 of the screen width with a 255:258 height. Multiplying before
        // dividing keeps integer precision, so a 720 px screen gives 172 by 170 and a 1080 px
        // screen gives 258 by 255. The params are changed in place before the header is attached,
        // so the first layout already uses them.
        ViewGroup.LayoutParams cardOneLp = cardOne.getLayoutParams();
        cardOneLp.width = CLAApplication.screenWidth * 258/1080;
        cardOneLp.height  = cardOneLp.width * 255 / 258;
        ViewGroup.LayoutParams cardTwoLp = cardTwo.getLayoutParams();
        cardTwoLp.width = CLAApplication.screenWidth * 258/1080;
        cardTwoLp.height  = cardTwoLp.width * 255 / 258;
        ViewGroup.LayoutParams cardThreeLp = cardThree.getLayoutParams();
        cardThreeLp.width = CLAApplication.screenWidth * 258/1080;
        cardThreeLp.height  = cardThreeLp.width * 255 / 258;
        ViewGroup.LayoutParams cardFourLp = cardFour.getLayoutParams();
        cardFourLp.width = CLAApplication.screenWidth * 258/1080;
        cardFourLp.height  = cardFourLp.width * 255 / 258;

        // Tiles are square at 223/1080 of the width, which is 148 px on a 720 px screen after
        // integer truncation.
        ViewGroup.LayoutParams cardOneTileLp = tileOne.getLayoutParams();
        cardOneTileLp.width = CLAApplication.screenWidth * 223 /1080;
        cardOneTileLp.height = cardOneTileLp.width ;

        ViewGroup.LayoutParams cardTwoTileLp = tileTwo.getLayoutParams();
        cardTwoTileLp.width = CLAApplication.screenWidth * 223 /1080;
        cardTwoTileLp.height = cardTwoTileLp.width ;

        ViewGroup.LayoutParams cardThreeTileLp = tileThree.getLayoutParams();
        cardThreeTileLp.width = CLAApplication.screenWidth * 223 /1080;
        cardThreeTileLp.height = cardThreeTileLp.width ;

        ViewGroup.LayoutParams cardFourTileLp = tileFour.getLayoutParams();
        cardFourTileLp.width = CLAApplication.screenWidth * 223 /1080;
        cardFourTileLp.height = cardFourTileLp.width ;

        // The footer triangle keeps a 21:38 shape: 21 by 38 on a 1080 px screen, 14 by 25 on a 720
        // px screen.
        ViewGroup.LayoutParams buttonlp = triangleLabel.getLayoutParams();
        buttonlp.width = CLAApplication.screenWidth * 21 /1080;
        buttonlp.height= buttonlp.width * 38 /21;

        buyButton = (TextView)header.findViewById(R.id.n_combine_buy_textview);
        sellButton = (TextView)header.findViewById(R.id.n_combine_sell_textview);
        searchButton = (TextView)header.findViewById(R.id.n_combine_search_textview);
        hiddenButton = (TextView)header.findViewById(R.id.n_combine_chedan_textview);
        hiddenButton.setVisibility(View.GONE);

        // All four buttons share onClick, which dispatches on the view id.
        buyButton.setOnClickListener(this);
        sellButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        hiddenButton.setOnClickListener(this);

        // Gives the header the params type a ListView child uses, instead of the params resolved
        // against the wrapper it was inflated for.
        header.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));

        // Header and footer go onto the inner ListView before setAdapter, since older Android
        // versions refuse a header added after the adapter is set.
        ListView inner = listView.getRefreshableView();
        inner.addHeaderView(header);
        inner.addFooterView(footer);

        groupPosModel = new GroupPosModel();
        // The adapter holds the hold-position list of a model that starts empty; holdings
        // responses update that model and then notify the adapter.
        holdAdapter = new PositionAdapter(mContext, groupPosModel.getHoldPositions());
        listView.setAdapter(holdAdapter);

        historyLayout.setOnClickListener(this);
        listView.setOnRefreshListener(this);
        infoLayout.setOnClickListener(this);
        ownerLayout.setOnClickListener(this);
        // 数据请求
        requestData();

        // Attached after requestData returns but before any response can arrive, so the setChecked
        // call in bindDetail also reaches this listener whenever it changes the box's state.
        watchCheckBox.setOnCheckedChangeListener(new CombineAttentionCheckListener(this));

        // For the user's own portfolio, the watch box keeps its space but is invisible, and the
        // trade buttons are shown.
        if (isSelf) {
            watchCheckBox.setVisibility(View.INVISIBLE);
            buttonsLayout.setVisibility(View.VISIBLE);

        }
        else{
            watchCheckBox.setVisibility(View.VISIBLE);
            buttonsLayout.setVisibility(View.GONE);
        }

        // Item clicks on holdings go to a separate listener object that holds this activity.
        listView.setOnItemClickListener(new CombineHoldItemClickListener(this));
    }


    /**
     * Dispatches on the view id; buy and sell open the same trade screen with mode 0 and 1
     * respectively.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.combine_owner_layout:
                // The owner's profile opens only after detail has loaded, passing the member code
                // as text.
                if (detailModel != null)
                    UserActivity.launch(mContext,""+detailModel.getMemberCode());
                break;
            case R.id.n_combine_buy_textview:
                TradeActivity.start(mContext, portfolioId, 0);
                break;
            case R.id.n_combine_sell_textview:
                TradeActivity.start(mContext, portfolioId, 1);
                break;
            case R.id.n_combine_search_textview:
                TradeSearchActivity.start(mContext, portfolioId);
                break;
            case R.id.combine_history_layout:
                StockTradeHistoryActivity.start(this,portfolioId);
                break;
        }
    }

    /**
     * Order matters here: inject fills the annotated fields before init uses them. init runs only
     * when the extras hold a non-empty portfolio id; an empty id shows a data error toast and
     * closes the screen.
     */
    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.a_combine_detail_list);
        ViewUtils.inject(this);
        findview();

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            portfolioId = extras.getString("niurenid");
            isSelf = extras.getBoolean("isself");

            if (AppUtils.isNullOrEmptyOrNullString(portfolioId)) {
                ToastUtils.showToast(mContext, mResource.getString(R.string.dataerror));
                finish();
            } else {
                init();
            }
        }
    }

    @Override
    public void onParcingBundle(Bundle bundle) {
    }

    @Override
    public void processMessage(Message msg) {

    }

    /**
     * A pull-down reloads both detail and holdings, and the holdings callbacks end the indicator.
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        requestData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {

    }


    /**
     * Cancels loading and shows the same data error toast for both flags; only the holdings flag
     * also ends the pull-to-refresh, because the indicator waits on that request.
     */
    @Override
    public void onResError(int flag, HttpException e, String msg) {
        cancelLoading();
        super.onResError(flag, e, msg);

        switch (flag) {
            case 1: // 详情
                ToastUtils.showToast(mContext, mResource.getString(R.string.dataerror));
                break;
            case 2: // 持仓
                listView.onRefreshComplete();
                ToastUtils.showToast(mContext, mResource.getString(R.string.dataerror));
                break;
        }
    }

    /**
     * Mirrors onResError flag for flag.
     */
    @Override
    public void onResFailure(int flag, String msg) {
        cancelLoading();
        super.onResFailure(flag, msg);

        switch (flag) {
            case 1: // 详情
                ToastUtils.showToast(mContext, mResource.getString(R.string.dataerror));
                break;
            case 2: // 持仓
                listView.onRefreshComplete();
                ToastUtils.showToast(mContext, mResource.getString(R.string.dataerror));
                break;
        }
    }

    /**
     * Cancels loading, passes the response to the base class, then routes it by request flag.
     */
    @Override
    public void onResponseSuccess(int flag, JSONObject res) {
        cancelLoading();
        super.onResponseSuccess(flag, res);
        switch (flag) {
            case 1: // 详情
                bindDetail(res);
                break;

            case 2: // 持仓
                listView.onRefreshComplete();
                // Parses into the existing model instead of replacing it, so the adapter keeps
                // reading from the object it was built with.
                GroupPosModel.toModel(res, groupPosModel);
                // The footer's empty view is shown only when no positions came back; the adapter
                // is notified in both cases so the list redraws.
                if(groupPosModel.getHoldPositions().size()<=0){
                    emptyView.setVisibility(View.VISIBLE);
                    holdAdapter.notifyDataSetChanged();
                }else{
                    emptyView.setVisibility(View.GONE);
                    holdAdapter.notifyDataSetChanged();
                }

                break;

        }
    }
}
