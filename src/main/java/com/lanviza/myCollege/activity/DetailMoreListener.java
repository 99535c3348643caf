/*
 * Handles the four items of the detail page's more menu for the BaseDetailActivity it holds.
 * Favorite, forward and report act only for a logged-in user and otherwise open LoginActivity;
 * share calls detail.share with no login check. Forward sends the page's talkInfo to
 * ITalkForwardActivity, and report fills the report view with the item id and the current user's
 * code before showing it.
 */
package com.lanviza.myCollege.activity;

import com.lanviza.myCollege.activity.iTalk.ITalkForwardActivity;
import com.lanviza.myCollege.activity.uLogin.LoginActivity;
import com.lanviza.myCollege.util.IntentUtils;
import com.lanviza.myCollege.widget.TitleMoreView;

/**
 * 
 * 详情菜单的点击事件监听器
 * <p/>
 */
final class DetailMoreListener implements TitleMoreView.OnMoreItemClickListener {

	final BaseDetailActivity detail;

	DetailMoreListener(final BaseDetailActivity detail) {
		this.detail = detail;
	}

	@Override
	public final void onFavorite() {

		if (detail.isLogin()) {
			BaseDetailActivity.addFavorite(detail);
		} else {
			IntentUtils.startActivity(
					detail.context2, LoginActivity.class);
		}
	}

	/**
	 * 用户已登录则跳转到转发页面,否则跳转到登录页面
	 */
	@Override
	public final void onForward() {

		if (detail.isLogin) {
			IntentUtils.startActivityWithBean(
					detail.context2, ITalkForwardActivity.class, detail.talkInfo);
		} else {
			IntentUtils.startActivity(
					detail.context2,
					LoginActivity.class);
		}
	}
	
	@Override
	public final void onReport() {

		if (detail.isLogin()) {
			detail.reportView.setReportData(
					detail.itemId, detail.userInfo.getUserCode());
			detail.reportView.show();
		} else {
			IntentUtils.startActivity(
					detail.context2, LoginActivity.class);
		}
	}

	@Override
	public final void onShare() {
		detail.share();
	}
}
