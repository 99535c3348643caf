/*
 * Reply to a release request; it declares no fields of its own beyond those of ResponseBean.
 */
package com.lanviza.myCollege.bean.iDate.release;

import com.lanviza.myCollege.bean.ResponseBean;

/**
 * 
 * 发布响应对象
*/
public class IDateReleaseResBean extends ResponseBean {

	private static final long serialVersionUID = 1L;
	
}
