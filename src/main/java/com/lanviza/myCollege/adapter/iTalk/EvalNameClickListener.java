/*
 * Loads the profile of the user who wrote a comment when the name is clicked; the viewer's user
 * code from the adapter is sent along only when hasUser is true, otherwise null is passed.
 */
package com.lanviza.myCollege.adapter.iTalk;

import android.view.View;

import com.lanviza.myCollege.bean.iTalk.eval.EvalInfo;
import com.lanviza.myCollege.util.UserInfoLoader;

/**
 * 实现"评论"点击事件监听器，点击后加载用户信息
 * 
 * 
 * 
 */
final class EvalNameClickListener implements View.OnClickListener {
	/** ListView适配器实体 */
	final DetailEvalAdapter adapter;

	/** 评论实体 */
	private final EvalInfo info;

	/**
	 * 构造函数
	 * 
	 */
	EvalNameClickListener(final DetailEvalAdapter adapter, final EvalInfo info) {
		this.adapter = adapter;
		this.info = info;
	}

	@Override
	public final void onClick(final View v) {
		if (adapter.hasUser) {
			UserInfoLoader.getInstance().loadUserInfoWithCurrCode(adapter.context, adapter.user.getUserCode(),
					info.getUserCode());
		} else {
			UserInfoLoader.getInstance().loadUserInfoWithCurrCode(adapter.context, null, info.getUserCode());
		}
	}
}
