/*
 * City with its pinyin initial added so lists can be grouped by letter; the letter is stored, not
 * computed here, so the caller must set it.
 */
package com.lanviza.myCollege.bean.listside;

import com.google.gson.annotations.Expose;
import com.lanviza.myCollege.bean.app.school.City;

/**
 * 带首字母的城市，用于字母侧栏列表
 * @className CityEntity
 * @package com.lanviza.myCollege.bean.listside
 */
public class CityEntity extends City {

	private static final long serialVersionUID = 1L;

	/**
	 * 城市名拼音首字母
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
