/*
 * Handles the server reply to deleting a video from the user's list. A 200 result code shows a
 * success toast and removes the video captured at construction from the activity's list; any other
 * code, or a null reply, only shows a failure toast.
 */
package com.lanviza.myCollege.activity.iJob;

import android.widget.Toast;
import com.lanviza.myCollege.bean.ResponseBean;
import com.lanviza.myCollege.bean.iJob.video.JobVideoInfo;
import com.lanviza.myCollege.dispatch.ResponseCallback;
import com.lanviza.myCollege.widget.MyToast;

final class MyVideoDeleteCallback implements ResponseCallback {
	MyVideoDeleteCallback(MyVideoListActivity context) {
		this.activity = context;
		this.video = context.selectedVideo;
	}
	
	final MyVideoListActivity activity;
	
	final JobVideoInfo video;
	
	@Override
	public final void onCallBack(ResponseBean resBean) {
		if (resBean != null) {
			if (resBean.getResCode() == 200) {
				MyToast.makeText(activity.context, "删除成功",
						Toast.LENGTH_SHORT);
				// Removes the video that was selected when this request was made.
				activity.videos.remove(video);
				// The adapter is handed the updated list and told to redraw, so the removed row
				// disappears from the screen.
				activity.videoAdapter.setItems(activity.videos);
				activity.videoAdapter.notifyDataSetChanged();
			} else {
				MyToast.makeText(activity.context, "删除失败",
						Toast.LENGTH_SHORT);
			}
		} else {
			MyToast.makeText(activity.context, "删除失败",
					Toast.LENGTH_SHORT);
		}
	}
}
