/*
 * Opens the video detail screen for a tapped row, passing the chosen video and a flag in the
 * intent extras and starting it for a result.
 */
package com.lanviza.myCollege.activity.iJob;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.lanviza.myCollege.bean.iJob.video.JobVideoInfo;

final class MyVideoItemClickListener implements AdapterView.OnItemClickListener {
	
	MyVideoItemClickListener(MyVideoListActivity context) {
		this.activity = context;
	}
	
	final MyVideoListActivity activity;
	
	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		
		// Position 0 is ignored and later rows map one index down, so a tap on position 3 opens
		// the adapter's video at index 2.
		if (activity.videoAdapter != null && position > 0) {
			final JobVideoInfo video = activity.videoAdapter
					.getVideo(position - 1);
			if (video != null) { // 跳转到视频详情页面
				Bundle bundle = new Bundle();
				bundle.putInt("jobVideo_detal_flag", 30);
				bundle.putSerializable("bundle_serializable", video);
				Intent intent = new Intent(activity.context,
						VideoDetailActivity.class);
				intent.putExtras(bundle);
				activity.startActivityForResult(intent, 1);
			}
		}
	}
}
