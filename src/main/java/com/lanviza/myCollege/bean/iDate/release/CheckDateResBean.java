/*
 * Response to the check before releasing a date; besides resCode it lists times the user already
 * has as strings, and the list is null when the response has none.
 */
package com.lanviza.myCollege.bean.iDate.release;

import com.google.gson.annotations.Expose;
import com.lanviza.myCollege.bean.ResponseBean;

import java.util.List;

/**
 * 发布约会前检查返回，结果见resCode
 * @className CheckDateResBean
 * @package com.lanviza.myCollege.bean.iDate.release
 */
public class CheckDateResBean extends ResponseBean {

	private static final long serialVersionUID = 1L;

	/**
	 * 该用户已发布约会的时间（yyyy-MM-dd HH:mm）
	 */
	@Expose
	private List<String> timeList;

	public List<String> getTimeList() {
		return timeList;
	}

	public void setTimeList(List<String> timeList) {
		this.timeList = timeList;
	}

}
