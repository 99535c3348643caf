/*
 * Carries a request to confirm an iDate, with the same nickName, userCode and iDateId as the
 * cancel request plus an extra currCode.
 */
package com.lanviza.myCollege.bean.iDate.confirm;

import com.google.gson.annotations.Expose;
import com.lanviza.myCollege.bean.RequestBean;

public class IDateConfirmReqBean extends RequestBean
{

    private static final long serialVersionUID = 1L;
    /**
     * The Integer fields are boxed, so an unset value stays null rather than zero, and by default
     * Gson leaves a null field out of the JSON.
     */
    @Expose private Integer currCode;
    @Expose private String nickName;
    @Expose private Integer userCode;
    @Expose private Integer iDateId;
    
    public Integer getCurrCode()
    {
        return currCode;
    }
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
    public void setCurrCode(Integer currCode)
    {
        this.currCode = currCode;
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
