/*
 * Binds a phone number to the logged-in user in two steps: request an SMS code, then send phone
 * and password. sendCheckCode validates the phone, records it in codePhone, clears checkCode and
 * sends the SMS request to sendCodeCallback. bindPhone accepts the typed code only if it equals
 * checkCode and the phone is unchanged, then sends the bind request to bindCallback. A Timer
 * started by startCountdown drives handleCountdown each second until resetCountdown, which also
 * runs from onRequestFailed, finish and onDestroy.
 */
package com.lanviza.myCollege.activity.uLogin;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.activity.BaseCrmActivity;
import com.lanviza.myCollege.bean.app.checksum.ChecksumReqBean;
import com.lanviza.myCollege.bean.user.bind.BindPhoneReqBean;
import com.lanviza.myCollege.dispatch.RequestManager;
import com.lanviza.myCollege.dispatch.ResponseCallback;
import com.lanviza.myCollege.manager.ActivityStack;
import com.lanviza.myCollege.input.PasswordInputFilter;
import com.lanviza.myCollege.input.PhoneValidator;
import com.lanviza.myCollege.util.CommonUtils;
import com.lanviza.myCollege.widget.MyDialog;
import com.lanviza.myCollege.widget.MyProgress;
import com.umeng.analytics.MobclickAgent;

import java.util.Timer;
import java.util.TimerTask;

public class BindPhoneActivity extends BaseCrmActivity {

    private EditText phoneInput = null;
    EditText codeInput = null, pwdInput = null;
    Button sendCodeButton = null;
    private Button confirmButton;

    /**
     * True from startCountdown until resetCountdown; both check it, so a second tap cannot start
     * another Timer and a repeated reset does nothing.
     */
    boolean counting = false;
    /**
     * Seconds shown on the send button; handleCountdown decrements it and puts it back to 60 when
     * the countdown ends.
     */
    int countdown = 60;
    TimerTask timerTask;
    Timer timer;

    String checkCode, phone, pwd;
    /**
     * Phone the last SMS code was requested for; bindPhone rejects the code if the phone field no
     * longer matches it.
     */
    String codePhone;

    final private int zero = 0;

    WeakActivityHandler worker;
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MobclickAgent.onError(this);
        ActivityStack.getInstance().push(this);

        addContentLayout(R.layout.bind_phone);
        saveSchool("绑定手机");

        context = this;
        worker = new WeakActivityHandler(this);

        phoneInput = (EditText) findViewById(R.id.activity_bind_phone_phone_input);
        pwdInput = (EditText) findViewById(R.id.activity_bind_phone_pwd_input);
        codeInput = (EditText) findViewById(R.id.activity_bind_phone_scode_input);
        sendCodeButton = (Button) findViewById(R.id.step1_code_btn);
        confirmButton = (Button) findViewById(R.id.activity_bind_phone_confirm_btn);

        // Passwords pass PasswordInputFilter and are cut off at 30 characters.
        pwdInput.setFilters(new InputFilter[]{new PasswordInputFilter(), new InputFilter.LengthFilter(30)});
        sendCodeButton.setOnClickListener(clickListener);
        confirmButton.setOnClickListener(clickListener);
        // actionButton comes from the base class and shares the listener with the two buttons
        // above.
        actionButton.setOnClickListener(clickListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    //-------------------------------------------------- Actions --------------------------------------------

    /**
     * 验证手机号
     */
    final boolean validatePhone() {
        boolean phoneOK = false;
        phone = phoneInput.getText().toString().trim();
        if (CommonUtils.isBlank(phone)) {
            MyDialog.onCreate().showDialog(context, getString(R.string.dMsg_phone_number_is_empty), null, getString(R.string.dBtn_know));
        } else if (phone.length() != 11 || !PhoneValidator.isPhoneNumber(phone)) {
            MyDialog.onCreate().showDialog(context, getString(R.string.dMsg_phone_number_is_error), null, getString(R.string.dBtn_know));
        } else phoneOK = true;
        return phoneOK;
    }

    /**
     * 重置倒计时
     */
    final void resetCountdown() {
        if (counting) {
            counting = false;
            sendCodeButton.setEnabled(true);
            sendCodeButton.setText("稍后再次获取");
            sendCodeButton.setBackgroundResource(R.drawable.btn_prompt_gray);
            sendCodeButton.setTextColor(getResources().getColor(R.color.white));
            // Drops the cancelled Timer and task so the next startCountdown builds fresh ones,
            // since a cancelled java.util.Timer cannot be scheduled again.
            if (timer != null && timerTask != null) {
                timer.cancel();
                timer.purge();
                timerTask.cancel();
                timerTask = null;
                timer = null;
            }
        }
    }

    /**
     * 校验输入后提交绑定请求
     */
    static void bindPhone(BindPhoneActivity activity) {
        // Checks run in order phone, password, code; the first failure shows its dialog, and a
        // request is sent only when all pass.
        boolean inputOK = false;
        if (activity.validatePhone()) {
            activity.pwd = activity.pwdInput.getText().toString().trim();
            if (CommonUtils.isBlank(activity.pwd)) {
                MyDialog.onCreate().showDialog(activity.context, activity.getString(R.string.dMsg_passwd_is_empty), null,
                        activity.getString(R.string.dBtn_know));
            } else {
                String code = activity.codeInput.getText().toString().trim();
                if (CommonUtils.isBlank(code)) {
                    MyDialog.onCreate().showDialog(activity.context, activity.getString(R.string.dMsg_checksum_is_empty), null,
                            activity.getString(R.string.dBtn_know));
                } else if (!code.equals(activity.checkCode) || !activity.phone.equals(activity.codePhone)) {
                    MyDialog.onCreate().showDialog(activity.context, activity.getString(R.string.dMsg_checksum_is_error), null,
                            activity.getString(R.string.dBtn_know));
                } else {
                    inputOK = true;
                }
            }
        }
        if (inputOK) {
            activity.showProgress("正在绑定手机号码，请稍后...", true);
            BindPhoneReqBean bean = new BindPhoneReqBean();
            bean.setCode(7);
            bean.setUserCode(activity.userInfo.getUserCode());
            bean.setPhone(activity.phone);
            bean.setPwd(activity.pwd);
            RequestManager.getInstance().sendRequest(bean, activity.bindCallback);
        }
    }

    /**
     * 处理倒计时消息，刷新按钮文字
     */
    static void handleCountdown(BindPhoneActivity activity, Message message) {
        // Only messages with what 0 are handled; other values are ignored.
        switch (message.what) {
            case 0: {
                String text;
                // From 60 the first tick shows 59, and so on; on the tick where countdown is 1 the
                // timer stops, the button reads "重新获取", replacing the text resetCountdown set, and
                // countdown returns to 60.
                if (activity.countdown > 1) {
                    activity.countdown--;
                    text = "*秒后再次获取".replace("*", String.valueOf(activity.countdown));
                } else {
                    activity.resetCountdown();
                    text = "重新获取";
                    activity.countdown = 60;
                }
                activity.sendCodeButton.setText(text);
                break;
            }
            default:
                break;
        }
    }

    /**
     * 发送短信验证码请求
     */
    static void sendCheckCode(BindPhoneActivity activity) {
        if (activity.validatePhone()) {
            activity.showProgress("正在发送短信，请稍后...", true);
            ChecksumReqBean bean = new ChecksumReqBean();
            bean.setCode(8);
            bean.setFlag("B");
            bean.setPhone(activity.phone);
            // Clears the previous code and records the phone before sending, so an older code
            // cannot bind a newly typed number.
            activity.checkCode = null;
            activity.codePhone = activity.phone;
            RequestManager.getInstance().sendRequest(bean, activity.sendCodeCallback);
        }
    }

    /**
     * 请求失败时停止倒计时并提示
     */
    static void onRequestFailed(BindPhoneActivity activity, String message) {
        // Stops any running countdown so a code can be requested again at once.
        activity.resetCountdown();
        MyProgress.onCreate().hide();
        MyDialog.onCreate().showDialog(activity.context, message, null, activity.getString(R.string.dBtn_know));
    }

    /**
     * 开始倒计时，期间禁用发送按钮
     */
    static void startCountdown(BindPhoneActivity activity) {
        if (!activity.counting) {
            activity.counting = true;
            activity.sendCodeButton.setEnabled(false);
            activity.sendCodeButton.setBackgroundResource(R.drawable.btn_prompt_disabled);
            activity.sendCodeButton.setTextColor(activity.getResources().getColor(R.color.yahui));
            activity.timer = new Timer();
            activity.timerTask = new CountdownTimerTask(activity);
            // The first tick fires at once, then every 1000 ms.
            activity.timer.schedule(activity.timerTask, 0L, 1000L);
        }
    }

    //-------------------------------------------------- 处理点击事件 --------------------------------------------

    private final View.OnClickListener clickListener = new BindPhoneClickListener(this);

    //-------------------------------------------------- 回调函数 --------------------------------------------

    final ResponseCallback bindCallback = new BindPhoneResultCallback(this);

    final ResponseCallback sendCodeCallback = new SmsCodeResultCallback(this);


    //-------------------------------------------------- 生命周期函数 --------------------------------------------

    @Override
    public void finish() {
        // Stops the countdown before the activity finishes; onDestroy repeats this, and the
        // counting flag makes the second call a no-op.
        resetCountdown();
        super.finish();
    }

    @Override
    protected void onDestroy() {
        resetCountdown();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Reports cancellation to the starting activity; finish then stops the countdown.
        setResult(RESULT_CANCELED);
        finish();
    }

}
