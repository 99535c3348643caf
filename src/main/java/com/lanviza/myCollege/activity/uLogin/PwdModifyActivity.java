/*
 * Runs the change-password screen for the logged-in user. submitModify reads the three fields and
 * checks them in order, stopping at the first dialog. When all checks pass, it sends request code
 * 10 with the user code and both passwords, and the reply goes to PwdModifyCallback.
 * showModifySuccess shows the success dialog, and PwdModifyDialogListener handles its button.
 */
package com.lanviza.myCollege.activity.uLogin;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.activity.BaseGeneralActivity;
import com.lanviza.myCollege.bean.user.pwd.ModifyPwdReqBean;
import com.lanviza.myCollege.dispatch.RequestManager;
import com.lanviza.myCollege.dispatch.ResponseCallback;
import com.lanviza.myCollege.manager.ActivityStack;
import com.lanviza.myCollege.manager.PictureLoader;
import com.lanviza.myCollege.input.PasswordInputFilter;
import com.lanviza.myCollege.util.CommonUtils;
import com.lanviza.myCollege.widget.MyDialog;
import com.umeng.analytics.MobclickAgent;

// 修改密码Activity

public class PwdModifyActivity extends BaseGeneralActivity {
		Context context = null;
		private Button submitButton = null;

		EditText oldPwdInput = null;
		EditText newPwdInput = null;
		EditText confirmPwdInput = null;

		/**
		 * These hold the texts from the last submit and are overwritten each time.
		 */
		String oldPwd = null;
		String newPwd = null;
		String confirmPwd = null;

		/**
		 * Field initializers run at construction, so both listeners exist before onCreate wires
		 * the buttons.
		 */
		final ResponseCallback resultCallback = new PwdModifyCallback(
				this);

		private final View.OnClickListener clickListener = new PwdModifyClickListener(
				this);

		// 提示密码修改成功
		static void showModifySuccess(PwdModifyActivity activity) {
			PwdModifyDialogListener listener = new PwdModifyDialogListener(activity);
			MyDialog.onCreate().showDialog(activity.context, "密码修改成功",
					activity.getString(R.string.dBtn_know), null, listener);
		}

		// 校验输入并提交修改密码请求
		static void submitModify(PwdModifyActivity activity) {
			boolean valid = false;
			// The text is taken without trimming, so surrounding spaces go into the request as
			// part of the password.
			activity.oldPwd = activity.oldPwdInput.getText().toString();
			activity.newPwd = activity.newPwdInput.getText().toString();
			activity.confirmPwd = activity.confirmPwdInput.getText().toString();
			// The checks run in order: an empty current password with a mismatched new pair shows
			// only the current-password dialog.
			if (CommonUtils.isBlank(activity.oldPwd)) {
				MyDialog.onCreate().showDialog(activity.context, "当前密码不能为空", null,
						activity.getString(R.string.dBtn_know));
			} else if (CommonUtils.isBlank(activity.newPwd)) {
				MyDialog.onCreate().showDialog(activity.context, "新密码不能为空", null,
						activity.getString(R.string.dBtn_know));
			} else if (CommonUtils.isBlank(activity.confirmPwd)) {
				MyDialog.onCreate().showDialog(activity.context, "确认密码不能为空", null,
						activity.getString(R.string.dBtn_know));
			} else if (!activity.newPwd.equals(activity.confirmPwd)) {
				MyDialog.onCreate().showDialog(activity.context, "两次输入的新密码不一致", null,
						activity.getString(R.string.dBtn_know));
			} else {
				valid = true;
			}
			if (valid) {
				activity.showProgress("正在提交，请稍后...", true);
				ModifyPwdReqBean bean = new ModifyPwdReqBean();
				bean.setCode(10);
				// The user code comes from the inherited userInfo, not from an intent extra.
				bean.setUserCode(activity.userInfo.getUserCode());
				bean.setOldPwd(activity.oldPwd);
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

			addContentLayout(R.layout.pwd_modifty);

			saveSchool("修改密码");

			setBackground(R.drawable.general_bg);

			context = this;

			oldPwdInput = (EditText) findViewById(R.id.activity_changepwd_oldpwd);
			newPwdInput = (EditText) findViewById(R.id.activity_changepwd_newpwd);
			confirmPwdInput = (EditText) findViewById(R.id.activity_changepwd_confirmpwd);

			// Each field accepts only what PasswordInputFilter lets through, and then at most 30
			// characters, since filters apply in array order.
			oldPwdInput.setFilters(new InputFilter[]{new PasswordInputFilter(),new InputFilter.LengthFilter(30)});
			newPwdInput.setFilters(new InputFilter[]{new PasswordInputFilter(),new InputFilter.LengthFilter(30)});
			confirmPwdInput.setFilters(new InputFilter[]{new PasswordInputFilter(),new InputFilter.LengthFilter(30)});

			submitButton = (Button) findViewById(R.id.act_forget_submit);

			submitButton.setOnClickListener(clickListener);

			// The inherited back button shares the same listener as submit.
			backButton.setOnClickListener(clickListener);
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
