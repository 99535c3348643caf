/*
 * Opens a favorite iTalk row when logged in, and opens LoginActivity otherwise. A forwarded post,
 * one with a non-null forward id, is handed to the adapter's requestITalkDetail with that id. Any
 * other post is converted locally and opens ITalkDetailActivity at once.
 */
package com.lanviza.myCollege.adapter.helper;

import android.content.Intent;
import android.view.View;

import com.lanviza.myCollege.activity.iTalk.ITalkDetailActivity;
import com.lanviza.myCollege.activity.uLogin.LoginActivity;
import com.lanviza.myCollege.bean.iTalk.ITalkInfo;
import com.lanviza.myCollege.bean.listside.ITalkEntity;
import com.lanviza.myCollege.util.IntentUtils;
import com.lanviza.myCollege.util.ITalkConverter;

final class FavoriteITalkItemClickListener implements View.OnClickListener {
	final MyFavoriteITalkAdapter	adapter;
	private final ITalkEntity	entity;

	FavoriteITalkItemClickListener(MyFavoriteITalkAdapter adapter, ITalkEntity entity) {
		this.adapter = adapter;
		this.entity = entity;
	}

	@Override
	public void onClick(View v) {
		
		if (adapter.loggedIn) {
			// 如果点击的是转发推文则发送请求获取推文详情
			if (entity.getForwdId() != null) {
				// The forward id, not the entity's own id, is used, so the detail shown is that of
				// the forwarded post.
				MyFavoriteITalkAdapter.requestITalkDetail(adapter, entity.getForwdId());
			} else {
				// 把条目对象转换成talkInfo对象
				ITalkInfo talkInfo = ITalkConverter.toTalkInfo(entity);
				// 跳转到详情页面
				Intent intent = new Intent(adapter.context, ITalkDetailActivity.class);
				// Uses the same keys as FavoriteITalkDetailCallback, so the activity reads both
				// entry paths the same way.
				intent.putExtra("bundle_serializable", talkInfo);
				intent.putExtra("bundle_string", "detail");
				adapter.context.startActivity(intent);
			}
		} else {
			IntentUtils.startActivity(adapter.context, LoginActivity.class);
		}
	}
}
