/*
 * Toggles the soft keyboard for the BaseDetailActivity it holds; with HIDE_NOT_ALWAYS a keyboard
 * opened with SHOW_FORCED stays up, and a hidden one is shown.
 */
package com.lanviza.myCollege.activity;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

/**
 * 
 * 切换软键盘的任务
 * <p/>
 */
final class DetailHideKeyboardTask implements Runnable {

	final BaseDetailActivity detail;

	DetailHideKeyboardTask(final BaseDetailActivity detail) {
		this.detail = detail;
	}

	@Override
	public final void run() {
		((InputMethodManager) detail.getSystemService(Context.INPUT_METHOD_SERVICE))
		.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
	}

}
