/*
 * Signs the user in by account and password or through a third-party platform. login validates the
 * inputs and sends a phone login for 11-character accounts or a number login otherwise, with
 * results going to phoneLoginCallback or numberLoginCallback. For third-party sign-in, authorize
 * reuses an unexpired authorization or asks the platform to authorize, with results going to
 * platformListener; notifyPlatformLogin stores the platform and posts its name to uiCallback, and
 * checkThirdBind and loginByThird build requests from that stored platform. onThirdLoginSuccess
 * saves the login state and returns to the main tab. finish saves the typed account and onCreate
 * restores it.
 */
package com.lanviza.myCollege.activity.uLogin;

import android.widget.Toast;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.utils.UIHandler;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.activity.BaseCrmActivity;
import com.lanviza.myCollege.bean.user.UserInfo;
import com.lanviza.myCollege.bean.user.login.CheckThirdBindReqBean;
import com.lanviza.myCollege.bean.user.login.LoginByNumberReqBean;
import com.lanviza.myCollege.bean.user.login.LoginByPhoneReqBean;
import com.lanviza.myCollege.bean.user.login.LoginByThirdReqBean;
import com.lanviza.myCollege.dispatch.RequestManager;
import com.lanviza.myCollege.dispatch.ResponseCallback;
import com.lanviza.myCollege.manager.ActivityStack;
import com.lanviza.myCollege.manager.PictureLoader;
import com.lanviza.myCollege.input.PasswordInputFilter;
import com.lanviza.myCollege.input.PhoneValidator;
import com.lanviza.myCollege.push.PushKeyManager;
import com.lanviza.myCollege.util.CommonUtils;
import com.lanviza.myCollege.util.DateUtils;
import com.lanviza.myCollege.util.IntentUtils;
import com.lanviza.myCollege.util.AppUtil;
import com.lanviza.myCollege.widget.MyDialog;
import com.lanviza.myCollege.widget.MyToast;
import com.umeng.analytics.MobclickAgent;

import java.util.Date;

public class LoginActivity extends BaseCrmActivity {

    EditText accountInput, passwordInput;
    private Button loginButton;
    private TextView registerText, forgetPwdText;
    private ImageView sinaIcon, renrenIcon, qqIcon;

    /**
     * Trimmed inputs read by login and copied into the request.
     */
    String account, password;

    Activity hostActivity;

    /**
     * Set by notifyPlatformLogin; checkThirdBind and loginByThird read it, so they need that call
     * to have happened first.
     */
    Platform platform;

    /**
     * notifyPlatformLogin tags its message with numberLoginType, value 2, as message.what.
     */
    private final int numberLoginType = 2, thirdLoginType = 3, checkThirdType = 4;

    /**
     * Gender codes loginByThird puts in the request.
     */
    private final String maleCode = "M", femaleCode = "F";

    /**
     * Stores the platform before posting, since the message carries only the platform name and the
     * handler reaches the rest through this.platform.
     */
    void notifyPlatformLogin(Platform platform){
        this.platform = platform;
        Message msg = new Message();
        msg.what = numberLoginType;
        msg.obj = platform.getName();
        UIHandler.sendMessage(msg, uiCallback);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MobclickAgent.onError(this);
        ActivityStack.getInstance().push(this);

        addContentLayout(R.layout.login_by_phone_number);
        saveSchool("登录");

        hostActivity = this;

        // Loaded here because onCreate reads the last account from it and finish and onBackPressed
        // write to it.
        preferences = getSharedPreferences("app_preferences", Context.MODE_PRIVATE);

        accountInput = (EditText)findViewById(R.id.activity_account_account_input);
        passwordInput = (EditText)findViewById(R.id.activity_account_password_input);
        loginButton = (Button)findViewById(R.id.activity_account_login);
        registerText = (TextView)findViewById(R.id.activity_account_register);
        forgetPwdText = (TextView)findViewById(R.id.activity_account_forget_pwd);
        qqIcon = (ImageView) findViewById(R.id.activity_account_qq);
        sinaIcon = (ImageView) findViewById(R.id.activity_account_sina);
        renrenIcon = (ImageView) findViewById(R.id.activity_account_renren);

        // Passwords pass PasswordInputFilter and are cut off at 30 characters.
        passwordInput.setFilters(new InputFilter[]{new PasswordInputFilter(), new InputFilter.LengthFilter(30)});
        loginButton.setOnClickListener(clickListener);
        actionButton.setOnClickListener(clickListener);
        registerText.setOnClickListener(clickListener);
        forgetPwdText.setOnClickListener(clickListener);
        sinaIcon.setOnClickListener(clickListener);
        renrenIcon.setOnClickListener(clickListener);
        qqIcon.setOnClickListener(clickListener);

        // Prefills the account saved by finish; empty on first launch.
        accountInput.setText(preferences.getString("lastLoginAccount", ""));
    }

    /** 返回主界面 */
    final void returnToMain(){
        // The main tab is started before finish, and finish still saves the account text.
        initRuntime();
        IntentUtils.startMainTab(hostActivity);
        finish();
    }

    //-------------------------------------------------- Actions --------------------------------------------

    /**
     * 第三方平台授权：已有未过期的授权时直接使用，否则重新授权
     */
    static void authorize(LoginActivity activity, Platform platform) {
        // Reuse needs a valid platform, a non-blank user id and an expiry later than now; an
        // expired authorization is removed and a new one is started below.
        boolean needAuthorize = true;
        if (platform.isValid() && !CommonUtils.isBlank(platform.getDb().getUserId())) {
            long expiresTime = platform.getDb().getExpiresTime();
            if (new Date().getTime() < expiresTime) {
                activity.notifyPlatformLogin(platform);
                needAuthorize = false;
            } else {
                platform.removeAccount();
            }
        }
        if (needAuthorize) {
            activity.showProgress("正在连接第三方平台，请稍后...", false);
            platform.setPlatformActionListener(activity.platformListener);
            platform.SSOSetting(false);
            // The outcome reaches platformListener, set just above.
            platform.showUser(null);
        }
    }

    /**
     * 第三方账号登录成功后保存登录状态
     */
    static void onThirdLoginSuccess(LoginActivity activity, UserInfo userInfo, String platName, String platCode) {
        // Commits the login flag and platform name and code first; the push key is then updated
        // and set on the user info before saveUserInfo, so the saved record carries it.
        activity.preferences = activity.getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.preferences.edit();
        editor.putBoolean("isLogin", true);
        editor.putString("thirdPartyPlatName", platName);
        editor.putString("thirdPartyPlatCode", platCode);
        editor.commit();
        activity.userInfo = userInfo;
        PushKeyManager.getInstance(activity.hostActivity).updatePushKey(activity.userInfo.getUserCode(), activity.pushKey);
        activity.userInfo.setPushKey(activity.pushKey);
        activity.saveUserInfo(activity.userInfo);
        MyToast.makeText(activity.hostActivity, "登录成功", Toast.LENGTH_SHORT);
        activity.returnToMain();
    }

    /**
     * 校验输入后用手机号或账号登录
     */
    static void login(LoginActivity activity) {
        // Checks run in order: blank account, an 11-character account failing PhoneValidator,
        // blank password; the first failure shows its dialog. Accounts of any other length are not
        // format-checked.
        boolean inputOK = false;
        activity.account = activity.accountInput.getText().toString().trim();
        activity.password = activity.passwordInput.getText().toString().trim();
        if (CommonUtils.isBlank(activity.account)) {
            MyDialog.onCreate().showDialog(activity.hostActivity, activity.getString(R.string.dMsg_account_is_empty), null,
                    activity.getString(R.string.dBtn_know));
        } else if (activity.account.length() == 11 && !PhoneValidator.isPhoneNumber(activity.account)) {
            MyDialog.onCreate().showDialog(activity.hostActivity, activity.getString(R.string.dMsg_account_is_error), null,
                    activity.getString(R.string.dBtn_know));
        } else if (CommonUtils.isBlank(activity.password)) {
            MyDialog.onCreate().showDialog(activity.hostActivity, activity.getString(R.string.dMsg_passwd_is_empty), null,
                    activity.getString(R.string.dBtn_know));
        } else {
            inputOK = true;
        }
        if (inputOK) {
            // Length picks the request: an 11-character account goes as a phone login with code 1,
            // any other length, say an 8-character number, as a number login with code 2.
            if (AppUtil.isNetworkAvailable(activity.hostActivity)) {
                if (activity.account.length() == 11) {
                    hideSoftKeyboard(activity);
                    activity.showProgress("正在登录，请稍后...", true);
                    LoginByPhoneReqBean bean = new LoginByPhoneReqBean();
                    bean.setCode(1);
                    bean.setPhone(activity.account);
                    bean.setPwd(activity.password);
                    // The push key is added only when non-blank.
                    if (!CommonUtils.isBlank(activity.pushKey)) {
                        bean.setPushKey(activity.pushKey);
                    }
                    RequestManager.getInstance().sendRequest(bean, activity.phoneLoginCallback);
                } else {
                    hideSoftKeyboard(activity);
                    activity.showProgress("正在登录，请稍后...", true);
                    LoginByNumberReqBean bean = new LoginByNumberReqBean();
                    bean.setCode(2);
                    bean.setNumber(activity.account);
                    bean.setPwd(activity.password);
                    if (!CommonUtils.isBlank(activity.pushKey)) {
                        bean.setPushKey(activity.pushKey);
                    }
                    RequestManager.getInstance().sendRequest(bean, activity.numberLoginCallback);
                }
            } else {
                // With no network, a dialog offers a settings button and the login action, both
                // handled by SettingsDialogListener.
                String settingText = activity.getString(R.string.dBtn_setting);
                String actionText = activity.getString(R.string.login_action);
                SettingsDialogListener listener = new SettingsDialogListener(activity, actionText);
                MyDialog.onCreate().showDialog(activity.hostActivity, activity.getString(R.string.dMsg_network_exception),
                        settingText, actionText, listener);
            }
        }
    }

    /**
     * 检查第三方账号是否已绑定
     */
    static void checkThirdBind(LoginActivity activity) {
        // Asks whether the platform account is bound, keyed by the platform user id; results go to
        // checkBindCallback.
        activity.showProgress("正在登录，请稍后...", true);
        String name = activity.platform.getName();
        String userId = activity.platform.getDb().getUserId();
        CheckThirdBindReqBean bean = new CheckThirdBindReqBean();
        bean.setCode(14);
        bean.setAccount(userId);
        if (!CommonUtils.isBlank(activity.pushKey)) {
            bean.setPushKey(activity.pushKey);
        }
        // "SinaWeibo" maps to S and "Renren" to R; every other platform name maps to Q.
        if ("SinaWeibo".equals(name)) {
            bean.setPlatType("S");
        } else if ("Renren".equals(name)) {
            bean.setPlatType("R");
        } else {
            bean.setPlatType("Q");
        }
        RequestManager.getInstance().sendRequest(bean, activity.checkBindCallback);
    }

    /**
     * 用第三方平台的授权信息进入第三方登录界面
     */
    static void loginByThird(LoginActivity activity) {
        // All values come from the platform's stored authorization data; a blank user id sends
        // nothing and only shows a failure toast.
        String userId = activity.platform.getDb().getUserId();
        String name = activity.platform.getName();
        String userIcon = activity.platform.getDb().getUserIcon();
        String userName = activity.platform.getDb().getUserName();
        String userGender = activity.platform.getDb().getUserGender();
        long expiresTime = activity.platform.getDb().getExpiresTime();
        if (!CommonUtils.isBlank(userId)) {
            LoginByThirdReqBean bean = new LoginByThirdReqBean();
            bean.setCode(3);
            bean.setAccount(userId);
            bean.setUserIcon(userIcon);
            bean.setNickname(userName);
            if (!CommonUtils.isBlank(activity.pushKey)) {
                bean.setPushKey(activity.pushKey);
            }
            // The expiry, in milliseconds, is sent formatted as "yyyy-MM-dd HH:mm:ss".
            bean.setExTime(DateUtils.formatTimestamp(Long.valueOf(expiresTime), "yyyy-MM-dd HH:mm:ss"));
            String platName;
            if ("SinaWeibo".equals(name)) {
                bean.setPlatType("S");
                platName = "新浪微博";
            } else if ("Renren".equals(name)) {
                bean.setPlatType("R");
                platName = "人人网";
            } else {
                bean.setPlatType("Q");
                platName = "腾讯QQ";
            }
            // Only "m" gives the male code; any other value, including null or blank, gives the
            // female code.
            if ("m".equals(userGender)) {
                bean.setGender(activity.maleCode);
            } else {
                bean.setGender(activity.femaleCode);
            }
            MyToast.makeText(activity.hostActivity, platName + "授权成功", Toast.LENGTH_SHORT);
            // Nothing is sent here; the filled request is handed to LoginByThirdPartyActivity,
            // which adds the school and sends it.
            IntentUtils.startActivityWithBean(activity.hostActivity, LoginByThirdPartyActivity.class, bean);
        } else {
            MyToast.makeText(activity.hostActivity, "授权失败", Toast.LENGTH_SHORT);
        }
    }

    private final View.OnClickListener clickListener = new LoginClickListener(this);

    /**
     * Receives the result of the authorization started in authorize.
     */
    final PlatformActionListener platformListener = new LoginPlatformListener(this);

    /**
     * Handles the messages posted by notifyPlatformLogin.
     */
    final Handler.Callback uiCallback = new LoginMessageCallback(this);

    final ResponseCallback phoneLoginCallback = new LoginByPhoneCallback(this);

    final ResponseCallback numberLoginCallback = new LoginByNumberCallback(this);

    final ResponseCallback checkBindCallback = new CheckThirdBindCallback(this);

    //-------------------------------------------------- 生命周期函数 --------------------------------------------

    @Override
    public void finish() {
        hideSoftKeyboard(this);
        // Saves the current account text, even blank, so the next onCreate shows it.
        preferences.edit().putString("lastLoginAccount", accountInput.getText().toString()).commit();
        super.finish();
    }

    @Override
    public void onBackPressed() {
        // When isForcedOffLine is set, back clears the flag and goes to the main tab instead of
        // only closing this screen.
        if (preferences.getBoolean("isForcedOffLine", false)){
            preferences.edit().putBoolean("isForcedOffLine", false).commit();
            returnToMain();
        } else {
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onStop() {
        // Frees the image loader's memory cache whenever the login screen stops being visible.
        PictureLoader.getInstance().clearMemoryCache();
        super.onStop();
    }
}
