/*
 * Response payload holding the blacklist as a list of UserInfo entries, added to the ResponseBean
 * fields.
 */
package com.lanviza.myCollege.bean.user.blacklist;

import com.google.gson.annotations.Expose;
import com.lanviza.myCollege.bean.ResponseBean;
import com.lanviza.myCollege.bean.user.UserInfo;

import java.util.List;

/**
 * 黑名单返回
 * @className BlacklistResBean
 * @package com.lanviza.myCollege.bean.user.blacklist
 */
public class BlacklistResBean extends ResponseBean {
	
	private static final long serialVersionUID = 1L;

	/**
	 * 黑名单列表
	 */
	@Expose
	private List<UserInfo> blacklist;

	public List<UserInfo> getBlacklist() {
		return blacklist;
	}

	/**
	 * Stores the given list reference as it is, so later changes to that list show through the
	 * getter, and a null list stays null.
	 */
	public void setBlacklist(List<UserInfo> blacklist) {
		this.blacklist = blacklist;
	}
	
}
