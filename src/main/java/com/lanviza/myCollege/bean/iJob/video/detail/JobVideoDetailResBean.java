/*
 * Reply wrapping a single JobVideoInfo as the nested object videoInfo, so the detail reply carries
 * the same fields as each entry of JobVideoListResBean.
 */
package com.lanviza.myCollege.bean.iJob.video.detail;

import com.google.gson.annotations.Expose;
import com.lanviza.myCollege.bean.ResponseBean;
import com.lanviza.myCollege.bean.iJob.video.JobVideoInfo;

/**
 * 
 * 视频响应对象
 *
 *
 */
public class JobVideoDetailResBean extends ResponseBean{

	private static final long serialVersionUID = 1L;
	
	@Expose
	private JobVideoInfo videoInfo;

	public JobVideoInfo getVideoInfo() {
		return videoInfo;
	}

	public void setVideoInfo(JobVideoInfo videoInfo) {
		this.videoInfo = videoInfo;
	}
	
}
