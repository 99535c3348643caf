/*
 * Dialog button handler for leaving the release screen. If the pressed button's text equals the
 * dBtn_define string, the activity finishes with RESULT_CANCELED; any other button leaves the form
 * open.
 */
package com.lanviza.myCollege.activity.iJob;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.dialog.DialogButtonListener;

final class VideoReleaseDialogListener implements DialogButtonListener {

    final VideoReleaseActivity activity;

    VideoReleaseDialogListener(VideoReleaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onBtnClick(String btnText) {
        if (btnText.equals(activity.getString(R.string.dBtn_define))) {
            //结束
            VideoReleaseActivity.finishWithResult(activity, android.app.Activity.RESULT_CANCELED);
        }
    }

}
