/*
 * Lets the signed-in user edit their profile: nickname, signature, avatar, school, department and
 * birthday. onCreate fills the views from userInfo and copies the school, department, city and
 * province codes into fields. Picking a school in another screen updates those codes and reloads
 * the department picker. A new avatar comes from the gallery or the camera. It is compressed into
 * a timestamped copy, cropped into a fixed icon file and decoded into iconBitmap. Saving goes
 * through uploadFiles, which uploads the icon first when iconBitmap is set and otherwise calls
 * submitInfo, which copies the input into userInfo and sends the update request.
 */
package com.lanviza.myCollege.activity.uInfo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.activity.BaseGeneralActivity;
import com.lanviza.myCollege.bean.app.school.Department;
import com.lanviza.myCollege.bean.app.school.School;
import com.lanviza.myCollege.bean.user.update.UserUpdateReqBean;
import com.lanviza.myCollege.cropImg.CropImageHelper;
import com.lanviza.myCollege.database.SchoolDao;
import com.lanviza.myCollege.dispatch.RequestManager;
import com.lanviza.myCollege.dispatch.ResponseCallback;
import com.lanviza.myCollege.manager.ActivityStack;
import com.lanviza.myCollege.manager.PictureLoader;
import com.lanviza.myCollege.input.NewlineStripWatcher;
import com.lanviza.myCollege.upload.qiniu.Upload;
import com.lanviza.myCollege.upload.qiniu.UploadBack;
import com.lanviza.myCollege.util.AppUtil;
import com.lanviza.myCollege.util.CommonUtils;
import com.lanviza.myCollege.util.FileUtils;
import com.lanviza.myCollege.util.ImageUtils;
import com.lanviza.myCollege.util.ListUtils;
import com.lanviza.myCollege.widget.BorderImageView;
import com.lanviza.myCollege.widget.ImgChooseView;
import com.lanviza.myCollege.widget.MyDateDialog;
import com.lanviza.myCollege.widget.MyDialog;
import com.lanviza.myCollege.widget.MyToast;
import com.lanviza.myCollege.widget.pickview.PickerView;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 编辑我的资料
 * 
 */
public class EditMyInfoActivity extends BaseGeneralActivity {
	/**
	 * Set to this in onCreate and used as the Context for dialogs, toasts, uploads and the picker
	 * views; it is null until onCreate runs.
	 */
	Context context22;

	// request codes
	private final int galleryRequestCode = 0;
	/**
	 * The request codes are compile-time constants, so onActivityResult can use them as case
	 * labels; each one must differ from the others.
	 */
	private final int cameraRequestCode = 1;
	private final int cropRequestCode = 2;
	private final int schoolRequestCode = 3;
	
	/**
	 * Id handed to onCreateDialog to build the birthday date dialog.
	 */
	private final int dateDialogId=4;

	String iconUrl,userIcon;// icon url
	private String schoCode;
	private String provCode;// user's province code
	private String cityCode4;// user's city code
	String deptCode;// 学院代码
	String birthday;// 生日

	// values related to avatar
	Bitmap iconBitmap;
	/**
	 * Fixed output file of the crop step, set in onCreate under iconDir; the crop result is
	 * decoded from it and it is the file that gets uploaded.
	 */
	String iconFilePath = null;// user's avatar file path
	String iconDir = null;// icon dir
	/**
	 * Name of the camera photo relative to iconDir; the camera result is read from iconDir +
	 * cameraDir.
	 */
	String cameraDir = null;// file path of a photo taken

	/**
	 * Filled by loadDepartments in the same order as the picker's names, so a wheel index maps to
	 * the Department at that index.
	 */
	List<Department> departments;

	// views
	View pickerParentView;
	PickerView pickerView;
	ImgChooseView imgChooseView;

	private EditText nickNameEdit;// 昵称
	private View iconLayout;// layout of user icon
	private BorderImageView iconImageView;// 头像
	private View signLayout;// layout of user sign
	private EditText signEdit;// 个性签名
	private View schoolLayout;// layout of user's school
	private TextView schoolNameView;// 学校
	TextView deptNameView;// 学院
	TextView birthdayView;//生日
	private View birthdayLayout;// layout of user's birthday
	
	// 回调接口
	final UploadBack uploadCallback = new EditInfoUploadCallback(this);
	/**
	 * Each listener is built once with this activity when the object is constructed, then attached
	 * to its views in onCreate.
	 */
	private final ResponseCallback requestCallback = new SaveMyInfoCallback(this);
	private final View.OnClickListener clickListener = new EditMyInfoClickListener(this);
	private final ImgChooseView.OnChooseListener imgChooseListener = new AvatarChooseListener(this);
	private final MyDateDialog.OnDateSetListener dateSetListener = new BirthdayDateSetListener(this);
	
	private void cropImage(Uri sourceUri) {
		// The output is a square of width by width, where width is the stored widthPixels
		// preference or 480 when none is stored; a stored 1080 gives a 1080x1080 crop.
		preferences =  getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
		int width = preferences.getInt("widthPixels", 480);//裁减后的高和宽
		
		String imageMsg ="-----width="+width;
		imageMsg = "-----getZoomUri="+getIconFileUri();
		
		// The crop writes into the file at iconFilePath, which the cropRequestCode branch later
		// decodes; when no SD card is mounted getIconFileUri returns null and the helper gets a
		// null target.
		CropImageHelper intent = new CropImageHelper(width, width, width, width,getIconFileUri());
		intent.setSourceUri(sourceUri);
		startActivityForResult(intent.buildIntent(context22), cropRequestCode);
	}

	/**
	 * 把新头像地址加入头像相册（最多12张），返回要保存的字符串；相册为空时返回头像地址本身
	 */
	String getUserIconUrl(String iconUrl) {
		// Example: an album of three joined URLs comes back as four with the new one appended;
		// with 12 or more, the new URL is left out and the album is rejoined unchanged.
		String iconAlbum = userInfo.getIconAlbum();
		if (!CommonUtils.isBlank(iconAlbum)) {
			List<String> album = ListUtils.splitStrings(iconAlbum);
			// A null split result is treated as an empty album, so the new URL becomes its only
			// entry.
			if (album == null) {
				album = new ArrayList<String>();
			}
			if (album.size() < 12) {
				album.add(iconUrl);
			}
			iconUrl = ListUtils.joinStrings(album);
		}
		return iconUrl;
	}

	private void loadDepartments(String schoolCode) {
		SchoolDao dao = new SchoolDao();
		departments = dao.getDepartments(schoolCode);
		String[] deptNames = new String[departments.size()];
		int i = 0;
		for (Department department : departments) {
			deptNames[i++] = department.getDeptName();
		}

		// pickerView must already exist, which is why onCreate calls this only after constructing
		// it; the confirm listener is replaced on every call.
		pickerView.setWheelData(deptNames);
		pickerView.setOnConfirmedListener(new DepartmentPickListener(this));
	}

	/**
	 * 按当前学校装载院系选择器
	 */
	static void prepareDepartmentPicker(EditMyInfoActivity activity) {
		// Uses the school code the activity holds now, which changes when a new school is picked.
		activity.loadDepartments(activity.schoCode);
	}

	/**
	 * 有新头像时先上传头像，否则直接提交资料
	 */
	void uploadFiles() {
		// Validation runs first, so a blank nickname or school stops the upload; iconBitmap is set
		// only by a successful crop, so without a new avatar the update is sent directly.
		if (collectInput()) {
			if (iconBitmap != null) {
				String uploadMsg = "uploadFiles------------------------imgPath=" + iconFilePath;
				Upload.getInstance().upload(context22, iconFilePath, 1, uploadCallback);
			} else {
				// submitInfo runs collectInput again before it sends the request.
				submitInfo();
			}
		}
	}

	private void showIncompleteInfoDialog() {
		MyDialog myDialog = MyDialog.onCreate();
		myDialog.showDialog(context22,
				getString(R.string.dMsg_is_incomplete),
				null,
				getString(R.string.dBtn_know));
	}

	/**
	 * 读取用户输入的信息
	 * 
	 * @return 用户输入的信息是否为所有必填的项都非空
	 */
	final boolean collectInput() {
		// Only nickname and school name are required; if either is blank, the incomplete-info
		// dialog is shown and false is returned without touching userInfo.
		String nickName = nickNameEdit.getText().toString();
		String userSign = signEdit.getText().toString();
		String schoolName = schoolNameView.getText().toString();
		String deptName = deptNameView.getText().toString();

		if (CommonUtils.isBlank(nickName)) {
			showIncompleteInfoDialog();
		} else if (CommonUtils.isBlank(schoolName)) {
			showIncompleteInfoDialog();
		} else {
			// 必填的内容
			userInfo.setNickName(nickName);
			userInfo.setSchoCode(schoCode);
			// The school name is looked up again from schoCode rather than taken from the text
			// view.
			String schoolString =getSchoolName(schoCode);
			userInfo.setSchoName(schoolString);

			// 选填的内容
			if (!CommonUtils.isBlank(userSign)) {
				userInfo.setUserSign(userSign);
			}
			// Department code and name are written only when a department name is shown; otherwise
			// userInfo keeps its previous department values.
			if (!CommonUtils.isBlank(deptName)) {
				userInfo.setDeptCode(deptCode);
				String deptString =getSchoolCode(deptCode);
				userInfo.setDeptName(deptString);
			}
			// This reads the birthday field; onCreate loads the stored birthday into a local
			// variable, so the field stays null and nothing is written here until it is assigned.
			if (!CommonUtils.isBlank(birthday)) {
				userInfo.setBirthday(birthday);
			}

			return true;
		}

		return false;
	}

	/**
	 * 提交信息到服务器
	 */
	final void submitInfo() {
		if (collectInput()) {
			showProgress("\u6b63\u5728\u63d0\u4ea4\uff0c\u8bf7\u7a0d\u540e...", true);

			UserUpdateReqBean pReqBean = new UserUpdateReqBean();
			// Update request code 11 carries the whole userInfo plus the province and city codes
			// derived from the current school; requestCallback handles the reply.
			pReqBean.setCode(11);
			pReqBean.setUserInfo(userInfo);
			pReqBean.setProvCode(provCode);
			pReqBean.setCityCode(cityCode4);
			RequestManager.getInstance().sendRequest(pReqBean, requestCallback);
		}
	}

	/**
	 * @return Uri of the avatar's file
	 */
	private Uri getIconFileUri() {
		// Returns null when no SD card is mounted or the file cannot be created; otherwise it
		// creates an empty file if needed, so the crop has a target.
		Uri uri = null;
		try {
			File outPutFile = null;
			if (FileUtils.isSdcardMounted()) {
				outPutFile = new File(iconFilePath);
				if (!outPutFile.exists()) {
					outPutFile.createNewFile();
				}
			}
			if (outPutFile != null) {
				uri = Uri.fromFile(outPutFile);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

		return uri;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every result other than RESULT_CANCELED is handled, including custom result codes.
		if (resultCode != Activity.RESULT_CANCELED) {
			switch (requestCode) {
			case galleryRequestCode:
				if (data != null) {
					String imgPath = null;
					Uri uri = data.getData();
					if (uri != null) {
						// A file URI gives its path directly; content URIs are resolved through
						// the MediaStore DATA column.
						if (uri.toString().contains("file:///")) {
							imgPath = uri.getPath();
						} else {
							// 新建一个字符串数组
							String[] filePathColumn = { MediaStore.Images.Media.DATA };
							// 借助系统的resolver查询已选择照片的路径
							Cursor cursor = managedQuery(uri,
									filePathColumn, null, null, null);
							if (cursor != null) {
								int index = cursor
										.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
								// Only the first row is read; the cursor comes from managedQuery,
								// so the activity manages its lifecycle.
								cursor.moveToFirst();
								imgPath = cursor.getString(index);
							}
						}
					}
					if (imgPath != null) {
						// A path with a network scheme in any of the listed spellings is refused,
						// as is a path that could not be resolved; both show the same toast and
						// return before cropping.
						if (imgPath.contains("http") || imgPath.contains("HTTP") || imgPath.contains("https")
								|| imgPath.contains("HTTPS") || imgPath.contains("ftp") || imgPath.contains("FTP")) {
							MyToast.makeText(context22, "\u56fe\u7247\u52a0\u8f7d\u5931\u8d25", Toast.LENGTH_SHORT);
							return;
						}
					} else {
						MyToast.makeText(context22, "\u56fe\u7247\u52a0\u8f7d\u5931\u8d25", Toast.LENGTH_SHORT);
						return;
					}

					// 选择的图片路径
					String newFile = iconDir + System.currentTimeMillis()
							+ "-gallery.jpg";
					// The picked image is compressed into a new timestamped file under iconDir,
					// and that copy, not the original, is what gets cropped.
					String newPath=ImageUtils.compressImage(imgPath, newFile);
					uri = Uri.fromFile(new File(newPath));
					cropImage(uri);
				}
				break;
			case cameraRequestCode:
				// The photo was written to iconDir + cameraDir, so it is reachable only while the
				// SD card is mounted.
				if (FileUtils.isSdcardMounted()) {
					String newFile = iconDir + System.currentTimeMillis()
							+ "-camera.jpg";
					String newPath=ImageUtils.compressImage(iconDir + cameraDir, newFile);
					cropImage(Uri.fromFile(new File(newPath)));
				} else {
					MyToast.makeText(context22, getString(R.string.tMsg_not_found_sdcard), Toast.LENGTH_SHORT);
				}
				break;
			case cropRequestCode:
				// The cropped image is decoded from the icon file, not from the returned Intent;
				// the finally block closes the stream even when decoding fails.
				if (data != null && getIconFileUri() != null) {
					try {
						InputStream iconStream = getContentResolver().openInputStream(getIconFileUri());
						try {
							iconBitmap = BitmapFactory.decodeStream(iconStream);
						} finally {
							try {
								iconStream.close();
							} catch (IOException e) {
								e.printStackTrace();
							}
						}
					} catch (FileNotFoundException e) {
						e.printStackTrace();
					}
					// decodeStream returns null on failure, which clears iconBitmap, so
					// uploadFiles then skips the upload; the view is updated only on success.
					if (iconBitmap != null) {
						iconImageView.setImageBitmap(iconBitmap);
					}
				}
				break;
			case schoolRequestCode:
				// Expects the picked School as a Serializable extra under "school".
				Bundle bundle = data.getExtras();
				School school = (School) bundle.getSerializable("school");
				String schoolCode = school.getSchoCode();
				// 判断学校有没有改变
				if (schoCode == null || !schoCode.equals(schoolCode)) {
					schoCode = schoolCode;
					cityCode4 = getCityCode(schoCode);
					provCode = getProvinceCode(schoCode);

					schoolNameView.setText(school.getSchoName());

					// 重置学院的选项
					loadDepartments(schoCode);
					deptNameView.setText("");
					deptCode = null;
				}
				break;
			}
		}
	}

	@Override
	public void onBackPressed() {
		// Back does not finish at once; it shows a confirm dialog and leaves the outcome to
		// EditMyInfoDialogListener.
		EditMyInfoDialogListener editMyInfoDialog = new EditMyInfoDialogListener(
				this);
		MyDialog myDialog = MyDialog.onCreate();
		myDialog.showDialog(context22, getString(R.string.dMsg_cancel_editing),
				getString(R.string.dBtn_cancel),
				getString(R.string.dBtn_define),
				editMyInfoDialog);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobclickAgent.onError(this);
		ActivityStack.getInstance();
		ActivityStack.push(this);
		addContentLayout(R.layout.act_edit_myinfo);
		saveSchool("\u7f16\u8f91\u8d44\u6599");
		setPrimaryButtonBackground(R.drawable.ic_toolbar_sure);
		setContentBackground();

		context22 = this;
		// The codes are read first because loadDepartments at the end of this method and the save
		// path depend on schoCode, cityCode4 and provCode.
		schoCode = userInfo.getSchoCode();
		deptCode = userInfo.getDeptCode();
		cityCode4 = getCityCode(schoCode);
		provCode = getProvinceCode(schoCode);

		// 创建头像临时文件夹
		iconDir = AppUtil.getTempDirPath() + "user_icon/";
		FileUtils.createDir(iconDir);
		iconFilePath = iconDir + "my_college_user_icon.jpg";

		File iconFile = new File(iconFilePath);
		// Any icon file left from an earlier session is deleted, so getIconFileUri starts from a
		// fresh empty file.
		FileUtils.deleteFile(iconFile);

		
		pickerParentView = findViewById(R.id.edit_myinfo_picker_parent_view);
		iconLayout = findViewById(R.id.edit_myinfo_icon_view);
		iconImageView = (BorderImageView) findViewById(R.id.perfectinfo_avatar_img);

		nickNameEdit = (EditText) findViewById(R.id.edit_myinfo_nickname_view);
		signEdit = (EditText) findViewById(R.id.edit_myinfo_sign_view);
		signLayout = findViewById(R.id.edit_myinfo_sign_layout);
		birthdayView = (TextView) findViewById(R.id.edit_birthday_view);
		birthdayLayout=findViewById(R.id.edit_birthday_layout);
		schoolNameView = (TextView) findViewById(R.id.edit_myinfo_school_name_view);
		schoolLayout = findViewById(R.id.edit_myinfo_school_layout);
		deptNameView = (TextView) findViewById(R.id.edit_myinfo_dept_view);

		nickNameEdit.addTextChangedListener(new NewlineStripWatcher(nickNameEdit));
		// Both pickers share pickerParentView; pickerView has to exist before loadDepartments runs
		// below.
		pickerView = new PickerView(context22, pickerParentView);
		imgChooseView = new ImgChooseView(context22, pickerParentView);
		imgChooseView.setOnChooseListener(imgChooseListener);
		backButton.setOnClickListener(clickListener);
		primaryButton.setOnClickListener(clickListener);
		iconLayout.setOnClickListener(clickListener);
		iconImageView.setOnClickListener(clickListener);
		signLayout.setOnClickListener(clickListener);
		birthdayLayout.setOnClickListener(clickListener);
		schoolLayout.setOnClickListener(clickListener);
		// loading user's info
		userIcon =userInfo.getUserIcon();
		if (!CommonUtils.isBlank(userIcon)) {
			PictureLoader.getInstance();
			PictureLoader.displayImage(iconImageView, userIcon, 3);
		} else {
			iconImageView.setImageResource(R.drawable.picture_no_pic_small);
		}

		nickNameEdit.setText(userInfo.getNickName());

		String userSign = userInfo.getUserSign();
		if (!CommonUtils.isBlank(userSign)) {
			signEdit.setText(userSign);
		} else {
			signEdit.setText("");
		}

		String birthday = userInfo.getBirthday();
		if (!CommonUtils.isBlank(birthday)) {
			birthdayView.setText(birthday);
		} else {
			birthdayView.setText("");
		}
		// 学校名称默认显示
		String schoolName = getSchoolName(userInfo.getSchoCode());
		schoolNameView.setText(schoolName);
		// 院系名称默认显示
		String deptName = getSchoolCode(userInfo.getDeptCode());
		deptNameView.setText(deptName);

		loadDepartments(schoCode);
	}
	
	@Override
	protected Dialog onCreateDialog(int id) {
    	Dialog dialog;
    	switch (id) {
    	case dateDialogId:
    		// The platform creates this dialog once per id, and it starts at fixed values rather
    		// than the stored birthday; dateSetListener receives the chosen date.
    		dialog = new MyDateDialog(context22, dateSetListener, 2014, 7, 1);
    		break;
		default:
			dialog = super.onCreateDialog(id);
			break;
    	}
    	return dialog;
    }

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onStop() {
		PictureLoader.getInstance();
		// The image memory cache is dropped each time the screen stops, so images are loaded again
		// on return.
		PictureLoader.clearMemoryCache();
		
		super.onStop();
	}
}
