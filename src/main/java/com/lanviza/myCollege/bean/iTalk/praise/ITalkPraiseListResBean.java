/*
 * Holds the response's praise entries as PraiseInfo objects. The list is null until set, so code
 * that iterates it needs a null check, and the getter hands back the stored list itself.
 */
package com.lanviza.myCollege.bean.iTalk.praise;

import com.google.gson.annotations.Expose;
import com.lanviza.myCollege.bean.ResponseBean;

import java.util.List;

/**
 * @FileName ITalkPraiseListResBean.java
 * @Description 获取点赞列表响应参数。
 */
public class ITalkPraiseListResBean extends ResponseBean {
	
	private static final long serialVersionUID = 1L;
	
	@Expose
	private List<PraiseInfo> praiseList;

	public List<PraiseInfo> getPraiseList() {
		return praiseList;
	}
	public void setPraiseList(List<PraiseInfo> praiseList) {
		this.praiseList = praiseList;
	}
}
