/*
 * Startup screen: shows the version name, fades the banner in over 1.5 seconds and sizes the logo
 * and banner from the screen width. checkNetwork requests the latest version info when a network
 * is present; otherwise it offers a dialog to open network settings or to retry. The version
 * response leads to an optional update dialog (action 3), a forced one (action 4) or enterNext,
 * and every request error or failure goes straight to enterNext. enterNext opens GuideActivity
 * when launchCount is 0 and the main screen otherwise, stores the incremented count and finishes.
 */
package com.zenvono.cailaia.ui.screen.splash;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.zenvono.cailaia.ActivityStack;
import com.zenvono.cailaia.CLAApplication;
import com.zenvono.cailaia.R;
import com.zenvono.cailaia.api.ApiConfig;
import com.zenvono.cailaia.cache.AppPrefs;
import com.zenvono.cailaia.ui.model.CheckVersionModel;
import com.zenvono.cailaia.ui.model.request.CheckVersionRequestModel;
import com.zenvono.cailaia.ui.screen.BaseActivity;
import com.zenvono.cailaia.ui.screen.MainAc;
import com.zenvono.cailaia.util.AppUtils;
import com.zenvono.cailaia.util.Logger;

public class SplashActivity extends BaseActivity {

    @ViewInject(R.id.splash_logo)
    TextView logoView;
    @ViewInject(R.id.splash_banner)
    TextView bannerView;
    @ViewInject(R.id.splash_version)
    TextView versionView;

    /**
     * Loaded by init. A value of 0 means the first launch under the current version name.
     */
    private int launchCount = 0;
    /**
     * Set by buildUpdateMessage and read by openDownload.
     */
    private String downloadUrl = "";

    /**
     * Counts checkNetwork calls. The first offline call gets the settings dialog and later ones
     * get the single retry dialog.
     */
    private int retryCount = 0; // 失败重连次数
    /**
     * SplashHandler holds this activity. The network dialog callbacks post message 1 to it after a
     * delay.
     */
    Handler handler = new SplashHandler(this);


    /**
     * 建造更新内容消息
     *
     * @param ver
     */
    private String buildUpdateMessage(CheckVersionModel ver) {
        // Besides building the text, this sets downloadUrl, falling back to a built-in address
        // when AppUtils reports the server URL as missing.
        if (AppUtils.isNullOrEmptyOrNullString(ver.getUrl()))
            downloadUrl = "https://www.appvendor.example/download/app.apk";
        else
            downloadUrl = ver.getUrl();
        // Layout: a version line, a size line, a blank line, the description heading, then one
        // line per content entry, each ending in a newline.
        StringBuffer buffer = new StringBuffer("");
        buffer.append(mResource.getString(R.string.update_app_version)
                + ver.getVersion() + "\n");
        buffer.append(mResource.getString(R.string.update_app_size)
                + ver.getSize() + "\n\n");
        buffer.append(mResource.getString(R.string.update_app_desc) + "\n");
        for (String content : ver.getContents()) {
            buffer.append(content + "\n");
        }
        return buffer.toString();
    }

    /**
     * 检查网络
     */
    final void checkNetwork() {
        // The counter goes up before the check, so it is 1 on the first call.
        retryCount++;
        if (AppUtils.isNetworkConnected(mContext)) {
            requestVersion();
        } else {

            // The double dialog uses request code 1 and the single dialog uses code 2, matched in
            // the dialog callbacks below.
            if (retryCount == 1) {
                showAlertDialogDouble("", mResource
                        .getString(R.string.network_err_content), mResource
                        .getString(R.string.network_err_cancel), mResource
                        .getString(R.string.network_err_confirm), 1);
            } else {
                showAlertDialogSingle("", mResource
                        .getString(R.string.second_network_err_content),
                        2);
            }
        }
    }

    /**
     * 起始页显示结束后进后以下
     */
    final void enterNext() {
        // Example: a new version name gives launchCount 0, so the guide opens and 1 is stored (the
        // guide button then adds one more). Later launches read the stored count and go to the
        // main screen.
        if (launchCount == 0) {
            openActivity(GuideActivity.class);
        } else {
            MainAc.start(mContext);
        }
        launchCount++;
        AppPrefs.getInstance(mContext).setIsUsed(launchCount);
        // Finishing removes the splash screen from the back stack.
        finish();
    }

    /**
     * 打开下载页面
     */
    final void openDownload() {
        // Opens downloadUrl with the system view action, so buildUpdateMessage must have run
        // first.
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse(downloadUrl);
        intent.setData(content_url);
        startActivity(intent);
    }

    /**
     * 请求新版本信息
     */
    void requestVersion() {
        // The response comes back through onResSuccess, onResFailure or onResError, which lead
        // either to an update dialog or to enterNext.
        CheckVersionRequestModel v = new CheckVersionRequestModel();
        Logger.logWarning("================" + ApiConfig.versionUrl);
        sendRequest(v, 0, ApiConfig.versionUrl,
                0);
    }

    public void showUpdateDialog(String title, String message,
                                 String confirm, String noConfirm, int actionCode) {
        // Skipped when isWindowFinished is set.
        if (!isWindowFinished) {
            final Dialog materialDialog = new Dialog(mContext,
                    R.style.dialog_theme);
            materialDialog.getWindow()
                    .setBackgroundDrawableResource(android.R.color.transparent);
            // Not cancelable, so the user must press one of the two buttons.
            materialDialog.setCancelable(false);
            View view = mInflater.inflate(R.layout.dialog, null);
            TextView dTitle = (TextView) view.findViewById(R.id.dialog_title);
            TextView dMessage = (TextView) view
                    .findViewById(R.id.dialog_message);
            View line = view.findViewById(R.id.d_line);
            // With no title but a message, the message moves into the title view at 16sp, and the
            // message view is hidden with the divider shown.
            if (AppUtils.isNullOrEmptyOrNullString(title)
                    && !AppUtils.isNullOrEmptyOrNullString(message)) {
                dTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                dMessage.setVisibility(View.GONE);
                line.setVisibility(View.VISIBLE);
                dTitle.setText(message);
            } else {
                dTitle.setText(title);
            }
            if (AppUtils.isNullOrEmptyOrNullString(message)) {
                dMessage.setVisibility(View.GONE);
                line.setVisibility(View.VISIBLE);
            } else {
                // The message text is set only when both the title and the message are present.
                if (!AppUtils.isNullOrEmptyOrNullString(title))
                    dMessage.setText(message);
            }
            LinearLayout btnll = (LinearLayout) view
                    .findViewById(R.id.d_btn_layout);
            btnll.setVisibility(View.VISIBLE);
            TextView btnFull = (TextView) view.findViewById(R.id.btn_d_full);
            // The full-width button is hidden and the two-button row is used instead.
            btnFull.setVisibility(View.GONE);
            TextView btnOnly = (TextView) view.findViewById(R.id.btn_d_only);
            TextView btnCancel = (TextView) view.findViewById(R.id.btn_d_cancel);
            btnOnly.setText(confirm);
            btnCancel.setText(noConfirm);
            // 确定更新
            btnOnly.setOnClickListener(new SplashDialogClickListener(this, materialDialog, actionCode));
            // 取消
            btnCancel.setOnClickListener(new NetworkSettingsClickListener(this, actionCode, materialDialog));
            materialDialog.setContentView(view);
            materialDialog.show();
        }

    }

    @Override
    protected void findview() {
        // Sizes scale from a 1080-wide design. For example, a 720 px screen gives a 183x162 logo
        // and a 400x123 banner. The existing LayoutParams objects are edited in place.
        ViewGroup.LayoutParams cLogo = logoView.getLayoutParams();
        cLogo.width = (int) (CLAApplication.screenWidth * 275.0 / 1080.0);
        cLogo.height = (int) (cLogo.width * 244.0 / 275.0);

        ViewGroup.LayoutParams cBanner = bannerView.getLayoutParams();
        cBanner.width = (int) (CLAApplication.screenWidth * 600.0 / 1080.0);
        cBanner.height = (int) (cBanner.width * 185.0 / 600.0);

    }

    @Override
    protected void init() {
        // When the stored version name differs from the running one, it is replaced and
        // launchCount is reset to 0, so the guide shows again.
        if (AppPrefs.getInstance(this).getVersionName().equals(AppUtils.getVersionName(mContext))) {
            launchCount = AppPrefs.getInstance(this).getIsUsed();
        } else {
            AppPrefs.getInstance(this).setVersionName(AppUtils.getVersionName(mContext));
            launchCount = 0;
        }
    }

    @Override
    protected void onAlertDialogDoubleCancel(int requestCode) {
        super.onAlertDialogDoubleConfirm();
        // Cancelling the network dialog posts message 1 after 3 seconds. Any other code closes
        // this screen and exits the app.
        switch (requestCode) {
            case 1: {
                handler.sendEmptyMessageDelayed(1, 3000);
            }
            break;

            default:
                finish();
                ActivityStack.getInstance().exitApp(mContext);
                break;
        }
    }

    @Override
    protected void onAlertDialogDoubleConfirm(int requestCode) {
        super.onAlertDialogDoubleConfirm();
        switch (requestCode) {
            case 1: {
                Intent intent = null;
                // API levels above 10 use the wireless settings action; older ones start the
                // settings component by class name.
                if (android.os.Build.VERSION.SDK_INT > 10) {

                    intent = new Intent(
                            android.provider.Settings.ACTION_WIRELESS_SETTINGS);

                } else {
                    intent = new Intent();
                    intent.setClassName(
                            "com.android.settings",
                            "com.android.settings.WirelessSettings");
                }
                mContext.startActivity(intent);
                // Message 1 is posted 4 seconds after settings is opened.
                handler.sendEmptyMessageDelayed(1, 4000);
            }
            break;

            default:
                finish();
                ActivityStack.getInstance().exitApp(mContext);
                break;
        }
    }

    @Override
    public void onAlertDialogSingleConfirm(int requestCode) {
        super.onAlertDialogSingleConfirm(requestCode);
        switch (requestCode) {
            case 2: {
                // Retry dialog: request again if now connected, otherwise close the splash screen.
                if (AppUtils.isNetworkConnected(mContext)) {
                    requestVersion();
                } else {
                    finish();
                }
            }
            break;

            default:
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = View.inflate(this, R.layout.ac_splash, null);
        CLAApplication.getInstance().onLowMemory();
        setContentView(view);

        ViewUtils.inject(this);

        versionView.setText(AppUtils.getVersionName(mContext));

        Logger.log("CLAApplication.mDeviceId " + CLAApplication.deviceId, 0);

        // The banner fades from 30% to full opacity over 1500 ms, and SplashAnimationListener
        // receives the animation events.
        AlphaAnimation aa = new AlphaAnimation(0.3f, 1.0f);
        aa.setDuration(1500);
        bannerView.setAnimation(aa);
        aa.setAnimationListener(new SplashAnimationListener(this));

        // findview runs after injection because it reads the injected logo and banner views.
        findview();

        init();

        needCatchKeycodeBack = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        com.a.a.b.a(this);
    }

    @Override
    public void onResError(int what, HttpException e, String errorMsg) {
        // Any request error skips the version check and moves on, so startup does not stall here.
        super.onResError(what, e, errorMsg);

        enterNext();
    }

    @Override
    public void onResFailure(int what, String errCode) {
        super.onResFailure(what, errCode);
        Logger.logWarning("onResFailure");
        enterNext();
    }

    @Override
    public void onResSuccess(int what, JSONObject resp) {
        super.onResSuccess(what, resp);

        // The response's data string is parsed into CheckVersionModel.
        CheckVersionModel v  = JSONObject.parseObject(resp.getString("data"), CheckVersionModel.class);
        if (AppUtils.isNullOrEmptyOrNullString(v.getVersion())) {

            enterNext();
        } else if (v.getVersion().equals(AppUtils.getVersionName(mContext))
                && AppUtils.getVersionCode(mContext) >= v.getVersionCode()) {
            enterNext();

        } else {
            // Flag 1 gives an optional update (action 3), and flag 2 gives a forced one with its
            // own confirm text (action 4). Any other flag continues normally.
            if (v.getFlag() == 1)
                showUpdateDialog(
                        mResource.getString(R.string.update_alert_title),
                        buildUpdateMessage(v), mResource
                                .getString(R.string.update_alert_confirm), mResource
                                .getString(R.string.update_alert_cancel),
                        3);
            else if (v.getFlag() == 2)
                showUpdateDialog(
                        mResource.getString(R.string.update_alert_title),
                        buildUpdateMessage(v), mResource
                                .getString(R.string.update_alert_confirm_forced),
                        mResource.getString(R.string.update_alert_cancel),
                        4);
            else
                enterNext();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        com.a.a.b.b(this);
    }

    @Override
    public void processMessage(Message msg) {
        // No message codes are handled here.
        switch (msg.what) {
            default:
                break;
        }
    }
}
