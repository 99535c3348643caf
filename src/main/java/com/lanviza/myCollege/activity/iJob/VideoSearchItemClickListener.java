/*
 * Opens VideoDetailActivity for a tapped search result, passing the adapter's JobVideoInfo and the
 * value 40 under jobVideo_detal_flag.
 */
package com.lanviza.myCollege.activity.iJob;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.lanviza.myCollege.bean.iJob.video.JobVideoInfo;
import com.lanviza.myCollege.util.IntentUtils;

final class VideoSearchItemClickListener implements AdapterView.OnItemClickListener {

	final VideoSearchActivity activity;

	VideoSearchItemClickListener(VideoSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		// Nothing happens before the adapter exists or for position 0. Other positions shift down
		// by one, so position 1 reads adapter item 0.
		if (activity.adapter != null && position > 0) {
			JobVideoInfo bean = activity.adapter.getVideo(position - 1);
			if (bean != null) {
				Bundle bundle = new Bundle();
				bundle.putInt("jobVideo_detal_flag", 40);
				IntentUtils.startActivityWithBeanAndExtras(activity.context,
						VideoDetailActivity.class, bean, bundle);
			}
		}
	}
}
