/*
 * Dialog handler that acts only when the pressed button's text equals the text given at
 * construction. If an avatar bitmap is present, it uploads iconPath and leaves the registration
 * submit to UploadCallback after a successful upload. Otherwise it submits registration directly.
 */
package com.lanviza.myCollege.activity.uRegister;

import com.lanviza.myCollege.dialog.DialogButtonListener;
import com.lanviza.myCollege.upload.qiniu.Upload;

final class UploadConfirmListener implements DialogButtonListener {
    final PerfectInfoActivity activity;
    private final String btnText;//按钮标题

    UploadConfirmListener(PerfectInfoActivity activity, String btnText) {
        this.activity = activity;
        this.btnText = btnText;
    }

    @Override
    public final void onBtnClick(String buttonText) {
        if (btnText.equals(buttonText)) {
            if (activity.avatarBitmap != null) {
                String logText = "uploadFiles------------------------imgPath=" + activity.iconPath;
                Upload.getInstance().upload(activity.context, activity.iconPath, 1, activity.uploadCallback);
            } else {
                PerfectInfoActivity.submitRegister(activity);
            }
        }
    }
}
