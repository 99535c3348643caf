/*
 * Sets a new password after SMS verification in PwdForgotActivity. onCreate reads userCode from
 * the bundle_integer extra. submitReset checks the two fields and sends request code 9 with that
 * user code and the new password, and the reply goes to PwdResetCallback. showResetSuccess shows a
 * dialog whose button PwdResetDialogListener handles.
 */
package com.lanviza.myCollege.activity.uLogin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.activity.BaseCrmActivity;
import com.lanviza.myCollege.bean.user.pwd.ResetPwdReqBean;
import com.lanviza.myCollege.dispatch.RequestManager;
import com.lanviza.myCollege.dispatch.ResponseCallback;
import com.lanviza.myCollege.manager.ActivityStack;
import com.lanviza.myCollege.manager.PictureLoader;
import com.lanviza.myCollege.input.PasswordInputFilter;
import com.lanviza.myCollege.util.CommonUtils;
import com.lanviza.myCollege.widget.MyDialog;
import com.umeng.analytics.MobclickAgent;

// 重置密码Activity
public class PwdResetActivity extends BaseCrmActivity {
		Context context = null;
		private Button submitButton = null;

		EditText newPwdInput = null;
		EditText confirmPwdInput = null;

		String newPwd = null;
		String confirmPwd = null;

		/**
		 * This is set in onCreate from the extra that PwdForgotActivity supplies and is sent
		 * unchanged in the reset request.
		 */
		Integer userCode = null;

		/**
		 * It is built with the field, so it exists before onCreate and is reused for every submit.
		 */
		final ResponseCallback resultCallback = new PwdResetCallback(
				this);

		// 点击提交
		private final View.OnClickListener clickListener = new PwdResetClickListener(
				this);

		// 提示密码重置成功
		static void showResetSuccess(PwdResetActivity activity) {
			PwdResetDialogListener listener = new PwdResetDialogListener(activity);
			MyDialog.onCreate().showDialog(activity.context, activity.getString(R.string.dMsg_reset_pwd_success), null,
					activity.getString(R.string.dBtn_know), listener);
		}

		// 校验输入并提交重置密码请求
		static void submitReset(PwdResetActivity activity) {
			boolean valid = false;
			// Both fields are read raw, without trimming, and stored on the activity.
			activity.newPwd = activity.newPwdInput.getText().toString();
			activity.confirmPwd = activity.confirmPwdInput.getText().toString();
			// The checks stop at the first failure: a blank new password, then a blank
			// confirmation, then a mismatch.
			if (CommonUtils.isBlank(activity.newPwd)) {
				MyDialog.onCreate().showDialog(activity.context, activity.getString(R.string.dMsg_passwd_is_empty), null,
						activity.getString(R.string.dBtn_know));
			} else if (CommonUtils.isBlank(activity.confirmPwd)) {
				MyDialog.onCreate().showDialog(activity.context, activity.getString(R.string.dMsg_passwd_is_error), null,
						activity.getString(R.string.dBtn_know));
			} else if (!activity.newPwd.equals(activity.confirmPwd)) {
				MyDialog.onCreate().showDialog(activity.context, activity.getString(R.string.dMsg_repeat_pwd_error), null,
						activity.getString(R.string.dBtn_know));
			} else {
				valid = true;
			}
			if (valid) {
				activity.showProgress("正在重置密码，请稍后...", true);
				ResetPwdReqBean bean = new ResetPwdReqBean();
				bean.setCode(9);
				bean.setUserCode(activity.userCode);
				bean.setNewPwd(activity.newPwd);
				RequestManager.getInstance().sendRequest(bean, activity.resultCallback);
			}
		}

		@Override
		public void onBackPressed() {
			super.onBackPressed();
		}

		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			MobclickAgent.onError(this);
			//添加进栈
			ActivityStack.getInstance();
			ActivityStack.push(this);

			addContentLayout(R.layout.pwd_reset);

			saveSchool("重置密码");

			context = this;

			newPwdInput = (EditText) findViewById(R.id.activity_changepwd_newpwd);
			confirmPwdInput = (EditText) findViewById(R.id.activity_changepwd_confirmpwd);
			// The limits match the change-password screen: PasswordInputFilter first, then a
			// 30-character cap.
			newPwdInput.setFilters(new InputFilter[]{new PasswordInputFilter(),new InputFilter.LengthFilter(30)});
			confirmPwdInput.setFilters(new InputFilter[]{new PasswordInputFilter(),new InputFilter.LengthFilter(30)});

			submitButton = (Button) findViewById(R.id.act_forget_submit);

			submitButton.setOnClickListener(clickListener);

			// The inherited actionButton shares the click listener with submit.
			actionButton.setOnClickListener(clickListener);

			Intent intent = this.getIntent();
			Bundle data = intent.getExtras();
			// Bundle.getInt returns 0 when the key is absent, so userCode is not null once this
			// line completes.
			userCode = data.getInt("bundle_integer");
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

			showDelayed();
		}

		@Override
		protected void onStop() {
			PictureLoader.getInstance();
			// Every stop clears the image loader's memory cache.
			PictureLoader.clearMemoryCache();

			super.onStop();
		}
}
