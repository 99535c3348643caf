/*
 * Routes the follow-list response of the @-mention picker to its activity: a 200 response with
 * followed users goes to AtUserListActivity.access$3900, a 200 response with none shows the empty
 * view, and a null or non-200 response shows the error view.
 */
package com.lanviza.myCollege.activity.iTalk;

import com.lanviza.myCollege.bean.ResponseBean;
import com.lanviza.myCollege.bean.user.follow.FolwInfo;
import com.lanviza.myCollege.bean.user.follow.MyFollowListResBean;
import com.lanviza.myCollege.dispatch.ResponseCallback;
import com.lanviza.myCollege.util.CommonUtils;

import java.util.List;

/**
 * @用户列表回调
 */
final class AtUserListCallback implements ResponseCallback {

    final  AtUserListActivity activity;

    AtUserListCallback(AtUserListActivity AtUserListActivity) {
        this.activity = AtUserListActivity;
    }

    @Override
    public final void onCallBack(ResponseBean bean) {
        if (bean != null && bean.getResCode() == 200) {
            // A 200 response is cast to MyFollowListResBean without a type check.
            List<FolwInfo> folwList = ((MyFollowListResBean)bean).getFolwList();
            if (!CommonUtils.isEmptyList(folwList))
                AtUserListActivity.access$3900(this.activity, folwList);
            else
            	this.activity.loadView.showEmptyView("您还没有联系人呢~");
        } else {
        	this.activity.loadView.showErrorView();
        }
    }
}
