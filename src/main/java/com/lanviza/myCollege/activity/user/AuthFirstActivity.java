/*
 * First step of user authentication. The user picks a gallery image or takes a photo, and the
 * result is compressed into a fixed file under the temp auth_image directory and decoded. Only
 * when decoding yields a bitmap is AuthSecondActivity started for a result. When that second
 * screen returns anything but a cancel, this activity reports RESULT_OK and finishes; pressing
 * back reports RESULT_CANCELED. Choosing and clicking are handled by helper listener objects built
 * with this activity.
 */
package com.lanviza.myCollege.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.activity.BaseGeneralActivity;
import com.lanviza.myCollege.util.AppUtil;
import com.lanviza.myCollege.util.FileUtils;
import com.lanviza.myCollege.util.ImageUtils;
import com.lanviza.myCollege.util.IntentUtils;
import com.lanviza.myCollege.widget.ImgChooseView;
import com.lanviza.myCollege.widget.ImgChooseView.OnChooseListener;
import com.lanviza.myCollege.widget.MyToast;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class AuthFirstActivity extends BaseGeneralActivity {
	Activity activity;
	private Bitmap bitmap;
	private final ImgChooseView.OnChooseListener chooseListener = new AuthImgChooseListener(
			this);
	private final View.OnClickListener clickListener = new AuthFirstClickListener(
			this);
	/**
	 * These values match the literal cases in onActivityResult: 0 gallery pick, 1 camera, 2 crop,
	 * 3 second screen.
	 */
	private final int pickCode = 0;
	private final int cameraCode = 1;
	private final int cropCode = 2;
	private final int submitCode = 3;
	ImgChooseView imgChooseView;
	String imageName;
	String authDir = null;
	private String imagePath = null;

	/**
	 * Decodes the file behind getImageUri into bitmap; the input stream is closed in finally
	 * whether or not decoding throws.
	 */
	private void decodeImage() {
		if (getImageUri() != null) {
			InputStream inputStream = null;
			try {
				inputStream = getContentResolver().openInputStream(
						getImageUri());
				this.bitmap = BitmapFactory
						.decodeStream(inputStream);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} finally {
				if (inputStream != null) {
					try {
						inputStream.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
			// A null bitmap, meaning undecodable or empty data, stops the flow here without moving
			// on to the second screen.
			if (this.bitmap != null)
				IntentUtils.startActivityForResult(this.activity,
						AuthSecondActivity.class, 3);
		}
	}

	/**
	 * Returns a file Uri for imagePath only when external storage is mounted, creating an empty
	 * file there if none exists. It returns null when storage is unmounted or file creation
	 * throws.
	 */
	private Uri getImageUri() {
		Uri uri = null;
		try {
			File imageFile = null;
			if (FileUtils.isSdcardMounted()) {
				imageFile = new File(this.imagePath);
				if (!imageFile.exists())
					imageFile.createNewFile();
			}
			if (imageFile != null) {
				uri = Uri.fromFile(imageFile);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return uri;
	}

	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// resultCode 0 is RESULT_CANCELED, so a cancelled pick, capture, crop or second screen is
		// ignored.
		if (resultCode != 0) {
			String pickedPath = null;
			switch (requestCode) {
			default:
				break;
			case 0:
				if (data != null) {
					Uri uri = data.getData();
					if (uri != null) {
						if (uri.toString().contains("file:///")) {
							pickedPath = uri.getPath();
						} else {
							Cursor cursor = managedQuery(uri,
									new String[] { "_data" }, null, null, null);
							if (cursor != null) {
								int columnIndex = cursor
										.getColumnIndexOrThrow("_data");
								cursor.moveToFirst();
								pickedPath = cursor.getString(columnIndex);
							}
						}
					}
					// Missing or remote images are rejected
					if ((pickedPath == null) || (pickedPath.contains("http")) || (pickedPath.contains("HTTP"))
							|| (pickedPath.contains("https")) || (pickedPath.contains("HTTPS"))
							|| (pickedPath.contains("ftp")) || (pickedPath.contains("FTP"))) {
						MyToast.makeText(this.activity, "图片加载失败", Toast.LENGTH_SHORT);
						pickedPath = null;
					}
					// compressImage gets the picked path, which is null after a rejection, plus
					// the target path. Its return value becomes the new imagePath that decodeImage
					// reads.
					this.imagePath = ImageUtils.compressImage(pickedPath, this.imagePath);
					decodeImage();
				}
				break;
			case 2:
				if (data != null) {
					decodeImage();
				}
			break;
			// A camera capture is read from authDir plus imageName and compressed into imagePath.
			case 1:
				if (FileUtils.isSdcardMounted()) {
					this.imagePath = ImageUtils.compressImage(new StringBuilder(
							String.valueOf(this.authDir)).append(this.imageName)
							.toString(), this.imagePath);
					decodeImage();
				} else {
					MyToast.makeText(this.activity,
							getString(R.string.tMsg_not_found_sdcard), Toast.LENGTH_SHORT);	
				}
				break;
			// The second screen finished with a non-cancel result, so this screen reports
			// RESULT_OK (-1) and closes too.
			case 3:
				setResult(-1);
				finish();
				break;
			}
		}
	}

	/**
	 * Reports RESULT_CANCELED (0) to the caller instead of the default back behaviour.
	 */
	public void onBackPressed() {
		setResult(0);
		finish();
	}   

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobclickAgent.onError(this);
		addContentLayout(R.layout.auth_first);
		saveSchool("认证");
		this.activity = this;
		Button chooseButton = (Button) findViewById(R.id.auth_first_teacher_choose_view);
		this.imgChooseView = new ImgChooseView(this.activity,
				findViewById(R.id.auth_first_root));
		this.imgChooseView.setOnChooseListener(this.chooseListener);
		// authDir ends with a slash so file names can be appended directly, and createDir makes
		// sure the directory exists.
		this.authDir = new StringBuilder(String.valueOf(AppUtil.getTempDirPath()))
				.append("auth_image/").toString();
		FileUtils.createDir(this.authDir);
		this.imagePath = new StringBuilder(String.valueOf(this.authDir))
				.append("user_auth_image.jpg").toString();
		// Deleting the fixed image file on start means a later decode only sees an image chosen
		// during this visit.
		FileUtils.deleteFile(new File(this.imagePath));
		this.backButton.setOnClickListener(this.clickListener);
		chooseButton.setOnClickListener(this.clickListener);
	}

	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
