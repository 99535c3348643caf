package com.lanviza.myCollege.activity.uRegister;

import android.view.View;

final class StepFirstClickListener implements View.OnClickListener {
    final StepFirstActivity activity;

    StepFirstClickListener(StepFirstActivity activity) {
        this.activity = activity;
    }

    /**
     * 监听器
     */
    @Override
    public final void onClick(View v) {
        switch (v.getId()) {

            case 2131427366:
                activity.onBackPressed();
                break;

            case 2131427396:
                StepFirstActivity.requestSmsCode(activity);
                break;

            case 2131427362:
                StepFirstActivity.verifyAndNext(activity);
                break;

        }
    }
}
