package com.zenvono.cailaia.ui.screen;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.exception.HttpException;
import com.zenvono.cailaia.ActivityStack;
import com.zenvono.cailaia.CLAApplication;
import com.zenvono.cailaia.R;
import com.zenvono.cailaia.http.RequestListener;
import com.zenvono.cailaia.http.RequestManager;
import com.zenvono.cailaia.ui.handler.FragmentHandler;
import com.zenvono.cailaia.ui.model.request.BaseRequestModel;
import com.zenvono.cailaia.ui.screen.splash.LoginActivity;
import com.zenvono.cailaia.util.AppUtils;
import com.zenvono.cailaia.util.Logger;

/**
 * fragment基类
 */
public abstract class BaseFragment extends Fragment implements RequestListener {

    /**
     * Static, so each onCreate replaces it with a handler for the most recently created fragment.
     */
    protected static FragmentHandler mBFhandler;
    /**
     * 不可点消息标志
     */
    public static final int FLAG_UNABLE_VIEW = 0;
    public static final int FLAG_UNABLE_TIME = 500;//不可点时间
    /**
     * Pixel size of the default display, filled in by onCreate; both values are 0 before that.
     */
    public int fullScreenWidth = 0;
    public int fullScreenHeight = 0;
    /**
     * The last view blocked by setViewNotClickable; it is separate from the activity's own mView.
     */
    View mView = null;
    /**
     * 载入时可否取消标志
     */
    private boolean load_dg_cancelable = false;
    private boolean loadingStay = false;
    public BaseActivity mActivity;
    /**
     * Receives the delayed FLAG_UNABLE_VIEW message from setViewNotClickable.
     */
    Handler frgHandler = new FragmentMessageHandler(this);
    private RequestManager manager = null;

    /**
     * 系统结束
     */
    public void animationFinish() {
        animationFinish(0, 0);
    }

    /**
     * 系统结束
     */
    public void animationFinish(int showAnim, int hideAnim) {
        // Goes through BaseActivity.finish, so the activity's dialog, requests and stack entry are
        // all handled there. Unlike the activity version, no default animation applies: if either
        // value is 0, the system transition is kept.
        mActivity.finish();
        if (showAnim == 0 || hideAnim == 0) return;

        mActivity.overridePendingTransition(showAnim, hideAnim);
    }

    /**
     * 取消等待
     */
    public void cancelLoading() {
        // The dialog belongs to the activity, so this closes it for every fragment the activity
        // hosts.
        mActivity.cancelLoading();
    }

    @Override
    public Context getContext() {
        return super.getContext();
    }

    /**
     * 获取HTTP请求方法
     *
     * @return RequestManager
     */
    public RequestManager getRequest() {
        // Built with the activity as context but the fragment as listener, so replies reach this
        // fragment's hooks and not the activity's.
        if (manager == null) {
            manager = new RequestManager(mActivity);
            manager.setListener(this);
        }
        return manager;
    }

    protected void onAlertDialogDoubleCancel() {
        Logger.logWarning("onAlertDialogDoubleCancel");
    }

    protected void onAlertDialogDoubleConfirm() {
        Logger.logWarning("onAlertDialogDoubleConfirm");
    }

    /**
     * alertdialog的单个按钮回调接口
     */
    public void onAlertDialogSingleConfirm() {
        Logger.logWarning("onAlertDialogSingleConfirm");
    }

    /**
     * 生命周期：当Fragment被创建时调用
     *
     * @param savedInstanceState 存贮信息
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws ClassCastException if the host activity does not extend BaseActivity;
        // load_dg_cancelable is read from it right after.
        mActivity = (BaseActivity) getActivity();
        load_dg_cancelable = mActivity.load_dg_cancelable;
        mBFhandler = new FragmentHandler(this);
        // Reads the default display metrics; for example, a 1080x1920 display gives
        // fullScreenWidth 1080 and fullScreenHeight 1920.
        DisplayMetrics dm = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        fullScreenWidth = dm.widthPixels;
        fullScreenHeight = dm.heightPixels;
        // Saved state takes precedence over arguments; an empty Bundle stands in for missing
        // arguments, so onParcingBundle never receives null.
        if (savedInstanceState != null) {
            onParcingBundle(savedInstanceState);
        } else {
            Bundle bundle = getArguments();
            if (bundle == null) {
                bundle = new Bundle();
                Logger.log("BaseFragment savedInstanceState bundle null", 0);
            }
            onParcingBundle(bundle);
        }
    }

    @Override
    public void onDestroy() {
        // Only the reference is dropped, so a later getRequest would build a new manager.
        manager = null;
        super.onDestroy();
    }

    /**
     * 请求Bundle传递内容
     *
     * @param savedInstanceState 传递内容
     */
    public void onParcingBundle(Bundle savedInstanceState) {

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
        // For "-1004", user data is cleared, every activity except the root is finished and the
        // login screen starts. Unlike BaseActivity, onResFailure is still called afterwards for
        // every message, this one included.
        if ("-1004".equals(msg)) {
            CLAApplication.getInstance().clearUserData();
            ActivityStack.getInstance().finishAllExceptRoot();
            LoginActivity.start(mActivity, true); // 退出登录
        }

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
     * 打开下一界面
     */
    protected void openActivity(Class<?> pClass) {
        openActivity(pClass, null, 0, 0);
    }

    /**
     * 打开下一界面
     */
    protected void openActivity(Class<?> pClass, Bundle pBundle) {
        openActivity(pClass, pBundle, 0, 0);
    }

    /**
     * 打开下一界面
     */
    protected void openActivity(Class<?> pClass, Bundle pBundle, int showAnim, int hideAnim) {
        // Unlike BaseActivity, there is no default animation: the pair is applied only when both
        // values are non-zero, so the 0, 0 overloads keep the system transition.
        Intent intent = new Intent(mActivity, pClass);
        if (pBundle != null) {
            intent.putExtras(pBundle);
        }
        startActivity(intent);
        if (showAnim != 0 && hideAnim != 0)
            mActivity.overridePendingTransition(showAnim, hideAnim);
    }

    /**
     * 打开下一界面
     */
    protected void openActivity(String action, Bundle pBundle) {
        openActivity(action, pBundle, 0, 0);
    }

    /**
     * 打开下一界面
     */
    protected void openActivity(String action, Bundle pBundle, int showAnim, int hideAnim) {
        // Implicit intent resolved by action; startActivity throws ActivityNotFoundException if
        // nothing matches it.
        Intent intent = new Intent(action);
        if (pBundle != null) {
            intent.putExtras(pBundle);
        }
        startActivity(intent);
        if (showAnim != 0 && hideAnim != 0)
            mActivity.overridePendingTransition(showAnim, hideAnim);
    }

    /**
     * 消息处理方法
     */
    public abstract void processMessage(Message msg);

    /**
     * 发送HTTP请求
     */
    public void sendRequest(BaseRequestModel model, int flag, String domain, int model_type) {
        // model_type is passed to send2 as its last argument, in the same position as pid in
        // BaseActivity.
        getRequest().send2(model, flag, domain, model_type);
    }

    /**
     * 两次点击过快过滤设置
     */
    public void setViewNotClickable(View view) {
        // Same one-view-at-a-time blocking as in BaseActivity, but the delayed message goes to
        // frgHandler.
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
        Message msg = Message.obtain();
        msg.what = FLAG_UNABLE_VIEW;

        frgHandler.sendMessageDelayed(msg, FLAG_UNABLE_TIME);
    }

    /**
     * 一个提示对话框，两个按钮
     */
    public void showAlertDialogDouble(String strTitle, String strMsg) {
        // Unlike the activity version, there is no flag argument; the labels are read from
        // resources through getActivity(), so the fragment must be attached.
        showAlertDialogDouble(strTitle, strMsg, getActivity().getResources().getString(R.string.cancle), getActivity().getResources().getString(R.string.ok));
    }

    /**
     * 一个提示对话框，两个按钮
     */
    public void showAlertDialogDouble(String strTitle, String strMsg, String cancelStr, String okStr) {
        // getActivity() supplies the dialog context, and setCancelable(true) lets Back dismiss the
        // dialog.
        final Dialog m_Dlg = new Dialog(getActivity(), R.style.mDialogStyle);
        m_Dlg.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        m_Dlg.setCancelable(true);
        LayoutInflater inflater = LayoutInflater.from(mActivity);
        View v = inflater.inflate(R.layout.alert_dialog_normal, null);
        TextView tvTitle = (TextView) v.findViewById(R.id.alert_dialog_title);
        TextView tvMsg = (TextView) v.findViewById(R.id.alert_dialog_msg);
        View vertical_line = v.findViewById(R.id.vertical_line);
        // Same layout choice as in BaseActivity: a lone message moves into the title view at 16sp,
        // and the message view is hidden whenever the message is empty.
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
        LinearLayout layout_double = (LinearLayout) v.findViewById(R.id.double_button_alert);
        layout_double.setVisibility(View.VISIBLE);
        TextView tv_single = (TextView) v.findViewById(R.id.single_button_alert);
        tv_single.setVisibility(View.GONE);
        TextView btnCancel = (TextView) v.findViewById(R.id.cancel);
        TextView btnOk = (TextView) v.findViewById(R.id.ok);
        btnCancel.setText(cancelStr);
        btnOk.setText(okStr);
        // Each listener receives this fragment and the dialog instance; no flag is passed.
        btnCancel.setOnClickListener(new FragmentAlertDoubleCancelListener(this, m_Dlg));
        btnOk.setOnClickListener(new FragmentAlertDoubleConfirmListener(this, m_Dlg));
        m_Dlg.setContentView(v);
        m_Dlg.show();
    }

    /**
     * 一个提示对话框，单个按钮
     */
    public void showAlertDialogSingle(String strTitle, String strMsg) {
        final Dialog m_Dlg = new Dialog(getActivity(), R.style.mDialogStyle);
        m_Dlg.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Back does not dismiss this single-button dialog.
        m_Dlg.setCancelable(false);
        LayoutInflater inflater = LayoutInflater.from(getActivity());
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
        TextView tv_single = (TextView) v.findViewById(R.id.single_button_alert);
        tv_single.setOnClickListener(new FragmentAlertSingleConfirmListener(this, m_Dlg));
        m_Dlg.setContentView(v);
        m_Dlg.show();
    }

    /**
     * 打开等待对话框
     */
    public void showLoading() {
        // Delegates to the activity with the copied cancelable value; the activity's isShowloading
        // guard keeps a second call from showing another dialog.
        mActivity.showLoading(load_dg_cancelable);
    }

}
