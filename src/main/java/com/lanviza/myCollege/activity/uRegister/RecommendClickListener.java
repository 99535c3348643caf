package com.lanviza.myCollege.activity.uRegister;

import android.view.View;

final class RecommendClickListener implements View.OnClickListener {
    final RecommendActivity activity;

    RecommendClickListener(RecommendActivity activity) {
        this.activity = activity;
    }

    /**
     * 监听器
     */
    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case 2131427753:
                RecommendActivity.followSelected(activity);
                break;
        }
    }
}
