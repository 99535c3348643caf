/*
 * Starts avatar capture or selection for the edit-profile screen when external storage is mounted,
 * and otherwise shows a short toast. The camera path records a timestamped file name in the
 * activity's cameraDir and asks the camera to write into iconDir plus that name, so the activity
 * can find the photo later. The gallery path opens a picker over external images. Results return
 * to the activity with request code 1 for camera and 0 for gallery.
 */
package com.lanviza.myCollege.activity.uInfo;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.util.FileUtils;
import com.lanviza.myCollege.widget.ImgChooseView.OnChooseListener;
import com.lanviza.myCollege.widget.MyToast;

import java.io.File;

final class AvatarChooseListener implements OnChooseListener {

    private final EditMyInfoActivity activity;

    AvatarChooseListener(EditMyInfoActivity a) {
        activity = a;
    }

    public void onCamera() {
        if (FileUtils.isSdcardMounted()) {
            // The name is kept on the activity before launch because the result side needs it to
            // locate the written file; a timestamp of 1234 gives "1234-camera.jpg".
            activity.cameraDir = System.currentTimeMillis() + "-camera.jpg";
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            String path = activity.iconDir + activity.cameraDir;
            File photoFile = new File(path);
            Uri uri = Uri.fromFile(photoFile);
            // "output" is the key MediaStore.EXTRA_OUTPUT uses, so the camera writes the full
            // image to this file instead of returning a thumbnail.
            intent.putExtra("output", uri);
            activity.startActivityForResult(intent, 1);
        } else {
            MyToast.makeText(activity.context22,
                    activity.getString(R.string.tMsg_not_found_sdcard), Toast.LENGTH_SHORT);
        }
    }

    public void onGallery() {
        if (FileUtils.isSdcardMounted()) {
            Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            Intent intent = new Intent("android.intent.action.PICK", uri);
            activity.startActivityForResult(intent, 0);
        } else {
            MyToast.makeText(activity.context22,
                    activity.getString(R.string.tMsg_not_found_sdcard), Toast.LENGTH_SHORT);
        }
    }
}
