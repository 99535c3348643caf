/*
 * Callback carrying the post whose detail should be opened.
 */
package com.lanviza.myCollege.dialog;

import com.lanviza.myCollege.bean.iTalk.ITalkInfo;

/**
 * 校说列表项点击，打开其详情
 */
public interface ITalkDetailClickHandler {

	void onDetailClick(ITalkInfo talkInfo);
}
