/*
 * Response for a favorites query, holding three separate lists: iTalk entries, job videos and
 * iDate entries. Each list is an independent field, so a response may fill any of them and leave
 * the others null. Every list is stored and returned by reference without copying.
 */
package com.lanviza.myCollege.bean.user.favorites;

import com.google.gson.annotations.Expose;
import com.lanviza.myCollege.bean.ResponseBean;
import com.lanviza.myCollege.bean.iDate.IDateInfo;
import com.lanviza.myCollege.bean.iJob.video.JobVideoInfo;
import com.lanviza.myCollege.bean.iTalk.ITalkInfo;

import java.util.List;

/**
 * 查询收藏返回
 * @className MyFavoriteListResBean
 * @package com.lanviza.myCollege.bean.user.favorites
 */
public class MyFavoriteListResBean extends ResponseBean{

	private static final long serialVersionUID = 1L;
	
	/**
	 * iTalk收藏列表
	 */
	@Expose
	private List<ITalkInfo> iTalkList;
	
	/**
	 * 视频收藏列表
	 */
	@Expose
	private List<JobVideoInfo> jVideoList;
	
	/**
	 * iDate收藏列表
	 */
	@Expose
	private List<IDateInfo> iDateList;

	/**
	 * The accessor names mirror the field names exactly, including the lower-case letter after get
	 * and set, so keep that pairing when renaming either one.
	 */
	public List<ITalkInfo> getiTalkList() {
		return iTalkList;
	}

	public List<JobVideoInfo> getjVideoList() {
		return jVideoList;
	}

	public List<IDateInfo> getiDateList() {
		return iDateList;
	}

	public void setiTalkList(List<ITalkInfo> iTalkList) {
		this.iTalkList = iTalkList;
	}

	public void setjVideoList(List<JobVideoInfo> jVideoList) {
		this.jVideoList = jVideoList;
	}

	public void setiDateList(List<IDateInfo> iDateList) {
		this.iDateList = iDateList;
	}
}
