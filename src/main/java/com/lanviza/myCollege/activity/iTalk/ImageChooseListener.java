/*
 * Answers the image chooser's camera and gallery choices for the release page by starting the
 * matching system activity for a result, with request code 1 for the camera and 0 for the gallery.
 * Both paths first require mounted external storage; otherwise they show a toast and start
 * nothing.
 */
package com.lanviza.myCollege.activity.iTalk;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.util.FileUtils;
import com.lanviza.myCollege.widget.ImgChooseView.OnChooseListener;
import com.lanviza.myCollege.widget.MyToast;

import java.io.File;

/**
 * 照片选择
 * 
 * 
 */
final class ImageChooseListener implements OnChooseListener {
	/** 发布页面 */
	final ITalkReleaseActivity activity;

	ImageChooseListener(ITalkReleaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCamera() {// 相机
		if (FileUtils.isSdcardMounted()) {
			// The timestamped name is stored on the activity and is also used for the output path
			// below; e.g. a time of 123456 gives "123456-camera.jpg".
			activity.photoFileName = System.currentTimeMillis() + "-camera.jpg";
			Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
			// cacheDir and the file name are joined with no separator added, so cacheDir has to
			// end with one.
			intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(activity.cacheDir + activity.photoFileName)));
			activity.startActivityForResult(intent, 1);
		} else {
			MyToast.makeText(activity.activity, activity.getString(R.string.tMsg_sdcard_not_mounted), Toast.LENGTH_SHORT);
		}
	}

	@Override
	public final void onGallery() {// 图库
		if (FileUtils.isSdcardMounted()) {
			Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
			Intent intent = new Intent(Intent.ACTION_PICK, uri);
			activity.startActivityForResult(intent, 0);
		} else {
			MyToast.makeText(activity.activity, activity.getString(R.string.tMsg_sdcard_not_mounted), Toast.LENGTH_SHORT);
		}
	}
}
