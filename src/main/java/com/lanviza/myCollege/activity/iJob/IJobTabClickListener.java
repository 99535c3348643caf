/*
 * Click listener that delegates to IJobTabActivity.startFlipAnimation with the activity it holds.
 */
package com.lanviza.myCollege.activity.iJob;

import android.view.View;

final class IJobTabClickListener implements View.OnClickListener {
    final IJobTabActivity activity;

    IJobTabClickListener( IJobTabActivity iJobTabActivity) {
        this.activity = iJobTabActivity;
    }
    @Override
    public final void onClick(View v) {
        /**
         * 执行翻转效果
         */
        IJobTabActivity.startFlipAnimation(activity);

    }
}
