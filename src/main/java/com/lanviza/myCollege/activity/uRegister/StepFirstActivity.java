/*
 * First register step: validates an 11-digit phone number, requests an SMS code for it, runs a
 * countdown on the send button, and opens the second step when the typed code matches verifyCode.
 * requestSmsCode sends the request with smsCallback. startCountdown schedules a timer task every
 * second, and handleCountdown updates the button label on message 0 until the count runs out.
 * stopCountdown resets the button, cancels the timer and clears verifyCode, so a code stops
 * matching once the countdown ends or the screen closes. finish and onDestroy both stop the
 * countdown, so the timer does not keep running after the screen is gone.
 */
package com.lanviza.myCollege.activity.uRegister;

import android.content.Context;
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
import com.lanviza.myCollege.util.IntentUtils;
import com.lanviza.myCollege.widget.MyDialog;
import com.lanviza.myCollege.widget.MyProgress;
import com.umeng.analytics.MobclickAgent;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 填写手机号（1步骤）
 */
public class StepFirstActivity extends BaseCrmActivity {
	private final int initialCode = 0;
	EditText phoneField = null, codeField = null;
	Button sendCodeButton = null;
	private Button nextButton = null;
	
	Context context = null;
	String phone = null, verifyCode = null;
	StepFirstHandler smsWatcher = null;
	
	boolean countingDown = false;
	/**
	 * Seconds left before the button can be used again. handleCountdown resets it to 60 when a
	 * countdown finishes.
	 */
	int countdownSeconds = 60;
	
	Timer countdownTimer = null;
	TimerTask countdownTask = null;
	
	final ResponseCallback smsCallback = new ChecksumCallback(this);
	private final View.OnClickListener clickListener = new StepFirstClickListener(this);
	
	// 每秒刷新一次倒计时按钮文字
	static void handleCountdown(StepFirstActivity activity, Message message) {
		// Only message 0 is handled. Starting from 60, the tick at 0s shows 59 and the tick at 58s
		// shows 1. The tick at 59s finds 1, stops the countdown and re-enables the button. The
		// label set after stopCountdown replaces the one stopCountdown wrote.
		switch(message.what) {
		case 0:
			String text;
			if(activity.countdownSeconds > 1) {
				activity.countdownSeconds--;
				text = "*秒后再次获取".replace("*", String.valueOf(activity.countdownSeconds));
			} else {
				activity.stopCountdown();
				text = "重新获取";
				activity.countdownSeconds = 60;
			}
			activity.sendCodeButton.setText(text);
			break;
		default:
			break;
		}
	}
	
	/**
	 * Stopping the countdown also clears verifyCode, so nothing from a failed send can be matched
	 * later.
	 */
	static void onSmsFailed(StepFirstActivity activity, String message) {
		activity.stopCountdown();
		MyProgress.onCreate().hide();
		MyDialog.onCreate().showDialog(activity.context, message, null, activity.getString(R.string.dBtn_know));
	}
	
	static void startCountdown(StepFirstActivity activity) {
		// The countingDown guard stops a second timer from starting while one is running. The
		// first tick runs with no delay, then one runs every 1000 ms.
		if(!activity.countingDown) {
			activity.countingDown = true;
			activity.sendCodeButton.setEnabled(false);
			activity.sendCodeButton.setBackgroundResource(R.drawable.btn_prompt_disabled);
			activity.sendCodeButton.setTextColor(activity.getResources().getColor(R.color.yahui));
			activity.countdownTimer = new Timer();
			activity.countdownTask = new ChecksumTimerTask(activity);
			activity.countdownTimer.schedule(activity.countdownTask, 0L, 1000L);
		}
	}
	
	// 校验手机号后请求发送短信验证码
	static void requestSmsCode(StepFirstActivity activity) {
		// The trimmed number must be non-blank, exactly 11 characters and accepted by
		// PhoneValidator. Only then is phone stored and the request sent.
		boolean valid = false;
		String input = activity.phoneField.getText().toString().trim();
		if(CommonUtils.isBlank(input)) {
			MyDialog.onCreate().showDialog(activity.context, activity.getString(R.string.dMsg_phone_number_is_empty), null, activity.getString(R.string.dBtn_know));
		} else if(input.length() == 11 && PhoneValidator.isPhoneNumber(input)) {
			activity.phone = input;
			valid = true;
		} else {
			MyDialog.onCreate().showDialog(activity.context, activity.getString(R.string.dMsg_phone_number_is_error), null, activity.getString(R.string.dBtn_know));
		}
		
		if(valid) {
			activity.showProgress("正在发送短信，请稍后...", true);
			ChecksumReqBean request = new ChecksumReqBean();
			request.setCode(8);
			request.setFlag("R");
			request.setPhone(activity.phone);
			RequestManager.getInstance().sendRequest(request, activity.smsCallback);
		}
	}
	
	/**
	 * Exact string match against verifyCode. While verifyCode is null, any non-blank input fails.
	 * This screen stays open, and PerfectInfoActivity's onRegisterSuccess closes it later.
	 */
	static void verifyAndNext(StepFirstActivity activity) {
		boolean valid = false;
		String input = activity.codeField.getText().toString().trim();
		if(CommonUtils.isBlank(input)) {
			MyDialog.onCreate().showDialog(activity.context, activity.getString(R.string.dMsg_checksum_is_empty), null, activity.getString(R.string.dBtn_know));
		} else if(!input.equals(activity.verifyCode)) {
			MyDialog.onCreate().showDialog(activity.context, activity.getString(R.string.dMsg_checksum_is_error), null, activity.getString(R.string.dBtn_know));
		} else {
			valid = true;
		}
		
		if(valid) {
			IntentUtils.startActivityWithString(activity.context, StepSecondActivty.class, activity.phone);
		}
	}
	
	/**
	 * Does nothing when no countdown is running. A cancelled Timer cannot be rescheduled, so both
	 * references are nulled and startCountdown creates a fresh one.
	 */
	final void stopCountdown() {
		if(countingDown) {
			countingDown = false;
			verifyCode = null;
			
			sendCodeButton.setEnabled(true);
			sendCodeButton.setText("稍后再次获取");
			sendCodeButton.setBackgroundResource(R.drawable.corners_bg_pressed);
			sendCodeButton.setTextColor(getResources().getColor(R.color.blue));
			
			if(countdownTimer != null && countdownTask != null) {
				countdownTimer.cancel();
				countdownTimer.purge();
				
				countdownTask.cancel();
				countdownTask = null;
				countdownTimer = null;
			}
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
    	MobclickAgent.onError(this);
		ActivityStack.getInstance();
		ActivityStack.push(this);
		smsWatcher = new StepFirstHandler(this);
		context = this;
		
		addContentLayout(R.layout.activity_register_step_first);
		saveSchool("注册");
		
		phoneField = (EditText) findViewById(R.id.step1_phone_edit);
		codeField = (EditText) findViewById(R.id.step1_code_et);
		sendCodeButton = (Button) findViewById(R.id.step1_code_btn);
		nextButton = (Button) findViewById(R.id.act_forget_submit);
		sendCodeButton.setOnClickListener(clickListener);
		nextButton.setOnClickListener(clickListener);
		actionButton.setOnClickListener(clickListener);
	}
	
	@Override
	public void onBackPressed() {
		finish();
	}
	
	@Override
	public void finish() {
		// finish and onDestroy may both call stopCountdown. The second call does nothing because
		// countingDown is already false.
		stopCountdown();
		super.finish();
	}
	
	@Override
	protected void onDestroy() {
		stopCountdown();
		super.onDestroy();
	}
	
    @Override
    protected void onStop() {
    	// The picture loader's memory cache is emptied whenever this screen stops being visible.
    	PictureLoader.getInstance();
    	PictureLoader.clearMemoryCache();
    	super.onStop();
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
}
