/*
 * Routes clicks on the first registration step by view id: go back, request an SMS code, or verify
 * the input and move to the next step. Any other id is ignored.
 */
package com.lanviza.myCollege.activity.uRegister;

import com.lanviza.myCollege.R;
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

            case R.id.btn_back:
                activity.onBackPressed();
                break;

            case R.id.step1_code_btn:
                StepFirstActivity.requestSmsCode(activity);
                break;

            case R.id.act_forget_submit:
                StepFirstActivity.verifyAndNext(activity);
                break;

        }
    }
}
