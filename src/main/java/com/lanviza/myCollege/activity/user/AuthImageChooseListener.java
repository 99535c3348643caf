/*
 * Handles the two choices offered by ImgChooseView: picking an image from the gallery or taking a
 * photo with the camera. Each choice first checks that external storage is mounted, and only shows
 * a toast if it is not. Otherwise it starts an activity for a result, with request code 0 for the
 * gallery and 1 for the camera, so the two results can be told apart.
 */
package com.lanviza.myCollege.activity.user;

import android.widget.Toast;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.util.FileUtils;
import com.lanviza.myCollege.widget.ImgChooseView;
import com.lanviza.myCollege.widget.MyToast;

import java.io.File;

final class AuthImageChooseListener implements ImgChooseView.OnChooseListener {

    final AuthSecondActivity activity;

    AuthImageChooseListener(AuthSecondActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGallery() {
        if (FileUtils.isSdcardMounted()) {
            Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            activity.startActivityForResult(intent, 0);
        } else {
            MyToast.makeText(activity.context, activity.getString(R.string.tMsg_not_found_sdcard), Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onCamera() {
        if (FileUtils.isSdcardMounted()) {
            // The millisecond timestamp keeps each capture's name distinct, and the same name is
            // stored on the activity and used in the output file path.
            activity.imageName = System.currentTimeMillis() + "-camera.jpg";
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            // authDir is joined without a separator, so it must end with one.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(activity.authDir + activity.imageName)));
            activity.startActivityForResult(intent, 1);
        } else {
            MyToast.makeText(activity.context, activity.getString(R.string.tMsg_not_found_sdcard), Toast.LENGTH_SHORT);
        }
    }
}
