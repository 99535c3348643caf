/*
 * Opens ITalkDetailActivity for a tapped talk item, passing the item as a serializable extra plus
 * the string "detail". The activity is started for a result with request code 2.
 */
package com.lanviza.myCollege.activity.uInfo;

import android.content.Intent;

import com.lanviza.myCollege.activity.iTalk.ITalkDetailActivity;
import com.lanviza.myCollege.bean.iTalk.ITalkInfo;
import com.lanviza.myCollege.dialog.ITalkDetailClickHandler;

final class TalkDetailOpener implements ITalkDetailClickHandler {
    final PersonalHomeActivity activity;

    TalkDetailOpener(PersonalHomeActivity act) {
        activity = act;
    }

    @Override
    public final void onDetailClick(ITalkInfo talkItem) {
        // A null item opens nothing.
        if (talkItem != null) {
            Intent intent = new Intent(activity.activity, ITalkDetailActivity.class);
            intent.putExtra("bundle_serializable", talkItem);
            intent.putExtra("bundle_string", "detail");
            activity.startActivityForResult(intent, 2);
        }
    }
}
