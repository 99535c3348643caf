/*
 * Opens the system settings screen, but only when the pressed button's text equals the one given
 * at construction.
 */
package com.lanviza.myCollege.activity.uLogin;

import android.content.Intent;

import com.lanviza.myCollege.dialog.DialogButtonListener;

/**
 * 通用对话框上的按钮响应
 */
final class SettingsDialogListener implements DialogButtonListener {
	final LoginActivity activity;
	private final String expectedButton;

	SettingsDialogListener(LoginActivity loginactivity, String s) {
		activity = loginactivity;
		// This must be non-null, because equals is called on it in onBtnClick. A null
		// pressed-button text simply fails the match.
		expectedButton = s;
	}

	@Override
	public final void onBtnClick(String s) {
		if(!expectedButton.equals(s)) {
		    return;
		} else {
		    // This action string is the value of Settings.ACTION_SETTINGS, which opens the
		    // device's main settings screen.
		    Intent intent = new Intent("android.settings.SETTINGS");
		    activity.startActivity(intent);
		    return;
		}
	}
}
