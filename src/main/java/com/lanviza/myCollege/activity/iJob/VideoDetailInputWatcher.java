/*
 * Keeps the comment send button in step with the text field. After every edit, the button is
 * enabled and drawn blue with white text when the text is not blank. When the text is blank, the
 * button is disabled and drawn gray with text_option-colored text. Only afterTextChanged does any
 * work; the other two callbacks are empty.
 */
package com.lanviza.myCollege.activity.iJob;

import android.text.Editable;
import android.text.TextWatcher;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.util.CommonUtils;

final class VideoDetailInputWatcher implements TextWatcher {

    final VideoDetailActivity activity;

    VideoDetailInputWatcher(VideoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // do nothing
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // do nothing
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // The check runs on the whole current text, so deleting the last character switches the
        // button back to disabled.
        if (!CommonUtils.isBlank(s.toString())) {
            activity.sendButton.setEnabled(true);
            activity.sendButton.setBackgroundColor(activity.getResources().getColor(R.color.bg_blue));
            activity.sendButton.setTextColor(activity.getResources().getColor(R.color.white));
        } else {
            activity.sendButton.setEnabled(false);
            activity.sendButton.setBackgroundColor(activity.getResources().getColor(R.color.bg_gray_middle));
            activity.sendButton.setTextColor(activity.getResources().getColor(R.color.text_option));
        }
    }

}
