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
            // Dispatches by view id; ids not listed here are ignored.
            case R.id.title_back:
                activity.onBackPressed();
                break;
            case R.id.img_preview_btn:
                activity.chooseDialog.show();
                break;
            case R.id.preview:
                // The preview image and path are read from the activity at click time, so the
                // latest choice is shown.
                new TouchPreview(activity.titleView).show(activity.previewImage, activity.previewPath, true);
                break;
            case R.id.submit_btn:
                AuthSecondActivity.access$4300(activity);
                break;
            default:
                break;
        }
    }
}
