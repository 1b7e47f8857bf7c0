/*
 * Shows an intraday minute chart for one product, plus a bid/offer quote group that is hidden for
 * codes isValidPlate accepts. The product code and market come from the fragment arguments. The
 * host activity, which must implement MarketDataCallback, pushes real-time quotes into
 * getRealData. A usable quote starts a runnable that requests trend data and, while trading,
 * repeats every 60 seconds. Parsed points are drawn only once a quote is present. Touches on the
 * chart come back through onIndexChanged, which reports the selected minute to the host. onPause
 * stops the polling and resets the chart state.
 */
package com.zenvono.cailaia.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.analytics.agent.AnalyticsAgent;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.zenvono.cailaia.R;
import com.zenvono.cailaia.api.ApiConfig;
import com.zenvono.cailaia.ui.handler.FragmentHandler;
import com.zenvono.cailaia.ui.model.MinuteModel;
import com.zenvono.cailaia.ui.model.RealModel;
import com.zenvono.cailaia.ui.model.request.MinuteRequestModel;
import com.zenvono.cailaia.ui.screen.BaseFragment;
import com.zenvono.cailaia.ui.screen.stock.MarketDataCallback;
import com.zenvono.cailaia.ui.screen.stock.RealDataCallback;
import com.zenvono.cailaia.ui.widget.MinuteControl;
import com.zenvono.cailaia.ui.widget.MinuteListener;
import com.zenvono.cailaia.ui.widget.RealGrpLayout;
import com.zenvono.cailaia.util.Logger;
import com.zenvono.cailaia.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @title 分时线
 */
public class MinuteFragment extends BaseFragment implements RealDataCallback, MinuteListener {

    /**
     * Tab id passed to the host in onTabChanged to identify this chart.
     */
    public static final int STOCK_MINUTE = 0;
    private static MinuteFragment minuteFragment;
    @ViewInject(R.id.minute)
    private MinuteControl minuteControl;
    @ViewInject(R.id.real_grp)
    private RealGrpLayout real_grp;

    private static final String KEY_PRODCODE = "PRODCODE";
    private static final String KEY_PRODMIC = "PRODMIC";

    /**
     * While true, the next successful load passes the previous close and open prices to the chart;
     * onPause sets it back to true.
     */
    private boolean isFistLoadReal = true;
    private boolean IsFistLoadMinute = true;

    private static final int REQUEST_MINUTE = 0;

    private RealModel realModel = null;

    private List<MinuteModel> minutes;

    private String prodCodes = "";
    private String prodMic = "";

    private boolean isIndex = false;

    private boolean isOnlyClick = false;

    /**
     * Read in onCreateView, so setIsPortrait must be called before the view is created.
     */
    private boolean isportrait = false;

    private MinuteRequestModel minuteRequestModel;

    /**
     * Assigned only in onAttach(Activity). The methods that call it without a null check depend on
     * that assignment having run.
     */
    private MarketDataCallback onChartsFragmentListener;

    private Context context = null;

    boolean isTrade = true;

    Handler mhandler = new Handler();

    /**
     * Returns a new fragment on every call; code and market travel in the arguments so they
     * survive recreation by the framework.
     */
    public static MinuteFragment getNewInstance(String prodCode, String mic) {
        MinuteFragment minuteFragment = new MinuteFragment();
        Bundle args = new Bundle();
        args.putString(KEY_PRODCODE, prodCode);
        args.putString(KEY_PRODMIC, mic);
        minuteFragment.setArguments(args);
        return minuteFragment;
    }

    @Override
    public void onAttach(Activity context) {
        Logger.log("MinuteFragment onAttach", 0);
        Logger.log("MinuteFragmentLife onAttach", 0);
        // A host that does not implement MarketDataCallback fails attachment with a
        // ClassCastException.
        try {
            onChartsFragmentListener = (MarketDataCallback) context;
        } catch (Exception e) {
            throw new ClassCastException(context.toString()
                    + "**** must implement OnArticleSelectedListener");
        }

        super.onAttach(context);
    }

    @Override
    public void onAttach(Context context) {
        Logger.log("MinuteFragmentLife onAttach", 0);
        super.onAttach(context);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When hidden, the chart selection is cleared and the host is told that no minute is
        // selected (null model, empty previous close).
        if(hidden){
            minuteControl.setSelection(false, -1);
            onChartsFragmentListener.onMinuteData(null, "");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stores the current code and market under the same keys used for the arguments.
        outState.putString(KEY_PRODCODE, prodCodes);
        outState.putString(KEY_PRODMIC, prodMic);
        super.onSaveInstanceState(outState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                                                      ViewGroup container, Bundle savedInstanceState) {
        Logger.log("MinuteFragmentLife onCreateView", 0);
        View view = inflater.inflate(R.layout.fragment_minute,
                null);
        ViewUtils.inject(this, view);
        if (getArguments() != null) {
            prodCodes = getArguments().getString(KEY_PRODCODE);
            prodMic = getArguments().getString(KEY_PRODMIC);
            // When isValidPlate accepts the code and market, the quote group is hidden below.
            isIndex = StringUtils.isValidPlate(prodCodes, prodMic);
        }
        if (isIndex) {
            real_grp.setVisibility(View.GONE);
        }
        minuteControl.setIsIndex(isIndex);

        //增加分时界面的监听事件
        minuteControl.setParent(this);

        minuteControl.setIsPortraitp(isportrait);

        minuteControl.setIsOnlyClick(isOnlyClick);

        minuteControl.setOnTouchMinuteListener(this);

        // In portrait the quote group rows get half the chart height, rounded, e.g. 301 gives
        // (int)(150.5 + 0.5) = 151.
        if (isportrait) {
            int totalheight = (int) minuteControl.getAllHeight();
            real_grp.setChildHeight((int) (totalheight / 2.0f + 0.5f));
        }
        real_grp.setWeightSum(5);
        // The top margin is five thirds of chart_control_marginBottom, e.g. 30 px gives 50 px. The
        // cast on the next line requires real_grp to sit in a RelativeLayout.
        float tempWidth = mActivity.getResources().getDimension(R.dimen.chart_control_marginBottom) * 5 / 3;
        ((RelativeLayout.LayoutParams) real_grp.getLayoutParams()).setMargins(0, (int) tempWidth, (int) mActivity.getResources().getDimension(R.dimen.real_grp_marginLeft), 0);
        // init creates the list and the request model that getMinuteData and onResSuccess
        // dereference, so it must run before any request.
        init();
        return view;
    }

    @Override
    public void processMessage(Message msg) {
        int what = msg.what;
    }

    @Override
    public void onParcingBundle(Bundle bundle) {
        prodCodes = getArguments().getString(KEY_PRODCODE);
        prodMic = getArguments().getString(KEY_PRODMIC);
    }

    protected void init() {
        prodCodes = getArguments().getString(KEY_PRODCODE);
        prodMic = getArguments().getString(KEY_PRODMIC);
        minutes = new ArrayList<MinuteModel>();
        minuteRequestModel = new MinuteRequestModel();
    }

    /**
     * A blank product code skips the request. The runnable passes an empty minTime.
     */
    protected void getMinuteData(String minTime) {
        if (!StringUtils.isBlank(prodCodes)) {
            minuteRequestModel.setProdCode(prodCodes);
            minuteRequestModel.setMic(prodMic);
            minuteRequestModel.setMinTime(minTime);
            sendRequest(minuteRequestModel, REQUEST_MINUTE, ApiConfig.quoteBaseUrl + "trend", REQUEST_MINUTE);
        }
    }

    @Override
    public void onResSuccess(int requestCode, JSONObject response) {
        switch (requestCode) {
            case REQUEST_MINUTE:
                Logger.log("MinuteFragmentLife REQUEST_MINUTE onResSuccess", 0);
                try {
                    // The points array is keyed by the product code under data.trendData.
                    JSONArray temp = response.getJSONObject("data").getJSONObject("trendData").getJSONArray(prodCodes);
                    int len = temp.size();
                    // Cleared first so the list holds only this response. If parsing throws
                    // part-way, it keeps only the points read before the failure.
                    minutes.clear();
                    for(int loop2 = 0; loop2 < len; loop2++) {
                        MinuteModel minuteModeltemp = new MinuteModel();
                        String str = temp.getString(loop2);
                        // Each entry is time, last price, average price, amount, volume, e.g.
                        // "0931,10.52,10.50,52000,5000" gives minTime "0931", lastPx 10.52, avgPx
                        // 10.50, amount "52000", volume "5000". Fewer than five fields or a
                        // non-numeric price throws and lands in the catch below.
                        String [] parts = str.split(",");
                        minuteModeltemp.setMinTime(parts[0]);
                        minuteModeltemp.setLastPx(Float.valueOf(parts[1]));
                        minuteModeltemp.setAvgPx(Float.valueOf(parts[2]));
                        minuteModeltemp.setAmount(parts[3]);
                        minuteModeltemp.setVolumn(parts[4]);
                        minutes.add(minuteModeltemp);
                    }
                    // Without a quote the points are parsed but not drawn.
                    if (realModel != null){
                        // On first load the chart gets the prev-close and open prices; on later loads
                        // only the points are replaced. The bid/offer group is filled on every load.
                        if (isFistLoadReal) {
                            minuteControl.updateData(minutes,realModel.getPreClosePx(), realModel.getOpenPx(), realModel.isFund());
                            isFistLoadReal = false;
                        } else {
                            minuteControl.setModels(minutes);
                        }
                        real_grp.setBaseValue(realModel.getPreClosePx());
                        real_grp.setQuotes(realModel.getOfferGrp(),realModel.getBidGrp());
                        if (IsFistLoadMinute) {
                            IsFistLoadMinute = false;
                        }
                    }

                } catch (Exception e) {
                    // Any parse failure is only logged, and the chart keeps what it last showed.
                    e.printStackTrace();
                    Logger.log("MinuteFragment minute data error", 0);
                }

                break;

            default:
                break;
        }
    }

    @Override
    public void onResError(int requestCode, HttpException error, String msg) {
        // Errors and failures are only logged; the runnable reposts itself regardless of the
        // response, so polling continues while trading.
        Logger.log("MinuteFragment minute data onResError", 0);
    }

    @Override
    public void onResFailure(int requestCode, String msg) {
        Logger.log("MinuteFragment minute data onResFailure", 0);
    }

    /**
     * 返回实时
     *
     * @param realModel
     */
    @Override
    public void getRealData(RealModel realModel, boolean isTrade) {
        Logger.log("MinuteFragmentLife getRealData", 0);
        Logger.log("MinuteFragment getRealData", 0);
        // Both values are kept for later use: realModel by onResSuccess and onIndexChanged, and
        // isTrade by the runnable's repost check.
        this.realModel = realModel;
        this.isTrade = isTrade;
        toHandleRealData(realModel, isTrade);
    }

    protected void toHandleRealData(RealModel realModel, boolean isTrade) {
        // A quote with blank last or open price starts nothing. Otherwise the runnable is posted
        // with zero delay.
        if (realModel != null && !StringUtils.isBlank(realModel.getLastPx()) && !StringUtils.isBlank(realModel.getOpenPx())) {
            //默认获取分时和五档数据
            mhandler.postDelayed(runnable, Long.valueOf(0));
        }
    }

    /**
     * Polling interval in milliseconds, i.e. one minute.
     */
    static int MINUTERUNNABLE_TIME = 60000;

    /**
     * 刷新当前分时数据，交易中定时重复
     */
    private Runnable runnable = new Runnable() {
        public void run() {
            getMinuteData("");
            // isTrade is read on each run, so a later getRealData with false ends the repeat after
            // the next request.
            if (isTrade) {
                mhandler.postDelayed(this, MINUTERUNNABLE_TIME);
            }
        }
    };

    @Override
    public void onOnlyClick() {
        getChartsOnlyClick(STOCK_MINUTE, isOnlyClick);
    }

    protected void getChartsOnlyClick(int tab, boolean isOnlyClick) {
        // The host is told about the click with this chart's tab id and the current only-click
        // flag.
        if (onChartsFragmentListener != null) {
            onChartsFragmentListener.onTabChanged(STOCK_MINUTE, isOnlyClick);
        }
    }

    public void setIsPortrait(boolean isportrait) {
        this.isportrait = isportrait;
    }

    @Override
    public void onIndexChanged(int index) {
        // Ignored until a quote with a non-blank last price has arrived.
        if (realModel != null && !StringUtils.isBlank(realModel.getLastPx())) {
            if (index < 0) {
                // A negative index clears the chart selection and tells the host nothing is
                // selected.
                minuteControl.setSelection(false, 0);
                onChartsFragmentListener.onMinuteData(null, "");
            } else {
                // An index past the end is clamped to the last point. With 241 points, index 300
                // becomes 240. With no parsed points nothing is selected.
                if (minutes.isEmpty()) {
                    return;
                }
                int size = minutes.size() - 1;
                if (index > size) {
                    index = size;
                }
                MinuteModel selectedMinute = new MinuteModel();
                minuteControl.setSelection(true, index);
                // Stored volumes are cumulative, so a minute's own volume is the difference from
                // the previous point, e.g. 12000 at index 5 and 10000 at index 4 gives 2000. Index
                // 0 has no predecessor and uses its stored value.
                if (index != 0 ) {
                    selectedMinute.setVolumn(minutes.get(index).getLongVolumn() - minutes.get(index - 1).getLongVolumn());
                } else {
                    selectedMinute.setVolumn(minutes.get(index).getVolumn());
                }
                selectedMinute.setAmount(minutes.get(index).getAmount());
                selectedMinute.setLastPx(minutes.get(index).getLastPx());
                selectedMinute.setAvgPx(minutes.get(index).getAvgPx());
                selectedMinute.setMinTime(minutes.get(index).getMinTime());
                // The previous close goes along so the host can compare the selected price against
                // it.
                onChartsFragmentListener.onMinuteData(selectedMinute, realModel.getPreClosePx());
            }
        }
    }

    public boolean getIsPortrait() {
        return isportrait;
    }

    /**
     * Read in onCreateView, so it must be set before the view is created.
     */
    public void setOnlyClickKline(boolean isOnlyClick) {
        this.isOnlyClick = isOnlyClick;
    }

    @Override
    public void onResume() {
        Logger.log("MinuteFragmentLife onResume", 0);
        // A fresh handler is assigned before super.onResume, and the host is asked to reset its
        // state.
        mBFhandler = new FragmentHandler(this);
        onChartsFragmentListener.onReset();
        super.onResume();
        // Paired with onPageEnd in onPause, so each visible period is recorded once.
        AnalyticsAgent.onPageStart("分时线走势图");
    }

    @Override
    public void onPause() {
        Logger.log("MinuteFragmentLife onPause", 0);
        super.onPause();
        // Stops polling. Together with the flag resets and the new empty list, this makes the next
        // quote after resuming load the chart as if for the first time.
        mhandler.removeCallbacks(runnable);
        isFistLoadReal = true;
        IsFistLoadMinute = true;
        minutes = new ArrayList<>();
        AnalyticsAgent.onPageEnd("分时线走势图");
    }

    @Override
    public void onDestroyView() {
        Logger.log("MinuteFragmentLife onDestroyView", 0);
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        Logger.log("MinuteFragmentLife onDetach", 0);
        super.onDetach();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.log("MinuteFragmentLife onCreate", 0);
    }
}
