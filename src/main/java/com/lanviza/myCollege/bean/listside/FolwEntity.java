/*
 * Followed user with the pinyin initial of the nickname added for letter grouping; the caller
 * fills firstLetter, nothing here derives it.
 */
package com.lanviza.myCollege.bean.listside;

import com.google.gson.annotations.Expose;
import com.lanviza.myCollege.bean.user.follow.FolwInfo;

/**
 * 带首字母的关注人，用于字母侧栏列表
 * @className FolwEntity
 * @package com.lanviza.myCollege.bean.listside
 */
public class FolwEntity extends FolwInfo {

	private static final long serialVersionUID = 1L;

	/**
	 * 昵称拼音首字母
	 */
	@Expose
	private String firstLetter;

	public String getFirstLetter() {
		return firstLetter;
	}

	public void setFirstLetter(String firstLetter) {
		this.firstLetter = firstLetter;
	}

}
