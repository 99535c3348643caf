/*
 * Routes clicks on the video release form by view id. The industry, post type and education fields
 * share one picker, activity.workPlacePicker. Each of these cases first sets pendingState to 202,
 * 101 or 404, so the picker's confirm and scroll listeners know which field the result belongs to.
 * It then loads the wheel data, hides the soft keyboard and shows the picker at the previous
 * choice. The video buttons open video selection, and submit logs an analytics event before
 * starting the upload.
 */
package com.lanviza.myCollege.activity.iJob;

import android.widget.Toast;
import android.view.View;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.widget.MyToast;
import com.umeng.analytics.MobclickAgent;

final class VideoReleaseClickListener implements View.OnClickListener {

    final VideoReleaseActivity activity;

    VideoReleaseClickListener(VideoReleaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                activity.onBackPressed();
                break;
            case R.id.industry_view:
                //彈出行業選擇窗口
                if (activity.induTypeNames == null || activity.induTypeNames.length <= 0) {
                    // Without industry data the picker is not opened and pendingState stays
                    // unchanged.
                    MyToast.makeText(activity.context, "行业类型数据为空", Toast.LENGTH_SHORT);
                    return;
                }
                activity.pendingState = 202;
                //設置選擇的數據
                activity.workPlacePicker.setWheelData(activity.induTypeNames);
                activity.hideSoftKeyboard(activity);
                // The picker is preselected with pendingTitle, the industry name that the confirm
                // listener saved under state 202.
                activity.workPlacePicker.show(activity.pendingTitle);
                break;
            case R.id.video_delete:
            // Both buttons on the recorded video open it again, where it can be played or deleted.
            case R.id.video_play:
                activity.selectVideo();
                break;
            case R.id.post_type_view:
                if (activity.subPostTypeNames == null || activity.subPostTypeNames.length <= 0) {
                    MyToast.makeText(activity.context, "职业类型数据为空", Toast.LENGTH_SHORT);
                    return;
                }
                activity.pendingState = 101;
                activity.hideSoftKeyboard(activity);
                // The index of the last confirmed top-level type, pendingPostType, is looked up.
                // showSubPostTypes runs with that index before subPostTypeNames is read, matching
                // what the scroll listener does when the left wheel moves.
                int index = VideoReleaseActivity.indexOf(activity.topPostTypeNames, activity.pendingPostType);
                //选中上一次被选中的工作类別
                if (index >= 0) {
                    VideoReleaseActivity.showSubPostTypes(activity, index);
                    activity.workPlacePicker.setWheelData(activity.topPostTypeNames, activity.subPostTypeNames);
                    activity.workPlacePicker.show(activity.pendingPostType, activity.pendingProfession);
                } else { //索引值無效，清空處理
                    // A missing or unknown pendingPostType falls back to index 0 and opens the
                    // picker with no preselection.
                    VideoReleaseActivity.showSubPostTypes(activity, 0);
                    activity.workPlacePicker.setWheelData(activity.topPostTypeNames, activity.subPostTypeNames);
                    activity.workPlacePicker.show();
                }
                break;
            case R.id.education_but:
                // The education choices come from a string array resource, and unlike the other
                // picker cases there is no empty-data check.
                String[] educationArray = activity.getResources().getStringArray(R.array.edu_backgroud);
                activity.pendingState = 404;

                activity.workPlacePicker.setWheelData(educationArray);
                activity.hideSoftKeyboard(activity);
                // pendingIndustry holds the education value that the confirm listener saved under
                // state 404.
                activity.workPlacePicker.show(activity.pendingIndustry);
                break;
            case R.id.submit_button:
                // The event is logged before the upload starts, so it counts submit taps whether
                // or not publishing succeeds.
                MobclickAgent.onEvent(activity.context, "apply_lob_release_submit");
                VideoReleaseActivity.uploadVideo(activity);
                break;
            // Adding and previewing call the same selectVideo as the two recorded-video buttons
            // above.
            case R.id.video_add:
            case R.id.video_preview:
                activity.selectVideo();
                break;
        }
    }
}
