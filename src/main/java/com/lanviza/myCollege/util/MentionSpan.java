/*
 * Click and style behaviour for one highlighted name: a click passes the stored nickname to the
 * listener if one was given, and drawing uses the stored color with the underline turned off.
 */
package com.lanviza.myCollege.util;

import android.text.TextPaint;

import com.lanviza.myCollege.listener.MentionSpanListener;
import com.lanviza.myCollege.dialog.OnAtTextClickListener;

final class MentionSpan implements MentionSpanListener {
	
	private final String nickName;
	private final int color;
	private final OnAtTextClickListener listener;
	
	MentionSpan(int color, OnAtTextClickListener listener, String nickName) {
		super();
		this.color = color;
		this.listener = listener;
		this.nickName = nickName;
	}
	
	// @标签点击事件
	@Override
	public final void onSpanClick() {
		if (this.listener != null) {
			this.listener.onAtTextClick(nickName);
		}
	}
	
	// @标签样式改变
	@Override
	public final void updateDrawState(TextPaint ds) {
		ds.setColor(color);
		ds.setUnderlineText(false);
	}
}
