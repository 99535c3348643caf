/*
 * Opens the detail of a tapped message. It reads the message from the list's adapter, shows the
 * shared progress, and requests the detail by the message's id with code 60;
 * MsgDetailResponseCallback handles the answer and closes the progress.
 */
package com.lanviza.myCollege.activity.user;

import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.lanviza.myCollege.bean.iDate.detail.IDateDetailReqBean;
import com.lanviza.myCollege.bean.iDate.msg.IDateMsgInfo;
import com.lanviza.myCollege.dispatch.RequestManager;
import com.lanviza.myCollege.widget.MyProgress;

final class MsgItemClickListener implements OnItemClickListener {

	final MyMsgActivity activity;

	MsgItemClickListener(MyMsgActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		Adapter adapter = ((Adapter) parent.getAdapter());
		IDateMsgInfo info = (IDateMsgInfo) adapter.getItem(position);
		// A null item sends nothing, so no progress is opened without a callback to close it.
		if (info != null) {
			MyProgress.onCreate().show(activity.context, "正在获取约饭信息，请稍后...",
					true);
			IDateDetailReqBean reqBean = new IDateDetailReqBean();
			reqBean.setCode(60);
			reqBean.setiDateId(info.getiDateId());
			RequestManager.getInstance().sendRequest(reqBean,
					new MsgDetailResponseCallback(activity));
		}
	}

}
