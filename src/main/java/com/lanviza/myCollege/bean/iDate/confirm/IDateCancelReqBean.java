/*
 * Carries a request to cancel an iDate: the caller's nickName and userCode and the iDateId it
 * targets, all marked @Expose for Gson on top of whatever RequestBean already holds.
 */
package com.lanviza.myCollege.bean.iDate.confirm;

import com.google.gson.annotations.Expose;
import com.lanviza.myCollege.bean.RequestBean;

public class IDateCancelReqBean extends RequestBean
{
    private static final long serialVersionUID = 1L;
    @Expose private String nickName;
    @Expose private Integer userCode;
    /**
     * Gson reads the field itself, so the JSON key is iDateId whatever the accessor is called.
     */
    @Expose private Integer iDateId;
    public String getNickName()
    {
        return nickName;
    }
    public Integer getUserCode()
    {
        return userCode;
    }
    public Integer getiDateId()
    {
        return iDateId;
    }
    public void setNickName(String nickName)
    {
        this.nickName = nickName;
    }
    public void setUserCode(Integer userCode)
    {
        this.userCode = userCode;
    }
    public void setiDateId(Integer iDateId)
    {
        this.iDateId = iDateId;
    }
    
}
