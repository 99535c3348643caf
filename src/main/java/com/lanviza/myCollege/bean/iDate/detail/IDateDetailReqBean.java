/*
 * Asks for one iDate's details, naming it by iDateId alone on top of RequestBean's fields.
 */
package com.lanviza.myCollege.bean.iDate.detail;

import com.google.gson.annotations.Expose;
import com.lanviza.myCollege.bean.RequestBean;

public class IDateDetailReqBean extends RequestBean
{
    private static final long serialVersionUID = 1L;

    @Expose
    private Integer iDateId;//约会id

	public Integer getiDateId() {
		return iDateId;
	}

	public void setiDateId(Integer iDateId) {
		this.iDateId = iDateId;
	}
}
