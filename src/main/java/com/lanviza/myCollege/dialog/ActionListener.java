/*
 * Abstract callback for a praise tap, given the row position and its post.
 */
package com.lanviza.myCollege.dialog;

import com.lanviza.myCollege.bean.iTalk.ITalkInfo;

/**
 * 列表项点赞动作
 */
public abstract class ActionListener {

	public abstract void onPraiseClick(int position, ITalkInfo talkInfo);
}
