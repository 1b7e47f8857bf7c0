/*
 * Shows the logged-in member's profile summary (name, signature, follower and follow counts,
 * avatar with an auth mark) and routes taps to the profile, friends, follow lists and settings
 * screens. Each time the fragment resumes or is shown again, it reads the member code from
 * AppPrefs and, when logged in, requests that member's info. The response is parsed into
 * niuRenModel, which updateData renders. The click handler reads the same model and login flag to
 * decide whether to open the target screen or LoginActivity.
 */
package com.zenvono.cailaia.ui.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.analytics.agent.AnalyticsAgent;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zenvono.cailaia.CLAApplication;
import com.zenvono.cailaia.R;
import com.zenvono.cailaia.api.ApiConfig;
import com.zenvono.cailaia.cache.AppPrefs;
import com.zenvono.cailaia.ui.model.NiuRenModel;
import com.zenvono.cailaia.ui.model.request.NiuRenRequestModel;
import com.zenvono.cailaia.ui.screen.BaseFragment;
import com.zenvono.cailaia.ui.screen.splash.LoginActivity;
import com.zenvono.cailaia.ui.screen.user.AllNiuRenActivity;
import com.zenvono.cailaia.ui.screen.user.FriendsActivity;
import com.zenvono.cailaia.ui.screen.user.MineInfoActivity;
import com.zenvono.cailaia.ui.screen.user.SettingActivity;
import com.zenvono.cailaia.ui.screen.user.UserActivity;
import com.zenvono.cailaia.ui.widget.CircleImageView;
import com.zenvono.cailaia.ui.widget.TitleLayout;

public class MineFragment extends BaseFragment{

    private View rootView;

    @ViewInject(R.id.concern_num)
    TextView concern_num;
    @ViewInject(R.id.fans_num)
    TextView fans_num;
    @ViewInject(R.id.niu_name)
    TextView niu_name;
    @ViewInject(R.id.niu_title)
    TextView niu_title;
    @ViewInject(R.id.niu_img)
    CircleImageView niu_img;
    @ViewInject(R.id.title)
    TitleLayout title;
    @ViewInject(R.id.niu_rl_item)
    RelativeLayout niu_rl_item;
    @ViewInject(R.id.please_login_text)
    TextView please_login_text;


    private String memberCode;
    private NiuRenModel niuRenModel;

    @ViewInject(R.id.layout_fol)
    LinearLayout layout_fol;
    @ViewInject(R.id.layout_fow)
    LinearLayout layout_fow;
    @ViewInject(R.id.mine_cobber)
    LinearLayout mine_cobber;
    @ViewInject(R.id.mine_setting)
    LinearLayout mine_setting;

    boolean isFirst = true;

    public MineFragment() {
    }

    /**
     * Shared by newInstance, which creates the fragment on its first call and returns that same
     * object on every later call.
     */
    public static MineFragment fragment;
    public static MineFragment newInstance() {
        if (fragment == null) {
            fragment = new MineFragment();
        }
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The inflated view is cached in rootView and reused when the view is created again, so
        // the profile widgets and title settings persist across recreations.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_mine, container, false);
        } else {
            if (rootView.getParent() == null) {
                container.removeView(rootView);
            } else {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
        }
        // Injection runs on every view creation so the annotated fields point into rootView.
        ViewUtils.inject(this, rootView);
        return rootView != null ? rootView : new View(getActivity());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Title setup runs once per instance; the title belongs to the cached rootView, so its
        // text and hidden left icon remain on later recreations.
        if(isFirst){
            title.setTitleText("我");
            title.hideLeftIcon();
            isFirst = false;
        }
    }

    @Override
    public void processMessage(Message msg) {
    }


    /**
     * 显示牛人信息
     */
    private void updateData() {
        // A null model means no profile has been loaded: the login prompt and placeholder texts
        // are shown, and the empty URI makes ImageLoader fall back to the default avatar through
        // showImageForEmptyUri.
        if (niuRenModel == null) {
            please_login_text.setVisibility(View.VISIBLE);
            niu_name.setText("");
            niu_title.setText("");
            fans_num.setText("--.--");
            concern_num.setText("--.--");
            //头像
            ImageLoader.getInstance()
                    .displayImage("", niu_img, new DisplayImageOptions.Builder().showImageOnLoading(R.mipmap.iv_default_male_y) // 在ImageView加载过程中显示图片
                            .showImageForEmptyUri(R.mipmap.iv_default_male_y) // image连接地址为空时
                            .showImageOnFail(R.mipmap.iv_default_male_y) // 图片加载失败或者解码出错的时候显示的图片
                            .cacheInMemory(true).cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565).build()); // 构建完成
            //未认证
            niu_img.hideAuthMark();

        } else {
            niu_name.setText(niuRenModel.getDisplayName());
            niu_title.setText(niuRenModel.getSignature());
            fans_num.setText(niuRenModel.getFollowers());
            concern_num.setText(niuRenModel.getFollows());
            //头像
            ImageLoader.getInstance()
                    .displayImage(niuRenModel.getPortraitUrl(), niu_img, new DisplayImageOptions.Builder().showImageOnLoading(R.mipmap.iv_default_male_y) // 在ImageView加载过程中显示图片
                            .showImageForEmptyUri(R.mipmap.iv_default_male_y) // image连接地址为空时
                            .showImageOnFail(R.mipmap.iv_default_male_y) // 图片加载失败或者解码出错的时候显示的图片
                            .cacheInMemory(true).cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565).build()); // 构建完成
            // Only memberType 1 shows the auth mark; any other value hides it.
            switch (niuRenModel.getMemberType()){
                case 1:
                    niu_img.showAuthMark();
                    break;
                default:
                    niu_img.hideAuthMark();
                    break;
            }
        }
    }

    /**
     * 获取牛人信息
     */
    private void getData() {
        // Requires both the login flag and a non-empty member code. Otherwise the UI is reset to
        // the placeholder state, but niuRenModel is left as it was.
        if (isLogin() && memberCode != null && !memberCode.equals("")) {
            please_login_text.setVisibility(View.GONE);
            showLoading();
            // The member code is appended as a path segment, e.g. code "A1" gives
            // simpleMemberInfoUrl + "/A1". The result arrives in onResSuccess, onResError or
            // onResFailure.
            sendRequest(new NiuRenRequestModel(memberCode), 0, ApiConfig.simpleMemberInfoUrl+"/"+memberCode, 11);
        }else{
            please_login_text.setVisibility(View.VISIBLE);
            niu_name.setText("");
            niu_title.setText("");
            fans_num.setText("--.--");
            concern_num.setText("--.--");
            //头像
            ImageLoader.getInstance()
                    .displayImage("", niu_img, new DisplayImageOptions.Builder().showImageOnLoading(R.mipmap.iv_default_male_y) // 在ImageView加载过程中显示图片
                            .showImageForEmptyUri(R.mipmap.iv_default_male_y) // image连接地址为空时
                            .showImageOnFail(R.mipmap.iv_default_male_y) // 图片加载失败或者解码出错的时候显示的图片
                            .cacheInMemory(true).cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565).build()); // 构建完成

            niu_img.hideAuthMark();
        }
    }

    /**
     * 获取用户ID
     */
    public void getMemberCode() {
        memberCode = AppPrefs.getInstance(getActivity()).getUid();
    }


    /**
     * 是否登陆
     *
     * @return 是否登陆
     */
    public boolean isLogin() {
        // Returns CLAApplication.loggedIn exactly as stored.
        return CLAApplication.loggedIn;
    }


    @OnClick({R.id.niu_rl_item,R.id.mine_cobber,R.id.mine_setting,R.id.layout_fol,R.id.layout_fow,R.id.niu_img})
    public void mClick(View view) {
        setViewNotClickable(view);
        // Settings is always reachable. Every other target needs both a loaded profile and the
        // login flag, and sends the user to LoginActivity otherwise.
        if (view.getId() != R.id.mine_setting) {

            if (niuRenModel == null || !isLogin()) {
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                startActivity(intent);
                return;
            }
        }
        switch (view.getId()) {
            case R.id.niu_rl_item:
                MineInfoActivity.launch(mActivity,niuRenModel);
                break;
            case R.id.niu_img:
                UserActivity.launch(mActivity, memberCode);
                break;
            case R.id.layout_fol:
                // layout_fol passes 1 and layout_fow passes 2 to the same list screen.
                AllNiuRenActivity.start(mActivity, 1);
                break;
            case R.id.layout_fow:
                AllNiuRenActivity.start(mActivity, 2);
                break;
            case R.id.mine_cobber:
                Intent intent_friend = new Intent(getActivity(), FriendsActivity.class);
                startActivity(intent_friend);
                break;
            case R.id.mine_setting:
                startActivity(new Intent(getContext(), SettingActivity.class));
                break;
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        // Hide/show transactions do not call onResume, so the member code and data are refreshed
        // here when the fragment becomes visible.
        if (!hidden){
            getMemberCode();
            getData();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reading the member code on every resume picks up a login or logout made on another
        // screen.
        getMemberCode();
        getData();
        AnalyticsAgent.onPageStart("首页我tab");
    }

    @Override
    public void onPause() {
        super.onPause();
        AnalyticsAgent.onPageEnd("首页我tab");

    }

    @Override
    public void onResSuccess(int requestCode, JSONObject response) {
        // The "data" field is parsed into the model without checking requestCode. Rendering
        // happens before the loading indicator is dismissed.
        niuRenModel = JSON.parseObject(response.getString("data"), NiuRenModel.class);
        updateData();
        cancelLoading();
    }

    @Override
    public void onResError(int requestCode, HttpException error, String msg) {
        // On error or failure niuRenModel is not cleared, so updateData re-renders the last loaded
        // profile, or the placeholders if none was ever loaded.
        cancelLoading();
        updateData();
    }

    @Override
    public void onResFailure(int requestCode, String msg) {
        cancelLoading();
        updateData();
    }
}
