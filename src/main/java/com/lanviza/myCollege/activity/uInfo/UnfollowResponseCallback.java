/*
 * Finishes an unfollow request. The progress dialog is hidden on every outcome, and only a
 * non-null 200 response marks homeUser as not followed and sets the follow label back.
 */
package com.lanviza.myCollege.activity.uInfo;

import android.widget.Toast;
import com.lanviza.myCollege.bean.ResponseBean;
import com.lanviza.myCollege.dispatch.ResponseCallback;
import com.lanviza.myCollege.widget.MyProgress;
import com.lanviza.myCollege.widget.MyToast;

final class UnfollowResponseCallback implements ResponseCallback {

    private final TalkHeaderHolder holder;

    UnfollowResponseCallback(TalkHeaderHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onCallBack(ResponseBean responseBean) {
        MyProgress.onCreate().hide();
        if (responseBean != null && responseBean.getResCode().intValue() == 200) {
            MyToast.makeText(holder.activity.activity, "取消成功", Toast.LENGTH_SHORT);

            // Setting "F" sends the next tap on the button down the follow branch of
            // FollowClickListener.
            holder.activity.homeUser.setIsFirend("F");

            holder.followButton.setText("+关注");
        }
    }
}
