/*
 * Response holding a post's comments as EvalInfo entries, which Gson builds from a JSON array.
 */
package com.lanviza.myCollege.bean.iTalk.eval;

import com.google.gson.annotations.Expose;
import com.lanviza.myCollege.bean.ResponseBean;

import java.util.List;

/**
 * @desc 获取我说评论列表响应参数的实体
 */
public class ITalkEvalListResBean extends ResponseBean {

	private static final long serialVersionUID = 1L;
	
	/**
	 * The getter returns this list itself, so changes made through it alter the response. The list
	 * is null if the key is absent.
	 */
	@Expose
	private List<EvalInfo> evalList;

	public List<EvalInfo> getEvalList() {
		return evalList;
	}

	public void setEvalList(List<EvalInfo> evalList) {
		this.evalList = evalList;
	}
	
	

}
