/*
 * Asks for the comment list of one iDate, which it names by iDateId alone. With default Gson
 * settings, a null iDateId is simply left out of the JSON.
 */
package com.lanviza.myCollege.bean.iDate.eval;

import com.google.gson.annotations.Expose;
import com.lanviza.myCollege.bean.RequestBean;

public class IDateEvalListReqBean extends RequestBean
{
    private static final long serialVersionUID = 1L;
    @Expose private Integer iDateId;

    public Integer getiDateId()
    {
        return iDateId;
    }

    public void setiDateId(Integer iDateId)
    {
        this.iDateId = iDateId;
    }
}
