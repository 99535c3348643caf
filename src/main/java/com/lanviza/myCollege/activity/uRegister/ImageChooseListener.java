/*
 * Answers the avatar chooser's two options on the profile-completion screen by starting either the
 * camera or the gallery for a result. The camera uses request code 1 and the gallery uses 0, so
 * the activity's result handling can tell the two apart. Both paths require mounted external
 * storage; otherwise they show a not-found toast and start nothing.
 */
package com.lanviza.myCollege.activity.uRegister;

import android.widget.Toast;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.util.FileUtils;
import com.lanviza.myCollege.widget.ImgChooseView;
import com.lanviza.myCollege.widget.MyToast;

import java.io.File;

final class ImageChooseListener implements ImgChooseView.OnChooseListener {
    final PerfectInfoActivity activity;

    ImageChooseListener(PerfectInfoActivity activity) {
        this.activity = activity;
    }

    /**
     * 拍照
     */
    @Override
    public final void onCamera() {

        if (FileUtils.isSdcardMounted()) {
            // The capture file name is kept on the activity because the camera writes the photo to
            // iconDir plus this name instead of returning it. The millisecond timestamp prefix
            // keeps successive shots from sharing a name.
            activity.cameraDir = System.currentTimeMillis() + "-camera.jpg";

            Intent cameraIntent = new Intent("android.media.action.IMAGE_CAPTURE");
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                    Uri.fromFile(new File(activity.iconDir + activity.cameraDir)));
            activity.startActivityForResult(cameraIntent, 1);
        } else {//判断SDCard是否存在
            MyToast.makeText(activity.context, activity.getString(R.string.tMsg_not_found_sdcard), Toast.LENGTH_SHORT);
        }
    }

    /**
     * 从相册选择
     */
    @Override
    public final void onGallery() {
        if (FileUtils.isSdcardMounted()) {
            Intent imageIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            activity.startActivityForResult(imageIntent, 0);
        } else {//判断SDCard是否存在
            MyToast.makeText(activity.context, activity.getString(R.string.tMsg_not_found_sdcard), Toast.LENGTH_SHORT);
        }
    }
}
