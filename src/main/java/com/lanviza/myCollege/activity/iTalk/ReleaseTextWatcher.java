/*
 * Keeps the release page's character counter in step with the text, shown as the length over 200.
 */
package com.lanviza.myCollege.activity.iTalk;

import android.text.Editable;
import android.text.TextWatcher;

import com.lanviza.myCollege.util.CommonUtils;

/**
 * 正文内容文本改变事件
 * 
 */
final class ReleaseTextWatcher implements TextWatcher {
	/** 发布页面 */
	final ITalkReleaseActivity activity;

	ReleaseTextWatcher(ITalkReleaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {}

	@Override
	public final void afterTextChanged(Editable s) {
		String text = s.toString();
		if (!CommonUtils.isBlank(text)) {
			// String.length counts UTF-16 units, so "hello" shows "5/200" and a character outside
			// the basic plane counts as 2.
			int len = text.length();
			activity.tvCount.setText(len + "/200");
		} else {
			activity.tvCount.setText("0/200");
		}
	}
}
