/*
 * Routes clicks on the two title-bar buttons of the talk tab; each needs a logged-in user and
 * sends a logged-out user to LoginActivity instead.
 */
package com.lanviza.myCollege.activity.iTalk;

import android.view.View;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.activity.uLogin.LoginActivity;
import com.lanviza.myCollege.util.IntentUtils;

/**
 * 标题栏点击事件
 */
final class ITalkTitleClickListener implements View.OnClickListener {

    final ITalkTabActivity activity;

    ITalkTitleClickListener(ITalkTabActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Clicks from any other view id fall through without effect.
        switch (v.getId()) {
            // Right general button: shows typeView when logged in.
            case R.id.btn_general_right:
                if (activity.isLogin) {
                    activity.typeView.show();
                } else {
                    IntentUtils.startActivity(activity.activity, LoginActivity.class);
                }
                break;
            // Top-bar right button: opens friend search when logged in.
            case R.id.activity_top_bar_right_button:
                if (activity.isLogin) {
                    IntentUtils.startActivity(activity.activity, SearchFriendActivity.class);
                } else {
                    IntentUtils.startActivity(activity.activity, LoginActivity.class);
                }
                break;

        }
    }
}
