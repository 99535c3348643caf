/*
 * Request naming one video to delete by its Integer videoId; RequestBean supplies the remaining
 * request fields.
 */
package com.lanviza.myCollege.bean.iJob.video.del;

import com.google.gson.annotations.Expose;
import com.lanviza.myCollege.bean.RequestBean;

/**
 * 
 * 临时工视频删除请求对象
*/
public class JobVideoDeleteReqBean extends RequestBean {
	
	private static final long serialVersionUID = 1L;
	
	@Expose
	private Integer videoId;

	public Integer getVideoId() {
		return videoId;
	}

	public void setVideoId(Integer videoId) {
		this.videoId = videoId;
	}

}
