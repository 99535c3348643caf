/*
 * Second authentication step. It previews the image in the shared auth_image file, lets the user
 * replace it by gallery pick or camera, and takes a leave message before submission. Submission
 * has two stages. uploadFiles hands imagePath to the Upload singleton with uploadCallback.
 * submitAuth then sends a code 4 request carrying the user code, photoUrl and message to
 * submitCallback. The static helpers take the activity as a parameter and use its package-visible
 * fields. Back opens a confirmation dialog instead of leaving at once.
 */
package com.lanviza.myCollege.activity.user;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.activity.BaseGeneralActivity;
import com.lanviza.myCollege.bean.user.auth.UserAuthReqBean;
import com.lanviza.myCollege.dispatch.RequestManager;
import com.lanviza.myCollege.dispatch.ResponseCallback;
import com.lanviza.myCollege.manager.ActivityStack;
import com.lanviza.myCollege.manager.PictureLoader;
import com.lanviza.myCollege.upload.qiniu.Upload;
import com.lanviza.myCollege.upload.qiniu.UploadBack;
import com.lanviza.myCollege.util.AppUtil;
import com.lanviza.myCollege.util.FileUtils;
import com.lanviza.myCollege.util.ImageUtils;
import com.lanviza.myCollege.widget.ImgChooseView;
import com.lanviza.myCollege.widget.ImgChooseView.OnChooseListener;
import com.lanviza.myCollege.widget.MyDialog;
import com.lanviza.myCollege.widget.MyToast;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class AuthSecondActivity extends BaseGeneralActivity {
	/**
	 * Set by decodeImage; uploadFiles shows a toast instead of uploading while it is null.
	 */
	Bitmap bitmap;
	View chooseView;
	Context context;
	private Button cancelButton; 
	EditText leaveMsgText;
	private ImageView imageView;
	private Button submitButton;
	private final int pickCode;
	private final int cameraCode;
	String imageName;
	String authDir = null;
	ImgChooseView imgChooseView;
	/**
	 * Read by submitAuth, which sends nothing while it is null.
	 */
	String photoUrl;
	String imagePath = null;

	final UploadBack uploadCallback = new AuthUploadCallback(this);

	final ResponseCallback submitCallback = new AuthSubmitCallback(this);
	private final View.OnClickListener clickListener = new AuthClickListener(
			this);
	private final ImgChooseView.OnChooseListener chooseListener = new AuthImageChooseListener(
			this);
 
	/**
	 * Request codes 0 for gallery pick and 1 for camera, matching the cases in onActivityResult.
	 */
	public AuthSecondActivity() {
		pickCode = 0;
		cameraCode = 1;
	}

	// Sends the auth request once the photo has been uploaded
	static void submitAuth(AuthSecondActivity activity) {
		// Without a photoUrl the call returns silently, with no progress shown. Otherwise the
		// progress dialog appears before the request goes out.
		if (activity.photoUrl != null) {
			activity.showProgress("正在提交，请稍后...", true);
			UserAuthReqBean request = new UserAuthReqBean();
			request.setCode(4);
			request.setUserCode(activity.userInfo.getUserCode());
			request.setPhotoUrl(activity.photoUrl);
			request.setLeaveMsg(activity.leaveMsgText.getText().toString());
			RequestManager.getInstance().sendRequest(request,
					activity.submitCallback);
		}
	}

	/**
	 * The upload reads the file at imagePath, not the bitmap. The bitmap only gates the call, so
	 * the file must already hold the decoded image.
	 */
	static void uploadFiles(AuthSecondActivity activity) {
		if (activity.bitmap != null) {
			String log = "uploadFiles------------------------imgPath=" + activity.imagePath;
			Upload.getInstance().upload(activity.context, activity.imagePath, 1,
					activity.uploadCallback);
		} else {
			MyToast.makeText(activity.context, "请选择一张图片", Toast.LENGTH_SHORT);
		}
	}

	/**
	 * Decodes the file behind getImageUri into bitmap and shows it in the preview. If storage is
	 * unmounted, nothing is decoded and the previous preview stays.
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
			if (this.bitmap != null)
				this.imageView.setImageBitmap(this.bitmap);
		}
	}

	/**
	 * Returns a file Uri for imagePath only when external storage is mounted, creating an empty
	 * file if needed, and null otherwise or on an IOException.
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
		// Only non-cancel results are handled. There is no crop or second-screen case here, so
		// codes 2 and 3 fall to default.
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
						MyToast.makeText(this.context, "图片加载失败", Toast.LENGTH_SHORT);
						pickedPath = null;
					}
					// The returned path replaces imagePath, so a later upload sends whichever file
					// compressImage produced.
					this.imagePath = ImageUtils.compressImage(pickedPath, this.imagePath);
					decodeImage();
				}
				break;
			case 1:
				// Camera output at authDir plus imageName is compressed into imagePath. Without
				// mounted storage the user only gets a toast.
				if (FileUtils.isSdcardMounted()) {
					this.imagePath = ImageUtils.compressImage(new StringBuilder(
							String.valueOf(this.authDir)).append(this.imageName)
							.toString(), this.imagePath);
					decodeImage();
				} else {
					MyToast.makeText(this.context, getString(R.string.tMsg_not_found_sdcard), Toast.LENGTH_SHORT);	
				}
			break;
			}
		}
	}

	/**
	 * Back does not finish directly. What confirming the cancel-editing dialog does is left to
	 * AuthDialogClickListener.
	 */
	public void onBackPressed() {
		MyDialog.onCreate()
				.showDialog(this.context, getString(R.string.dMsg_cancel_editing),
						getString(R.string.dBtn_define), getString(R.string.dBtn_cancel),
						new AuthDialogClickListener(this));
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobclickAgent.onError(this);
        ActivityStack.getInstance().push(this);
		addContentLayout(R.layout.auth_second);
		saveSchool("认证");
		this.context = this;
		authDir = new StringBuilder(String.valueOf(AppUtil.getTempDirPath()))
				.append("auth_image/").toString();
		FileUtils.createDir(this.authDir);
		// This is the same fixed path AuthFirstActivity writes, so the decodeImage call at the end
		// of onCreate previews the image chosen on the first screen.
		this.imagePath = new StringBuilder(String.valueOf(this.authDir))
				.append("user_auth_image.jpg").toString();
		this.chooseView = findViewById(R.id.auth_second_root);
		this.imageView = ((ImageView) findViewById(R.id.preview));
		this.submitButton = ((Button) findViewById(R.id.img_preview_btn));
		this.leaveMsgText = ((EditText) findViewById(R.id.auth_leave_msg));
		this.cancelButton = ((Button) findViewById(R.id.act_forget_submit));
		this.preferences = getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
		int previewWidth = this.preferences.getInt("widthPixels", 720);
		FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.imageView
				.getLayoutParams();
		layoutParams.width = previewWidth;
		// Height keeps a 720:480 ratio to the stored screen width, which defaults to 720. For
		// example, width 1080 gives 480*1080/720 = 720; multiplying before dividing keeps integer
		// precision.
		layoutParams.height = (480 * previewWidth / 720);
		this.imageView.setLayoutParams(layoutParams);
		this.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		this.imgChooseView = new ImgChooseView(this.context, this.chooseView);
		this.imgChooseView.setOnChooseListener(this.chooseListener);
		this.imageView.setOnClickListener(this.clickListener);
		this.submitButton.setOnClickListener(this.clickListener);
		this.backButton.setOnClickListener(this.clickListener);
		this.cancelButton.setOnClickListener(this.clickListener);
		decodeImage();
	}

	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	protected void onResume() {
		super.onResume();		
		MobclickAgent.onResume(this);
	}

	/**
	 * Drops PictureLoader's in-memory images whenever this screen leaves view.
	 */
	protected void onStop() {
		PictureLoader.getInstance().clearMemoryCache();
		super.onStop();
	}
}
