package com.zenvono.cailaia.ui.screen;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.exception.HttpException;
import com.zenvono.cailaia.ActivityStack;
import com.zenvono.cailaia.CLAApplication;
import com.zenvono.cailaia.R;
import com.zenvono.cailaia.http.RequestListener;
import com.zenvono.cailaia.http.RequestManager;
import com.zenvono.cailaia.ui.handler.ActivityHandler;
import com.zenvono.cailaia.ui.model.request.BaseRequestModel;
import com.zenvono.cailaia.ui.screen.splash.LoginActivity;
import com.zenvono.cailaia.ui.widget.LoadingDialog;
import com.zenvono.cailaia.util.AppUtils;
import com.zenvono.cailaia.util.Logger;
import com.zenvono.cailaia.util.ToastUtils;

/**
 * activity基类
 */
public abstract class BaseActivity extends FragmentActivity implements RequestListener {

    /**
     * 界面是否已结束
     */
    public boolean isWindowFinished;
    /**
     * 不可点消息标志
     */
    public static final int FLAG_UNABLE_VIEW = 0;
    /**
     * Milliseconds a view stays blocked by setViewNotClickable; it is used as the delay of the
     * FLAG_UNABLE_VIEW message.
     */
    public static final int FLAG_UNABLE_TIME = 500;//不可点时间
    public static ActivityHandler mBhandler;
    /**
     * These three are set in onCreate and are null before it runs, so helpers that use them, such
     * as the alert dialogs, must not be called earlier.
     */
    public Context mContext;
    public Resources mResource;
    public LayoutInflater mInflater;
    /**
     * HTTP请求方法
     */
    public RequestManager manager = null;
    /**
     * 对话框
     */
    private LoadingDialog loadingDialog;
    /**
     * 暂时不可点的控件
     */
    public View mView = null;
    /**
     * 弹出对话框是否存在
     */
    public boolean isShowloading = false;
    /**
     * 是否需要捕获退出事件
     */
    protected boolean needCatchKeycodeBack = false;
    /**
     * 载入时可否取消标志
     */
    public boolean load_dg_cancelable = true;
    /**
     * 点击keycode返回的有效次数
     */
    int clickKeycodeBackNum = 0;
    /**
     * Receives the delayed FLAG_UNABLE_VIEW message posted by setViewNotClickable; it is created
     * together with the activity instance, before onCreate.
     */
    Handler acHandler = new ActivityMessageHandler(this);

    /**
     * 系统结束
     */
    public void animationFinish() {
        // Passing 0, 0 selects the default in_from_left/out_to_right pair in the overload below.
        animationFinish(0, 0);
    }

    /**
     * 系统结束
     */
    public void animationFinish(int showAnim, int hideAnim) {
        // Goes through the overridden finish(), so the dialog and requests are cancelled and
        // the activity is removed from ActivityStack.
        finish();
        // The default pair is used only when both values are 0; if just one is 0, the given pair
        // is passed through unchanged.
        if (showAnim == 0 && hideAnim == 0)
            overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
        else
            overridePendingTransition(showAnim, hideAnim);
    }

    /**
     * 取消等待
     */
    public void cancelLoading() {
        // Does nothing unless showLoading actually showed the dialog, which also means
        // loadingDialog is not null here.
        if (isShowloading) {
            // While the activity is finishing, the flag is left true; only a live activity resets
            // it, so that a later showLoading can show the dialog again.
            if (isFinishing() || isWindowFinished) {
                loadingDialog.cancel();
            } else {
                isShowloading = false;
                loadingDialog.cancel();
            }
        }
    }

    /**
     * 初始化组件
     */
    protected abstract void findview();

    /**
     * 系统结束
     */
    @Override
    public void finish() {
        // Set first so that any showLoading call arriving during teardown cancels the dialog
        // instead of showing it.
        isWindowFinished = true;
        if (isShowloading) {
            loadingDialog.cancel();
        }
        // getRequest creates a manager if none exists, so both calls always have a target; the
        // field is then cleared, so any later getRequest builds a fresh instance.
        getRequest().cancelRequest();
        getRequest().setOnlyLatest(false);
        manager = null;
        // Mirrors pushActivity in onCreate, removing this activity from the shared stack before
        // the framework finish runs.
        ActivityStack.getInstance().finishActivity(this);
        super.finish();
    }

    /**
     * 获取HTTP请求方法
     *
     * @return RequestManager
     */
    public RequestManager getRequest() {
        // Created on first use with this activity as its listener; after finish() clears the
        // field, the next call creates a new instance.
        if (manager == null) {
            manager = new RequestManager(this);
            manager.setListener(this);
        }
        return manager;
    }

    /**
     * 初始化窗口
     */
    protected abstract void init();

    /**
     * The default dialog callbacks only log a warning; subclasses override the variants they need.
     */
    protected void onAlertDialogDoubleCancel() {
        Logger.logWarning("onAlertDialogDoubleCancel");
    }

    protected void onAlertDialogDoubleCancel(int flag) {
        Logger.logWarning("onAlertDialogDoubleCancel");
    }

    protected void onAlertDialogDoubleConfirm() {
        Logger.logWarning("onAlertDialogDoubleConfirm");
    }

    protected void onAlertDialogDoubleConfirm(int flag) {
        Logger.logWarning("onAlertDialogDoubleConfirm");
    }

    /**
     * alertdialog的单个按钮回调接口
     */
    public void onAlertDialogSingleConfirm() {
        Logger.logWarning("onAlertDialogSingleConfirm");
    }

    public void onAlertDialogSingleConfirm(int flag) {
        Logger.logWarning("onAlertDialogSingleConfirm");
    }

    /**
     * 生命周期：当Activity被初次创建时会被调用
     *
     * @param savedInstanceState 存贮信息
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cleared at creation because finish() sets it, and showLoading refuses to show the dialog
        // while it is true.
        isWindowFinished = false;
        mContext = this;
        mResource = mContext.getResources();
        mInflater = LayoutInflater.from(mContext);
        // Registered here and removed again in finish(), so the stack tracks the activity for its
        // whole life.
        ActivityStack.getInstance().pushActivity(this);
        // Restored state takes precedence over intent extras; when there are no extras, an empty
        // Bundle is passed, so onParcingBundle never receives null.
        if (savedInstanceState != null) {
            onParcingBundle(savedInstanceState);
        } else {
            Bundle bundle = getIntent().getExtras();
            if (bundle == null) {
                bundle = new Bundle();
                Logger.log("savedInstanceState bundle null", 0);
            }
            onParcingBundle(bundle);
        }
    }

    /**
     * 返回按钮监测
     *
     * @param keyCode code码
     * @param event   event
     * @return boolean
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean doNext = true;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // While the loading dialog is up, Back acts only on it: a cancelable dialog is
                // closed and the screen stays, and a non-cancelable one cancels the pending
                // requests and finishes the screen; in both cases the event is consumed.
                if (isShowloading) {
                    if (load_dg_cancelable) {
                        cancelLoading();
                    } else {
                        getRequest().cancelRequest();
                        finish();
                    }
                    break;
                }
                // Double-back-to-exit: the first press raises the count to 1, shows a toast and
                // posts ClickBackResetTask for 3000 ms later; a press that finds the count at 1 or
                // more exits the app through ActivityStack. For example, a press at 0 s sets the
                // count to 1, and a press at 2 s sees 1 >= 1 and exits.
                if (needCatchKeycodeBack) { // 捕获点击返回事件后的操作
                    if (clickKeycodeBackNum >= 1) {
                        ActivityStack.getInstance().exitApp(this);
                        doNext = false;
                    } else {
                        clickKeycodeBackNum++;
                        ToastUtils.showToast(this, "\u518d\u6b21\u70b9\u51fb\u5c06\u9000\u51fa\u5e94\u7528~");
                        // new Handler() binds to the looper of the calling thread, which is the
                        // main thread for key events.
                        new Handler().postDelayed(new ClickBackResetTask(this), 3000L);
                    }
                    break;
                }
                // 其余情况交给系统处理
            default:
                // For Back this is reached only by falling through the case above, when neither
                // the loading dialog nor double-back handling applies; the framework result is
                // returned as is.
                doNext = super.onKeyDown(keyCode, event);
                break;
        }
        return doNext;
    }

    /**
     * 请求Bundle传递内容
     *
     * @param savedInstanceState 传递内容
     */
    public void onParcingBundle(Bundle savedInstanceState) {
    }

    /**
     * 生命周期：对于每个可见的Activity前台生命期开始于一次调用onResume()，结束于一次对应的调用onPause()
     */
    @Override
    protected void onPause() {
        super.onPause();
        com.a.a.b.a(this);
    }

    /**
     * 请求过程方法
     */
    public void onReqLoading(int flag, long total, long current, boolean isUploading) {
    }

    /**
     * 请求开始方法
     */
    public void onReqStart(int flag) {
    }

    /**
     * HTTP请求过程方法
     */
    @Override
    public void onRequestLoading(int flag, long total, long current, boolean isUploading) {
        onReqLoading(flag, total, current, isUploading);
    }

    /**
     * HTTP请求开始方法
     */
    @Override
    public void onRequestStart(int flag) {
        onReqStart(flag);
    }

    /**
     * 请求错误返回方法
     */
    public void onResError(int flag, HttpException error, String msg) {
    }

    /**
     * 请求失败返回方法
     */
    public void onResFailure(int flag, String msg) {
    }

    /**
     * 请求成功返回方法
     */
    public void onResSuccess(int flag, JSONObject response) {
    }

    /**
     * HTTP请求错误方法
     */
    @Override
    public void onResponseError(int flag, HttpException error, String msg) {
        onResError(flag, error, msg);
    }

    /**
     * HTTP请求失败方法
     */
    @Override
    public void onResponseFailure(int flag, String msg) {
        // The message "-1004" never reaches onResFailure: user data is cleared, every activity
        // except the root is finished, and the login screen is started. Any other message goes to
        // the subclass hook.
        if ("-1004".equals(msg)) {
            Logger.log("BaseActivity onResponseFailure -1004", 0);
            CLAApplication.getInstance().clearUserData();
            ActivityStack.getInstance().finishAllExceptRoot();
            LoginActivity.start(this, true); // 退出登录
        } else
            onResFailure(flag, msg);
    }

    /**
     * HTTP请求成功方法
     */
    @Override
    public void onResponseSuccess(int flag, JSONObject response) {
        onResSuccess(flag, response);
    }

    /**
     * 生命周期：当Activity对交互可见时被调用
     */
    @Override
    protected void onResume() {
        super.onResume();
        com.a.a.b.b(this);
    }

    /**
     * 打开下一界面
     */
    public void openActivity(Class<?> pClass) {
        // 0, 0 selects the default next_open_enter/next_open_exit pair below.
        openActivity(pClass, null, 0, 0);
    }

    /**
     * 打开下一界面
     */
    public void openActivity(Class<?> pClass, Bundle pBundle) {
        openActivity(pClass, pBundle, 0, 0);
    }

    /**
     * 打开下一界面
     */
    public void openActivity(Class<?> pClass, Bundle pBundle, int showAnim, int hideAnim) {
        Intent intent = new Intent(this, pClass);
        if (pBundle != null) {
            intent.putExtras(pBundle);
        }
        startActivity(intent);
        // Both values must be 0 to get the default pair; otherwise the given pair is used even if
        // one of the two is 0.
        if (showAnim == 0 && hideAnim == 0)
            overridePendingTransition(R.anim.next_open_enter, R.anim.next_open_exit);
        else
            overridePendingTransition(showAnim, hideAnim);
    }

    /**
     * 打开下一界面
     */
    public void openActivity(String action, Bundle pBundle) {
        openActivity(action, pBundle, 0, 0);
    }

    /**
     * 打开下一界面
     */
    public void openActivity(String action, Bundle pBundle, int showAnim, int hideAnim) {
        // Implicit intent resolved by action; startActivity throws ActivityNotFoundException if no
        // activity matches it.
        Intent intent = new Intent(action);
        if (pBundle != null) {
            intent.putExtras(pBundle);
        }
        startActivity(intent);
        if (showAnim == 0 && hideAnim == 0)
            overridePendingTransition(R.anim.next_open_enter, R.anim.next_open_exit);
        else
            overridePendingTransition(showAnim, hideAnim);
    }

    /**
     * 消息处理方法
     */
    public abstract void processMessage(Message msg);

    /**
     * 发送HTTP请求
     */
    public void sendRequest(BaseRequestModel pModel, int flag, String domain, int pid) {
        // Replies come back through this activity's RequestListener callbacks, because getRequest
        // registered it as the listener.
        getRequest().send2(pModel, flag, domain, pid);
    }

    /**
     * 设置按钮和输入框字体
     */
    protected void setTextFront(TextView tv) {
        // The typeface is loaded from assets again on every call.
        Typeface typeFace = Typeface.createFromAsset(getAssets(), "fonts/sy_normal.lnk");
        tv.setTypeface(typeFace);
    }

    /**
     * 两次点击过快过滤设置
     */
    public void setViewNotClickable(View view) {
        // Re-enables the previously blocked view at once, so this mechanism holds at most one
        // view. Buttons and ListViews are toggled with setEnabled, and other views with
        // setClickable.
        if (mView != null) {
            if (mView instanceof Button || mView instanceof ListView) {
                mView.setEnabled(true);
            } else {
                mView.setClickable(true);
            }
        }
        mView = view;
        if (mView instanceof Button || mView instanceof ListView) {
            mView.setEnabled(false);
        } else {
            mView.setClickable(false);
        }
        // Message.obtain takes a pooled message; acHandler receives it FLAG_UNABLE_TIME (500) ms
        // later.
        Message msg = Message.obtain();
        msg.what = FLAG_UNABLE_VIEW;

        acHandler.sendMessageDelayed(msg, FLAG_UNABLE_TIME);
    }

    /**
     * 是否需要登录
     */
    protected boolean verifyIsLogin() {
        return false;
    }

    /**
     * 一个提示对话框，两个按钮
     */
    public void showAlertDialogDouble(String strTitle, String strMsg) {
        // -999 is the flag used when the caller supplies none; the button labels come from string
        // resources.
        showAlertDialogDouble(strTitle, strMsg, mResource.getString(R.string.cancle), mResource.getString(R.string.ok), -999);
    }

    /**
     * 一个提示对话框，两个按钮
     */
    public void showAlertDialogDouble(String strTitle, String strMsg, String cancelStr, String okStr) {
        showAlertDialogDouble(strTitle, strMsg, cancelStr, okStr, -999);
    }

    /**
     * 一个提示对话框，两个按钮
     */
    public void showAlertDialogDouble(String strTitle, String strMsg, String cancelStr, String okStr, int flag) {
        // A new dialog is built on each call; setCancelable(true) lets Back dismiss it.
        final Dialog m_Dlg = new Dialog(mContext, R.style.mDialogStyle);
        m_Dlg.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        m_Dlg.setCancelable(true);
        LayoutInflater inflater = mInflater;
        View v = inflater.inflate(R.layout.alert_dialog_normal, null);
        TextView tvTitle = (TextView) v.findViewById(R.id.alert_dialog_title);
        TextView tvMsg = (TextView) v.findViewById(R.id.alert_dialog_msg);
        View vertical_line = v.findViewById(R.id.vertical_line);
        // Only a message: it is shown in the title view at 16sp and the message view is hidden.
        // Only a title: the message view is hidden. Both: each goes to its own view. For example,
        // (null, "Saved") shows "Saved" as the title.
        if (AppUtils.isNullOrEmptyOrNullString(strTitle) && !AppUtils.isNullOrEmptyOrNullString(strMsg)) {
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tvMsg.setVisibility(View.GONE);
            vertical_line.setVisibility(View.VISIBLE);
            tvTitle.setText(strMsg);
        } else
            tvTitle.setText(strTitle);
        if (AppUtils.isNullOrEmptyOrNullString(strMsg)) {
            tvMsg.setVisibility(View.GONE);
            vertical_line.setVisibility(View.VISIBLE);
        } else {
            // With an empty title, the message was already placed in the title view above, so it
            // is not set a second time.
            if (!AppUtils.isNullOrEmptyOrNullString(strTitle)) tvMsg.setText(strMsg);
        }
        LinearLayout layout_double = (LinearLayout) v.findViewById(R.id.double_button_alert);
        layout_double.setVisibility(View.VISIBLE);
        TextView tv_single = (TextView) v.findViewById(R.id.single_button_alert);
        tv_single.setVisibility(View.GONE);
        TextView btnCancel = (TextView) v.findViewById(R.id.cancel);
        TextView btnOk = (TextView) v.findViewById(R.id.ok);

        btnCancel.setText(cancelStr);
        btnOk.setText(okStr);
        // Each listener receives this activity, the flag and the dialog instance.
        btnCancel.setOnClickListener(new AlertDoubleCancelListener(this, flag, m_Dlg));
        btnOk.setOnClickListener(new AlertDoubleConfirmListener(this, flag, m_Dlg));
        m_Dlg.setContentView(v);
        m_Dlg.show();
    }

    /**
     * 一个提示对话框，单个按钮
     */
    public void showAlertDialogSingle(String strTitle, String strMsg) {
        showAlertDialogSingle(strTitle, strMsg, -999);
    }

    /**
     * 一个提示对话框，单个按钮
     */
    public void showAlertDialogSingle(String strTitle, String strMsg, int flag) {
        final Dialog m_Dlg = new Dialog(mContext, R.style.mDialogStyle);
        m_Dlg.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Unlike the two-button dialog, this one cannot be dismissed with Back.
        m_Dlg.setCancelable(false);
        LayoutInflater inflater = mInflater;
        View v = inflater.inflate(R.layout.alert_dialog_normal, null);
        TextView tvTitle = (TextView) v.findViewById(R.id.alert_dialog_title);
        TextView tvMsg = (TextView) v.findViewById(R.id.alert_dialog_msg);
        View vertical_line = v.findViewById(R.id.vertical_line);
        if (AppUtils.isNullOrEmptyOrNullString(strTitle) && !AppUtils.isNullOrEmptyOrNullString(strMsg)) {
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tvMsg.setVisibility(View.GONE);
            vertical_line.setVisibility(View.VISIBLE);
            tvTitle.setText(strMsg);
        } else
            tvTitle.setText(strTitle);
        if (AppUtils.isNullOrEmptyOrNullString(strMsg)) {
            tvMsg.setVisibility(View.GONE);
            vertical_line.setVisibility(View.VISIBLE);
        } else {
            if (!AppUtils.isNullOrEmptyOrNullString(strTitle)) tvMsg.setText(strMsg);
        }
        // The double-button row keeps the visibility set in the layout here, whereas
        // showAlertDialogDouble explicitly shows that row and hides this button.
        TextView tv_single = (TextView) v.findViewById(R.id.single_button_alert);

        tv_single.setOnClickListener(new AlertSingleConfirmListener(this, flag, m_Dlg));
        m_Dlg.setContentView(v);
        m_Dlg.show();
    }

    /**
     * 打开等待对话框
     */
    public void showLoading(boolean cancelable) {
        // The dialog is created once, with the cancelable value of the first call; later calls
        // only update load_dg_cancelable, which onKeyDown reads.
        if (loadingDialog == null)
            loadingDialog = LoadingDialog.create(mContext, "", cancelable);
        load_dg_cancelable = cancelable;
        // During teardown the dialog is never shown, and a visible one is cancelled. Otherwise it
        // is shown only when not already marked as shown, so repeated calls do not stack dialogs.
        if (isWindowFinished || isFinishing()) {
            if (loadingDialog.isShowing()) {
                loadingDialog.cancel();
            }
        } else {
            if (!isShowloading) {
                isShowloading = true;
                loadingDialog.show();
            }
        }
    }

    public void showShortToast(int msg) {
        Toast.makeText(this, getString(msg), Toast.LENGTH_SHORT).show();
    }

    public void showShortToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

}
