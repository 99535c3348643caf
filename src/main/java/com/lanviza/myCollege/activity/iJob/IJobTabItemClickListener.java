/*
 * Opens VideoDetailActivity for a tapped row of the job video list, passing the JobVideoInfo and
 * the value 40 under jobVideo_detal_flag.
 */
package com.lanviza.myCollege.activity.iJob;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.lanviza.myCollege.bean.iJob.video.JobVideoInfo;
import com.lanviza.myCollege.util.IntentUtils;

/**
 * 视频列表列表项点击事件的监听类
 */
final class IJobTabItemClickListener implements AdapterView.OnItemClickListener {
	final IJobTabActivity activity;

    IJobTabItemClickListener( IJobTabActivity tabActivity) {
        this.activity = tabActivity;
    }
    @Override
	public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            // Position 0 is skipped and later positions shift down by one, because the list counts
            // one row before the data. For example, position 3 opens videoList.get(2).
            if (position > 0) {
				// A null entry opens nothing.
				JobVideoInfo info = activity.videoList.get(position - 1);
                if (info != null) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("jobVideo_detal_flag", 40);
                    IntentUtils.startActivityWithBeanAndExtras(activity.activityContext,
                            VideoDetailActivity.class, info, bundle);

                }
            }

    }
}
