/*
 * Sends clicks on the login screen to their actions. Each handled button first records a
 * MobclickAgent event named after its action. It then goes back, logs in through
 * LoginActivity.login, opens registration or password recovery, or starts third-party
 * authorization by passing a new ShareSDK platform to LoginActivity.authorize.
 */
package com.lanviza.myCollege.activity.uLogin;

import android.view.View;

import cn.sharesdk.renren.Renren;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qzone.QZone;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.activity.uRegister.StepFirstActivity;
import com.lanviza.myCollege.util.IntentUtils;
import com.umeng.analytics.MobclickAgent;

//LoginActivity点击监听

final class LoginClickListener implements View.OnClickListener {
	final  LoginActivity activity;

	LoginClickListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		switch (view.getId()) {

		case R.id.btn_back:
			// 返回
			activity.onBackPressed();
			break;

		case R.id.activity_account_login:
			// 登录
			MobclickAgent.onEvent(activity.hostActivity,"login");
			LoginActivity.login(activity);
			break;

		case R.id.activity_account_register:
			// 注册
			MobclickAgent.onEvent(activity.hostActivity,"register");
			IntentUtils.startActivity(activity.hostActivity, StepFirstActivity.class);
			break;
		
		// PwdForgotActivity verifies an SMS code and then opens PwdResetActivity, which sets the
		// new password.
		case R.id.activity_account_forget_pwd:
			// 忘记密码
			MobclickAgent.onEvent(activity.hostActivity,"forget_password");
			IntentUtils.startActivity(activity.hostActivity, PwdForgotActivity.class);
			break;

		// The Renren, QZone and SinaWeibo cases differ only in the platform object, and each click
		// builds a new one on hostActivity.
		case R.id.activity_account_renren:
			// 人人登录
			MobclickAgent.onEvent(activity.hostActivity,"renren_login");
			LoginActivity.authorize(activity, new Renren(activity.hostActivity));
			break;


		case R.id.activity_account_qq:
			// QQ登录
			MobclickAgent.onEvent(activity.hostActivity,"qq_login");
			LoginActivity.authorize(activity, new QZone(activity.hostActivity));
			break;
		case R.id.activity_account_sina:
			// 新浪登录
			MobclickAgent.onEvent(activity.hostActivity,"sina_login");
			LoginActivity.authorize(activity, new SinaWeibo(activity.hostActivity));
			break;

		// Unknown view ids return without recording an analytics event.
		default:
			break;
		}
	}
}
