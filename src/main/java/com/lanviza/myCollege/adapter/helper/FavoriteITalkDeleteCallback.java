/*
 * Finishes the delete request sent by FavoriteITalkDeleteListener. It hides the progress dialog
 * whatever the outcome. On result code 200 it removes the captured entity from the adapter's
 * entities list and redraws.
 */
package com.lanviza.myCollege.adapter.helper;

import com.lanviza.myCollege.bean.ResponseBean;
import com.lanviza.myCollege.bean.listside.ITalkEntity;
import com.lanviza.myCollege.dispatch.ResponseCallback;
import com.lanviza.myCollege.widget.MyProgress;

final class FavoriteITalkDeleteCallback implements ResponseCallback {
	private final ITalkEntity			entity;
	final FavoriteITalkDeleteListener	parent;

	FavoriteITalkDeleteCallback(FavoriteITalkDeleteListener listener, ITalkEntity entity) {
		this.parent = listener;
		this.entity = entity;
	}

	/*
	 * 在回调中刷新列表
	 */
	@Override
	public void onCallBack(ResponseBean responseBean) {
		// 停止推文删除加载状态
		MyProgress.onCreate().hide();
		if (responseBean != null) {
			int rspCode = responseBean.getResCode();
			if (rspCode == 200) {
				// 刷新推文列表
				parent.adapter.entities.remove(entity);
				parent.adapter.notifyDataSetChanged();
			}
		}
	}
}
