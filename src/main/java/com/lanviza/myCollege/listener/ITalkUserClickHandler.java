/*
 * Callback that receives the ITalkInfo whose user was tapped.
 */
package com.lanviza.myCollege.listener;

import com.lanviza.myCollege.bean.iTalk.ITalkInfo;

/**
 * 校说列表项用户点击
 */
public interface ITalkUserClickHandler {

	void onUserClick(ITalkInfo talkInfo);
}
