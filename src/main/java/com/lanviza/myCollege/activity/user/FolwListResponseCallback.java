/*
 * Handles the follow list response for MyFolwActivity. On result code 200 it stores the raw follow
 * records on the activity, converts each one into a list entry and passes them to showEntities for
 * sorting and display. An empty or missing list shows the empty view with a message, and a null or
 * non-200 response shows the error view.
 */
package com.lanviza.myCollege.activity.user;

import com.lanviza.myCollege.bean.ResponseBean;
import com.lanviza.myCollege.bean.listside.FolwEntity;
import com.lanviza.myCollege.bean.user.follow.FolwInfo;
import com.lanviza.myCollege.bean.user.follow.MyFollowListResBean;
import com.lanviza.myCollege.dispatch.ResponseCallback;
import com.lanviza.myCollege.util.CommonUtils;
import com.lanviza.myCollege.util.FollowConverter;

import java.util.ArrayList;
import java.util.List;

final class FolwListResponseCallback implements ResponseCallback {

	final MyFolwActivity activity;

	FolwListResponseCallback(MyFolwActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCallBack(ResponseBean responseBean) {
		if (responseBean != null
				&& responseBean.getResCode() == 200) {
			// 1.取出folw实体进行解析
			MyFollowListResBean resBean = (MyFollowListResBean) responseBean;
			// The raw records are kept on the activity because searchFollows filters them by
			// nickname later.
			activity.folwInfos = resBean.getFolwList();
			if (!CommonUtils.isEmptyList(activity.folwInfos)) {
				// 2.转换成listside所需的数据格式
				List<FolwEntity> folws = new ArrayList<FolwEntity>();
				for (FolwInfo info : activity.folwInfos) {
					folws.add(FollowConverter.convert(info));
				}
				// 3.显示到列表中
				activity.showEntities(folws);
			} else {
				activity.loadView.showEmptyView("您还没有联系人呢~");
			}
		} else {
			activity.loadView.showErrorView();
		}
	}

}
