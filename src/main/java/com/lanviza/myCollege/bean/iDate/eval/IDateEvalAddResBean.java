/*
 * Reply to adding a comment, carrying evalNum beside ResponseBean's fields. Because evalNum is
 * boxed, it is null when the reply leaves it out.
 */
package com.lanviza.myCollege.bean.iDate.eval;

import com.google.gson.annotations.Expose;
import com.lanviza.myCollege.bean.ResponseBean;

public class IDateEvalAddResBean extends ResponseBean
{
    private static final long serialVersionUID = 1L;
    @Expose private Integer evalNum;

    public Integer getEvalNum()
    {
        return evalNum;
    }

    public void setEvalNum(Integer evalNum)
    {
        this.evalNum = evalNum;
    }
    
}
