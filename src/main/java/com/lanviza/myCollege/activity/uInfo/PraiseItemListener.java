/*
 * Toggles the viewer's praise on a tapped talk item. PraiseManager records the change for the
 * logged-in user's code, and updatePraise is told the new state.
 */
package com.lanviza.myCollege.activity.uInfo;

import com.lanviza.myCollege.bean.iTalk.ITalkInfo;
import com.lanviza.myCollege.dialog.ActionListener;
import com.lanviza.myCollege.util.ITalkConverter;
import com.lanviza.myCollege.util.PraiseManager;

final class PraiseItemListener extends ActionListener {
    final PersonalHomeActivity activity;

    PraiseItemListener(PersonalHomeActivity act) {
        activity = act;
    }

    @Override
    public final void onPraiseClick(int index, ITalkInfo talkItem) {
        // The tapped item and its index are recorded before updatePraise runs.
        activity.selectedTalk = ITalkConverter.toTalkEntity(talkItem);
        activity.selectedIndex = index;

        // Without an adapter the selection is still recorded, but neither a praise call nor
        // updatePraise runs.
        if (activity.adapter != null) {
            boolean praised = activity.adapter.hasPraised(talkItem);
            // The adapter decides the current state: an item already praised is cancelled with
            // updatePraise(false), otherwise it is praised with updatePraise(true).
            if (praised) {
                PraiseManager.getInstance().cancelPraise(talkItem, activity.userInfo.getUserCode());
                activity.updatePraise(false);
            } else {
                PraiseManager.getInstance().praise(talkItem, activity.userInfo.getUserCode());
                activity.updatePraise(true);
            }
        }
    }
}
