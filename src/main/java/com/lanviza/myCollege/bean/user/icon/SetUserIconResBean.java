/*
 * Declares nothing beyond ResponseBean except its serialization version.
 */
package com.lanviza.myCollege.bean.user.icon;

import com.lanviza.myCollege.bean.ResponseBean;

public class SetUserIconResBean extends ResponseBean {

	private static final long serialVersionUID = 1L;

}
