/*
 * Screen showing one stock recommendation, loaded from the server by the id in the launching
 * intent. onCreate injects the views and sets up the title bar. It then finishes when no id is
 * present, or calls loadDetail, which shows loading and fetches through RecommendApi with a
 * RecommendResponseCallback. That callback stores the result in recommendVO and calls
 * bindRecommend to fill the text views and the avatar. Clicks on the avatar, name or auth title
 * open the member's user screen, using the member code kept as the avatar's tag. Clicks on the
 * stock name or code open the market screen for that stock.
 */
package com.zenvono.cailaia.ui.screen.recommend;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zenvono.cailaia.CLAApplication;
import com.zenvono.cailaia.R;
import com.zenvono.cailaia.http.RecommendApi;
import com.zenvono.cailaia.ui.model.StockRecommendVO;
import com.zenvono.cailaia.ui.model.request.RecommendDetailRequestModel;
import com.zenvono.cailaia.ui.screen.BaseActivity;
import com.zenvono.cailaia.ui.screen.stock.MarketActivity;
import com.zenvono.cailaia.ui.screen.user.UserActivity;
import com.zenvono.cailaia.ui.widget.CircleImageView;
import com.zenvono.cailaia.ui.widget.TitleLayout;
import com.zenvono.cailaia.util.FormatUtils;

public class RecommendDetailActivity extends BaseActivity {

    @ViewInject(R.id.I_titleLayout)
    TitleLayout titleLayout;

    private CLAApplication app;
    /**
     * Read from the intent extras in onCreate and sent as the key of the detail request.
     */
    private String recommendationId;
    /**
     * Package-private so the response callback can assign it. It stays null until a successful
     * load, and the stock click handler checks for that.
     */
    StockRecommendVO recommendVO;
    @ViewInject(R.id.rd_useravatar)
    private CircleImageView avatarImage;
    @ViewInject(R.id.rd_name)
    private TextView nicknameText;
    @ViewInject(R.id.auth)
    private TextView authTitleText;
    @ViewInject(R.id.rd_weekyield)
    private TextView yieldText;
    @ViewInject(R.id.rd_stockname)
    private TextView stockNameText;
    @ViewInject(R.id.rd_stockcode)
    private TextView stockCodeText;
    @ViewInject(R.id.rd_date)
    private TextView dateText;
    @ViewInject(R.id.rd_lastprice)
    private TextView lastPriceText;
    @ViewInject(R.id.rd_recommendprice)
    private TextView recommendPriceText;
    @ViewInject(R.id.rd_profitprice)
    private TextView stopProfitText;
    @ViewInject(R.id.rd_lossprice)
    private TextView stopLossText;
    @ViewInject(R.id.rd_reason)
    private TextView reasonText;

    /**
     * Loading is cancelled later by the callback, on both success and failure.
     */
    private void loadDetail() {
        showLoading(false);
        RecommendDetailRequestModel requestModel = new RecommendDetailRequestModel(recommendationId);
        RecommendApi.fetchRecommendDetail(requestModel, this, new RecommendResponseCallback(this));
    }

    /**
     * A null value leaves every view unchanged.
     */
    final void bindRecommend(StockRecommendVO vo) {
        if (vo != null) {
            nicknameText.setText(FormatUtils.emptyIfBlank(vo.getMember().getNickName()));
            authTitleText.setText(FormatUtils.emptyIfBlank(vo.getMember().getMemberAuthTitle()));
            // The average weekly yield is formatted with unit argument 2. It is coloured red when
            // positive, green when negative, and ash otherwise, for example at zero.
            yieldText.setText(FormatUtils.formatWithUnit(vo.getMember().getAvgWeekYield(), 2));
            yieldText.setTextColor(FormatUtils.isPositive(vo.getMember().getAvgWeekYield()) ? getResources().getColor(R.color.text_red)
                    :(FormatUtils.isNegative(vo.getMember().getAvgWeekYield()) ? getResources().getColor(R.color.text_green) : getResources().getColor(R.color.ash)));
            stockNameText.setText(FormatUtils.emptyIfBlank(vo.getStockName()));
            stockCodeText.setText(FormatUtils.emptyIfBlank(vo.getStockCode()));
            dateText.setText(FormatUtils.formatShortDate(vo.getRecommendDate()));
            // The four prices are all formatted with unit argument 1, unlike the yield.
            lastPriceText.setText(FormatUtils.formatWithUnit(vo.getLastPrice(), 1));
            recommendPriceText.setText(FormatUtils.formatWithUnit(vo.getRecommendPrice(), 1));
            stopProfitText.setText(FormatUtils.formatWithUnit(vo.getStopProfitPrice(), 1));
            stopLossText.setText(FormatUtils.formatWithUnit(vo.getStopLossPrice(), 1));
            reasonText.setText(FormatUtils.emptyIfBlank(vo.getRecommendReason()));

            // The member code is kept as the avatar's tag for mBackClick. Before binding the tag
            // is null, so those clicks do nothing.
            avatarImage.setTag(vo.getMember().getMemberCode());
            // The default avatar shows while loading, for an empty URI and on failure. The image
            // is cached in memory and on disk, and RGB_565 decoding uses two bytes per pixel
            // instead of four.
            ImageLoader.getInstance().displayImage(vo.getMember().getMemberPortraitUrl(), avatarImage,
                    new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.default_avatar)
                            .showImageForEmptyUri(R.drawable.default_avatar)
                            .showImageOnFail(R.drawable.default_avatar)
                            .cacheInMemory(true)
                            .cacheOnDisc(true)
                            .bitmapConfig(Bitmap.Config.RGB_565)
                            .build());
            // Only member type 1 gets a badge; other types leave the avatar plain.
            switch (vo.getMember().getMemberType()) {
                case 1:
                    avatarImage.showMemberBadge();
                    break;
            }
        }
    }

    @Override
    protected void findview() {

    }

    @Override
    protected void init() {

    }

    /**
     * Handles clicks from five views: three open the member screen and two open the stock market
     * screen.
     */
    @OnClick({R.id.rd_useravatar, R.id.rd_stockname, R.id.rd_stockcode, R.id.rd_name, R.id.auth})
    public void mBackClick(View v) {
        switch (v.getId()) {
            case R.id.rd_useravatar:
            case R.id.rd_name:
            case R.id.auth:
                if (avatarImage.getTag() == null) break;
                Intent intent = new Intent(this, UserActivity.class);
                intent.putExtra("memberCode", avatarImage.getTag().toString());
                startActivity(intent);
                break;
            case R.id.rd_stockname:
            case R.id.rd_stockcode:
                // Does nothing until a recommendation has loaded.
                if (recommendVO != null) MarketActivity.start(this, recommendVO.getStockCode(), recommendVO.getStockMic(), recommendVO.getStockName());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend_detail);
        app=(CLAApplication)getApplication();
        ViewUtils.inject(this);

        titleLayout.setTitleText("观点详情");
        titleLayout.setOnClick(new RecommendTitleListener(this));

        // The intent must carry extras, since getExtras is dereferenced directly.
        recommendationId = getIntent().getExtras().getString("recommendationId");
        // A missing id closes the screen at once, without sending a request.
        if (recommendationId == null) {
            finish();
        } else {
            loadDetail();
        }
    }

    @Override
    public void processMessage(Message msg) {

    }
}
