/*
 * Shows one circle post above a pull-to-refresh list of its replies; the post id comes from the
 * "post_id" intent extra, where -1 means it is missing. loadDetail sends the detail request, and
 * the response callbacks switch on request code. A detail response rebinds the header and the
 * reply list, a reply response clears the input and reloads, and a reply-list response appends the
 * next page. A failed detail request closes the screen, and once a reply has been posted, finish
 * returns result code 1.
 */
package com.zenvono.cailaia.ui.screen.circle;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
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
import com.zenvono.cailaia.ui.adapter.CircleReplyAdapter;
import com.zenvono.cailaia.ui.model.CircleDetailModel;
import com.zenvono.cailaia.ui.model.CircleReplyModel;
import com.zenvono.cailaia.ui.model.request.CircleDetailRequestModel;
import com.zenvono.cailaia.ui.model.request.ReplyListRequestModel;
import com.zenvono.cailaia.ui.screen.BaseActivity;
import com.zenvono.cailaia.ui.widget.CircleImageView;
import com.zenvono.cailaia.ui.widget.TitleLayout;
import com.zenvono.cailaia.util.AppUtils;
import com.zenvono.cailaia.util.DateFormatUtils;
import com.zenvono.cailaia.util.ToastUtils;

import java.util.ArrayList;

public class DetailsAc extends BaseActivity
        implements PullToRefreshBase.OnRefreshListener2 {

    @ViewInject(R.id.title_ac_circle_details)
    TitleLayout titleLayout;
    @ViewInject(R.id.bottom_circle_details)
    LinearLayout replyBar;
    @ViewInject(R.id.et_reply_input)
    EditText replyInput;

    @ViewInject(R.id.iv_submit_ac_circle_reply)
    ImageView sendIcon;
    @ViewInject(R.id.lv_ac_circle_details)
    PullToRefreshListView listView;

    private CircleReplyAdapter replyAdapter;

    CircleImageView avatarView;
    TextView authorText;
    TextView contentText;
    TextView replyIcon;
    TextView replyCountText;
    TextView likeIcon;
    TextView likeCountText;
    TextView titleText;
    LinearLayout replyButton;
    LinearLayout likeButton;
    RelativeLayout likeCountLayout;
    RelativeLayout replyCountLayout;
    LinearLayout infoLayout;

    /**
     * Last post loaded; each detail response replaces it.
     */
    CircleDetailModel detail;
    private CircleDetailRequestModel detailRequest;
    private KeyboardVisibilityListener keyboardListener;

    /**
     * Request codes passed to sendRequest and matched in onResSuccess, onResFailure and
     * onResError, so each must stay distinct.
     */
    private final int detailRequestCode = 1;
    private final int replyRequestCode = 2;
    private final int replyListRequestCode = 4;
    private final int likeRequestCode = 3;
    boolean pendingFlag = false;

    /**
     * Stays -1 only when the extra is absent; onCreate then finishes without loading.
     */
    int postId = -1;
    /**
     * Shared with replyAdapter. A detail response can swap in a new list, after which the adapter
     * must be given it again through setReplies.
     */
    ArrayList<CircleDetailModel.RepliesEntity> replies = new ArrayList<>();
    /**
     * Set after the first successful reply; finish turns it into result code 1.
     */
    boolean hasReplied = false;
    int loadedReplyCount = 0;

    public static void start(Context ctx, int idPost) {
        Intent intent = new Intent(ctx, DetailsAc.class);
        intent.putExtra("post_id", idPost);
        ctx.startActivity(intent);
    }

    @Override
    protected void findview() {

    }

    /**
     * Post type 3 is laid out as a notice: avatar, info bar, buttons and content are hidden, and
     * the formatted content and time go into authorText at size 12. Every other type gets the full
     * header.
     */
    private void bindDetail(JSONObject jsonObject) {
        detail = JSON.parseObject(jsonObject.getString("data"), CircleDetailModel.class);
        if (detail.getPostType() == 3) {
            avatarView.setVisibility(View.GONE);
            authorText.setTextSize(12);
            String notice = String.format(mResource.getString(R.string.circle_notice_text),
                    detail.getContent(), DateFormatUtils.formatMonthDayTime(detail.getPostTime()));
            authorText.setText(notice);

            infoLayout.setVisibility(View.GONE);
            replyButton.setVisibility(View.GONE);
            likeButton.setVisibility(View.GONE);
            contentText.setVisibility(View.GONE);
        } else {
            avatarView.setVisibility(View.VISIBLE);

            infoLayout.setVisibility(View.VISIBLE);
            replyButton.setVisibility(View.VISIBLE);
            likeButton.setVisibility(View.VISIBLE);
            contentText.setVisibility(View.VISIBLE);

            String authorString = String.format(mResource.getString(R.string.author_text),
                    detail.getOwnerName(),
                    DateFormatUtils.formatMonthDayTime(detail.getPostTime()));
            SpannableString authorSpanStr = new SpannableString(authorString);
            // The first ownerName.length() characters get the blue style and the rest the gray
            // one, so the spans assume the formatted text starts with the owner name; for a
            // three-letter name the spans are [0,3) and [3,end).
            authorSpanStr.setSpan(new TextAppearanceSpan(mContext, R.style.text_blue_medium), 0,
                    detail.getOwnerName().length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            authorSpanStr.setSpan(new TextAppearanceSpan(mContext, R.style.text_gray_small),
                    detail.getOwnerName().length(),
                    authorSpanStr.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            authorText.setText(authorSpanStr, TextView.BufferType.SPANNABLE);
            replyIcon.setBackgroundDrawable(mResource.getDrawable(R.drawable.ic_reply_normal));
            replyCountText.setText(detail.getReplyTotal() + "");
            likeCountText.setText(detail.getLikeTotal() + "");
            // The default avatar shows while loading, for an empty URL and on failure; images are
            // cached in memory and on disk and decoded as RGB_565.
            ImageLoader.getInstance().displayImage(detail.getOwnerPortraitUrl(), avatarView,
                    new DisplayImageOptions.Builder()
                            .showImageOnLoading(R.drawable.ic_avatar_blue_default_large)
                            .showImageForEmptyUri(R.drawable.ic_avatar_blue_default_large)
                            .showImageOnFail(R.drawable.ic_avatar_blue_default_large)
                            .cacheInMemory(true).cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565)
                            .build());
            // The member border shows only for memberType "1"; any other value, including one the
            // helper rejects, hides it.
            if (!AppUtils.isNullOrEmptyOrNullString(detail.getMemberType())) {
                if ("1".equals(detail.getMemberType())) {
                    avatarView.showMemberBorder();
                } else {
                    avatarView.hideMemberBorder();
                }
            } else {
                avatarView.hideMemberBorder();
            }
            avatarView.setOnClickListener(new OwnerClickListener(this));

            // A likeFlag of 1 picks the liked icon; any other value shows the unliked one.
            if (detail.getLikeFlag() == 1) {
                likeIcon.setBackgroundDrawable(mResource.getDrawable(R.drawable.ic_liked_normal));
            } else {
                likeIcon.setBackgroundDrawable(mResource.getDrawable(R.drawable.ic_like_normal));
            }

            bindContent(detail);

            // New listeners are set on each bind, replacing those from the previous load.
            likeButton.setOnClickListener(new LikeClickListener(this));
            replyButton.setOnClickListener(new ShowInputClickListener(this));
        }
    }

    /**
     * Post type 2 with a stock name shows no title and puts a stock tag before the content; any
     * other post shows the title only when it has one.
     */
    private void bindContent(CircleDetailModel detail) {
        if (detail.getPostType() == 2) {
            if (AppUtils.isNullOrEmptyOrNullString(detail.getStockName())) {
                if (AppUtils.isNullOrEmptyOrNullString(detail.getTitle())) {
                    titleText.setVisibility(View.GONE);
                    contentText.setText(detail.getContent());
                } else {
                    titleText.setVisibility(View.VISIBLE);
                    titleText.setText(detail.getTitle());
                    contentText.setText(detail.getContent());
                }
            } else {
                titleText.setVisibility(View.GONE);
                String stockTag = String.format(mResource.getString(R.string.circle_stock_keyword), detail.getStockName());
                String aim = String.format(mResource.getString(R.string.circle_group_stock_post_str_aim), stockTag, detail.getContent());
                SpannableString aimSpan = new SpannableString(aim);
                // As with the author spans, the first stockTag.length() characters of aim are
                // treated as the tag and styled green, and the rest is styled black.
                aimSpan.setSpan(new TextAppearanceSpan(mContext, R.style.text_green_medium), 0, stockTag.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                aimSpan.setSpan(new TextAppearanceSpan(mContext, R.style.text_black_medium), stockTag.length(), aim.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                contentText.setText(aimSpan, TextView.BufferType.SPANNABLE);
            }
        } else {
            if (AppUtils.isNullOrEmptyOrNullString(detail.getTitle())) {
                titleText.setVisibility(View.GONE);
                contentText.setText(detail.getContent());
            } else {
                titleText.setVisibility(View.VISIBLE);
                titleText.setText(detail.getTitle());
                contentText.setText(detail.getContent());
            }
        }
    }

    @Override
    protected void init() {
        // With attachToRoot false, the list serves only to resolve the root's layout attributes
        // and the view is not added yet; addHeaderView below adds it, so list position 0 is this
        // header.
        View headerView = LayoutInflater.from(this).inflate(R.layout.layout_circle_details_header, listView.getRefreshableView(), false);
        avatarView = (CircleImageView) headerView.findViewById(R.id.civ_avatar);
        authorText = (TextView) headerView.findViewById(R.id.tv_author);
        contentText = (TextView) headerView.findViewById(R.id.tv_discuss_content);
        titleText = (TextView) headerView.findViewById(R.id.tv_title);
        replyIcon = (TextView) headerView.findViewById(R.id.tv_reply_normal);
        replyCountText = (TextView) headerView.findViewById(R.id.tv_reply_count);
        likeIcon = (TextView) headerView.findViewById(R.id.tv_like_normal);
        likeCountText = (TextView) headerView.findViewById(R.id.tv_like_count);
        replyButton = (LinearLayout) headerView.findViewById(R.id.ll_reply_button);
        likeButton = (LinearLayout) headerView.findViewById(R.id.ll_like_button);
        likeCountLayout = (RelativeLayout) headerView.findViewById(R.id.rl_like_count_layout);
        replyCountLayout = (RelativeLayout) headerView.findViewById(R.id.rl_reply_count_layout);
        infoLayout = (LinearLayout) headerView.findViewById(R.id.ll_info_bar);

        ViewGroup.LayoutParams params = likeIcon.getLayoutParams();
        // Icon sizes scale with screen width: the width is screenWidth*45/1080 and the height is
        // width*42/45 in integer math, so a 720-pixel screen gives 30 by 28.
        params.width = CLAApplication.screenWidth * 45 / 1080;
        params.height = params.width * 42 / 45;

        ViewGroup.LayoutParams params1 = replyIcon.getLayoutParams();
        params1.width = CLAApplication.screenWidth * 45 / 1080;
        params1.height = params1.width * 42 / 45;

        ViewGroup.LayoutParams params2 = sendIcon.getLayoutParams();
        // The send icon stays square at screenWidth*48/1080, which is 32 pixels on a 720-pixel
        // screen.
        params2.width = CLAApplication.screenWidth * 48 / 1080;
        params2.height = params2.width * 48 / 48;

        headerView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                AbsListView.LayoutParams.WRAP_CONTENT));
        listView.getRefreshableView().addHeaderView(headerView);
        // The adapter starts with the empty replies list; the detail response fills it.
        replyAdapter = new CircleReplyAdapter(mContext, replies);
        listView.setAdapter(replyAdapter);
        titleLayout.setOnClick(new DetailsTitleListener(this));
        titleLayout.setTitleText(mResource.getString(R.string.title_circle_details));
        listView.setOnRefreshListener(DetailsAc.this);
        // Pulling stays off until the first detail response sets the mode from the reply count.
        listView.setMode(PullToRefreshBase.Mode.DISABLED);

        loadDetail();
        replyBar.setOnClickListener(new ReplySendClickListener(this));
        listView.setOnItemClickListener(new ReplyItemClickListener(this));
        replyInput.setHint(mResource.getString(R.string.circle_item_reply_def_hint));
        replyInput.setOnClickListener(new InputStateLogListener(this));
        replyInput.addTextChangedListener(new ReplyTextWatcher(this));

        replyBar.setEnabled(false);

    }

    public static Intent createIntent(Context ctx, int postId) {
        Intent data = new Intent(ctx, DetailsAc.class);
        data.putExtra("post_id", postId);
        return data;
    }

    @Override
    public void processMessage(Message msg) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // init runs only with a valid post id; setContentView and inject come first because init
        // uses the injected views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_circle_details);
        ViewUtils.inject(this);
        detailRequest = new CircleDetailRequestModel();
        // A missing extra falls back to -1, which shows an error toast and finishes.
        postId = getIntent().getExtras().getInt("post_id", -1);
        if (postId == -1) {
            ToastUtils.showToast(mContext, mResource.getString(R.string.error_null_param));
            finish();
        } else {
            detailRequest.setIdPost(postId);
            init();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Runs on the first load, on pull-down and after each reply. Only the first call adds the
     * layout listener to the root view.
     */
    private void loadDetail() {
        // The loading indicator shown here is dismissed by cancelLoading in every response
        // callback.
        showLoading(false);
        detailRequest.setUserToken(mContext);
        sendRequest(detailRequest, 0, ApiConfig.getPostUrl, detailRequestCode);

        RelativeLayout rootLayout = (RelativeLayout) findViewById(R.id.layout_details);
        if (keyboardListener == null) {
            keyboardListener = new KeyboardVisibilityListener(this, rootLayout);
            rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(keyboardListener);
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        loadDetail();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        loadMoreReplies();
    }

    /**
     * Asks for the next 10 replies, starting from the id of the last one listed, so the list must
     * not be empty. onPullUpToRefresh calls this only while pull-up is enabled, and that takes a
     * response with at least 10 replies.
     */
    public void loadMoreReplies() {
        ReplyListRequestModel requestModel = new ReplyListRequestModel(mContext);
        requestModel.setIdPost(postId);
        requestModel.setSearchDirection(2);
        requestModel.setDataCount(10);
        CircleDetailModel.RepliesEntity lastEntity = replies.get(replies.size() - 1);
        requestModel.setStartReplyId(lastEntity.getIdPostReply());
        sendRequest(requestModel, 0, ApiConfig.listReplyUrl, replyListRequestCode);
    }

    /**
     * Every failure ends the refresh and loading state. Only a failed detail request shows a toast
     * and closes the screen; failures of other requests end without a message.
     */
    @Override
    public void onResFailure(int requestCode, String error) {
        listView.onRefreshComplete();
        cancelLoading();
        switch (requestCode) {
            case detailRequestCode:
                // load failed, finish
                ToastUtils.showToast(mContext, mResource.getString(R.string.error_detail_load_failed));
                finish();
                break;
        }
    }

    /**
     * Network errors take the same path as failures in onResFailure.
     */
    @Override
    public void onResError(int requestCode, HttpException error, String msg) {
        listView.onRefreshComplete();
        cancelLoading();
        switch (requestCode) {
            case detailRequestCode:
                // load failed (net), finish
                ToastUtils.showToast(mContext, mResource.getString(R.string.error_detail_load_failed));
                finish();
                break;
        }
    }

    @Override
    public void onResSuccess(int requestCode, JSONObject resObj) {
        super.onResSuccess(requestCode, resObj);
        listView.onRefreshComplete();
        cancelLoading();
        switch (requestCode) {
            case detailRequestCode:
                detail = JSON.parseObject(resObj.getString("data"), CircleDetailModel.class);
                bindDetail(resObj);
                // When the response has no replies, the current replies list is kept.
                if (detail.getReplies() != null && detail.getReplies().size() > 0) {
                    replies = (ArrayList<CircleDetailModel.RepliesEntity>) detail.getReplies();
                }
                // Fewer than 10 replies means there is no further page, so only pull-down stays
                // on; 7 replies gives PULL_FROM_START and 10 gives BOTH.
                if (replies.size() < 10) {
                    listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                } else {
                    listView.setMode(PullToRefreshBase.Mode.BOTH);
                }
                replyAdapter.setReplies(replies);
                break;
            case replyRequestCode:
                CircleReplyModel circleReplyModel = JSON.parseObject(resObj.getString("data"), CircleReplyModel.class);
                // Result code 1 is set when the screen closes.
                if (!hasReplied) {
                    hasReplied = true;
                }
                ToastUtils.showToast(mContext, mResource.getString(R.string.reply_action_success));
                replyInput.setText("");
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(replyInput.getWindowToken(), 0);
                // Reloading the detail brings in the new reply, and setSelection(0) scrolls back
                // to the header at the top.
                loadDetail();
                listView.getRefreshableView().setSelection(0);
                break;
            case replyListRequestCode:
                // Each page is appended after the existing replies; as with the detail response, a
                // page shorter than 10 turns pull-up off.
                ArrayList<CircleDetailModel.RepliesEntity> moreReplies = (ArrayList<CircleDetailModel.RepliesEntity>) JSON.parseArray(resObj.getString("data"), CircleDetailModel.RepliesEntity.class);
                if (moreReplies.size() < 10) {
                    listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                } else {
                    listView.setMode(PullToRefreshBase.Mode.BOTH);
                }
                for (CircleDetailModel.RepliesEntity replyEntity : moreReplies) {
                    replies.add(replyEntity);
                }
                replyAdapter.setReplies(replies);
                break;
        }
    }

    @Override
    public void finish() {
        // setResult must come before super.finish for the caller to receive it; without a reply,
        // no result is set here.
        if (hasReplied) {
            setResult(1);
        }
        super.finish();
    }
}
