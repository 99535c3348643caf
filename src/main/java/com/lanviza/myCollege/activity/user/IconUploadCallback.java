/*
 * Receives the result of uploading the cropped icon. On success it keeps the returned image URL on
 * the fragment and passes it to setUserIcon with T as the upload flag, which also appends it to
 * the album. Failure and cancellation only show a toast.
 */
package com.lanviza.myCollege.activity.user;

import android.widget.Toast;
import com.lanviza.myCollege.bean.app.upload.UploadInfo;
import com.lanviza.myCollege.upload.qiniu.UploadBack;
import com.lanviza.myCollege.widget.MyToast;

final class IconUploadCallback implements UploadBack {
	final MineFragment2 mineFragment;

	IconUploadCallback(MineFragment2 mineFragment) {
		this.mineFragment = mineFragment;
	}

	@Override
	public final void onSuccess(UploadInfo uploadInfo) {
		mineFragment.newIconUrl = uploadInfo.getImageUrl();
		String logMsg = "upload------------------------";
		logMsg += "newIcon=" + mineFragment.newIconUrl;
		mineFragment.setUserIcon("T", mineFragment.newIconUrl);
	}

	@Override
	public final void onFailure() {
		MyToast.makeText(mineFragment.activity, "上传失败", Toast.LENGTH_SHORT);
	}

	@Override
	public final void onCancel() {
		MyToast.makeText(mineFragment.activity, "取消上传", Toast.LENGTH_SHORT);
	}
}
