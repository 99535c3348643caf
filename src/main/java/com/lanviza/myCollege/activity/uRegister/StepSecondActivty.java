/*
 * Second registration step, where the user sets and confirms a password for the phone number
 * passed from the first step. onCreate registers the screen on the shared activity stack and
 * inflates the layout. It then limits both password fields and connects the privacy link and next
 * button to StepSecondClickListener and the agreement box to AgreeCheckedListener. The click
 * listener reads the password fields, phone, context and agreed flag directly from this activity.
 */
package com.lanviza.myCollege.activity.uRegister;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.activity.BaseCrmActivity;
import com.lanviza.myCollege.manager.ActivityStack;
import com.lanviza.myCollege.input.PasswordInputFilter;
import com.umeng.analytics.MobclickAgent;

/**
 * @describe: 注册第2步
 */
public class StepSecondActivty extends BaseCrmActivity {

	/**
	 * One listener instance serves both the privacy text and the next button and branches on view
	 * id.
	 */
	private final View.OnClickListener clickListener = new StepSecondClickListener(this);

	EditText pwdEdit, confirmPwdEdit;
	private Button nextButton;
	private TextView privacyText;
	private CheckBox agreeBox;

	String phone, pwd;
	Context context33;
	/**
	 * Starts true, so the user counts as agreeing until the checkbox change listener reports it
	 * unchecked.
	 */
	boolean agreed = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobclickAgent.onError(this);
		// 增加Activity到堆栈
		ActivityStack.getInstance().push(this);

		addContentLayout(R.layout.register_step_second);
		saveSchool("注册");

		// 上下文赋值
		context33 = this;

		pwdEdit = (EditText) findViewById(R.id.step2_pwd_edit);
		confirmPwdEdit = (EditText) findViewById(R.id.step2_confirm_pwd_edit);
		// Each field accepts only what PasswordInputFilter lets through, up to 30 characters.
		pwdEdit.setFilters(new InputFilter[]{new PasswordInputFilter(),new InputFilter.LengthFilter(30)});
		confirmPwdEdit.setFilters(new InputFilter[]{new PasswordInputFilter(),new InputFilter.LengthFilter(30)});

		nextButton = (Button) findViewById(R.id.step2_next_btn);
		privacyText = (TextView) findViewById(R.id.step2_privacy_text);
		agreeBox = (CheckBox) findViewById(R.id.step2_agree_check);

		privacyText.setOnClickListener(clickListener);
		nextButton.setOnClickListener(clickListener);
		agreeBox.setOnCheckedChangeListener(new AgreeCheckedListener(this));
		
		// The phone number arrives in the bundle_string extra, and this line needs the starting
		// intent to carry extras.
		phone = getIntent().getExtras().getString("bundle_string");
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);// 统计时长
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);// 统计时长
	}
}
