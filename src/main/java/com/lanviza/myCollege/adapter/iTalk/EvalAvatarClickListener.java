/*
 * Opens the profile of a comment's author when the avatar is clicked, through UserInfoLoader,
 * passing the adapter user's code only when the adapter's hasUser flag is set and null otherwise.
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
final class EvalAvatarClickListener implements View.OnClickListener {
	/** ListView适配器实体 */
	final DetailEvalAdapter adapter;

	/** 评论实体 */
	private final EvalInfo info;

	/**
	 * 构造函数
	 * 
	 */
	EvalAvatarClickListener(final DetailEvalAdapter adapter, final EvalInfo info) {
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
