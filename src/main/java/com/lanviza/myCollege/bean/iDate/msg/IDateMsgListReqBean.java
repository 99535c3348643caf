/*
 * Asks for a user's iDate message list, carrying only userCode on top of RequestBean's fields.
 */
package com.lanviza.myCollege.bean.iDate.msg;

import com.google.gson.annotations.Expose;
import com.lanviza.myCollege.bean.RequestBean;

public class IDateMsgListReqBean extends RequestBean
{
    private static final long serialVersionUID = 1L;

    @Expose
    private Integer userCode;

	public Integer getUserCode() {
		return userCode;
	}

	public void setUserCode(Integer userCode) {
		this.userCode = userCode;
	}
}
