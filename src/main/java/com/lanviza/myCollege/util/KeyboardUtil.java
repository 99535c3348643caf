/*
 * Helpers that check whether the soft keyboard is showing for an Activity and hide it, both
 * through the view that currently has focus and the InputMethodManager.
 */
package com.lanviza.myCollege.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘
 */
public final class KeyboardUtil {

	/**
	 * 有获得焦点的输入控件且输入法处于活动状态时视为键盘已显示
	 */
	public static boolean isShown(Activity activity) {
		View focus = activity.getCurrentFocus();
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		// With no focused view this returns false, even when the keyboard may be showing.
		return focus != null && imm != null && imm.isActive(focus);
	}

	/**
	 * 隐藏键盘
	 */
	public static void hide(Activity activity) {
		View focus = activity.getCurrentFocus();
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (focus != null && imm != null) {
			// HIDE_NOT_ALWAYS leaves a keyboard up if the user forced it to show; nothing happens
			// when no view has focus.
			imm.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}
}
