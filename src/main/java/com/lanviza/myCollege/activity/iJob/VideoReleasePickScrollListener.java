/*
 * Keeps the right wheel of the shared picker linked to the left one. When the left wheel stops, it
 * rebuilds the dependent list for the new left index and pushes it to the picker. pendingState
 * selects which list that is: cities by province for 303 and sub post types for 101. The
 * single-wheel states 202 and 404 fall through and are ignored.
 */
package com.lanviza.myCollege.activity.iJob;

import com.lanviza.myCollege.widget.pickview.PickerView.OnLeftScrollListener;

final class VideoReleasePickScrollListener implements OnLeftScrollListener {

    final VideoReleaseActivity activity;

    VideoReleasePickScrollListener(VideoReleaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScrollingFinished(int position) {
        switch (activity.pendingState) {
            // position indexes provinceNameArray, the same array that filled the left wheel when
            // the city picker opened.
            case 303:
                //联动重新加载城市
                activity.loadCitiesByProvince(activity.provinceNameArray[position]);
                //右侧城市滑动控件设置滑动的城市
                activity.workPlacePicker.changeRightData(activity.cityNameArray);
                break;
            // position goes straight to showSubPostTypes, matching the index used when the picker
            // was opened.
            case 101:
                VideoReleaseActivity.showSubPostTypes(activity, position);

                //右侧滑动控件设置对应的职业类型
                activity.workPlacePicker.changeRightData(activity.subPostTypeNames);
                break;
        }
    }

}
