/*
 * Reply to a video delete request; it adds no fields to those inherited from ResponseBean.
 */
package com.lanviza.myCollege.bean.iJob.video.del;

import com.lanviza.myCollege.bean.ResponseBean;

/**
 * 
 * 临时工视频删除响应对象
 *
 *
 */
public class JobVideoDeleteResBean extends ResponseBean{
	
	private static final long serialVersionUID = 1L;

}
