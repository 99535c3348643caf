/*
 * Holds the data a client sends to register for one iDate entry: the user's nickName and userCode
 * plus the iDateId of that entry, on top of the fields inherited from RequestBean.
 */
package com.lanviza.myCollege.bean.iDate.reg;

import com.google.gson.annotations.Expose;
import com.lanviza.myCollege.bean.RequestBean;

/**
 * 
 * 咫尺报名请求对象
 *
 *
 */
public class IDateRegisterReqBean extends RequestBean{
	
	private static final long serialVersionUID = 1L;

	@Expose
	private String nickName;
	@Expose
	private Integer userCode;
	@Expose
	private Integer iDateId;
	
	public String getNickName() {
		return nickName;
	}
	public Integer getUserCode() {
		return userCode;
	}
	public Integer getiDateId() {
		return iDateId;
	}
	public void setNickName(String nickName) {
		this.nickName = nickName;
	}
	public void setUserCode(Integer userCode) {
		this.userCode = userCode;
	}
	public void setiDateId(Integer iDateId) {
		this.iDateId = iDateId;
	}

}
