/*
 * Search response with the same shape as the follow list response: a list of FolwInfo entries plus
 * the ResponseBean fields.
 */
package com.lanviza.myCollege.bean.user.follow;

import com.google.gson.annotations.Expose;
import com.lanviza.myCollege.bean.ResponseBean;

import java.util.List;

/**
 * 我的关注关键字搜索返回
 * @className MyFollowSearchResBean
 * @package com.lanviza.myCollege.bean.user.follow
 */
public class MyFollowSearchResBean extends ResponseBean{
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * 我关注的user列表
	 */
	@Expose
	private List<FolwInfo> folwList;

	public List<FolwInfo> getFolwList() {
		return folwList;
	}

	/**
	 * The list is stored by reference, and a null list stays null.
	 */
	public void setFolwList(List<FolwInfo> folwList) {
		this.folwList = folwList;
	}
}
