/*
 * Base for request beans, carrying the business code and the list paging direction and boundary
 * time; the @Expose marks let a Gson built with excludeFieldsWithoutExposeAnnotation serialize
 * these fields.
 */
package com.lanviza.myCollege.bean;

import com.google.gson.annotations.Expose;

/**
 * @desc 请求参数的实体基类，code为业务编码
 */
public class RequestBean extends BaseBean {

	private static final long serialVersionUID = 1L;

	/**
	 * Integer rather than int, so an unset code is null and can be told apart from 0.
	 */
	@Expose
	private Integer code;

	/** 列表请求的方向：F首页、R刷新、M更多 */
	@Expose
	private String limitFlag;

	/** 列表请求的分界时间 */
	@Expose
	private String limitTime;

	public Integer getCode() {
		return code;
	}

	public void setCode(Integer code) {
		this.code = code;
	}

	public String getLimitFlag() {
		return limitFlag;
	}

	public void setLimitFlag(String limitFlag) {
		this.limitFlag = limitFlag;
	}

	public String getLimitTime() {
		return limitTime;
	}

	public void setLimitTime(String limitTime) {
		this.limitTime = limitTime;
	}

}
