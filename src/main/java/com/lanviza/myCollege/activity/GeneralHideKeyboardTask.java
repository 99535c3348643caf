/*
 * Toggles the soft keyboard for the BaseGeneralActivity it holds; with HIDE_NOT_ALWAYS a keyboard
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
final class GeneralHideKeyboardTask implements Runnable {
	
	final BaseGeneralActivity activity;
	
	GeneralHideKeyboardTask(final BaseGeneralActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void run() {
		((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
				.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
	}
}
