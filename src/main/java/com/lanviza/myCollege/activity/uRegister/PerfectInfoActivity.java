/*
 * Collects the last registration details (avatar, nickname, gender and school) for the UserInfo
 * passed in through the intent, and sends the register request. onCreate prepares a temporary
 * avatar folder and wires the views to listener objects built around this activity. confirmSubmit
 * and submitRegister both validate through checkInput, which copies the fields into userInfo only
 * when every check passes. Picked images come back through onActivityResult: gallery and camera
 * results are compressed into iconDir and then cropped, and the crop output at iconPath is decoded
 * into the avatar. onRegisterSuccess closes the login and earlier register screens, then opens the
 * recommendation page or the main tab.
 */
package com.lanviza.myCollege.activity.uRegister;

import android.widget.Toast;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.activity.BaseCrmActivity;
import com.lanviza.myCollege.activity.uLogin.LoginActivity;
import com.lanviza.myCollege.bean.app.school.School;
import com.lanviza.myCollege.bean.user.UserInfo;
import com.lanviza.myCollege.bean.user.register.UserRegisterReqBean;
import com.lanviza.myCollege.bean.user.register.UserRegisterResBean;
import com.lanviza.myCollege.cropImg.CropImageHelper;
import com.lanviza.myCollege.dispatch.RequestManager;
import com.lanviza.myCollege.dispatch.ResponseCallback;
import com.lanviza.myCollege.manager.ActivityStack;
import com.lanviza.myCollege.input.NewlineStripWatcher;
import com.lanviza.myCollege.upload.qiniu.UploadBack;
import com.lanviza.myCollege.util.AppUtil;
import com.lanviza.myCollege.util.CommonUtils;
import com.lanviza.myCollege.util.FileUtils;
import com.lanviza.myCollege.util.ImageUtils;
import com.lanviza.myCollege.util.IntentUtils;
import com.lanviza.myCollege.widget.ImgChooseView;
import com.lanviza.myCollege.widget.MyDialog;
import com.lanviza.myCollege.widget.MyToast;
import com.lanviza.myCollege.widget.RoundImageView;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class PerfectInfoActivity extends BaseCrmActivity {
	private View rootView = null;
	private RoundImageView avatarView = null;
	private EditText nickNameField = null;
	private RadioGroup genderGroup = null;
	private TextView schoolView = null;
	private Button submitButton = null;
	
	/**
	 * Request codes for startActivityForResult. They are final with constant initializers, so they
	 * can be case labels in onActivityResult, and each must stay distinct.
	 */
	private final int requestGallery = 0;
	private final int requestCamera = 1;
	private final int requestSchool = 2;
	private final int requestCrop = 3;
	private final String genderMale = "M";
	private final String genderFemale = "F";
	
	/**
	 * Set only by a school result in onActivityResult. checkInput refuses to submit while it is
	 * blank.
	 */
	private String schoolCode = null;
	/**
	 * Province and city codes are derived from the school code when a school is picked. They go
	 * into the register request but are not checked by checkInput.
	 */
	String provinceCode = null;
	String cityCode = null;
	/**
	 * No method in this class writes gender. checkInput blocks submission while it is blank.
	 */
	String gender = null;
	String iconDir = null;
	String cameraDir = null;
	/**
	 * Fixed crop target: getZoomUri hands it to the crop intent, and the requestCrop branch
	 * decodes it afterwards.
	 */
	String iconPath = null;
	Bitmap avatarBitmap = null;
	
	Context context = null;
	UserInfo userInfo = null;
	ImgChooseView imgChooser = null;
	
	/**
	 * Listener and callback objects are built once with a reference to this activity and reused
	 * for every event.
	 */
	final UploadBack uploadCallback = new UploadCallback(this);
	final ResponseCallback requestCallback = new RegisterCallback(this);
	private final View.OnClickListener clickListener = new PerfectInfoClickListener(this);
	private final ImgChooseView.OnChooseListener chooseListener = new ImageChooseListener(this);
	private final RadioGroup.OnCheckedChangeListener checkedListener = new GenderCheckedListener(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
    	MobclickAgent.onError(this);
		ActivityStack.getInstance();
		ActivityStack.push(this);
		addContentLayout(R.layout.register_perfect_info);
		saveSchool("资料完善");
		context = this;
		// The starting intent must carry a UserInfo under bundle_serializable. An intent without
		// extras makes getExtras return null and this line throw.
		userInfo = (UserInfo) getIntent().getExtras().getSerializable("bundle_serializable");
		
		// Compressed picks and the crop output are both written under temp dir plus user_icon/, so
		// the folder is created before any of them.
		iconDir = new StringBuilder(String.valueOf(AppUtil.getTempDirPath())).append("user_icon/").toString();
		FileUtils.createDir(iconDir);
		iconPath = new StringBuilder(String.valueOf(iconDir)).append("my_college_user_icon.jpg").toString();
		// Removing the old file means iconPath only holds output from a crop made after this
		// screen opened.
		FileUtils.deleteFile(new File(iconPath));
		
		rootView = findViewById(R.id.perfectinfo_rootview_layout);
		avatarView = (RoundImageView) findViewById(R.id.perfectinfo_avatar_img);
		nickNameField = (EditText) findViewById(R.id.perfectinfo_nickname_edit);
		genderGroup = (RadioGroup) findViewById(R.id.perfectinfo_gender_radio);
		schoolView = (TextView) findViewById(R.id.perfectinfo_school_text);
		submitButton = (Button) findViewById(R.id.common_submit_btn);
		nickNameField.addTextChangedListener(new NewlineStripWatcher(nickNameField));
		imgChooser = new ImgChooseView(context, rootView);
		imgChooser.setOnChooseListener(chooseListener);
		genderGroup.setOnCheckedChangeListener(checkedListener);
		
		avatarView.setOnClickListener(clickListener);
		schoolView.setOnClickListener(clickListener);
		// actionButton is inherited and shares the same click listener as the page's own views.
		actionButton.setOnClickListener(clickListener);
		submitButton.setOnClickListener(clickListener);
	}
	
	// 注册成功：关闭登录及注册流程页面，有推荐用户时进入推荐页
	static void onRegisterSuccess(PerfectInfoActivity activity, UserRegisterResBean result) {
		// Each getInstance call precedes a static finishActivity, closing the login screen and
		// both earlier register steps in turn.
		ActivityStack.getInstance();
		ActivityStack.finishActivity(LoginActivity.class);
		ActivityStack.getInstance();
		ActivityStack.finishActivity(StepFirstActivity.class);
		ActivityStack.getInstance();
		ActivityStack.finishActivity(StepSecondActivty.class);
		
		// The recommendation page gets the whole result so it can build its list from getRcmList.
		// An empty list goes straight to the main tab.
		if(!CommonUtils.isEmptyList(result.getRcmList())) {
			IntentUtils.startActivityWithBean(activity.context, RecommendActivity.class, result);
		} else {
			IntentUtils.startMainTab(activity.context);
		}
		activity.finish();
	}
	
	static void submitRegister(PerfectInfoActivity activity) {
		if(activity.checkInput()) {
			activity.showProgress("正在注册，请稍后...", true);
			// The inherited pushKey is copied onto the user info before it is attached to the
			// request.
			activity.userInfo.setPushKey(activity.pushKey);
			UserRegisterReqBean request = new UserRegisterReqBean();
			request.setCode(6);
			request.setUserInfo(activity.userInfo);
			request.setProvCode(activity.provinceCode);
			request.setCityCode(activity.cityCode);
			// The server's answer is delivered to requestCallback, a RegisterCallback holding this
			// activity.
			RequestManager.getInstance().sendRequest(request, activity.requestCallback);
		}
	}
	
	static void showExitDialog(PerfectInfoActivity activity) {
		LoginRedirectListener listener = new LoginRedirectListener(activity);
		MyDialog.onCreate().showDialog(activity.context, activity.getString(R.string.dMsg_phone_has_register), activity.getString(R.string.dBtn_define),
				activity.getString(R.string.dBtn_cancel), listener);
	}
	
	// 提交前提示性别确认后不可修改
	static void confirmSubmit(PerfectInfoActivity activity) {
		// Input is validated first, so the confirmation dialog only appears once nickname, gender
		// and school are all set. The confirm button's label is also handed to the listener.
		if(activity.checkInput()) {
			String firstButton = activity.getString(R.string.dBtn_cancel);
			String secondButton = activity.getString(R.string.dBtn_define);
			MyDialog.onCreate().showDialog(activity.context, "确认提交后，性别信息将不能修改",
					firstButton, secondButton, new UploadConfirmListener(activity, secondButton));
		}
	}
	
	/**
	 * Returns a file Uri for iconPath, creating an empty file if none exists. Returns null when
	 * the SD card is not mounted or creating the file throws.
	 */
	private Uri getZoomUri() {
		File file = null;
		Uri uri = null;
		
		try {
			if(FileUtils.isSdcardMounted()) {
				file = new File(iconPath);
				
				if(!file.exists()) {
					file.createNewFile();
				}
			}
			
			if(file != null) {
				uri = Uri.fromFile(file);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		return uri;
	}
	
	private void cropImage(Uri source) {
		// The crop is square at the stored screen width, 480 if widthPixels was never saved. A
		// stored width of 1080, for example, gives all four size arguments 1080.
		preferences = getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
		int width = preferences.getInt("widthPixels", 480);
		
		String widthInfo = "-----width=" + width;
		String zoomUriInfo = "-----getZoomUri=" + getZoomUri();
		
		CropImageHelper builder = new CropImageHelper(width, width, width, width, getZoomUri());
		builder.setSourceUri(source);
		Intent cropIntent = builder.buildIntent(context);
		// The cropped image comes back through onActivityResult under requestCrop.
		startActivityForResult(cropIntent, requestCrop);
	}
	
	/**
	 * Checks run in the order nickname, gender, school. The first failure shows its dialog and
	 * returns false. userInfo is written only after all three pass, so a failed check leaves it
	 * untouched.
	 */
	final boolean checkInput() {
		String nickName = nickNameField.getText().toString();
		
		if(CommonUtils.isBlank(nickName)) {
			MyDialog dialog = MyDialog.onCreate();
			dialog.showDialog(context, "姓名不能为空哦~", null, getString(R.string.dBtn_know));
			return false;
		}
		
		if(CommonUtils.isBlank(gender)) {
			MyDialog dialog = MyDialog.onCreate();
			dialog.showDialog(context, "请选择您的性别~", null, getString(R.string.dBtn_know));
			return false;
		}
		
		if(CommonUtils.isBlank(schoolCode)) {
			MyDialog dialog = MyDialog.onCreate();
			dialog.showDialog(context, "请选择您的学校~", null, getString(R.string.dBtn_know));
			return false;
		}
		
		userInfo.setNickName(nickName);
		userInfo.setGender(gender);
		userInfo.setSchoCode(schoolCode);
		
		return true;
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
    
	@Override
	public void onBackPressed() {
		// Back just closes this screen without any confirmation.
		finish();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// Cancelled or failed results are ignored for every request code.
		if(resultCode == RESULT_OK) {
			switch(requestCode) {
			case requestGallery:
				if(intent != null) {
					Uri uri = intent.getData();
					
					String picPath = null;
					if(uri != null) {
						if(uri.toString().contains("file:///")) {
							picPath = uri.getPath();
						} else {
							// MediaStore (and general)
							Cursor cursor = managedQuery(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
							
							if(cursor != null) {
								int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
								cursor.moveToFirst();
								picPath = cursor.getString(column_index);
							}
						}
					}
					
					if(picPath != null) {
						// Paths naming a remote location (http, https or ftp, in lower or upper
						// case) count as load failures, the same as a missing path.
						if(picPath.contains("http") || picPath.contains("HTTP") || 
								picPath.contains("https") || picPath.contains("HTTPS") || 
								picPath.contains("ftp") || picPath.contains("FTP")) {
							MyToast.makeText(context, "图片加载失败", Toast.LENGTH_SHORT);
							picPath = null;
						}
					} else {
						MyToast.makeText(context, "图片加载失败", Toast.LENGTH_SHORT);
						picPath = null;
					}
					
					if(picPath != null) {
						// A timestamped name gives each pick its own compressed copy. The path
						// compressImage returns is the one passed to the crop.
						String destPath = new StringBuilder(String.valueOf(iconDir)).append(System.currentTimeMillis()).append("-gallery.jpg").toString();
						String pathResult = ImageUtils.compressImage(picPath, destPath);
						cropImage(Uri.fromFile(new File(pathResult)));
					}
				}
				break;
			case requestCamera:
				if(FileUtils.isSdcardMounted()) {
					String destPath = new StringBuilder(String.valueOf(iconDir)).append(System.currentTimeMillis()).append("-camera.jpg").toString();
					// The camera source is read from iconDir plus cameraDir, compressed to a
					// timestamped file, then cropped like a gallery pick.
					String pathResult = ImageUtils.compressImage(new StringBuilder(String.valueOf(iconDir)).append(cameraDir).toString(), destPath);
					cropImage(Uri.fromFile(new File(pathResult)));
				} else {
					MyToast.makeText(context, getString(R.string.tMsg_not_found_sdcard), Toast.LENGTH_SHORT);
				}
				break;
			case requestSchool:
				// The picker's result must carry a School under the key school. Its code then
				// drives the province and city lookups.
				Bundle locationBundle = intent.getExtras();
				School school = (School) locationBundle.getSerializable("school");
				schoolView.setText(school.getSchoName());
				schoolCode = school.getSchoCode();
				provinceCode = getProvinceCode(schoolCode);
				cityCode = getCityCode(schoolCode);
				break;
			case requestCrop:
				// The crop result is read back from iconPath, not from the intent's data. If
				// decoding gives null, the avatar view keeps its current image.
				if(intent != null && getZoomUri() != null) {
					try {
						InputStream input = getContentResolver().openInputStream(getZoomUri());
						try {
							avatarBitmap = BitmapFactory.decodeStream(input);
						} finally {
							input.close();
						}
					} catch (FileNotFoundException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					}
					
					if(avatarBitmap != null) {
						this.avatarView.setImageBitmap(avatarBitmap);
					}
				}
				break;
			}
		}
	}
	
}
