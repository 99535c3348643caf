/*
 * Finishes the edit activity with result code 0 only when the pressed button's label equals the
 * dBtn_define string; any other button text leaves the activity open.
 */
package com.lanviza.myCollege.activity.uInfo;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.dialog.DialogButtonListener;

final class EditMyInfoDialogListener implements DialogButtonListener {

    private final EditMyInfoActivity activity;

    EditMyInfoDialogListener(EditMyInfoActivity a) {
        activity = a;
    }

    public void onBtnClick(String btnText) {
        // Buttons are told apart by their label text, so changing that string resource changes
        // which button closes the screen.
        if (btnText.equals(activity.getString(R.string.dBtn_define))) {
            activity.setResult(0);
            activity.finish();
        }
    }
}
