/*
 * Handles the server reply to a bind-phone request and hides the progress indicator first, so it
 * clears on every outcome. A 200 reply saves the number and closes with RESULT_OK. A 303 reply
 * explains in a dialog that the number is already registered. Any other code, or a null reply,
 * shows a bind-failed toast.
 */
package com.lanviza.myCollege.activity.uLogin;

import android.widget.Toast;
import android.app.Activity;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.bean.ResponseBean;
import com.lanviza.myCollege.dispatch.ResponseCallback;
import com.lanviza.myCollege.widget.MyDialog;
import com.lanviza.myCollege.widget.MyToast;
import com.lanviza.myCollege.util.CommonUtils;

// 绑定手机号码
final class BindPhoneResultCallback implements ResponseCallback {
	final BindPhoneActivity activity;

	BindPhoneResultCallback(BindPhoneActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCallBack(ResponseBean bean) {
		BindPhoneActivity.hideProgress();

		if (bean != null) {
			switch (bean.getResCode()) {
			default:
				MyToast.makeText(activity.context, "绑定失败", Toast.LENGTH_SHORT);
				break;

			case 200: {
				// A 200 code alone is not enough: activity.phone must also be non-blank, or the
				// failure toast is shown and the screen stays open.
				if (!CommonUtils.isBlank(this.activity.phone)) {
					this.activity.userInfo.setPhone(this.activity.phone);
					// The phone is set on userInfo and saved through updateUserInfo before
					// RESULT_OK is set and the screen finishes.
					this.activity.updateUserInfo(this.activity.userInfo);

					MyToast.makeText(activity.context, "绑定成功", Toast.LENGTH_SHORT);

                    // 绑定成功，返回
                    this.activity.setResult(Activity.RESULT_OK);
					this.activity.finish();
				}
				else {
					MyToast.makeText(activity.context, "绑定失败", Toast.LENGTH_SHORT);
				}

				break;
			}

			case 220:
				MyToast.makeText(activity.context, "绑定失败", Toast.LENGTH_SHORT);
				break;

			case 303:
				// 当前手机号码已被注册，请更换要绑定的手机号码或者退出并用此号码重新登录。
				final String okText = this.activity.getString(R.string.dBtn_know);
				MyDialog.onCreate().showDialog(this.activity.context, "当前手机号码已被注册，请更换要绑定的手机号码或者退出并用此号码重新登录。", null, okText);
				break;
			}

		}
		else {
			MyToast.makeText(activity.context, "绑定失败", Toast.LENGTH_SHORT);
		}
	}
}
