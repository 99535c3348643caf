/*
 * Anchors the preview to the uInfo_root view rather than to the tapped view, and opens nothing
 * when the avatar URL is blank.
 */
package com.lanviza.myCollege.activity.uInfo;

import android.view.View;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.util.CommonUtils;
import com.lanviza.myCollege.widget.TouchPreview;

/**
 * Previews the avatar of shownUser on the personal info screen.
 */
final class AvatarPreviewClickListener implements View.OnClickListener {

    private final PersonalInfoActivity activity;

    AvatarPreviewClickListener(PersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        String userIcon = activity.shownUser.getUserIcon();
        // With a blank icon no preview is created at all, so taps on a missing avatar have no
        // visible effect.
        if (!CommonUtils.isBlank(userIcon)) {
            TouchPreview touchPreview = new TouchPreview(activity);
            touchPreview.show(activity.findViewById(R.id.uInfo_root), userIcon, false);
        }
    }
}
