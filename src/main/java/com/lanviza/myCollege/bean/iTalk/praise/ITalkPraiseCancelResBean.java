/*
 * Carries the praise count returned after a cancel as a String. Any arithmetic on it needs parsing
 * first, which throws NumberFormatException on non-numeric text.
 */
package com.lanviza.myCollege.bean.iTalk.praise;

import com.google.gson.annotations.Expose;
import com.lanviza.myCollege.bean.ResponseBean;

/**
 * @FileName ITalkPraiseCancelResBean.java
 * @Description 取消iTALK点赞响应参数
 */
public class ITalkPraiseCancelResBean extends ResponseBean {
	
	private static final long serialVersionUID = 1L;
	
	@Expose
	private String praiseNum;

	public String getPraiseNum() {
		return praiseNum;
	}
	public void setPraiseNum(String praiseNum) {
		this.praiseNum = praiseNum;
	}
}
