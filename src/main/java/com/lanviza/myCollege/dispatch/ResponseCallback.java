package com.lanviza.myCollege.dispatch;

import com.lanviza.myCollege.bean.ResponseBean;

/**
 * 业务请求的回调，在主线程中收到响应
 */
public interface ResponseCallback {

	/**
	 * @param bean 业务响应，无对应业务时为null
	 */
	void onCallBack(ResponseBean bean);

}
