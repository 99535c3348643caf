/*
 * Input filter for a password field that refuses any typed or pasted chunk containing a character
 * in the Unicode range U+4E00 to U+9FA5; it shows a toast and inserts nothing instead.
 */
package com.lanviza.myCollege.input;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.Toast;

import com.lanviza.myCollege.activity.BaseApplication;
import com.lanviza.myCollege.util.CommonUtils;
import com.lanviza.myCollege.widget.MyToast;

import java.util.regex.Pattern;

public final class PasswordInputFilter implements InputFilter {

	@Override
	public final CharSequence filter(CharSequence source, int start, int end,
			Spanned dest, int dstart, int dend) {
		if (source != null) {
			String l_input = source.toString().trim();
			// A chunk that trims to nothing, such as a single space or the empty source of a
			// deletion, passes through unchanged.
			if (l_input.length() > 0) {
				boolean bool = CommonUtils.isBlank(l_input);
				boolean rejected = false;
				if (bool) {
					rejected = true;
				}else{
					// The whole trimmed chunk must avoid that range, so a paste of "ab" followed
					// by one such character is dropped entirely, not just its last character.
					String regex = "^[^\u4e00-\u9fa5]{0,}$";
					Pattern pattern = Pattern.compile(regex);
					rejected = !pattern.matcher(l_input).matches();
				}
				if (rejected) {
					MyToast.makeText(
							BaseApplication.getInstance().getContext(), "密码不能输入汉字哦~",
							Toast.LENGTH_SHORT);
					return "";
				}
			}
		}
		return source;
	}

}
