/*
 * On the viewer's own profile the button opens the talk message list. On anyone else's it builds a
 * share title, a body of school and signature, an image URL from the avatar and a link to the
 * profile, and hands them to ShareUtil.
 */
package com.lanviza.myCollege.activity.uInfo;

import android.view.View;

import com.lanviza.myCollege.activity.iTalk.ITalkMsgListActivity;
import com.lanviza.myCollege.dispatch.ApiConfig;
import com.lanviza.myCollege.share.ShareUtil;
import com.lanviza.myCollege.util.CommonUtils;
import com.lanviza.myCollege.util.IntentUtils;
import com.lanviza.myCollege.util.UserInfoLoader;

final class ShareClickListener implements View.OnClickListener {

    final PersonalHomeActivity activity;

    ShareClickListener(PersonalHomeActivity act) {
        activity = act;
    }

    @Override
    public final void onClick(View v) {
        if (activity.isSelf) {
            IntentUtils.startActivity(activity.activity, ITalkMsgListActivity.class);
        } else {
            String userName = activity.homeUser.getNickName();

            String shareTitle = "分享" + userName + "的个人主页";

            String shareContent = "";

            String schoName;
            // Falls back to a lookup by school code when homeUser has no school name, the same way
            // TalkHeaderHolder.bindView does.
            if (CommonUtils.isBlank(activity.homeUser.getSchoName())) {
                UserInfoLoader.getInstance();
                schoName = UserInfoLoader.covertString(activity.homeUser.getSchoCode());
            } else {
                schoName = activity.homeUser.getSchoName();
            }
            // Each part is added only when it is non-blank, so with neither a school nor a
            // signature the body stays an empty string.
            if (!CommonUtils.isBlank(schoName)) {
                shareContent += "学校：" + schoName + "\n";
            }
            if (!CommonUtils.isBlank(activity.homeUser.getUserSign())) {
                shareContent += "个性签名：" + activity.homeUser.getUserSign();
            }

            String targetUrl = activity.homeUser.getUserIcon();
            if (!CommonUtils.isBlank(targetUrl)) {
                if (!targetUrl.contains("http://") && !targetUrl.contains("HTTP://")
                        && !targetUrl.contains("https://") && !targetUrl.contains("HTTPS://")) {
                    targetUrl = "http://cdn.example/" + targetUrl;
                }
            }

            // For user code 42 the link is ApiConfig.baseUrl followed by "&type=1&id=42".
            String infoUrl = ApiConfig.baseUrl + "&type=1&id=" + activity.homeUser.getUserCode();

            ShareUtil.Share(activity.activity, shareTitle, shareContent, targetUrl, infoUrl);
        }
    }
}
