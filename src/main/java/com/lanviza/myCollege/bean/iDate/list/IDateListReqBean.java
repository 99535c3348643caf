/*
 * Asks for the iDate list of one city. cityCode is a String, so it is sent as text exactly as it
 * was set, with no numeric conversion.
 */
package com.lanviza.myCollege.bean.iDate.list;

import com.google.gson.annotations.Expose;
import com.lanviza.myCollege.bean.RequestBean;

public class IDateListReqBean extends RequestBean
{
    private static final long serialVersionUID = 1L;

    @Expose
    private String cityCode; //城市代码

	public String getCityCode() {
		return cityCode;
	}

	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}
}
