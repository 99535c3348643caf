/*
 * Handles a load-more reply for the date list by appending the new page to dateInfos. An empty
 * page turns off load-more, and a failure shows a toast with the list kept.
 */
package com.lanviza.myCollege.activity.iDate;

import android.widget.Toast;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.bean.ResponseBean;
import com.lanviza.myCollege.bean.iDate.IDateInfo;
import com.lanviza.myCollege.bean.iDate.list.IDateListResBean;
import com.lanviza.myCollege.dispatch.ResponseCallback;
import com.lanviza.myCollege.util.CommonUtils;
import com.lanviza.myCollege.widget.MyToast;

import java.util.List;

/**
 * 约饭列表加载更多（M）的回调，新的一页接在当前列表之后
 */
final class IDateMoreCallback implements ResponseCallback {
	final IDateTabActivity activity;

	IDateMoreCallback(IDateTabActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCallBack(ResponseBean response) {
		IDateTabActivity.stopRefresh(activity);
		if (response != null && response.getResCode().intValue() == 200) {
			List<IDateInfo> list = ((IDateListResBean) response).getiDateList();
			if (!CommonUtils.isEmptyList(list)) {
				// dateInfos is non-null here, since TabListViewListener requests "M" only when it
				// holds at least 10 entries.
				activity.dateInfos.addAll(list);
				// 只传入新的一页，不足10条时关闭加载更多
				IDateTabActivity.updateDateList(activity, list);
			} else {
				// An empty page means the end was reached, so the footer stops asking for more.
				activity.listView.setPullLoadEnable(false);
			}
		} else {
			MyToast.makeText(activity.activity,
					activity.getString(R.string.dMsg_network_exception), Toast.LENGTH_SHORT);
		}
	}
}
