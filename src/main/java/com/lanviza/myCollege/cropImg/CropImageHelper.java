/*
 * Builds an intent for the system crop activity from the aspect ratio, output size and output URI
 * fixed in the constructor, plus a source URI set later. Call setSourceUri before buildIntent, or
 * the intent's data is null.
 */
package com.lanviza.myCollege.cropImg;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * 图片裁剪：组装系统裁剪界面的Intent，裁剪结果写入输出Uri
 */
public class CropImageHelper {

	private final int aspectX;
	private final int aspectY;
	private final int outputX;
	private final int outputY;
	private final Uri outputUri;
	private Uri sourceUri;

	public CropImageHelper(int aspectX, int aspectY, int outputX, int outputY, Uri outputUri) {
		this.aspectX = aspectX;
		this.aspectY = aspectY;
		this.outputX = outputX;
		this.outputY = outputY;
		this.outputUri = outputUri;
	}

	/**
	 * The source is the only mutable field, so one helper can crop several images into the same
	 * output URI.
	 */
	public void setSourceUri(Uri sourceUri) {
		this.sourceUri = sourceUri;
	}

	public Intent buildIntent(Context context) {
		// Aspect, size and scale extras follow the keys this crop action reads; outputX by outputY
		// is the final pixel size.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(sourceUri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", aspectX);
		intent.putExtra("aspectY", aspectY);
		intent.putExtra("outputX", outputX);
		intent.putExtra("outputY", outputY);
		intent.putExtra("scale", true);
		// 结果写入文件，不从Intent返回图片
		intent.putExtra("return-data", false);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
		intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
		intent.putExtra("noFaceDetection", true);
		return intent;
	}
}
