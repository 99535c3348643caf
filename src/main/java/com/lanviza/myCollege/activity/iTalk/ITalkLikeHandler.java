package com.lanviza.myCollege.activity.iTalk;

import com.lanviza.myCollege.bean.iTalk.ITalkInfo;
import com.lanviza.myCollege.listener.ActionListener;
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

    /**
     * The item and its position are stored on the activity before the toggle, because
     * updatePraiseState only takes the new state.
     */
    @Override
    public final void onPraiseClicked(int position, ITalkInfo talkInfo) {
        this.activity.selectedTalk = ITalkConverter.toTalkEntity(talkInfo);
        this.activity.selectedIndex = position;
        // Without praiseHelper nothing is toggled, though the selection is already updated.
        if (this.activity.praiseHelper != null)
            if (this.activity.praiseHelper.isPraised(talkInfo)) {
                // activity.userInfo must be set on this path.
                PraiseManager.getInstance().cancelPraise(talkInfo, this.activity.userInfo.getUserCode());
                ITalkTabActivity.updatePraiseState(this.activity, false);
            } else {
                PraiseManager.getInstance().praise(talkInfo, this.activity.userInfo.getUserCode());
                ITalkTabActivity.updatePraiseState(this.activity, true);
            }
    }
}
