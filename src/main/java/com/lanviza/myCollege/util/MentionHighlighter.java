/*
 * Makes names inside a post's text clickable. It marks either every occurrence of one user's
 * nickname or every "@nickname" for a list of users. Each match gets a ListenerClickableSpan
 * wrapping a MentionSpan, which colors the text and passes the nickname without "@" to the click
 * listener. The finished text is then set on the TextView.
 */
package com.lanviza.myCollege.util;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.activity.BaseApplication;
import com.lanviza.myCollege.bean.user.UserInfo;
import com.lanviza.myCollege.listener.ListenerClickableSpan;
import com.lanviza.myCollege.listener.MentionSpanListener;
import com.lanviza.myCollege.dialog.OnAtTextClickListener;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MentionHighlighter {
	
	/**
	 * Both colors come from the same color resource, so nicknames and mentions look alike.
	 */
	private final int mentionColor;
	private final int nickNameColor;
	
	public MentionHighlighter() {
		Context context = BaseApplication.getInstance().getContext();
		this.nickNameColor = context.getResources().getColor(R.color.purple_color);
		this.mentionColor = context.getResources().getColor(R.color.purple_color);
	}
	
	private static MentionHighlighter instance = null;
	
	public static MentionHighlighter getInstance() {
		if (instance == null) {
			synchronized (MentionHighlighter.class) {
				if (instance == null) {
					instance = new MentionHighlighter();
				}
			}
		}
		return instance;
	}
	
	private void addMentionSpan(int color, SpannableString spannableString, int start, int end, String matchedText, final OnAtTextClickListener listener) {
		// Removes every "@" in the match, not just the leading one, before the name goes to the
		// listener.
		String nickName = new String(matchedText.replace("@", ""));
		MentionSpanListener mentionSpanListener = new MentionSpan(color, listener, nickName);
		ListenerClickableSpan clickableSpan = new ListenerClickableSpan(mentionSpanListener);
		spannableString.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
	}
	
	// 添加自己名称点击
	public final void highlightNickName(TextView mContentTv, SpannableString spannableString, UserInfo _userInfo, final OnAtTextClickListener listener) {
		
		// Pattern.quote makes the nickname literal, so characters such as "." or "(" are not read
		// as regex syntax.
		Pattern pattern = Pattern.compile(Pattern.quote(_userInfo.getNickName()));
		Matcher matcher = pattern.matcher(spannableString);
		while (matcher.find()) {
			String matchedText = matcher.group();
			// An empty nickname makes the pattern match the empty string at every index; this
			// check skips those matches so no zero-length spans are added.
			if (matchedText != null && !"".equals(matchedText)) {
				int start = matcher.start();
				int end = start + matchedText.length();
				addMentionSpan(nickNameColor, spannableString, start, end, matchedText, listener);
			}
		}
		mContentTv.setText(spannableString);
		// Without LinkMovementMethod the clickable spans would still draw but would not react to
		// taps.
		mContentTv.setMovementMethod(LinkMovementMethod.getInstance());
	}
	
	// @全部点击
	public final void highlightMentions(TextView mContentTv, SpannableString spannableString, List<UserInfo> userInfos, final OnAtTextClickListener listener) {
		
		for (UserInfo userInfo : userInfos) {
			// Each user is searched separately, so "@Tom" also matches the start of "@Tommy" and
			// that text gets spans from both users.
			String mentionText = "@" + userInfo.getNickName();
			
			Pattern pattern = Pattern.compile(Pattern.quote(mentionText));
			Matcher matcher = pattern.matcher(spannableString);
			while (matcher.find()) {
				String matchedText = matcher.group();
				if (matchedText != null && !"".equals(matchedText)) {
					int start = matcher.start();
					int end = start + matchedText.length();
					addMentionSpan(mentionColor, spannableString, start, end, matchedText, listener);
				}
			}
		}
		mContentTv.setText(spannableString);
		mContentTv.setMovementMethod(LinkMovementMethod.getInstance());
	}
	
}
