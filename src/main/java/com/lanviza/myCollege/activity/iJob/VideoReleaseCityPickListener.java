/*
 * Opens the province-and-city picker when a work-address row is tapped. It records the tapped
 * TextView as activity.tipView and creates the selectedCities map on first use. It then sets
 * pendingState to 303, so the picker's scroll and confirm listeners treat the result as a
 * location. The picker reopens at the last confirmed province and city when that province is still
 * in provinceNameArray; otherwise it opens at the first province.
 */
package com.lanviza.myCollege.activity.iJob;

import android.widget.Toast;
import android.widget.TextView;

import com.lanviza.myCollege.widget.AddInputView.OnViewClickListener;
import com.lanviza.myCollege.widget.MyToast;

import java.util.HashMap;

final class VideoReleaseCityPickListener implements OnViewClickListener {

    final VideoReleaseActivity activity;

    VideoReleaseCityPickListener(VideoReleaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(TextView textView) {
        if (textView != null) {
            // tipView must be set before the picker shows, because the confirm listener writes the
            // chosen city into it and uses its tag as the map key.
            activity.tipView = textView;
            if (activity.selectedCities == null) {
                activity.selectedCities = new HashMap<>();
            }

            if (activity.provinceNameArray != null && activity.provinceNameArray.length > 0
                    && activity.cityNameArray != null && activity.cityNameArray.length > 0) {
                // This is reached only when both name arrays are non-empty; otherwise a toast is
                // shown and pendingState stays as it was.
                activity.pendingState = 303;

                activity.hideSoftKeyboard(activity);

                int index = VideoReleaseActivity.indexOf(activity.provinceNameArray, activity.pendingEducation);
                //选中上一次被选中的省
                if (index >= 0) {
                    // cityNameArray is reloaded for the matched province before it is passed to
                    // the picker, so the right wheel matches the preselected province.
                    activity.loadCitiesByProvince(activity.provinceNameArray[index]);
                    activity.workPlacePicker.setWheelData(activity.provinceNameArray, activity.cityNameArray);
                    activity.workPlacePicker.show(activity.pendingEducation, activity.pendingContact);
                } else { //索引值无效，清空处理
                    // This falls back to the first province and opens the picker with no
                    // preselection, e.g. when pendingEducation is unset or no longer in the array.
                    activity.loadCitiesByProvince(activity.provinceNameArray[0]);
                    activity.workPlacePicker.setWheelData(activity.provinceNameArray, activity.cityNameArray);
                    activity.workPlacePicker.show();
                }
            } else {
                MyToast.makeText(activity.context, "城市数据为空", Toast.LENGTH_SHORT);
            }
        }
    }

}
