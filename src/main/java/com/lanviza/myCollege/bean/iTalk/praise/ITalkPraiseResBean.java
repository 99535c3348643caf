/*
 * Carries the praise count returned after praising as an Integer. It is null when the response
 * omits it, and unboxing it to int then throws NullPointerException.
 */
package com.lanviza.myCollege.bean.iTalk.praise;

import com.google.gson.annotations.Expose;
import com.lanviza.myCollege.bean.ResponseBean;

/**
 * @FileName ITalkPraiseResBean.java
 * @Description iTALK点赞响应参数。
 */
public class ITalkPraiseResBean extends ResponseBean {
	
	private static final long serialVersionUID = 1L;

	@Expose
	private Integer praiseNum;
	
	public Integer getPraiseNum() {
		return praiseNum;
	}

	public void setPraiseNum(Integer praiseNum) {
		this.praiseNum = praiseNum;
	}
}
