/*
 * Runs when the face popup closes. It restores the smiley background on sendButton, dismisses
 * faceGrid and calls showDelayed, undoing what the sendBtn case of ITalkForwardClickListener set
 * up.
 */
package com.lanviza.myCollege.activity.iTalk;

import android.widget.PopupWindow;

import com.lanviza.myCollege.R;

/**
 * 表情框消失事件监听器
 */
final class ForwardPopupDismissListener
implements PopupWindow.OnDismissListener
{
	final ITalkForwardActivity activity;

	ForwardPopupDismissListener(ITalkForwardActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onDismiss()
	{
		this.activity.sendButton.setBackgroundResource(R.drawable.common_face_smail);
		this.activity.faceGrid.dismiss();
		this.activity.showDelayed();
	}
}
