/*
 * Toggles the current user's praise on a talk item: it asks the adapter whether the user already
 * praised it, sends the opposite action through PraiseManager, then has ITalkTabActivity update
 * the item.
 */
package com.lanviza.myCollege.activity.iTalk;

import com.lanviza.myCollege.bean.iTalk.ITalkInfo;
import com.lanviza.myCollege.dialog.ActionListener;
import com.lanviza.myCollege.util.ITalkConverter;
import com.lanviza.myCollege.util.PraiseManager;

/**
 * 点赞动作的处理
 */
final class ITalkLikeHandler extends ActionListener {
    final ITalkTabActivity activity;

    ITalkLikeHandler(ITalkTabActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onPraiseClick(int position, ITalkInfo talkInfo) {
        // Records which item was tapped before the toggle, since updatePraise receives only the
        // activity and the new state.
        this.activity.selectedEntity = ITalkConverter.toTalkEntity(talkInfo);
        this.activity.entityPosition = position;
        // With no adapter, the selection is still recorded but nothing is toggled.
        if (this.activity.adapter != null)
            if (this.activity.adapter.isPraisedByCurrentUser(talkInfo)) {
                // userInfo must be set here; a null userInfo makes getUserCode throw.
                PraiseManager.getInstance().cancelPraise(talkInfo, this.activity.userInfo.getUserCode());
                ITalkTabActivity.updatePraise(this.activity, false);
            } else {
                PraiseManager.getInstance().praise(talkInfo, this.activity.userInfo.getUserCode());
                ITalkTabActivity.updatePraise(this.activity, true);
            }
    }
}
