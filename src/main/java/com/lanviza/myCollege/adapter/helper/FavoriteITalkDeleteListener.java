/*
 * Reacts to the delete dialog's buttons. Only a click whose text equals the label given at
 * construction builds a favorite request for the entity's id with the add flag "F". It shows a
 * progress dialog and sends the request through RequestManager. FavoriteITalkDeleteCallback then
 * handles the reply and updates the list.
 */
package com.lanviza.myCollege.adapter.helper;

import com.lanviza.myCollege.bean.iTalk.ITalkInfo;
import com.lanviza.myCollege.bean.iTalk.favorite.ITalkFavoriteReqBean;
import com.lanviza.myCollege.bean.listside.ITalkEntity;
import com.lanviza.myCollege.dialog.DialogButtonListener;
import com.lanviza.myCollege.dispatch.RequestManager;
import com.lanviza.myCollege.widget.MyProgress;

final class FavoriteITalkDeleteListener implements DialogButtonListener {
	final MyFavoriteITalkAdapter	adapter;
	private final String			buttonText;
	private final ITalkEntity		entity;

	FavoriteITalkDeleteListener(MyFavoriteITalkAdapter adapter, String buttonText, ITalkEntity entity) {
		this.adapter = adapter;
		this.buttonText = buttonText;
		this.entity = entity;
	}

	/**
	 * 通过对话框按钮删除推文
	 */
	@Override
	public void onBtnClick(String btnText) {
		// Any other button text, such as a cancel choice, leaves the list and server untouched.
		if (buttonText.equals(btnText)) {
			// 构造删除推文请求数据
			ITalkInfo talkInfo = new ITalkInfo();
			// Only the id is copied into the request; the server identifies the post by it.
			talkInfo.setId(entity.getId());
			// 删除推文时加等待
			MyProgress.onCreate().show(adapter.context, "正在删除，请稍后...", true);
			// 发送删除推文请求
			ITalkFavoriteReqBean deleteITalkReqBean = new ITalkFavoriteReqBean();
			// 删除推文请求码
			deleteITalkReqBean.setCode(40);
			// 取消收藏
			deleteITalkReqBean.setIsAdd("F");
			// 删除推文时复用收藏推文数据结构
			deleteITalkReqBean.setItalk(talkInfo);
			// A current user must exist here; the request is sent under that user's code.
			deleteITalkReqBean.setUserCode(adapter.currentUser.getUserCode());
			// The callback receives this entity, not its position, so it can remove the exact
			// object when the reply succeeds.
			RequestManager.getInstance().sendRequest(deleteITalkReqBean, new FavoriteITalkDeleteCallback(this, entity));

		}
	}
}
