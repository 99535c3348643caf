package com.lanviza.myCollege.activity.iJob;

import android.view.View;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.widget.MyToast;
import com.umeng.analytics.MobclickAgent;

/**
 * Routes clicks on the release form; each picker branch sets pendingState first, so the shared
 * workPlacePicker's callbacks know which field to fill.
 */
final class VideoReleaseClickListener implements View.OnClickListener {

    final VideoReleaseActivity activity;

    VideoReleaseClickListener(VideoReleaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_button:
                activity.onBackPressed();
                break;
            case R.id.video_release_industry_type:
                //彈出行業選擇窗口
                if (activity.industryTypeNames == null || activity.industryTypeNames.length <= 0) {
                    MyToast.makeText(activity.context, "行业类型数据为空", 0);
                    return;
                }
                // Set before show; the confirm listener's 202 branch stores the choice in
                // pendingTitle and induTypeCode.
                activity.pendingState = 202;
                //設置選擇的數據
                activity.workPlacePicker.setWheelData(activity.industryTypeNames);
                activity.hideSoftKeyboard(activity);
                activity.workPlacePicker.show(activity.pendingTitle);
                break;
            case R.id.video_release_work_type_sub:
            // Both ids open the same label selection.
            case R.id.video_release_add_work_area:
                activity.selectHireLabel();
                break;
            case R.id.video_release_post_type:
                if (activity.subPostTypeNames == null || activity.subPostTypeNames.length <= 0) {
                    MyToast.makeText(activity.context, "职业类型数据为空", 0);
                    return;
                }
                activity.pendingState = 101;
                activity.hideSoftKeyboard(activity);
                // pendingPostType holds the left-wheel text last confirmed in state 101.
                int index = activity.getArrayIndex(activity.subPostTypeNames, activity.pendingPostType);
                //选中上一次被选中的工作类別
                if (index >= 0) {
                    activity.loadTopPostTypes(index);
                    activity.workPlacePicker.setWheelData(activity.subPostTypeNames, activity.topPostTypeNames);
                    activity.workPlacePicker.show(activity.pendingPostType, activity.pendingProfession);
                } else { //索引值無效，清空處理
                    // With no valid earlier choice this falls back to the first entry and opens
                    // with nothing preselected.
                    activity.loadTopPostTypes(0);
                    activity.workPlacePicker.setWheelData(activity.subPostTypeNames, activity.topPostTypeNames);
                    activity.workPlacePicker.show();
                }
                break;
            case R.id.video_release_work_edu:
                String[] educationArray = activity.getResources().getStringArray(R.array.education);
                // The confirm listener's 404 branch writes the result to pendingIndustry and
                // educationButton; this picker has one wheel, so scrolling is not handled.
                activity.pendingState = 404;

                activity.workPlacePicker.setWheelData(educationArray);
                activity.hideSoftKeyboard(activity);
                activity.workPlacePicker.show(activity.pendingIndustry);
                break;
            case R.id.video_release_submit_button:
                // Logged before submitJob, so the event counts attempts, not successful releases.
                MobclickAgent.onEvent(activity.context, "apply_lob_release_submit");
                activity.submitJob();
                break;
            case R.id.video_release_video_view:
                activity.selectVideo();
                break;
        }
    }
}
