/*
 * Handles the reply to a bind-phone SMS code request and hides the progress indicator first. A 200
 * reply with a non-blank checksum stores it in activity.checkCode, shows a toast and starts the
 * countdown. A blank checksum, code 220 or a null reply reports a send failure through
 * onRequestFailed, and 303 reports that the phone is already registered.
 */
package com.lanviza.myCollege.activity.uLogin;

import android.widget.Toast;
import com.lanviza.myCollege.R;
import com.lanviza.myCollege.bean.ResponseBean;
import com.lanviza.myCollege.bean.app.checksum.ChecksumResBean;
import com.lanviza.myCollege.dispatch.ResponseCallback;
import com.lanviza.myCollege.util.CommonUtils;
import com.lanviza.myCollege.widget.MyToast;

// 获取验证码
final class SmsCodeResultCallback implements ResponseCallback {
	final BindPhoneActivity activity;

	SmsCodeResultCallback(BindPhoneActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCallBack(ResponseBean bean) {
		BindPhoneActivity.hideProgress();

		if (bean != null) {
			switch (bean.getResCode()) {
			// Any other code only hides the progress indicator and shows no message.
			default:
				break;

			case 200: {
				ChecksumResBean bean1 = ((ChecksumResBean) bean);
				this.activity.checkCode = bean1.getChecksum();
				if (!CommonUtils.isBlank(this.activity.checkCode)) {
					String log = "----------------------checksum="
							+ this.activity.checkCode;

					MyToast.makeText(activity.context, "验证码短信发送成功，请注意查收", Toast.LENGTH_SHORT);

					// 开始倒计时
					BindPhoneActivity.startCountdown(this.activity);
				}
				else {
					BindPhoneActivity.onRequestFailed(this.activity, "短信发送失败，请稍后重试");
				}

				break;
			}

			case 220:
				BindPhoneActivity.onRequestFailed(this.activity, "短信发送失败，请稍后重试");
				break;

			case 303:
				BindPhoneActivity.onRequestFailed(this.activity, this.activity
						.getString(R.string.dMsg_phone_has_register));
				break;
			}

		}
		else {
			BindPhoneActivity.onRequestFailed(this.activity, "短信发送失败，请稍后重试");
		}
	}
}
