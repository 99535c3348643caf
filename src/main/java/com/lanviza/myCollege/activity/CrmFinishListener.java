/*
 * Closes the BaseCrmActivity it was built with by calling finish, whichever view was clicked.
 */
package com.lanviza.myCollege.activity;

import android.view.View;

/**
 * 
 * 点击后关闭当前页面的监听器
 * <p/>
 */
final class CrmFinishListener implements View.OnClickListener {
	
	final BaseCrmActivity activity;

	CrmFinishListener(final BaseCrmActivity activity) {
		this.activity = activity;
	}
	/**
	 * 事件处理函数,关闭页面.
	 */
	@Override
	public final void onClick(View view) {
		activity.finish();
	}
}
