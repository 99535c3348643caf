/*
 * Forwards a click on the back button to AtUserListActivity.onBackPressed, so it behaves exactly
 * like the system back key.
 */
package com.lanviza.myCollege.activity.iTalk;

import android.view.View;

/**
 * 返回按钮点击事件
 */
final class AtUserListBackListener implements View.OnClickListener {

    final AtUserListActivity activity;

    AtUserListBackListener(AtUserListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.onBackPressed();
    }
}
