/*
 * Routes clicks on the edit-profile screen by view id to back, save (which starts file upload),
 * the birthday dialog, the school list, the department picker, the avatar preview or the avatar
 * source chooser. Any id not listed is ignored.
 */
package com.lanviza.myCollege.activity.uInfo;

import android.content.Intent;
import android.view.View;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.widget.TouchPreview;

final class EditMyInfoClickListener implements View.OnClickListener {

    private final EditMyInfoActivity activity;

    EditMyInfoClickListener(EditMyInfoActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                activity.onBackPressed();
                break;
            case R.id.btn_general_right:
                activity.uploadFiles();
                break;
            case R.id.edit_birthday_layout:
                activity.showDialog(4);
                break;
            case R.id.edit_myinfo_school_layout:
                Intent schoolIntent = new Intent(activity.context22,
                        SchoListActivity.class);
                // Request code 3 lets the activity's result handling tell the school choice apart
                // from the avatar results, which use 0 and 1.
                activity.startActivityForResult(schoolIntent, 3);
                break;
            case R.id.edit_myinfo_sign_layout:
                // The picker is prepared on every click before it is shown, and show receives the
                // department name currently displayed.
                EditMyInfoActivity.prepareDepartmentPicker(activity);
                activity.pickerView.show(activity.deptNameView.getText()
                        .toString());
                break;
            case R.id.perfectinfo_avatar_img:
                // When iconBitmap is set the preview gets the local iconFilePath with flag true;
                // otherwise it gets userIcon with flag false.
                if (activity.iconBitmap != null) {
                    new TouchPreview(activity.context22).show(
                            activity.pickerParentView, activity.iconFilePath, true);
                } else {
                    new TouchPreview(activity.context22).show(
                            activity.pickerParentView, activity.userIcon, false);
                }
                break;
            case R.id.edit_myinfo_icon_view:
                activity.imgChooseView.show();
                break;
        }
    }
}
