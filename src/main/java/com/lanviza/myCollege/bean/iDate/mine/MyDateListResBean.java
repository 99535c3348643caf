/*
 * Has the same shape as IDateListResBean: one iDateList of IDateInfo, stored and returned as the
 * same list object, so the same JSON parses into either class.
 */
package com.lanviza.myCollege.bean.iDate.mine;

import com.google.gson.annotations.Expose;
import com.lanviza.myCollege.bean.ResponseBean;
import com.lanviza.myCollege.bean.iDate.IDateInfo;

import java.util.List;

public class MyDateListResBean extends ResponseBean
{
    private static final long serialVersionUID = 1L;

    @Expose
    private List<IDateInfo> iDateList;

	public List<IDateInfo> getiDateList() {
		return iDateList;
	}

	public void setiDateList(List<IDateInfo> iDateList) {
		this.iDateList = iDateList;
	}
}
