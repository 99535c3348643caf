package com.lanviza.myCollege.activity.uInfo;

import android.content.Intent;
import android.view.View;

import com.lanviza.myCollege.widget.TouchPreview;

final class EditMyInfoClickListener implements View.OnClickListener {

    private final EditMyInfoActivity activity;

    EditMyInfoClickListener(EditMyInfoActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; ids not listed here are ignored.
        switch (v.getId()) {
            case 2131427366:
                activity.onBackPressed();
                break;
            case 2131427373:
                activity.uploadFiles();
                break;
            case 2131427505:
                activity.showDialog(4);
                break;
            case 2131427508:
                Intent schoolIntent = new Intent(activity.context22,
                        SchoListActivity.class);
                // The chosen school comes back in onActivityResult with request code 3.
                activity.startActivityForResult(schoolIntent, 3);
                break;
            case 2131427511:
                EditMyInfoActivity.prepareDepartmentPicker(activity);
                activity.pickerView.show(activity.deptNameView.getText()
                        .toString());
                break;
            case 2131427418:
                // A newly chosen picture is previewed from its local file path with the flag true;
                // otherwise the existing userIcon is shown with false.
                if (activity.iconBitmap != null) {
                    new TouchPreview(activity.context22).show(
                            activity.pickerParentView, activity.iconFilePath, true);
                } else {
                    new TouchPreview(activity.context22).show(
                            activity.pickerParentView, activity.userIcon, false);
                }
                break;
            case 2131427498:
                activity.imgChooseView.show();
                break;
        }
    }
}
