/*
 * Dialog button callback that identifies the button by its text, not its index.
 */
package com.lanviza.myCollege.dialog;

/**
 * 对话框按钮点击回调，参数为被点击按钮的文字
 */
public interface DialogButtonListener {

	void onBtnClick(String btnText);
}
