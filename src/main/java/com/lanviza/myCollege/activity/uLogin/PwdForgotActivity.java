/*
 * Runs the forgot-password screen: the user enters a phone number, requests an SMS code and types
 * it back, and a matching code leads to PwdResetActivity. sendSmsCode checks the number and sends
 * the request, with its reply going to ChecksumCallback. startCountdown disables the code button
 * and starts a one-second Timer, and handleCountdownMessage counts the label down. resetCountdown
 * clears the shared countingDown, checksum and timer state, and finish and onDestroy both call it.
 */
package com.lanviza.myCollege.activity.uLogin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.activity.BaseCrmActivity;
import com.lanviza.myCollege.bean.app.checksum.ChecksumReqBean;
import com.lanviza.myCollege.dispatch.RequestManager;
import com.lanviza.myCollege.dispatch.ResponseCallback;
import com.lanviza.myCollege.manager.ActivityStack;
import com.lanviza.myCollege.manager.PictureLoader;
import com.lanviza.myCollege.input.PhoneValidator;
import com.lanviza.myCollege.util.CommonUtils;
import com.lanviza.myCollege.widget.MyDialog;
import com.lanviza.myCollege.widget.MyProgress;
import com.umeng.analytics.MobclickAgent;

import java.util.Timer;
import java.util.TimerTask;

public class PwdForgotActivity extends BaseCrmActivity {
	Context context;
	private final int code = 0;
	EditText phoneInput = null;
	EditText codeInput = null;
	Button getCodeButton = null;
	private Button submitButton = null;

	/**
	 * This is the expected code that submitVerification compares with the input. resetCountdown
	 * sets it to null, so once the countdown ends any typed code is rejected as wrong.
	 */
	String checksum;
	String phone;
	/**
	 * A correct code only leads on when this is non-null; it is passed to PwdResetActivity as the
	 * bundle_integer extra.
	 */
	Integer userCode;

	// 停止短信倒计时并恢复按钮状态
	final void resetCountdown() {
		// This runs only while a countdown is active, so the second call, from finish and then
		// onDestroy, does nothing.
		if (countingDown) {
			// 停止倒计时
			countingDown = false;
			checksum = null;

			// 恢复短信验证码按钮的状态
			getCodeButton.setEnabled(true);
			getCodeButton.setText("稍后再次获取");
			getCodeButton.setBackgroundResource(R.drawable.btn_prompt_gray);
			getCodeButton.setTextColor(getResources().getColor(R.color.white));

			// 清除定时计划
			if (timer != null && timerTask != null) {
				timer.cancel();
				timer.purge();
				timerTask.cancel();
				timerTask = null;
				timer = null;
			}
		}
	}

	//短信倒计时是否正在进行
	boolean countingDown = false;

	int countdown = 60;//限定为60秒

	//倒计时定时器
	Timer timer;

	//倒计时任务
	TimerTask timerTask;

	//倒计时消息处理
	PwdForgotCountdownHandler handler;

	final ResponseCallback resultCallback = new ChecksumCallback(this);

	// 处理倒计时消息，每秒刷新按钮文字
	static void handleCountdownMessage(PwdForgotActivity activity, Message message) {
		switch (message.what) {
			case 0: {
				String text;
				// Example: with countdown 60 the first message shows 59. Each later message lowers
				// it by one, and the message that finds it at 1 resets the countdown, shows the
				// retry text and restores 60.
				if (activity.countdown > 1) {
					activity.countdown--;
					text = "*秒后再次获取".replace("*",
							new StringBuilder(String.valueOf(activity.countdown)).toString());
				} else {
					activity.resetCountdown();
					text = "重新获取";
					activity.countdown = 60;
				}
				activity.getCodeButton.setText(text);
				break;
			}
			default:
				break;
		}
	}

	// 短信发送失败提示
	static void showSmsError(PwdForgotActivity activity, String message) {
		activity.resetCountdown();
		MyProgress.onCreate().hide();
		MyDialog.onCreate().showDialog(activity.context, message, null, activity.getString(R.string.dBtn_know));
	}

	// 开始短信倒计时
	static void startCountdown(PwdForgotActivity activity) {
		// The flag stops a second call from starting another Timer while one is running.
		if (!activity.countingDown) {
			activity.countingDown = true;
			activity.getCodeButton.setEnabled(false);
			activity.getCodeButton.setBackgroundResource(R.drawable.btn_prompt_disabled);
			activity.getCodeButton.setTextColor(activity.getResources().getColor(R.color.yahui));
			activity.timer = new Timer();
			activity.timerTask = new CountdownTask(activity);
			// The first tick runs at once, and then one runs every 1000 ms.
			activity.timer.schedule(activity.timerTask, 0L, 1000L);
		}
	}

	// 校验手机号码并请求短信验证码
	static void sendSmsCode(PwdForgotActivity activity) {
		boolean valid = false;
		String input = activity.phoneInput.getText().toString().trim();
		// A number must be exactly 11 characters and pass PhoneValidator; blank input and
		// malformed input get different dialogs.
		if (CommonUtils.isBlank(input)) {
			MyDialog.onCreate().showDialog(activity.context, activity.getString(R.string.dMsg_phone_number_is_empty), null,
					activity.getString(R.string.dBtn_know));
		} else if (input.length() == 11 && PhoneValidator.isPhoneNumber(input)) {
			activity.phone = input;
			valid = true;
		} else {
			MyDialog.onCreate().showDialog(activity.context, activity.getString(R.string.dMsg_phone_number_is_error), null,
					activity.getString(R.string.dBtn_know));
		}
		if (valid) {
			activity.showProgress("正在发送短信，请稍后...", true);
			ChecksumReqBean bean = new ChecksumReqBean();
			bean.setCode(8);
			bean.setFlag("F");
			bean.setPhone(activity.phone);
			RequestManager.getInstance().sendRequest(bean, activity.resultCallback);
		}
	}

	// 校验短信验证码，通过后进入重置密码
	static void submitVerification(PwdForgotActivity activity) {
		String input = activity.codeInput.getText().toString().trim();
		boolean valid;
		if (CommonUtils.isBlank(input)) {
			MyDialog.onCreate().showDialog(activity.context, activity.getString(R.string.dMsg_checksum_is_empty), null,
					activity.getString(R.string.dBtn_know));
			valid = false;
		} else if (!input.equals(activity.checksum)) {
			MyDialog.onCreate().showDialog(activity.context, activity.getString(R.string.dMsg_checksum_is_error), null,
					activity.getString(R.string.dBtn_know));
			valid = false;
		} else {
			valid = true;
		}
		// On success the phone is saved as lastLoginAccount, PwdResetActivity receives userCode as
		// bundle_integer, and this screen finishes.
		if (valid && activity.userCode != null) {
			activity.preferences.edit().putString("lastLoginAccount", activity.phone).commit();
			Context context = activity.context;
			int userCode = activity.userCode;
			Intent intent = new Intent(context, PwdResetActivity.class);
			intent.putExtra("bundle_integer", userCode);
			context.startActivity(intent);
			activity.finish();
		}
	}

	@Override
	public void finish() {
		// The countdown is stopped before closing, so the Timer does not keep firing.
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
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {


		super.onCreate(savedInstanceState);
		MobclickAgent.onError(this);
		//添加进栈
		ActivityStack.getInstance();
		ActivityStack.push(this);

		handler = new PwdForgotCountdownHandler(this);

		context = this;

		addContentLayout(R.layout.checksum_page);

		saveSchool("忘记密码");

		// 输入手机号码
		phoneInput = (EditText) findViewById(R.id.act_forget_password_phone);

		// 输入短信验证码
		codeInput = (EditText) findViewById(R.id.act_forget_password_verification_code);

		// 获取短信验证码
		getCodeButton = (Button) findViewById(R.id.step1_code_btn);

		// 点击提交
		submitButton = (Button) findViewById(R.id.act_forget_submit);

		// clickListener is set by a field initializer, so it is already built when onCreate runs
		// even though it is declared below.
		getCodeButton.setOnClickListener(clickListener);

		submitButton.setOnClickListener(clickListener);

		actionButton.setOnClickListener(clickListener);
	}

	// 点击监听
	private final View.OnClickListener clickListener = new PwdForgotClickListener(
			this);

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
		PictureLoader.getInstance();
		PictureLoader.clearMemoryCache();

		super.onStop();
	}
}
