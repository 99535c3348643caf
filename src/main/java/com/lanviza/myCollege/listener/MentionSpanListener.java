/*
 * Receives a span's click, and styles its text paint on each draw.
 */
package com.lanviza.myCollege.listener;

import android.text.TextPaint;

/**
 * ListenerClickableSpan交给它处理点击和绘制
 */
public interface MentionSpanListener {

	void onSpanClick();

	void updateDrawState(TextPaint ds);
}
