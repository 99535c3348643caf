/*
 * When the comment row is clicked, hands its EvalInfo to the adapter's listener through
 * onEvalSelected; with no listener set the click is ignored.
 */
package com.lanviza.myCollege.adapter.iTalk;

import android.view.View;

import com.lanviza.myCollege.bean.iTalk.eval.EvalInfo;

/**
 * 实现"评论"点击事件监听器，点击后将评论实体回调给适配器的监听器
 * 
 * 
 * 
 */
final class EvalReplyClickListener implements View.OnClickListener {
	/** ListView适配器实体 */
	final DetailEvalAdapter adapter;

	/** 评论实体 */
	private final EvalInfo info;

	/**
	 * 构造函数
	 * 
	 */
	EvalReplyClickListener(final DetailEvalAdapter adapter, final EvalInfo info) {
		this.adapter = adapter;
		this.info = info;
	}

	@Override
	public final void onClick(final View v) {
		if (adapter.listener != null) {
			adapter.listener.onEvalSelected(info);
		}
	}
}
