/*
 * Handles the reply to a friend search: a found user opens PersonalHomeActivity, and anything else
 * reports a failure through SearchFriendActivity.showSearchFailure.
 */
package com.lanviza.myCollege.activity.iTalk;

import com.lanviza.myCollege.activity.uInfo.PersonalHomeActivity;
import com.lanviza.myCollege.bean.ResponseBean;
import com.lanviza.myCollege.bean.user.UserInfo;
import com.lanviza.myCollege.bean.user.search.RefineSearchResBean;
import com.lanviza.myCollege.dispatch.ResponseCallback;
import com.lanviza.myCollege.util.IntentUtils;

/**
 * 查找好友的回调
 */
final class SearchFriendResultCallback implements ResponseCallback {
    final SearchFriendActivity activity;

    SearchFriendResultCallback(SearchFriendActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onCallBack(ResponseBean response) {
        // Hides the progress indicator before checking the reply, so it goes away on every
        // outcome.
        SearchFriendActivity.hideProgress();

        if (response != null && response.getResCode().intValue() == 200)
        {
            RefineSearchResBean resBean = (RefineSearchResBean)response;
            UserInfo userInfo = resBean.getUserInfo();
            if (userInfo != null)
            {
                IntentUtils.startActivityWithBean(this.activity.context, PersonalHomeActivity.class, userInfo);
            }
            else {
                // Failure code 2 marks a successful reply with no user; code 1 marks a null reply
                // or a result code other than 200.
                SearchFriendActivity.showSearchFailure(this.activity, 2);
            }
        }
        else
            SearchFriendActivity.showSearchFailure(this.activity, 1);
    }
}
