/*
 * Dialog button handler tied to one comment position. When the pressed button's text equals the
 * dBtn_define string, it asks the activity to delete that comment; any other button does nothing.
 */
package com.lanviza.myCollege.activity.iJob;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.dialog.DialogButtonListener;

final class VideoDetailBtnClickListener implements DialogButtonListener {

    final VideoDetailActivity activity;
    /**
     * This is the index of the comment to delete, fixed when the dialog is set up.
     */
    private final int position;

    VideoDetailBtnClickListener(VideoDetailActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void onBtnClick(String btnText) {
        if (activity.getString(R.string.dBtn_define).equals(btnText)) {
            activity.deleteEval(position);
        }
    }
}
