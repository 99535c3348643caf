/*
 * Callback carrying the nickname behind a tapped @ tag.
 */
package com.lanviza.myCollege.dialog;

/**
 * @标签点击回调，参数为不带@的用户昵称
 */
public interface OnAtTextClickListener {

	void onAtTextClick(String nickName);
}
