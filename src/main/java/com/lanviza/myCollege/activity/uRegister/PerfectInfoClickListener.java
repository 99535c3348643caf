/*
 * Routes clicks on the profile-completion screen by view id to one of four actions: back, the
 * school picker, submit, or the avatar chooser. The school picker starts for a result with request
 * code 2, which differs from the image chooser's 0 and 1, so the activity can tell a returned
 * school from a returned photo. Ids not listed are ignored.
 */
package com.lanviza.myCollege.activity.uRegister;

import android.content.Intent;
import android.view.View;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.activity.uInfo.SchoListActivity;

final class PerfectInfoClickListener implements View.OnClickListener {
    final PerfectInfoActivity activity;

    PerfectInfoClickListener(PerfectInfoActivity activity) {
        this.activity = activity;
    }

    /**
     * 监听器
     */
    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            // 返回
            case R.id.btn_back:
                activity.onBackPressed();
                break;
            // 选择学校
            case R.id.perfectinfo_school_text:
                Intent intent = new Intent(activity.context, SchoListActivity.class);
                activity.startActivityForResult(intent, 2);
                break;
            case R.id.common_submit_btn:
                PerfectInfoActivity.confirmSubmit(activity);
                break;
            // 头像
            case R.id.perfectinfo_avatar_img:
                activity.imgChooser.show();
                break;
        }
    }
}
