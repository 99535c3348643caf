/*
 * Handles login UI messages. What 2 runs LoginActivity.checkThirdBind; 3 and 4 are the cancel and
 * error codes LoginPlatformListener posts, shown here as toasts.
 */
package com.lanviza.myCollege.activity.uLogin;

import android.widget.Toast;
import android.os.Handler;
import android.os.Message;

import com.lanviza.myCollege.widget.MyToast;

final class LoginMessageCallback implements Handler.Callback {
	final LoginActivity activity;

	LoginMessageCallback(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean handleMessage(Message message) {
		// 消息处理
		switch (message.what) {
		case 2:
			LoginActivity.checkThirdBind(this.activity);
			break;

		case 3:
			// 授权被取消
			MyToast.makeText(activity.hostActivity, "取消授权", Toast.LENGTH_SHORT);
			break;

		case 4:
			// 授权遇到错误
			MyToast.makeText(activity.hostActivity,"授权失败", Toast.LENGTH_SHORT);
			break;
		default:
			break;
		}
		// Returning false leaves the message unconsumed, so the Handler's own handleMessage also
		// runs.
		return false;
	}
}
