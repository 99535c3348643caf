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

		case R.id.button_title_bar_back:
			// 返回
			activity.onBackPressed();
			break;

		case R.id.button_login:
			// 登录
			MobclickAgent.onEvent(activity.hostActivity,"login");
			LoginActivity.performLogin(activity);
			break;

		case R.id.button_register:
			// 注册
			MobclickAgent.onEvent(activity.hostActivity,"register");
			LoginActivity.prepareRegister(activity);

			IntentUtils.startActivity(activity.hostActivity, StepFirstActivity.class);
			break;
		
		case R.id.button_forget_password:
			// 忘记密码
			MobclickAgent.onEvent(activity.hostActivity,"forget_password");
			IntentUtils.startActivity(activity.hostActivity, PwdForgotActivity.class);
			break;

		case R.id.button_login_via_renren:
			// 人人登录
			MobclickAgent.onEvent(activity.hostActivity,"renren_login");
			LoginActivity.authorizePlatform(activity, new Renren(activity.hostActivity));
			break;


		case R.id.button_conversation_add_by_qq:
			// QQ登录
			MobclickAgent.onEvent(activity.hostActivity,"qq_login");
			LoginActivity.authorizePlatform(activity, new QZone(activity.hostActivity));
			break;
		case R.id.button_login_via_weibo:
			// 新浪登录
			MobclickAgent.onEvent(activity.hostActivity,"sina_login");
			LoginActivity.authorizePlatform(activity, new SinaWeibo(activity.hostActivity));
			break;

		default:
			break;
		}
	}
}
