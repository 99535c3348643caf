/*
 * Declares no fields of its own, so a release response yields only what ResponseBean holds.
 */
package com.lanviza.myCollege.bean.iTalk.release;

import com.lanviza.myCollege.bean.ResponseBean;

/**
 * @FileName ITalkReleaseResBean.java
 * @Description iTALK发布响应参数。
 */
public class ITalkReleaseResBean extends ResponseBean {
	
	private static final long serialVersionUID = 1L;

}
