/*
 * Request parameters for adding a comment to an iTalk post; the whole comment is sent as one
 * nested EvalInfo object.
 */
package com.lanviza.myCollege.bean.iTalk.eval;

import com.google.gson.annotations.Expose;
import com.lanviza.myCollege.bean.RequestBean;

/**
 * @desc 添加我说的评论请求参数的实体
 */
public class ITalkEvalAddReqBean extends RequestBean {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Gson serializes the nested object's own fields as a JSON object under this key.
	 */
	@Expose
	private EvalInfo evalInfo;

	public EvalInfo getEvalInfo() {
		return evalInfo;
	}

	public void setEvalInfo(EvalInfo evalInfo) {
		this.evalInfo = evalInfo;
	}
	

}
