/*
 * Advanced search response holding the matching users as a UserInfo list, which is null when the
 * response has no list.
 */
package com.lanviza.myCollege.bean.user.search;

import com.google.gson.annotations.Expose;
import com.lanviza.myCollege.bean.ResponseBean;
import com.lanviza.myCollege.bean.user.UserInfo;

import java.util.List;

/**
 * 高级搜索返回
 * @className AdvancedSearchResBean
 * @package com.lanviza.myCollege.bean.user.search
 */
public class AdvancedSearchResBean extends ResponseBean {

	private static final long serialVersionUID = 1L;

	/**
	 * 用户列表
	 */
	@Expose
	private List<UserInfo> userList;

	public List<UserInfo> getUserList() {
		return userList;
	}

	public void setUserList(List<UserInfo> userList) {
		this.userList = userList;
	}

}
