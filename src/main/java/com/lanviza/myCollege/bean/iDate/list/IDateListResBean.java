/*
 * Reply with a list of IDateInfo under iDateList. The list is the same object passed to the
 * setter, not a copy, and it is null when the JSON has no such key.
 */
package com.lanviza.myCollege.bean.iDate.list;

import com.google.gson.annotations.Expose;
import com.lanviza.myCollege.bean.ResponseBean;
import com.lanviza.myCollege.bean.iDate.IDateInfo;

import java.util.List;

public class IDateListResBean extends ResponseBean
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
