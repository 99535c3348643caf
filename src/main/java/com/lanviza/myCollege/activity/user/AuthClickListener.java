/*
 * Routes clicks on the views of AuthSecondActivity to actions on that activity, chosen by view id:
 * going back, opening the image chooser, previewing the current image, or starting the file
 * upload.
 */
package com.lanviza.myCollege.activity.user;

import android.view.View;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.widget.TouchPreview;

final class AuthClickListener implements View.OnClickListener {

    final AuthSecondActivity activity;

    AuthClickListener(AuthSecondActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                activity.onBackPressed();
                break;
            case R.id.img_preview_btn:
                activity.imgChooseView.show();
                break;
            case R.id.preview:
                // A new preview is built on each click, anchored to chooseView and showing the
                // activity's current imagePath.
                new TouchPreview(activity.context).show(activity.chooseView, activity.imagePath, true);
                break;
            case R.id.act_forget_submit:
                AuthSecondActivity.uploadFiles(activity);
                break;
            default:
                break;
        }
    }
}
