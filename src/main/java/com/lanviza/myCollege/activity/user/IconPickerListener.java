/*
 * Starts the camera or the gallery picker for a new icon, and shows a toast instead when external
 * storage is not mounted. Both results come back to MineFragment2.onActivityResult. Its switch
 * matches the literal codes 1 and 0 used here, so these numbers must stay equal to cameraRequest
 * and galleryRequest there.
 */
package com.lanviza.myCollege.activity.user;

import android.widget.Toast;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.util.FileUtils;
import com.lanviza.myCollege.widget.ImgChooseView.OnChooseListener;
import com.lanviza.myCollege.widget.MyToast;

import java.io.File;

final class IconPickerListener implements OnChooseListener {
	final MineFragment2 mineFragment;

	IconPickerListener(MineFragment2 mineFragment) {
		this.mineFragment = mineFragment;
	}

	@Override
	public final void onCamera() {
		if (FileUtils.isSdcardMounted()) {
			// The timestamped name is stored on the fragment because the cameraRequest branch of
			// onActivityResult reads the captured photo back from iconDir plus this name.
			mineFragment.cameraFileName = String.valueOf(System
					.currentTimeMillis()) + "-camera.jpg";
			Intent intent = new Intent(
					MediaStore.ACTION_IMAGE_CAPTURE);
			intent.putExtra(
					MediaStore.EXTRA_OUTPUT,
					Uri.fromFile(new File(mineFragment.iconDir
							+ mineFragment.cameraFileName)));
			// 拍照请求码
			mineFragment.startActivityForResult(
					intent, 1);
		} else {
			MyToast.makeText(
					mineFragment.activity, mineFragment.getString(R.string.tMsg_sdcard_not_mounted),
					Toast.LENGTH_SHORT);
		}
	}

	@Override
	public final void onGallery() {
		if (FileUtils.isSdcardMounted()) {
			Intent intent = new Intent(
					Intent.ACTION_PICK,
					android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			// 相册请求码
			mineFragment.startActivityForResult(
					intent, 0);
		} else {
			MyToast.makeText(
					mineFragment.activity, mineFragment.getString(R.string.tMsg_sdcard_not_mounted),
					Toast.LENGTH_SHORT);
		}
	}
}
