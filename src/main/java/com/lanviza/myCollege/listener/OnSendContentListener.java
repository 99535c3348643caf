/*
 * Callback that receives the input box's content when send is pressed.
 */
package com.lanviza.myCollege.listener;

/**
 * 表情输入框点击发送，参数为输入的内容
 */
public interface OnSendContentListener {

	void onSendContent(String content);
}
