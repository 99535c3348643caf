/*
 * Toggles whether the logged-in user follows the profile owner. It reads the current follow flag,
 * shows a progress dialog and sends an unfollow or a follow request. That request's callback then
 * updates the flag and the button label.
 */
package com.lanviza.myCollege.activity.uInfo;

import android.view.View;

import com.lanviza.myCollege.bean.user.follow.FollowReqBean;
import com.lanviza.myCollege.bean.user.follow.UnFollowReqBean;
import com.lanviza.myCollege.dispatch.RequestManager;
import com.lanviza.myCollege.widget.MyProgress;

// 关注/取消关注
final class FollowClickListener implements View.OnClickListener {

    private final TalkHeaderHolder holder;

    FollowClickListener(TalkHeaderHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // 判断是取消关注还是添加关注
        String follow = holder.activity.homeUser.getIsFirend();
        //  取消关注
        if ("T".equals(follow)) {
            // Only the value "T" counts as followed; null or any other value falls to the follow
            // branch below.
            Integer uCode = holder.activity.homeUser.getUserCode();

            MyProgress.onCreate().show(holder.activity.activity, "正在取消关注，稍等哈...", true);

            UnFollowReqBean unFollowReqBean = new UnFollowReqBean();

            // Both requests carry the viewer's code and the owner's code. They differ only in the
            // request code (21 here, 20 in the follow branch) and in the callback that handles the
            // result.
            unFollowReqBean.setCode(21);
            unFollowReqBean.setUserCode(holder.activity.userInfo.getUserCode());
            unFollowReqBean.setFolwCode(uCode);

            RequestManager.getInstance().sendRequest(unFollowReqBean, new UnfollowResponseCallback(holder));
        }
        //  添加关注
        else {
            Integer uCode = holder.activity.homeUser.getUserCode();

            MyProgress.onCreate().show(holder.activity.activity, "正在添加关注，稍等哈...", true);

            FollowReqBean followReqBean = new FollowReqBean();

            followReqBean.setCode(20);
            followReqBean.setUserCode(holder.activity.userInfo.getUserCode());
            followReqBean.setFolwCode(uCode);

            RequestManager.getInstance().sendRequest(followReqBean, new FollowResponseCallback(holder));
        }
    }
}
