/*
 * Registration screen: the user enters a phone number, asks for an SMS code, then enters the code
 * and a password and submits. Submit checks phone, code and password in that order and then
 * verifies the code through AVOSCloud. processMessage dispatches on the message number: 1 runs
 * register(), which sends the signup request, 2 refreshes the countdown button, and 4 and 5 show
 * code errors. Signup results arrive in the three response callbacks, which store the returned
 * tokens and member code or show an error. Each input has its own error layout.
 */
package com.zenvono.cailaia.ui.screen.splash;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.alibaba.fastjson.JSONObject;
import com.avos.avoscloud.AVOSCloud;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.zenvono.cailaia.ActivityStack;
import com.zenvono.cailaia.CLAApplication;
import com.zenvono.cailaia.R;
import com.zenvono.cailaia.api.ApiConfig;
import com.zenvono.cailaia.cache.AppPrefs;
import com.zenvono.cailaia.ui.event.UiPlaceholder;
import com.zenvono.cailaia.ui.handler.ActivityHandler;
import com.zenvono.cailaia.ui.model.request.MemberRegisterModel;
import com.zenvono.cailaia.ui.screen.BaseActivity;
import com.zenvono.cailaia.ui.widget.TitleLayout;
import com.zenvono.cailaia.util.Logger;
import com.zenvono.cailaia.util.StringUtils;

public class RegisterActivity extends BaseActivity implements
        View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Set in onCreate to the most recently created instance; onDestroy clears it if still this one.
     */
    public static RegisterActivity instance = null;

    private Button codeButton, submitButton;
    EditText codeEdit, phoneEdit;
    private EditText passwordEdit;
    private ToggleButton passwordToggle;
    private TextView errorText, codeErrorText, passwordErrorText;
    private LinearLayout errorLayout, codeErrorLayout, passwordErrorLayout;
    private ImageView statusIcon;
    @ViewInject(R.id.register_title_layout)
    private TitleLayout titleLayout;

    /**
     * Length of the resend countdown in milliseconds. processMessage compares countdown against it
     * and shows the remaining whole seconds.
     */
    static int COUNTDOWN_MS = 60 * 1000;// 60 seconds countdown
    /**
     * Elapsed countdown in milliseconds. It is reset to 0 only when the countdown ends while the
     * button is still disabled.
     */
    int countdown = 0;
    private String code = "", password = "";
    /**
     * phone and password are captured in onClick and read later by register(), so a signup always
     * uses the values from the last submit.
     */
    String phone = "";
    /**
     * Static and checked in onResSuccess. When true, only result 0 is set; when false, the login
     * screen is also closed.
     */
    private static boolean isResultMode = false;
    /**
     * Comes from the "isnormal" extra and is saved across recreation. When true, a successful
     * signup posts a UiPlaceholder event.
     */
    private boolean isNormal = true;
    /**
     * Created in init(). register() overwrites its fields on each call, so init must run before
     * any signup.
     */
    MemberRegisterModel registerModel;

    /**
     * Starts registration with the isnormal extra. returnM is not put in the intent; it is written
     * to the static LoginActivity.returnResult before launch.
     */
    public static void start2(Context c, boolean isNormal, boolean returnM) {
        Intent it = new Intent(c, RegisterActivity.class);
        it.putExtra("isnormal", isNormal);
        LoginActivity.returnResult = returnM;
        c.startActivity(it);
    }


    /**
     * 验证验证码
     */
    private void verifySmsCode(String code, String phone) {
        // AVOSCloud checks the code against the phone number in the background and reports to
        // SmsVerifyCallback, which holds this activity.
        SmsVerifyCallback callback = new SmsVerifyCallback(this);
        AVOSCloud.verifySMSCodeInBackground(code, phone, callback);
    }

    /**
     * This method and sendSmsCode each only start a thread bound to this activity. onClick calls
     * this one first and then sendSmsCode, once the phone passes checkPhone.
     */
    private void startCountdown() {
        new SmsCodeThread(this).start();
    }

    private void sendSmsCode() {
        new CountdownThread(this).start();
    }

    /**
     * 注册登录操作
     */
    protected void register() {
        // The phone number serves as member name, mobile and nickname, and the signup channel is
        // the configured platform name.
        registerModel.setMemberName(phone);
        registerModel.setMobile(phone);
        registerModel.setNickName(phone);
        registerModel.setPassword(password);
        registerModel.setSignupChannel(ApiConfig.platformName);
        // Each handled response branch (code 0) in the three result callbacks cancels this loading
        // indicator.
        showLoading(false);
        sendRequest(registerModel, 1, ApiConfig.mbracctBaseUrl
                + "signup", 0);
    }


    /**
     * 检查手机号是否正确
     */
    private boolean checkPhone(String phone) {
        // A blank entry gets the entry prompt and a non-phone string gets the format error. A
        // valid number hides the error and shows the status icon; it is the only path that returns
        // true.
        if (StringUtils.isBlank(phone)) {
            showError("请输入手机号");
        } else if (!StringUtils.isPhoneNumber(phone)) {
            showError("手机号格式错误");
        } else if (StringUtils.isPhoneNumber(phone)) {
            hideErrorShowStatus();
            return true;
        } else {
            showError("请输入有效手机号");
        }
        return false;

    }

    /**
     * 检查验证码是否正确
     */
    protected boolean checkCode(String code) {
        // The checks run in order: blank, then a length other than six, then any remaining code
        // that is not numeric. For example, "12a456" passes the length check and is logged and
        // rejected as illegal, while "123456" clears the error.
        if (StringUtils.isBlank(code)) {
            showCodeError("请输入验证码");
        } else if (code.length() != 6) {
            showCodeError("请输入有效验证码");
        } else if (StringUtils.isBlank(code) || code.length() != 6
                || !StringUtils.isNumeric(code)) {
            Logger.log("RegisterActivity" + "非法验证码:" + code, 0);
            showCodeError("非法验证码");
        } else {
            hideCodeError();
            return true;
        }
        return false;
    }

    /**
     * 隐藏错误显示状态
     */
    protected void hideErrorShowStatus() {
        // Undoes showError: hides the phone error and brings back the status icon that showError
        // made invisible.
        errorLayout.setVisibility(View.GONE);
        statusIcon.setVisibility(View.VISIBLE);
    }

    /**
     * 检查密码是否正确
     */
    protected boolean checkPassword(String password) {
        // A blank password gets the entry prompt, and a length below 6 or above 18 gets the
        // invalid message. Only a password that clears every branch hides the error and returns
        // true.
        if (StringUtils.isBlank(password)) {
            showPasswordError("请输入密码");
        } else if (password.length() < 6 || password.length() > 18) {
            showPasswordError("请输入有效密码");
        } else if (StringUtils.isBlank(password) || password.length() < 6
                || password.length() >= 18) {
            showPasswordError("密码错误");
            Logger.log("RegisterActivity" + "非法密码", 0);
        } else {
            hidePasswordError();
            return true;
        }
        return false;
    }

    /**
     * 隐藏验证码错误
     */
    protected void hideCodeError() {
        codeErrorLayout.setVisibility(View.GONE);
    }

    /**
     * 显示手机输入框错误
     *
     * @param error (错误详情)
     */
    protected void showError(String error) {
        // Server and network failures are also shown here, so those messages appear under the
        // phone field. The status icon is set to invisible, not gone, so it keeps its space in the
        // layout.
        errorText.setText(error);
        errorLayout.setVisibility(View.VISIBLE);
        statusIcon.setVisibility(View.INVISIBLE);
    }

    /**
     * 隐藏密码错误
     */
    protected void hidePasswordError() {
        passwordErrorLayout.setVisibility(View.GONE);
    }

    /**
     * 显示验证码输入框错误
     *
     * @param error (错误说明)
     */
    protected void showCodeError(String error) {
        codeErrorText.setText(error);
        codeErrorLayout.setVisibility(View.VISIBLE);
    }

    /***
     * 显示密码输入框错误
     */
    protected void showPasswordError(String error) {
        passwordErrorText.setText(error);
        passwordErrorLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Runs after ViewUtils.inject in onCreate, because titleLayout is filled by that injection and
     * not by findViewById here.
     */
    @Override
    protected void findview() {
        codeEdit = (EditText) findViewById(R.id.msgcode_edit);
        phoneEdit = (EditText) findViewById(R.id.phone_edit);
        passwordEdit = (EditText) findViewById(R.id.password_edit);

        codeButton = (Button) findViewById(R.id.button_countdown);
        submitButton = (Button) findViewById(R.id.submit_button);

        passwordToggle = (ToggleButton) findViewById(R.id.toggle_button);
        codeErrorText = (TextView) findViewById(R.id.msg_error);

        errorText = (TextView) findViewById(R.id.phone_error);
        passwordErrorText = (TextView) findViewById(R.id.password_error);

        errorLayout = (LinearLayout) findViewById(R.id.phone_error_layout);
        codeErrorLayout = (LinearLayout) findViewById(R.id.msg_error_layout);
        passwordErrorLayout = (LinearLayout) findViewById(R.id.password_error_layout);
        statusIcon = (ImageView) findViewById(R.id.phone_icon);

        // Both buttons are handled in onClick, keyed by view id.
        codeButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);

        passwordToggle.setOnCheckedChangeListener(this);

        // The phone and code fields use the same focus listener type, each with its own instance.
        phoneEdit.setOnFocusChangeListener(new PhoneFocusListener2(this));
        codeEdit.setOnFocusChangeListener(new PhoneFocusListener2(this));

        // 注册
        titleLayout.setTitleText(mResource.getString(R.string.register));
        // The left title button finishes this screen.
        titleLayout.setOnClick(new RegisterTitleListener(this));

    }


    @Override
    protected void init() {

        registerModel = new MemberRegisterModel();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView,
                                 boolean isChecked) {

        // Checked shows the password as plain text with the pressed toggle image; unchecked masks
        // it again with the stopped image.
        if (isChecked) {
            Drawable d = getResources().getDrawable(
                    R.drawable.register_password_toggle_normal_pre);

            passwordToggle.setBackgroundDrawable(d);
            passwordEdit.setTransformationMethod(HideReturnsTransformationMethod
                    .getInstance());
        } else {
            Drawable d = getResources().getDrawable(
                    R.drawable.register_password_toggle_stop);
            passwordToggle.setBackgroundDrawable(d);
            passwordEdit.setTransformationMethod(PasswordTransformationMethod
                    .getInstance());
        }

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.button_countdown:
                // Code button: read and trim the phone, and start both threads only after
                // checkPhone passes.
                phone = phoneEdit.getText().toString().trim();
                if (checkPhone(phone)) {
                    startCountdown();
                    sendSmsCode();
                }
                break;

            case R.id.submit_button:
                // Submit: the password is not trimmed, unlike the phone and code, so spaces count
                // toward its length.
                phone = phoneEdit.getText().toString().trim();
                code = codeEdit.getText().toString().trim();
                password = passwordEdit.getText().toString();
                // The && chain stops at the first failing check, so only that field's error is
                // refreshed on each submit.
                if (checkPhone(phone) && checkCode(code) && checkPassword(password)) {
                    // No signup request is sent here. register() runs only from processMessage on
                    // message 1.
                    verifySmsCode(code, phone);
                }
                break;

            default:
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_register);
        instance = this;

        // Injection must come before findview, which uses the injected titleLayout.
        ViewUtils.inject(this);

        findview();
        init();
    }


    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public void onParcingBundle(Bundle b) {
        // Reads the same "isnormal" key that start2 writes and onSaveInstanceState saves.
        isNormal = b.getBoolean("isnormal");
    }

    @Override
    public void onResError(int what, HttpException e, String errorMsg) {
        // Only request code 0 is handled. A connection error clears stored user data, logs the
        // cause and shows the message under the phone field.
        switch (what) {
            case 0: {
                CLAApplication.getInstance().clearUserData();
                Logger.log("RegisterUserActivity onResErrorerrCode "
                        + errorMsg + " e:" + e, 0);
                e.printStackTrace();
                showError("无法连接服务器");
                cancelLoading();
            }
            break;
            default:
                break;
        }
    }

    @Override
    public void onResFailure(int what, String errCode) {
        switch (what) {
            case 0: {
                cancelLoading();
                CLAApplication.getInstance().clearUserData();
                // Stored user data is cleared first. Three known server codes map to string
                // resources, and any other code shows a generic unknown-error message.
                if (ApiConfig.errorCode3301.equals(errCode)) {
                    Logger.log("RegisterUserActivity" + "错误 "
                            + R.string.not_exist_sms, 0);
                    showError(mResource.getString(R.string.not_exist_sms));
                } else if (ApiConfig.errorCode3302.equals(errCode)) {
                    Logger.log("RegisterUserActivity" + "错误 "
                            + R.string.mobile_registered, 0);
                    showError(mResource.getString(R.string.mobile_registered));
                } else if (ApiConfig.errorCode3303.equals(errCode)) {
                    Logger.log("RegisterUserActivity" + "错误 "
                            + R.string.code_expire, 0);
                    showError(mResource.getString(R.string.code_expire));
                } else {
                    Logger.log("RegisterUserActivity" + "未知的请求错误 errCode "
                            + errCode, 0);
                    showError("未知错误");
                }

            }
            break;
            default:
                break;
        }
    }

    @Override
    public void onResSuccess(int what, JSONObject resp) {
        switch (what) {
            case 0: {
                cancelLoading();
                try {
                    // The data object must supply userToken, rongCloudToken and memberCode. They
                    // are stored as the user token, IM token and uid with auth type 99, and the
                    // app is then marked as logged in.
                    JSONObject data = resp.getJSONObject("data");
                    // A null data object skips everything else: loading is already cancelled, but
                    // the screen stays open with no message.
                    if (data != null) {
                        Logger.log("registerUser onSuccess", 0);
                        AppPrefs.getInstance(this).setAuthType(99);
                        AppPrefs.getInstance(this).setUserToken(data.getString("userToken"));
                        //设置rongToken
                        AppPrefs.getInstance(this).setImToken(data.getString("rongCloudToken"));
                        AppPrefs.getInstance(this).setUid(data.getString("memberCode"));
                        AppPrefs.getInstance(this).setAuthType(99);
                        CLAApplication.loggedIn = true;
                        finish();
                        // The event is posted only when the screen was opened with isnormal true.
                        if (isNormal)
                            com.ypy.eventbus.EventBus.a().c(new UiPlaceholder());
                        // In result mode only result 0 is set. Otherwise the login screen is also
                        // finished through the activity stack.
                        if (isResultMode) {
                            setResult(0);
                        } else {
                            ActivityStack.getInstance().finishActivity(LoginActivity.instance);
                            finish();

                        }

                    }
                } catch (Exception ex) {
                    CLAApplication.getInstance().clearUserData();
                    Logger.log("RegisterActivity数据解析错误", 0);
                    ex.printStackTrace();
                    showError("注册失败");
                }
            }
            break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        mBhandler = new ActivityHandler(this);
        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saved under the key that onParcingBundle reads.
        outState.putBoolean("isnormal", isNormal);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void processMessage(Message msg) {
        switch (msg.what) {
            case 1: {
                register();
            }
            break;
            case 2: {
                // With COUNTDOWN_MS at 60000 and countdown at 15000, the button reads 已发送（45）.
                // Once countdown reaches 60000 the label resets, and the button is re-enabled with
                // countdown zeroed only if it was disabled.
                if (countdown >= COUNTDOWN_MS) {
                    codeButton.setText("获取验证码");
                    if (!codeButton.isEnabled()) {
                        codeButton.setBackgroundResource(R.drawable.register_countdown_normal);
                        codeButton.setEnabled(true);
                        countdown = 0;
                    }
                } else {
                    // Integer division truncates: 14500 ms elapsed leaves 45500 ms, which is shown
                    // as 45.
                    String sec = (COUNTDOWN_MS - countdown) / 1000 + "";
                    codeButton.setText("已发送（" + sec + "）");
                    // The enabled state and background change only on the first tick of a run,
                    // guarded by isEnabled.
                    if (codeButton.isEnabled()) {
                        codeButton.setEnabled(false);
                        codeButton.setBackgroundResource(R.drawable.register_countdown_grey);
                    }
                }
            }
            break;
            case 4: {
                showCodeError("短信发送失败");

            }
            break;
            case 5: {
                showCodeError("验证码错误");
            }
            break;
            default:
                break;
        }
    }

}
