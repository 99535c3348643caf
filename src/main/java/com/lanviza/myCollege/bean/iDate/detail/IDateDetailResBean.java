/*
 * Reply to the detail request, holding a single IDateInfo under the key iDateInfo; Gson leaves the
 * field null when the JSON has no such key.
 */
package com.lanviza.myCollege.bean.iDate.detail;

import com.google.gson.annotations.Expose;
import com.lanviza.myCollege.bean.ResponseBean;
import com.lanviza.myCollege.bean.iDate.IDateInfo;

public class IDateDetailResBean extends ResponseBean
{
    private static final long serialVersionUID = 1L;

    @Expose
    private IDateInfo iDateInfo;//约会信息

	public IDateInfo getiDateInfo() {
		return iDateInfo;
	}

	public void setiDateInfo(IDateInfo iDateInfo) {
		this.iDateInfo = iDateInfo;
	}
}
