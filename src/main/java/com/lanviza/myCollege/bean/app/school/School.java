/*
 * One school record as a ResponseBean, holding its own code and name and the codes of its city and
 * province, all strings with plain accessors.
 */
package com.lanviza.myCollege.bean.app.school;

import com.google.gson.annotations.Expose;
import com.lanviza.myCollege.bean.ResponseBean;

public class School extends ResponseBean {

	private static final long serialVersionUID = 1L;
	/**
	 * cityCode and provCode hold the same codes as City and Province; nothing here checks that the
	 * city actually lies in that province.
	 */
	@Expose
	private String cityCode;//	城市代码	string
	@Expose
	private String provCode;
	@Expose
	private String schoCode;
	@Expose
	private String schoName;
	public String getCityCode() {
		return cityCode;
	}
	public String getProvCode() {
		return provCode;
	}
	public String getSchoCode() {
		return schoCode;
	}
	public String getSchoName() {
		return schoName;
	}
	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}
	public void setProvCode(String provCode) {
		this.provCode = provCode;
	}
	public void setSchoCode(String schoCode) {
		this.schoCode = schoCode;
	}
	public void setSchoName(String schoName) {
		this.schoName = schoName;
	}

}
