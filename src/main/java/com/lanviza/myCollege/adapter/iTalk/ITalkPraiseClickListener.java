/*
 * Handles a tap on the praise control of one iTalk list item. A signed-in user is taken to the
 * detail screen with the item and the mode string "praise". Anyone else is taken to the login
 * screen.
 */
package com.lanviza.myCollege.adapter.iTalk;

import android.os.Bundle;
import android.view.View;

import com.lanviza.myCollege.activity.iTalk.ITalkDetailActivity;
import com.lanviza.myCollege.activity.uLogin.LoginActivity;
import com.lanviza.myCollege.bean.iTalk.ITalkInfo;
import com.lanviza.myCollege.util.IntentUtils;

final class ITalkPraiseClickListener implements View.OnClickListener {
    final ITalkListAdapter adapter;
    private final ITalkInfo info;

    ITalkPraiseClickListener(ITalkListAdapter adapter, ITalkInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public final void onClick(View v) {
        // The login check reads the adapter's live state at tap time, so signing in later changes
        // what the next tap does.
        if (this.adapter.hasCurrentUser) {
            Bundle bundle = new Bundle();
            // Only this mode string differs from the evaluate listener. The item travels under the
            // same serializable key in both.
            bundle.putString("bundle_string", "praise");
            bundle.putSerializable("bundle_serializable", this.info);
            IntentUtils.startActivityWithExtras(this.adapter.context, ITalkDetailActivity.class, bundle);
            return;
        }
        IntentUtils.startActivity(this.adapter.context, LoginActivity.class);
    }
}
