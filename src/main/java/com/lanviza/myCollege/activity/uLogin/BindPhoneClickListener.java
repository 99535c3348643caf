/*
 * Sends clicks on the bind-phone screen to BindPhoneActivity: back cancels and closes, the code
 * button requests an SMS code, and confirm submits the binding. Other view ids do nothing.
 */
package com.lanviza.myCollege.activity.uLogin;

import android.view.View;

import com.lanviza.myCollege.R;

//点击监听
final class BindPhoneClickListener implements View.OnClickListener {
	final BindPhoneActivity activity;

	BindPhoneClickListener(BindPhoneActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		switch (view.getId()) {

			// setResult(0) is Activity.RESULT_CANCELED, so the caller sees the screen close
			// without a binding.
			case R.id.btn_back:
				// 返回
				this.activity.setResult(0);
				this.activity.finish();

				break;
			case R.id.step1_code_btn:
				// 获取短信验证码
				BindPhoneActivity.sendCheckCode(activity);
				break;

			case R.id.activity_bind_phone_confirm_btn:
				// 绑定
				BindPhoneActivity.bindPhone(activity);
				break;

			default:
				break;
		}
	}
}
