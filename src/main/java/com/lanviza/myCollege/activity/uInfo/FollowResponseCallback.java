/*
 * Finishes a follow request. The progress dialog is hidden first on every outcome, and only a
 * non-null response with code 200 marks homeUser as followed and relabels the button.
 */
package com.lanviza.myCollege.activity.uInfo;

import android.widget.Toast;
import com.lanviza.myCollege.bean.ResponseBean;
import com.lanviza.myCollege.dispatch.ResponseCallback;
import com.lanviza.myCollege.widget.MyProgress;
import com.lanviza.myCollege.widget.MyToast;

final class FollowResponseCallback implements ResponseCallback {

    private final TalkHeaderHolder holder;

    FollowResponseCallback(TalkHeaderHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onCallBack(ResponseBean responseBean) {
        MyProgress.onCreate().hide();
        if (responseBean != null && responseBean.getResCode().intValue() == 200) {
            MyToast.makeText(holder.activity.activity, "关注成功", Toast.LENGTH_SHORT);

            // Setting "T" makes the next tap on the button take the unfollow branch of
            // FollowClickListener.
            holder.activity.homeUser.setIsFirend("T");

            holder.followButton.setText("取消关注");
        }
    }
}
