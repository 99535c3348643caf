/*
 * Response listing the current user's fans as FansInfo entries; the list is null when the response
 * has none.
 */
package com.lanviza.myCollege.bean.user.fans;

import com.google.gson.annotations.Expose;
import com.lanviza.myCollege.bean.ResponseBean;

import java.util.List;

/**
 * 查询我的粉丝列表返回
 * @className MyFansListResBean
 * @package com.lanviza.myCollege.bean.user.fans
 */
public class MyFansListResBean extends ResponseBean {

	private static final long serialVersionUID = 1L;

	/**
	 * 我的粉丝列表
	 */
	@Expose
	private List<FansInfo> fansList;

	public List<FansInfo> getFansList() {
		return fansList;
	}

	public void setFansList(List<FansInfo> fansList) {
		this.fansList = fansList;
	}

}
