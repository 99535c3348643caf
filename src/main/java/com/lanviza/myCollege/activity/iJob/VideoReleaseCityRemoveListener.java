/*
 * Removes the city of a deleted work-address row from activity.selectedCities and recomputes
 * whether more rows may be added. The map is searched by city name because the listener receives
 * the name, not the key. Only the first match is removed.
 */
package com.lanviza.myCollege.activity.iJob;

import android.widget.TextView;

import com.lanviza.myCollege.util.CommonUtils;
import com.lanviza.myCollege.widget.AddInputView.OnItemRemoveListener;

final class VideoReleaseCityRemoveListener implements OnItemRemoveListener {

    final VideoReleaseActivity activity;

    VideoReleaseCityRemoveListener(VideoReleaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(TextView textView, String removeCity) {
        //如果数据无效
        if (CommonUtils.isBlank(removeCity) || CommonUtils.isEmptyMap(activity.selectedCities)) {
            // A blank name or an empty map leaves both the map and the add button unchanged.
            return;
        }

        for (String values : activity.selectedCities.keySet()) {
            if (activity.selectedCities.get(values).getCityName().equals(removeCity)) {
                // The return right after the removal means the loop never continues over the
                // changed key set.
                activity.selectedCities.remove(values);
                // The limit is checked again after the removal, e.g. 3 entries become 2 and adding
                // is allowed again.
                if (activity.selectedCities.size() >= 3) {
                    activity.workAddrInput.setAddEnabled(false);
                } else {
                    activity.workAddrInput.setAddEnabled(true);
                }
                return;
            }
        }
    }

}
