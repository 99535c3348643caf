/*
 * Handles the response to a request for the next page of users in FirendListActivity. A failure
 * shows a toast, moves pageIndex back by one and returns to the data view. An empty page turns off
 * pull-to-load-more. Otherwise the new users are appended to activity.users and handed to
 * access$4200.
 */
package com.lanviza.myCollege.activity.iTalk;

import android.widget.Toast;

import com.lanviza.myCollege.bean.ResponseBean;
import com.lanviza.myCollege.bean.user.UserInfo;
import com.lanviza.myCollege.bean.user.search.AdvancedSearchResBean;
import com.lanviza.myCollege.dispatch.ResponseCallback;
import com.lanviza.myCollege.widget.MyToast;

import java.util.List;

final class FirendListLoadMoreCallback implements ResponseCallback {
	final FirendListActivity activity;
	
	FirendListLoadMoreCallback(FirendListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onCallBack(ResponseBean response) {
		// This call comes first, before the response is checked, so it runs on every outcome.
		FirendListActivity.access$3800(activity);
		if ((response == null) || (200 != response.getResCode().intValue())) {
			// A failed page keeps the users already shown, reports the error and is asked for again
			// next time.
			MyToast.makeText(activity.context, "加载更多失败", Toast.LENGTH_SHORT);
			activity.pageIndex--;
			activity.loadView.showDataView();
			return;
		}
		
		AdvancedSearchResBean bean = (AdvancedSearchResBean) response;
		List<UserInfo> users = bean.getUserList();
		// A missing or empty page is read as the end of the list, so no further load-more pulls
		// are offered.
		if ((users == null) || (users.size() <= 0)) {
			activity.listView.setPullLoadEnable(false);
			activity.loadView.showDataView();
		} else {
			activity.listView.setPullRefreshEnable(true);
			activity.users.addAll(users);
			// Only the new page is passed on, while users keeps the whole list for the size checks
			// in the pull listener.
			FirendListActivity.access$4200(activity, users);
		}
	}
}
