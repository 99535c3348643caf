/*
 * Request for one video's full details, identified only by videoId; by default Gson leaves a null
 * videoId out of the JSON entirely.
 */
package com.lanviza.myCollege.bean.iJob.video.detail;

import com.google.gson.annotations.Expose;
import com.lanviza.myCollege.bean.RequestBean;

/**
 * 
 * 视频详细信息请求对象
 *
 */
public class JobVideoDetailReqBean extends RequestBean{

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
