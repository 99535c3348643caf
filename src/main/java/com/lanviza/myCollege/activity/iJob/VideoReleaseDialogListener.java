package com.lanviza.myCollege.activity.iJob;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.listener.DialogButtonListener;

/**
 * Exit confirmation: the yes button finishes with RESULT_CANCELED, and any other button keeps the
 * form open.
 */
final class VideoReleaseDialogListener implements DialogButtonListener {

    final VideoReleaseActivity activity;

    VideoReleaseDialogListener(VideoReleaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onBtnClick(String btnText) {
        if (btnText.equals(activity.getString(R.string.work_detail_yes))) {
            //结束
            activity.finish(android.app.Activity.RESULT_CANCELED);
        }
    }

}
