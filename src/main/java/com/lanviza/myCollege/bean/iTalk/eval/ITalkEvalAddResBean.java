/*
 * Response to adding a comment; on top of the ResponseBean fields it returns a single Integer,
 * evalNum.
 */
package com.lanviza.myCollege.bean.iTalk.eval;

import com.google.gson.annotations.Expose;
import com.lanviza.myCollege.bean.ResponseBean;

/**
 * @desc 添加我说的评论响应参数的实体
 */
public class ITalkEvalAddResBean extends ResponseBean {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Boxed, so a missing value reads as null rather than 0, and unboxing it unchecked throws
	 * NullPointerException.
	 */
	@Expose
	private Integer evalNum;

	public Integer getEvalNum() {
		return evalNum;
	}

	public void setEvalNum(Integer evalNum) {
		this.evalNum = evalNum;
	}
	
	

}
