/*
 * Handles the two choices of AuthFirstActivity's image chooser: taking a photo with the camera or
 * picking one from the gallery. Both start an activity for result on AuthFirstActivity, with
 * request code 1 for the camera and 0 for the gallery, so its result handling can tell them apart
 * by that code. Without a mounted SD card, each choice shows a toast instead.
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

final class AuthImgChooseListener implements ImgChooseView.OnChooseListener {

	final AuthFirstActivity activity;

	/* 构造函数 */
	AuthImgChooseListener(AuthFirstActivity activity) {
		this.activity = activity;
	}

	/* 相机 */
	@Override
	public final void onCamera() {
		if (FileUtils.isSdcardMounted()) {
			// 设置文件名
			activity.imageName = System.currentTimeMillis() + "-camera.jpg";
			// The photo is written to authDir under the name just stored on the activity, so the
			// activity still knows the name after the camera returns.
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			// authDir and the file name are joined with no separator, so authDir must end with
			// one.
			intent.putExtra(MediaStore.EXTRA_OUTPUT,
					Uri.fromFile(new File(activity.authDir
									+ activity.imageName)));
			activity.startActivityForResult(intent, 1);
		} else {
			MyToast.makeText(activity.activity, activity.getString(R.string.tMsg_not_found_sdcard),
					Toast.LENGTH_SHORT);
		}
	}

	/* 相册 */
	@Override
	public final void onGallery() {
		if (FileUtils.isSdcardMounted()) {
			// Picks from the shared external image collection; ACTION_PICK returns the chosen
			// item's URI in the result intent.
			Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
			Intent intent = new Intent(Intent.ACTION_PICK, uri);
			activity.startActivityForResult(intent, 0);
		} else {
			MyToast.makeText(activity.activity, activity.getString(R.string.tMsg_not_found_sdcard),
					Toast.LENGTH_SHORT);
		}
	}

}
