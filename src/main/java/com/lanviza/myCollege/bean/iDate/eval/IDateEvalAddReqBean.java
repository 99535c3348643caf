/*
 * Asks to add a comment on an iDate. The whole comment travels as one nested IDateEvalInfo under
 * evalInfo, so its fields sit one level down in the JSON.
 */
package com.lanviza.myCollege.bean.iDate.eval;

import com.google.gson.annotations.Expose;
import com.lanviza.myCollege.bean.RequestBean;

public class IDateEvalAddReqBean extends RequestBean
{
    private static final long serialVersionUID = 1L;
    @Expose private IDateEvalInfo evalInfo;

    public IDateEvalInfo getEvalInfo()
    {
        return evalInfo;
    }

    public void setEvalInfo(IDateEvalInfo evalInfo)
    {
        this.evalInfo = evalInfo;
    }
    
}
