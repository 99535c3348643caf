/*
 * Fan search response with the same shape as the fan list response, a list of FansInfo that stays
 * null when absent.
 */
package com.lanviza.myCollege.bean.user.fans;

import com.google.gson.annotations.Expose;
import com.lanviza.myCollege.bean.ResponseBean;

import java.util.List;

/**
 * 我的粉丝关键字搜索返回
 * @className MyFansSearchResBean
 * @package com.lanviza.myCollege.bean.user.fans
 */
public class MyFansSearchResBean extends ResponseBean {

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
