package com.lanviza.myCollege.activity.uRegister;

import android.content.Intent;
import android.view.View;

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
            case 2131427366:
                activity.onBackPressed();
                break;
            // 选择学校
            case 2131427760:
                Intent intent = new Intent(activity.context, SchoListActivity.class);
                activity.startActivityForResult(intent, 2);
                break;
            case 2131427516:
                PerfectInfoActivity.confirmSubmit(activity);
                break;
            // 头像
            case 2131427418:
                activity.imgChooser.show();
                break;
        }
    }
}
