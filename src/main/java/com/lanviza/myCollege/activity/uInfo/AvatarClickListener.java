/*
 * Opens PersonalInfoActivity for the profile owner when the header avatar is tapped, handing
 * homeUser to the new screen.
 */
package com.lanviza.myCollege.activity.uInfo;

import android.view.View;

import com.lanviza.myCollege.util.IntentUtils;

// 查看个人资料
final class AvatarClickListener implements View.OnClickListener {

    private final TalkHeaderHolder holder;

    AvatarClickListener(TalkHeaderHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        IntentUtils.startActivityWithBean(holder.activity.activity, PersonalInfoActivity.class, holder.activity.homeUser);
    }
}
