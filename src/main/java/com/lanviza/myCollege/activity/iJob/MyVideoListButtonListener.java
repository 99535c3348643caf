/*
 * Confirms deletion of one of the user's videos from a dialog. A click on the delete button calls
 * MyVideoListActivity.deleteVideo with the type given at construction.
 */
package com.lanviza.myCollege.activity.iJob;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.dialog.DialogButtonListener;

/**
 * Dialog中按钮的监听,监听是否用户删除该条视频
 */
final class MyVideoListButtonListener implements DialogButtonListener {

    final MyVideoListActivity activity;

    /**
     * Passed unchanged to deleteVideo and not read otherwise.
     */
    private final int type;

    MyVideoListButtonListener( MyVideoListActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void onBtnClick(String label) {
        // Only the button labelled with R.string.dBtn_delete confirms. Any other label does nothing.
        if (activity.getString(R.string.dBtn_delete).equals(label)) {
            MyVideoListActivity.deleteVideo(activity, type);
        }
    }

}
