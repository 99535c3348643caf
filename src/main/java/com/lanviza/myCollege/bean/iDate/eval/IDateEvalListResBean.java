/*
 * Reply holding an iDate's comments as a list of IDateEvalInfo under evalList. The setter stores
 * the caller's list as is, so later changes to that list show through the getter.
 */
package com.lanviza.myCollege.bean.iDate.eval;

import com.google.gson.annotations.Expose;
import com.lanviza.myCollege.bean.ResponseBean;

import java.util.List;

public class IDateEvalListResBean extends ResponseBean
{
    private static final long serialVersionUID = 1L;
    @Expose private List<IDateEvalInfo> evalList;

    public List<IDateEvalInfo> getEvalList()
    {
        return evalList;
    }

    public void setEvalList(List<IDateEvalInfo> evalList)
    {
        this.evalList = evalList;
    }
    
}
