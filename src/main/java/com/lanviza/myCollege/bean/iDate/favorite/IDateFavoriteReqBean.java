/*
 * Carries a favourite request about an iDate, sent as userCode and iDateId plus the isAdd field.
 */
package com.lanviza.myCollege.bean.iDate.favorite;

import com.google.gson.annotations.Expose;
import com.lanviza.myCollege.bean.RequestBean;

public class IDateFavoriteReqBean extends RequestBean
{
    private static final long serialVersionUID = 1L;
    /**
     * isAdd is a String rather than a Boolean, so Gson sends and expects a JSON string here; no
     * accepted values are checked in this class.
     */
    @Expose private String isAdd;
    @Expose private Integer userCode;
    @Expose private Integer iDateId;
    public String getIsAdd()
    {
        return isAdd;
    }
    public Integer getUserCode()
    {
        return userCode;
    }
    public Integer getiDateId()
    {
        return iDateId;
    }
    public void setIsAdd(String isAdd)
    {
        this.isAdd = isAdd;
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
