/*
 * Request for the job type lists; it sends no fields beyond those of RequestBean.
 */
package com.lanviza.myCollege.bean.iJob;

import com.lanviza.myCollege.bean.RequestBean;

/**
 * 
 * 咫尺job类别对象
 *
 *
 */
public class JobTypeReqBean extends RequestBean {
	
	private static final long serialVersionUID = 1L;

}
