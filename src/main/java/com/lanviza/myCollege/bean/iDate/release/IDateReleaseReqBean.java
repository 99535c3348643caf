/*
 * Wraps one IDateInfo so that a release request sends the whole item as a single nested JSON
 * object in the iDateInfo field, next to the fields inherited from RequestBean.
 */
package com.lanviza.myCollege.bean.iDate.release;

import com.google.gson.annotations.Expose;
import com.lanviza.myCollege.bean.RequestBean;
import com.lanviza.myCollege.bean.iDate.IDateInfo;

public class IDateReleaseReqBean extends RequestBean{
	
	private static final long serialVersionUID = 1L;

	@Expose
	private IDateInfo iDateInfo;

	public IDateInfo getiDateInfo() {
		return iDateInfo;
	}

	public void setiDateInfo(IDateInfo iDateInfo) {
		this.iDateInfo = iDateInfo;
	}

}
