/*
 * One department record as a ResponseBean: its code and name plus the code of the school it
 * belongs to, all strings with plain accessors.
 */
package com.lanviza.myCollege.bean.app.school;

import com.google.gson.annotations.Expose;
import com.lanviza.myCollege.bean.ResponseBean;

public class Department extends ResponseBean {

	private static final long serialVersionUID = 1L;
	@Expose
	private String deptCode;//	department code	院系代码	STRING
	@Expose
	private String deptName;//	department name	院系名称	STRING
	/**
	 * Same kind of code as School.schoCode; it is the only link from a department to its school.
	 */
	@Expose
	private String schoCode;//	school code	学校代码	STRING
	public String getDeptCode() {
		return deptCode;
	}
	public String getDeptName() {
		return deptName;
	}
	public String getSchoCode() {
		return schoCode;
	}
	public void setDeptCode(String deptCode) {
		this.deptCode = deptCode;
	}
	public void setDeptName(String deptName) {
		this.deptName = deptName;
	}
	public void setSchoCode(String schoCode) {
		this.schoCode = schoCode;
	}

}
