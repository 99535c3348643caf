/*
 * Request for following several users at once, where batchList holds the codes to follow and
 * userCode names the acting user.
 */
package com.lanviza.myCollege.bean.user.follow;

import com.google.gson.annotations.Expose;
import com.lanviza.myCollege.bean.RequestBean;

import java.util.List;

/**
 * 批量添加关注请求
 * @className BatchFollowReqBean
 * @package com.lanviza.myCollege.bean.user.follow
 */
public class BatchFollowReqBean extends RequestBean{
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * 用户code列表
	 */
	@Expose
	private List<Integer> batchList;
	
	/**
	 * 用户code
	 */
	@Expose
	private Integer userCode;

	/**
	 * Returns the list reference as stored. It may be null or empty, and this class does not check
	 * for duplicate codes.
	 */
	public List<Integer> getBatchList() {
		return batchList;
	}

	public Integer getUserCode() {
		return userCode;
	}

	public void setBatchList(List<Integer> batchList) {
		this.batchList = batchList;
	}

	public void setUserCode(Integer userCode) {
		this.userCode = userCode;
	}
}
