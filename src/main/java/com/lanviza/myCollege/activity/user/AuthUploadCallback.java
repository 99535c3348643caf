/*
 * Receives the outcome of the image upload for AuthSecondActivity. On success it stores the
 * returned image URL and goes straight on to submitAuth; on cancel or failure it clears photoUrl
 * and shows a toast instead.
 */
package com.lanviza.myCollege.activity.user;

import android.widget.Toast;
import com.lanviza.myCollege.bean.app.upload.UploadInfo;
import com.lanviza.myCollege.upload.qiniu.UploadBack;
import com.lanviza.myCollege.widget.MyToast;

final class AuthUploadCallback implements UploadBack {

    final AuthSecondActivity activity;

    AuthUploadCallback(AuthSecondActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(UploadInfo info) {
        activity.photoUrl = info.getImageUrl();
        String s = "upload------------------------imageName=" + activity.photoUrl;
        AuthSecondActivity.submitAuth(activity);
    }

    @Override
    public void onCancel() {
        // Clearing the field means photoUrl holds no URL after an upload that did not complete.
        activity.photoUrl = null;
        MyToast.makeText(activity.context, "取消上传", Toast.LENGTH_SHORT);
    }

    @Override
    public void onFailure() {
        activity.photoUrl = null;
        MyToast.makeText(activity.context, "上传失败", Toast.LENGTH_SHORT);
    }
}
