/*
 * Video search request that adds only a keyword to the inherited fields, so paging through results
 * reuses limitFlag and limitTime.
 */
package com.lanviza.myCollege.bean.iJob.video.search;

import com.google.gson.annotations.Expose;
import com.lanviza.myCollege.bean.RequestBean;

/**
 * iJob影像搜索请求
 * @className JobVideoSearchReqBean
 * @package com.lanviza.myCollege.bean.iJob.video.search
 */
public class JobVideoSearchReqBean extends RequestBean {

	private static final long serialVersionUID = 1L;

	/**
	 * 搜索关键字
	 */
	@Expose
	private String keyword;

	public String getKeyword() {
		return keyword;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

}
