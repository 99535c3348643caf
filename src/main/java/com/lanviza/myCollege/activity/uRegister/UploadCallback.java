/*
 * Receives the result of the avatar upload started from the profile-completion screen. On success,
 * the returned image URL becomes both the user's icon and icon album entry, and only then is
 * registration submitted, so the request carries the uploaded avatar. Failure and cancellation
 * only show a toast and never submit registration.
 */
package com.lanviza.myCollege.activity.uRegister;

import android.widget.Toast;
import com.lanviza.myCollege.bean.app.upload.UploadInfo;
import com.lanviza.myCollege.upload.qiniu.UploadBack;
import com.lanviza.myCollege.widget.MyToast;

final class UploadCallback implements UploadBack {
    final PerfectInfoActivity activity;

    UploadCallback(PerfectInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(UploadInfo uploadInfo) {
        String userIcon = uploadInfo.getImageUrl();
        String logText = "onSuccess------------------------userIcon=" + userIcon;
        activity.userInfo.setUserIcon(userIcon);
        activity.userInfo.setIconAlbum(userIcon);

        PerfectInfoActivity.submitRegister(activity);
    }

    @Override
    public final void onFailure() {
        MyToast.makeText(activity.context, "上传失败", Toast.LENGTH_SHORT);
    }

    @Override
    public final void onCancel() {
        MyToast.makeText(activity.context, "取消上传", Toast.LENGTH_SHORT);
    }
}
