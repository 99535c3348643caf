/*
 * User recommended for following after registration, plus a mutable selection flag that is marked
 * @Expose like the inherited user fields.
 */
package com.lanviza.myCollege.bean.listside;

import com.google.gson.annotations.Expose;
import com.lanviza.myCollege.bean.user.UserInfo;

/**
 * 注册后推荐关注的用户
 * @className RecmdEntity
 * @package com.lanviza.myCollege.bean.listside
 */
public class RecmdEntity extends UserInfo {

	private static final long serialVersionUID = 1L;

	/**
	 * 是否选中关注
	 */
	@Expose
	private boolean selected;

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

}
