/*
 * Reloads messages as a first load ("F"), which shows the progress view again, when the load view
 * asks for a reload.
 */
package com.lanviza.myCollege.activity.user;

import com.lanviza.myCollege.widget.LoadView.ReLoadDataListener;

final class MsgReloadListener implements ReLoadDataListener {

	final MyMsgActivity activity;

	MsgReloadListener(MyMsgActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void reLoadData() {
		activity.loadMessages("F");
	}

}
