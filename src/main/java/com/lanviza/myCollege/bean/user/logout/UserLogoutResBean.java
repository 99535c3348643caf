/*
 * Adds nothing to ResponseBean beyond its serialization version.
 */
package com.lanviza.myCollege.bean.user.logout;

import com.lanviza.myCollege.bean.ResponseBean;

/**
 * 用户登出
 */
public class UserLogoutResBean extends ResponseBean {
	private static final long serialVersionUID = 1L;
}
