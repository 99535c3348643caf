/*
 * Reply carrying a list of JobVideoInfo entries, written by Gson as a JSON array in the videoList
 * field.
 */
package com.lanviza.myCollege.bean.iJob.video;

import com.google.gson.annotations.Expose;
import com.lanviza.myCollege.bean.ResponseBean;

import java.util.List;

/**
 * 
 * 视频列表响应对象
 *
 *
 */
public class JobVideoListResBean extends ResponseBean{
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * Null and an empty list serialize differently: by default Gson omits a null field but writes
	 * [] for an empty list.
	 */
	@Expose
	private List<JobVideoInfo> videoList;
	
	public List<JobVideoInfo> getVideoList() {
		return videoList;
	}
	public void setVideoList(List<JobVideoInfo> videoList) {
		this.videoList = videoList;
	}

}
