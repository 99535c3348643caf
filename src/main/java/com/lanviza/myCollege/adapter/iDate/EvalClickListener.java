/*
 * Opens a user's profile when a comment row's avatar, commenter name or reply-target name is
 * tapped, choosing the user code from the comment by the clicked view's id.
 */
package com.lanviza.myCollege.adapter.iDate;

import android.view.View;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.bean.iDate.eval.IDateEvalInfo;
import com.lanviza.myCollege.util.UserInfoLoader;

final class EvalClickListener implements View.OnClickListener {

    final IDateDetailEvalAdapter adapter;
    private IDateEvalInfo evalInfo;

    EvalClickListener(IDateDetailEvalAdapter adapter, IDateEvalInfo evalInfo) {
        super();
        this.adapter = adapter;
        this.evalInfo = evalInfo;
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        if (R.id.common_userinfo_avatar == id) {
            Integer userCode = evalInfo.getUserCode();
            // When replying is allowed, the current user's code is passed along with the target's;
            // otherwise null is passed in its place.
            if (adapter.canReply) {
                UserInfoLoader.getInstance().loadUserInfoWithCurrCode(adapter.context, adapter.currentUser.getUserCode(), userCode);
            } else {
                UserInfoLoader.getInstance().loadUserInfoWithCurrCode(adapter.context, null, userCode);
            }
        } else if (R.id.item_idate_detail_comment_name == id) {
            UserInfoLoader.getInstance().loadUserInfo(adapter.context, evalInfo.getUserCode());
        } else if (R.id.item_idate_detail_recommnet_name == id) {
            UserInfoLoader.getInstance().loadUserInfo(adapter.context, evalInfo.getReplyCode());
        }
    }

}
