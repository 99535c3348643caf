/*
 * Asks for the iDate list tied to the user userCode, together with a String flag.
 */
package com.lanviza.myCollege.bean.iDate.mine;

import com.google.gson.annotations.Expose;
import com.lanviza.myCollege.bean.RequestBean;

public class MyDateListReqBean extends RequestBean
{
    private static final long serialVersionUID = 1L;

    @Expose
    private String flag;

    @Expose
    private Integer userCode;

	public String getFlag() {
		return flag;
	}

	public Integer getUserCode() {
		return userCode;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public void setUserCode(Integer userCode) {
		this.userCode = userCode;
	}
}
