/*
 * One province record as a ResponseBean, holding just a code and a name as strings; City and
 * School refer back to it through provCode.
 */
package com.lanviza.myCollege.bean.app.school;

import com.google.gson.annotations.Expose;
import com.lanviza.myCollege.bean.ResponseBean;

public class Province extends ResponseBean {

	private static final long serialVersionUID = 1L;
	@Expose
	private String provCode;//	省份代码	string
	@Expose
	private String provName;//	省份名称	string
	public String getProvCode() {
		return provCode;
	}
	public String getProvName() {
		return provName;
	}
	public void setProvCode(String provCode) {
		this.provCode = provCode;
	}
	public void setProvName(String provName) {
		this.provName = provName;
	}


}
