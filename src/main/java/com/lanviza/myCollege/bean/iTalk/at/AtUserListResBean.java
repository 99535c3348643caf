/*
 * Response listing the users who can be @-mentioned when posting; each entry is a FolwInfo, the
 * type FolwEntity builds on.
 */
package com.lanviza.myCollege.bean.iTalk.at;

import com.google.gson.annotations.Expose;
import com.lanviza.myCollege.bean.ResponseBean;
import com.lanviza.myCollege.bean.user.follow.FolwInfo;

import java.util.List;

/**
 * 发布说说时的@用户列表返回
 * @className AtUserListResBean
 * @package com.lanviza.myCollege.bean.iTalk.at
 */
public class AtUserListResBean extends ResponseBean {

	private static final long serialVersionUID = 1L;

	/**
	 * 可@的用户（我关注的user）列表
	 */
	@Expose
	private List<FolwInfo> folwList;

	public List<FolwInfo> getFolwList() {
		return folwList;
	}

	/**
	 * The list is stored as given and may be null if the response lacks it.
	 */
	public void setFolwList(List<FolwInfo> folwList) {
		this.folwList = folwList;
	}

}
