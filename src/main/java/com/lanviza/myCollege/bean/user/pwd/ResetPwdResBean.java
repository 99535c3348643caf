/*
 * Adds nothing to ResponseBean except its serialization version.
 */
package com.lanviza.myCollege.bean.user.pwd;

import com.lanviza.myCollege.bean.ResponseBean;

public class ResetPwdResBean extends ResponseBean {
	private static final long serialVersionUID = 1L;
}
