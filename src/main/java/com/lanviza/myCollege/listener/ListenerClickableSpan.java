/*
 * A ClickableSpan that passes both its click and its text styling to one MentionSpanListener, so
 * callers can set a span's behaviour without subclassing it.
 */
package com.lanviza.myCollege.listener;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * 可点击文字，点击和样式交给MentionSpanListener
 */
public class ListenerClickableSpan extends ClickableSpan {

	/**
	 * Must not be null, because both overrides call it without a check.
	 */
	private final MentionSpanListener listener;

	public ListenerClickableSpan(MentionSpanListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View widget) {
		listener.onSpanClick();
	}

	@Override
	public void updateDrawState(TextPaint ds) {
		listener.updateDrawState(ds);
	}
}
