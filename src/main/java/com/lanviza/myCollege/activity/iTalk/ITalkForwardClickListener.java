/*
 * Routes taps on the forward screen by view id: back, send, opening the detail screen for
 * forwardInfo, picking users to @, and opening the emoji grid. Each case only delegates to
 * ITalkForwardActivity or IntentUtils, and any other id is ignored.
 */
package com.lanviza.myCollege.activity.iTalk;

import android.view.View;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.util.IntentUtils;

/**
 * ITalk转发界面控件点击事件监听器
 *
 */
final class ITalkForwardClickListener
implements View.OnClickListener
{
	final ITalkForwardActivity activity;

	ITalkForwardClickListener(ITalkForwardActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View clickView)
	{
		switch (clickView.getId())
		{
			case R.id.btn_back://返回按钮
				this.activity.onBackPressed();
				break;
			case R.id.btn_general_right://发送按钮
				this.activity.sendForward();
				break;
			case R.id.faceSwitch:
				IntentUtils.startActivityWithBean(
						this.activity.hostActivity, 
						ITalkDetailActivity.class,
						this.activity.forwardInfo);
				break;
			case R.id.insertBtn://@按钮
				// Starts the user picker for a result from hostActivity, with request code 0.
				IntentUtils.startActivityForResult(
						this.activity.hostActivity, AtUserListActivity.class, 0);
				break;
			case R.id.sendBtn://face按钮
				// Does nothing if the grid is already showing. Otherwise it swaps in the keyboard
				// icon and hides the soft keyboard before showing the grid;
				// ForwardPopupDismissListener reverses these steps.
				if (!this.activity.faceGrid.isShowing()) {
					this.activity.sendButton.setBackgroundResource(R.drawable.common_keyboard);
					ITalkForwardActivity.hideSoftKeyboard(this.activity);
					this.activity.faceGrid.show();
				}
				break;
		}
	}
}
