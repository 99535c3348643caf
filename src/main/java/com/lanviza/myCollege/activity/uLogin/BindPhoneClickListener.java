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

			case R.id.button_title_bar_back:
				// 返回
				this.activity.setResult(0);
				this.activity.finish();

				break;
			case 2131427396:
				// 获取短信验证码
				BindPhoneActivity.sendSmsCode(activity);
				break;

			case R.id.act_bind_phone_number_confirm:
				// 绑定
				BindPhoneActivity.confirmBind(activity);
				break;

			default:
				break;
		}
	}
}
