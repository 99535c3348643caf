/*
 * Opens ITalkDetailActivity for a tapped talk item, passing the talk itself and the mode string
 * "detail".
 */
package com.lanviza.myCollege.activity.iTalk;

import android.content.Intent;

import com.lanviza.myCollege.bean.iTalk.ITalkInfo;
import com.lanviza.myCollege.dialog.ITalkDetailClickHandler;

/**
 * 浏览详情
 */
final class ITalkDetailOpenListener implements ITalkDetailClickHandler {
    final ITalkTabActivity activity;

    ITalkDetailOpenListener(ITalkTabActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDetailClick(ITalkInfo talkInfo) {
        // A null talk is ignored, so no screen opens.
        if (null != talkInfo) {
            Intent intent = new Intent(this.activity.activity,
                    ITalkDetailActivity.class);
            intent.putExtra("bundle_serializable", talkInfo);
            intent.putExtra("bundle_string", "detail");
            // Started for a result with request code 0, so the result comes back to
            // ITalkTabActivity.onActivityResult under that code.
            this.activity.startActivityForResult(intent, 0);
        }
    }
}
