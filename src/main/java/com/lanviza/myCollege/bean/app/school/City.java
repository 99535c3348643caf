/*
 * One city record as a ResponseBean, with its code, its name and the code of its province, all
 * kept as strings with plain accessors.
 */
package com.lanviza.myCollege.bean.app.school;

import com.google.gson.annotations.Expose;
import com.lanviza.myCollege.bean.ResponseBean;

public class City extends ResponseBean {

	private static final long serialVersionUID = 1L;
	@Expose
	private String cityCode;//	城市代码	string
	@Expose
	private String cityName;//	城市名称	string
	/**
	 * Matches Province.provCode in type and meaning, so cities can be grouped by province by
	 * comparing these strings.
	 */
	@Expose
	private String provCode;//	省份代码	string
	public String getCityCode() {
		return cityCode;
	}
	public String getCityName() {
		return cityName;
	}
	public String getProvCode() {
		return provCode;
	}
	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}
	public void setCityName(String cityName) {
		this.cityName = cityName;
	}
	public void setProvCode(String provCode) {
		this.provCode = provCode;
	}



}
