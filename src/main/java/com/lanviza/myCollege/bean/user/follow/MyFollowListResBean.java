/*
 * Response for the follow list, holding FolwInfo entries alongside the ResponseBean fields.
 */
package com.lanviza.myCollege.bean.user.follow;

import com.google.gson.annotations.Expose;
import com.lanviza.myCollege.bean.ResponseBean;

import java.util.List;

/**
 * 查询我的关注列表返回
 * @className MyFollowListResBean
 * @package com.lanviza.myCollege.bean.user.follow
 */
public class MyFollowListResBean extends ResponseBean{
	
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
	 * The list is stored by reference, not copied, so later changes to it show through the getter.
	 */
	public void setFolwList(List<FolwInfo> folwList) {
		this.folwList = folwList;
	}

}
