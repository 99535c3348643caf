/*
 * Callback fired when both panels are hidden, carrying the input text.
 */
package com.lanviza.myCollege.listener;

/**
 * 表情面板与键盘都收起时回调，参数为输入框中的文字
 */
public interface FaceHideListener {

	void onInputChanged(String input);
}
