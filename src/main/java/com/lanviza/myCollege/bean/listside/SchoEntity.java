/*
 * School with the pinyin initial of its name added for letter grouping; firstLetter is set by the
 * caller, not derived from the name here.
 */
package com.lanviza.myCollege.bean.listside;

import com.google.gson.annotations.Expose;
import com.lanviza.myCollege.bean.app.school.School;

/**
 * 带首字母的学校，用于字母侧栏列表
 * @className SchoEntity
 * @package com.lanviza.myCollege.bean.listside
 */
public class SchoEntity extends School {

	private static final long serialVersionUID = 1L;

	/**
	 * 学校名拼音首字母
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
