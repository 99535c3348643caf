/*
 * Routes clicks on the video detail screen by view id to actions on VideoDetailActivity. These are
 * back, share, switching between the list and detail tabs, calling the posted phone number,
 * sending a comment and playing the video. Sending checks login first; a user who is not logged in
 * is sent to LoginActivity instead. Ids not listed match no case and are ignored.
 */
package com.lanviza.myCollege.activity.iJob;

import android.widget.Toast;
import android.view.View;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.activity.uLogin.LoginActivity;
import com.lanviza.myCollege.util.AppUtil;
import com.lanviza.myCollege.util.IntentUtils;
import com.lanviza.myCollege.widget.MyToast;

final class VideoDetailClickListener implements View.OnClickListener {

    final VideoDetailActivity activity;

    VideoDetailClickListener(VideoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                activity.onBackPressed();
                break;
            case R.id.btn_detail_action2:
                activity.share();
                break;
            case R.id.list_tab:
                activity.switchTab(activity.listTabButton);
                break;
            case R.id.detail_tab:
                activity.switchTab(activity.detailTabButton);
                break;
            case R.id.post_action:
                // The call is made only when the video info is loaded and has a non-blank number;
                // otherwise the tap has no effect.
                if (activity.videoInfo != null && activity.videoInfo.getCallNum() != null
                        && activity.videoInfo.getCallNum().trim().length() > 0) {
                    AppUtil.callPhone(activity.context, activity.videoInfo.getCallNum());
                }
                break;
            case R.id.send_btn:
                // When the user is not logged in, the comment text is never read, and the input
                // keeps whatever was typed.
                if (!activity.isLogin) {
                    //登录提示
                    IntentUtils.startActivity(activity.context, LoginActivity.class);
                } else {
                    String evalInput = activity.commentInput.getText().toString();
                    // Input that is empty or only whitespace is not sent and shows a toast
                    // instead; the text that is sent is passed on untrimmed.
                    if (evalInput != null && evalInput.trim().length() > 0) {
                        activity.sendEval(evalInput);
                    } else {
                        MyToast.makeText(activity.context, "评论列表为空", Toast.LENGTH_SHORT);
                    }
                }
                break;
            // The cover opens the player.
            case R.id.video_detail_play:
                activity.playVideo();
                break;
        }
    }
}
