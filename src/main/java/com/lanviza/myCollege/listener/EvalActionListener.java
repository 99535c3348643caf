/*
 * Callback that receives the EvalInfo of the comment tapped for a reply.
 */
package com.lanviza.myCollege.listener;

import com.lanviza.myCollege.bean.iTalk.eval.EvalInfo;

/**
 * 评论列表项点击（回复该评论）
 */
public interface EvalActionListener {

	void onEvalSelected(EvalInfo info);
}
