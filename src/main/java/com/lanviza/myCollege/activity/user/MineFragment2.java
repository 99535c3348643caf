/*
 * Shows the signed-in user's profile page: profile fields, counters, unread badges, a horizontal
 * icon album, and rows that open other screens. onAttach loads the user and prepares a temp icon
 * directory. onActivityCreated then binds the views and fills them through bindUserInfo. A new
 * icon goes through camera or gallery, compression, cropping into one fixed file, upload via
 * IconUploadCallback, and finally setUserIcon. The helper listeners in this package reach into its
 * package-private fields, and the album is capped at 12 entries both when appending and when
 * deciding whether to show the add button.
 */
package com.lanviza.myCollege.activity.user;

import android.widget.Toast;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.activity.iDate.MyIDateActivity;
import com.lanviza.myCollege.activity.iJob.MyVideoListActivity;
import com.lanviza.myCollege.activity.setting.SettingActivity;
import com.lanviza.myCollege.activity.uInfo.EditMyInfoActivity;
import com.lanviza.myCollege.activity.uInfo.MyFavoriteActivity;
import com.lanviza.myCollege.activity.uInfo.PersonalHomeActivity;
import com.lanviza.myCollege.activity.uLogin.BindPhoneActivity;
import com.lanviza.myCollege.activity.uLogin.LoginActivity;
import com.lanviza.myCollege.bean.user.UserInfo;
import com.lanviza.myCollege.bean.user.icon.SetUserIconReqBean;
import com.lanviza.myCollege.cropImg.CropImageHelper;
import com.lanviza.myCollege.dispatch.RequestManager;
import com.lanviza.myCollege.manager.PictureLoader;
import com.lanviza.myCollege.listener.OnAlbumItemListener;
import com.lanviza.myCollege.upload.qiniu.Upload;
import com.lanviza.myCollege.upload.qiniu.UploadBack;
import com.lanviza.myCollege.util.AppUtil;
import com.lanviza.myCollege.util.CommonUtils;
import com.lanviza.myCollege.util.DensityUtil;
import com.lanviza.myCollege.util.FileUtils;
import com.lanviza.myCollege.util.ImageUtils;
import com.lanviza.myCollege.util.IntentUtils;
import com.lanviza.myCollege.util.ListUtils;
import com.lanviza.myCollege.widget.AlbumItemView;
import com.lanviza.myCollege.widget.BorderImageView;
import com.lanviza.myCollege.widget.ImgChooseView;
import com.lanviza.myCollege.widget.ImgChooseView.OnChooseListener;
import com.lanviza.myCollege.widget.MyToast;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class MineFragment2 extends Fragment implements
		View.OnClickListener {
	/**
	 * Set in onAttach by casting the host, so the host must implement ITabActivity or the cast
	 * throws ClassCastException.
	 */
	ITabActivity activity;
	/**
	 * Loaded in onAttach and replaced by reloadUserInfo; onActivityCreated skips binding while it
	 * is null.
	 */
	UserInfo userInfo = null;
	/**
	 * Static, so unread counts outlive a fragment instance. setFansBadge and setMineMsgCount store
	 * them even before the badge views exist, and onActivityCreated replays them once the views
	 * are bound.
	 */
	private static int mineMsgCount = 0;
	private static int fansCount = 0;

	ImgChooseView imgChooseView;
	private AlbumItemView albumItemView;

	/**
	 * Request codes for startActivityForResult that are matched in onActivityResult.
	 * IconPickerListener passes 0 and 1 as literals, so those must agree with these values.
	 */
	private final int galleryRequest = 0;
	private final int cameraRequest = 1;
	private final int cropRequest = 2;
	private final int authRequest = 3;
	private final int editRequest = 4;

	/**
	 * Fixed output file for the cropper: onAttach deletes it, createIconUri recreates it, and the
	 * cropRequest branch uploads from it.
	 */
	private String userIconPath = null;
	String iconDir;

	/**
	 * Set by IconPickerListener.onCamera before the camera starts, and read back in the
	 * cameraRequest branch.
	 */
	String cameraFileName = null;

	String newIconUrl;
	/**
	 * Set by showAlbumItemMenu and used by every action in AlbumItemActionListener.
	 */
	String selectedIconUrl;
	
	private Handler handler;

	/**
	 * Parsed from the user's icon album in bindUserInfo; refreshAlbum and AlbumItemClickListener
	 * both read it.
	 */
	List<String> albumUrls;

	/**
	 * Pixel sizes for album thumbnails and gaps, computed in onAttach from 66.67dp and 10dp.
	 */
	private int albumItemSize;
	private int albumItemMargin;
	
	View rootView;
	
	// 上传回调
	private final UploadBack uploadCallback = new IconUploadCallback(this);
		
	private final OnChooseListener chooseListener = new IconPickerListener(this);
	private final OnAlbumItemListener albumItemListener = new AlbumItemActionListener(this);
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		// onActivityCreated runs after onCreateView, so getView returns the inflated fragment_mine
		// layout here.
		rootView = getView();
		
		// Both popups must exist before bindUserInfo runs below, because the album views it
		// creates open them when tapped.
		imgChooseView = new ImgChooseView(activity, rootView);
		albumItemView = new AlbumItemView(activity, rootView);
		
		imgChooseView.setOnChooseListener(chooseListener);
		albumItemView.setOnAlbumItemListener(albumItemListener);
		
		// 绑定控件
		nickNameText = (TextView) getView().findViewById(R.id.text_nickname);
		// All views are looked up before bindUserInfo, which writes to each of them.
		editButton = (Button) getView().findViewById(R.id.button_edit);
		avatarView = (BorderImageView) getView().findViewById(R.id.avatar_view);
		nameGenderText = (TextView) getView().findViewById(R.id.text_nameandgender);
		signText = (TextView) getView().findViewById(R.id.text_sign);
		schoolText = (TextView) getView().findViewById(R.id.text_school);
		authText = (TextView) getView().findViewById(R.id.text_auth);
		homeRow = getView().findViewById(R.id.row_home);
		italkCountText = (TextView) getView().findViewById(R.id.italk_count_text);
		fansRow = getView().findViewById(R.id.row_fans);
		fansCountText = (TextView) getView().findViewById(R.id.fans_count_text);
		fansBadge = (TextView) getView().findViewById(R.id.fans_badge);
		followRow = getView().findViewById(R.id.row_follow);
		followCountText = (TextView) getView().findViewById(R.id.follow_count_text);
		albumTitleText = (TextView) getView().findViewById(R.id.text_album_title);
		albumScroll = (HorizontalScrollView) getView().findViewById(R.id.album_scrollbar);
		albumContainer = (LinearLayout) getView().findViewById(R.id.album_container);
		favoriteRow = (TextView) getView().findViewById(R.id.text_favorite);
		dateRow = (TextView) getView().findViewById(R.id.text_date);
		videoRow = (TextView) getView().findViewById(R.id.text_video);
		msgRow = getView().findViewById(R.id.row_msg);
		msgBadge = (TextView) getView().findViewById(R.id.msg_badge);
		phoneRow = getView().findViewById(R.id.row_phone);
		phoneText = (TextView) getView().findViewById(R.id.text_phone);
		settingText = (TextView) getView().findViewById(R.id.text_setting);		
		
		// 设置控件响应事件
		editButton.setOnClickListener(this);
		avatarView.setOnClickListener(this);
		authText.setOnClickListener(this);
		homeRow.setOnClickListener(this);
		fansRow.setOnClickListener(this);
		followRow.setOnClickListener(this);
		favoriteRow.setOnClickListener(this);
		dateRow.setOnClickListener(this);
		videoRow.setOnClickListener(this);
		msgRow.setOnClickListener(this);
		phoneRow.setOnClickListener(this);
		settingText.setOnClickListener(this);

		
		// Only a signed-in user with loaded info is bound. The badge calls replay the static
		// counts kept from earlier setter calls.
		if (activity.isLogin() && userInfo != null) {
			bindUserInfo();
			setFansBadge(fansCount);
			setMineMsgCount(mineMsgCount);
		}
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// -1 is Activity.RESULT_OK. Any other result, including a cancel, goes straight to the
		// superclass.
		if (resultCode == -1) {
			switch (requestCode) {
			case authRequest:
				// The state is changed locally and handed to updateUserInfo before reloadUserInfo,
				// which replaces userInfo with whatever activity.loadUserInfo returns.
				userInfo.setAuthState("W");
				activity.updateUserInfo(userInfo);
				reloadUserInfo();
				break;
			case editRequest:
				reloadUserInfo();
				break;
			// 拍照完成
			case cameraRequest:
				if (FileUtils.isSdcardMounted()) {
					// The camera photo is compressed into a new timestamped file. The path that
					// compressImage returns, not the planned one, is what gets cropped.
					String newCamePath = iconDir
							+ System.currentTimeMillis() + "-camera.jpg";
					newCamePath = ImageUtils.compressImage(iconDir
							+ cameraFileName, newCamePath);
					// 图片,裁剪,创建返回并保存图片的URI(目的是创建URI)
					cropImage(Uri.fromFile(new File(newCamePath)));
				} else {
					MyToast.makeText(activity, getString(R.string.tMsg_sdcard_not_mounted),
							Toast.LENGTH_SHORT);
				}
				break;
			// 相册挑选回调
			case galleryRequest:
				if (data != null) {
					Uri chooseImgUri = data.getData();
					String chooseImgPath = null;
					if (chooseImgUri != null) {
						String uriStr = chooseImgUri.toString();
						// A file URI already holds the path. Other URIs are resolved to a path
						// through the media store's DATA column.
						if (uriStr.contains("file:///")) // file:///xxxxxx
						{
							chooseImgPath = chooseImgUri.getPath();
						} else // content://....
						{
							Cursor imgCursor = activity
									.managedQuery(
											chooseImgUri,
											new String[] { MediaStore.Images.ImageColumns.DATA },
											null, null, null);

							// If the query yields no cursor, the path stays null and the check
							// below reports a failure.
							if (imgCursor != null) {
								int column_index = imgCursor
										.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
								imgCursor.moveToFirst();
								chooseImgPath = imgCursor.getString(column_index);
							}
						}
					}

					// Rejects a null path, or one containing http, https or ftp in all-lower or
					// all-upper case, with a toast. The break leaves the switch without cropping.
					if (chooseImgPath == null
							|| chooseImgPath.contains("http")
							|| chooseImgPath.contains("HTTP")
							|| chooseImgPath.contains("https")
							|| chooseImgPath.contains("HTTPS")
							|| chooseImgPath.contains("ftp")
							|| chooseImgPath.contains("FTP")
							) {
						chooseImgPath = null;
						MyToast.makeText(activity, "图片加载失败",
								Toast.LENGTH_SHORT);
						break;
					}

					// As in the camera branch, the picked image is compressed into a timestamped
					// copy in iconDir, named millis plus -gallery.jpg, and that copy is cropped.
					String newGalleryPath = iconDir
							+ System.currentTimeMillis() + "-gallery.jpg";
					newGalleryPath = ImageUtils.compressImage(chooseImgPath,
							newGalleryPath);
					cropImage(Uri.fromFile(new File(newGalleryPath)));
				}
				break;
			// 图片裁剪完成,开始上传
			case cropRequest:
				// createIconUri ensures the crop output file exists and returns null when storage
				// is unavailable, in which case nothing is uploaded. The upload reads
				// userIconPath, the same file cropImage told the cropper to write.
				if (data != null && createIconUri() != null) {
					String uploadStr = "uploadFiles------------------------";
					uploadStr += "imgPath=" + userIconPath;
					
					Upload.getInstance().upload(activity, userIconPath, 1, uploadCallback);
				}
				break;
			}
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}

	}

	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
		// The host is cast and the user loaded here, before any view exists, so onActivityCreated
		// can rely on both.
		this.activity = (ITabActivity) activity;
		userInfo = ((ITabActivity) activity).loadUserInfo();
		
		// The icon work directory sits under the app temp directory. Deleting the fixed icon file
		// clears any earlier crop output before a new crop.
		iconDir = AppUtil.getTempDirPath()
				+ "user_icon/";
		FileUtils.createDir(iconDir);
		userIconPath = iconDir + "my_college_user_icon.jpg";
		FileUtils.deleteFile(new File(userIconPath));
		
		handler = new Handler();
		albumItemSize = DensityUtil.dpToPx(activity, 66.67f);
		albumItemMargin = DensityUtil.dpToPx(activity, 10);
	}

	@Override
	public final View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {		
		return inflater.inflate(R.layout.fragment_mine, container, false);
	}

	@Override
	public final void onClick(View view) {
		// Rows with a login check send signed-out users to LoginActivity. Edit, home, fans, follow
		// and setting open without a check.
		switch (view.getId()) {
		case R.id.button_edit:
			startActivityForResult(new Intent(activity, EditMyInfoActivity.class), editRequest);
			break;
		case R.id.avatar_view:
			if (activity.isLogin())
			{
				IntentUtils.startActivityWithBean(activity, PersonalHomeActivity.class, userInfo);
			}
			else
			{
				IntentUtils.startActivity(activity, LoginActivity.class);
			}
			break;
		case R.id.text_auth:
			if (activity.isLogin()) {
				startActivityForResult(new Intent(activity, AuthFirstActivity.class),
						authRequest);
			} else {
				IntentUtils.startActivity(activity,
						LoginActivity.class);
			}
			break;
		case R.id.row_home:
			IntentUtils.startActivityWithBean(activity, PersonalHomeActivity.class, userInfo);
			break;
		case R.id.row_fans:
			// Opening fans clears the static count and the stored msgCountFans value, and hides
			// the badge, before the screen starts.
			if (fansCount > 0) {
				fansCount = 0;
				SharedPreferences.Editor editor = activity
						.getSharedPreferences("app_preferences",
								Activity.MODE_PRIVATE).edit();
				editor.putInt("msgCountFans", 0);
				editor.commit();
				fansBadge.setVisibility(View.GONE);
			}
			IntentUtils.startActivity(activity, MyFansActivity.class);
			break;
		case R.id.row_follow:
			IntentUtils.startActivity(activity, MyFolwActivity.class);
			break;
		case R.id.text_favorite:
			if (activity.isLogin()) {
				IntentUtils.startActivity(activity, MyFavoriteActivity.class);
			} else {
				IntentUtils.startActivity(activity, LoginActivity.class);
			}
			break;

		case R.id.text_date:
			if (activity.isLogin()) {
				IntentUtils.startActivity(activity, MyIDateActivity.class);
			} else {
				IntentUtils.startActivity(activity, LoginActivity.class);
			}
			break;
		case R.id.text_video:
			if (activity.isLogin()) {
				IntentUtils.startActivity(activity, MyVideoListActivity.class);
			} else {
				IntentUtils.startActivity(activity, LoginActivity.class);
			}
			break;

		case R.id.row_msg:
			if (activity.isLogin()) {
				// Same clearing as the fans row, using msgCountMine, but only for a signed-in
				// user.
				if (mineMsgCount > 0) {
					mineMsgCount = 0;
					SharedPreferences.Editor editor = activity
							.getSharedPreferences("app_preferences",
									Activity.MODE_PRIVATE).edit();
					editor.putInt("msgCountMine", 0);
					editor.commit();
					msgBadge.setVisibility(View.GONE);
				}
				IntentUtils.startActivity(activity, MyMsgActivity.class);
			} else {
				IntentUtils.startActivity(activity, LoginActivity.class);
			}
			break;

		case R.id.row_phone:
			if (activity.isLogin()) {
				IntentUtils.startActivity(activity, BindPhoneActivity.class);
			} else {
				IntentUtils.startActivity(activity, LoginActivity.class);
			}
			break;

		case R.id.text_setting:
			IntentUtils.startActivity(activity, SettingActivity.class);
			break;
		}
	}

	// 绑定用户信息
	private void bindUserInfo() {
		// Nothing changes when userInfo is null. Missing fields fall back to defaults: a blank
		// icon shows default_avatar, and a null count shows 0.
		if (userInfo != null) {
			String iconUrl = userInfo.getUserIcon();
			if (!CommonUtils.isBlank((iconUrl))) {
				PictureLoader.getInstance().displayImage(avatarView, iconUrl, 3);
			}
			else
			{
				avatarView.setImageResource(R.drawable.default_avatar);
			}
			
			String nickName = userInfo.getNickName();
			nameGenderText.setText(nickName + "  ");
			
			nickNameText.setText(nickName);
			nickNameText.getPaint().setFakeBoldText(true);
			
			String gender = userInfo.getGender();
			// Any gender other than M, including null, gets the female drawable.
			if ("M".equals(gender)) {
				nameGenderText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.male_logo, 0);
			} else {
				nameGenderText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.female_log, 0);
			}

			signText.setVisibility(View.VISIBLE);
			String userSign = userInfo.getUserSign();
			if (!CommonUtils.isBlank(userSign)) {
				signText.setText("个性签名：" + userSign);
			} else {
				signText.setText("个性签名：" + "未设置");
			}
						
			// The school name is looked up by code on the host; a blank result clears the text.
			String schoName = activity.getSchoolName(userInfo.getSchoCode());
			if (!CommonUtils.isBlank(schoName)) {
				schoolText.setText(schoName);
			} else {
				schoolText.setText("");
			}
			
			
			authText.setVisibility(View.VISIBLE);
			String authState = userInfo.getAuthState();
			// P and W disable the auth row so it cannot be tapped. F and any other value leave it
			// enabled, so the user can start authentication.
			if ("P".equals(authState)) {
				authText.setText("已认证");
				authText.setEnabled(false);
			} else if ("W".equals(authState)) {
				authText.setText("认证中");
				authText.setEnabled(false);
			} else if ("F".equals(authState)) {
				authText.setText("认证失败");
				authText.setEnabled(true);
			} else {
				authText.setText("未认证");
				authText.setEnabled(true);
			}

			Integer italkNum = userInfo.getItalkNum();
			if (italkNum != null) {
				italkCountText.setText(String.valueOf(italkNum));
			} else {
				italkCountText.setText("0");
			}
			
			Integer fansNum = userInfo.getFansNum();
			if (fansNum != null) {
				fansCountText.setText(String.valueOf(fansNum));
			} else {
				fansCountText.setText("0");
			}
			
			Integer followNum = userInfo.getFollowNum();
			if (followNum != null) {
				followCountText.setText(String.valueOf(followNum));
			} else {
				followCountText.setText("0");
			}
			
			// The title shows the entry count, e.g. three URLs give 头像相册（3）. refreshAlbum then
			// rebuilds the thumbnails from the same list.
			albumUrls = ListUtils.splitStrings(userInfo.getIconAlbum());
			if (!CommonUtils.isEmptyList(albumUrls)) {
				albumTitleText.setText("头像相册（" + albumUrls.size() + "）");
			} else {
				albumTitleText.setText("头像相册（" + 0 + "）");
			}
			refreshAlbum();
			
			String phoneNo = userInfo.getPhone();
			// With a phone number, the row is disabled and its arrow removed. Without one, the row
			// stays tappable and opens BindPhoneActivity.
			if (!CommonUtils.isBlank(phoneNo)) {
				phoneRow.setEnabled(false);
				phoneText.setText(phoneNo);
				phoneText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			} else {
				phoneRow.setEnabled(true);
				phoneText.setText("");
				phoneText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow, 0);
			}
		}
	}
	
	private void refreshAlbum()
	{
		// Clearing first makes each call rebuild the strip from albumUrls, so a repeated bind does
		// not duplicate thumbnails.
		if (albumContainer.getChildCount() > 0)
		{
			albumContainer.removeAllViews();
		}
		
		boolean hasAddBtn = true;
		if (!CommonUtils.isEmptyList(albumUrls))
		{
			for (int i = 0; i < albumUrls.size(); i++)
			{			
				String imgUrl = albumUrls.get(i);				
				View albumItem = View.inflate(activity, R.layout.uicon_item, null);
				ImageView preview = (ImageView) albumItem
						.findViewById(R.id.preview_imgview);
					
				String albumLog = "addAlbumItem-----imgUrl=" + imgUrl;
				// The tag holds the URL that AlbumItemClickListener reads back to find which photo
				// was tapped.
				preview.setTag(imgUrl);
				PictureLoader.getInstance().displayImage(preview, imgUrl, 1);
				preview.setOnClickListener(new AlbumItemClickListener(this));
				
				RelativeLayout.LayoutParams itemParams = (RelativeLayout.LayoutParams) preview.getLayoutParams();
				// Only the first thumbnail has no left margin, which keeps a gap of
				// albumItemMargin between neighbours.
				if (i == 0)
				{
					itemParams.setMargins(0, 0, 0, 0);
				}
				else
				{
					itemParams.setMargins(albumItemMargin, 0, 0, 0);
				}					
				preview.setLayoutParams(itemParams);	
				addAlbumView(albumItem);	
			}
			
			// At 12 or more photos the add button is left out; appendToIconAlbum uses the same
			// cap.
			if (albumUrls.size() >= 12)
			{
				hasAddBtn = false;
			}		
		}
		
		if (hasAddBtn)
		{
			Button addBtn = new Button(activity);
			LinearLayout.LayoutParams btnParams = new LinearLayout.LayoutParams(
					albumItemSize, albumItemSize);		
			// The add button gets a left gap only when thumbnails come before it.
			if (!CommonUtils.isEmptyList(albumUrls))
			{
				btnParams.setMargins(
					albumItemMargin, 0, 0,0);
			}
			else
			{
				btnParams.setMargins(
					0, 0, 0,0);
			}
			
			addBtn.setLayoutParams(btnParams);
			addBtn.setBackgroundResource(R.drawable.icon_edit_icon);	
			addBtn.setOnClickListener(new ChooseIconClickListener(this));	
			addAlbumView(addBtn);	
		}	
	}

	private void addAlbumView(View albumItem)
	{
		// The container's layout params are cast to FrameLayout params, so its parent must be a
		// FrameLayout.
		FrameLayout.LayoutParams albumFrameParams = (FrameLayout.LayoutParams) albumContainer.getLayoutParams();
		albumFrameParams.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
		albumContainer.setLayoutParams(albumFrameParams);				
		albumContainer.addView(albumItem);			
		
		// A scroll is queued after each addition. It runs on the handler after this method
		// returns, so widths are read later rather than while views are still being added.
		handler.post(scrollRunnable);
	}
	
	private Runnable scrollRunnable = new ScrollAlbumRunnable(this);

	// 重新加载本地文件中的用户信息并绑定
	public final void reloadUserInfo() {
		// Rereads the user from the host and rebinds every view, including the album strip.
		userInfo = activity.loadUserInfo();
		bindUserInfo();
	}

	// 设置粉丝未读数
	public final void setFansBadge(int count) {
		// The count is stored even when the badge is not yet bound. For example, 150 shows 99+, 7
		// shows 7, and 0 or less hides the badge.
		fansCount = count;
		if (fansBadge != null) {
			if (count > 0) {
				fansBadge.setVisibility(View.VISIBLE);
				if (count > 99) {
					fansBadge.setText("99+");
				} else {					
					fansBadge.setText(new StringBuilder(String.valueOf(count)).toString());
				}
			} else {
				fansBadge.setVisibility(View.GONE);
			}
		}
	}

	// 设置我的消息未读数
	public final void setMineMsgCount(int count) {
		// Same rules as setFansBadge, applied to the message badge.
		mineMsgCount = count;
		if (msgBadge != null) {
			if (count > 0) {
				msgBadge.setVisibility(View.VISIBLE);
				if (count > 99) {
					msgBadge.setText("99+");
				} else {
					msgBadge.setText(new StringBuilder(String.valueOf(count)).toString());
				}
			} else {
				msgBadge.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * 裁剪图片
	 */
	private void cropImage(Uri uri) {
		// The crop size comes from the stored widthPixels preference, 480 when absent, and is
		// passed for all four size arguments. createIconUri supplies the output location.
		SharedPreferences preferences = activity.getSharedPreferences("app_preferences", Activity.MODE_PRIVATE);
		int width = preferences.getInt("widthPixels", 480);
		
		String widthLog = "-----width=" + width;
		String getZoomUri = "-----getZoomUri=" + createIconUri();
		CropImageHelper cropHelper = new CropImageHelper(width, width, width, width, createIconUri());
		cropHelper.setSourceUri(uri);
		Intent intent = cropHelper.buildIntent(activity);
		startActivityForResult(intent, cropRequest);
	}
	
	private TextView nickNameText;
	

	private Button editButton;

	private BorderImageView avatarView;
	private TextView nameGenderText;
	private TextView signText;

	private TextView schoolText;
	private TextView authText;

	private View homeRow;

	private TextView italkCountText;

	private View fansRow;
	private TextView fansCountText;
	private TextView fansBadge;

	private View followRow;
	private TextView followCountText;

	private TextView albumTitleText;
	HorizontalScrollView albumScroll;
	LinearLayout albumContainer;

	private TextView favoriteRow;
	private TextView dateRow;
	private TextView videoRow;

	private View msgRow;
	private TextView msgBadge;

	private View phoneRow;
	private TextView phoneText;

	private TextView settingText;

	private Uri createIconUri() {
		// Returns null when storage is not mounted or file creation throws. Otherwise it returns
		// the URI of userIconPath, first creating an empty file if none exists.
		Uri uri = null;
		try {
			File file = null;
			if (FileUtils.isSdcardMounted()) {
				file = new File(userIconPath);
				if (!file.exists()) {
					file.createNewFile();
				}
			}
			if (file != null) {
				uri = Uri.fromFile(file);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return uri;
	}

	void setUserIcon(String isUpload, String iconUrl) {
		SetUserIconReqBean reqBean = new SetUserIconReqBean();
		// isUpload is passed through unchanged: IconUploadCallback sends T and
		// AlbumItemActionListener sends F. The album sent is the current one with iconUrl
		// appended.
		reqBean.setCode(13);
		reqBean.setIsUpload(isUpload);
		reqBean.setUserCode(userInfo.getUserCode());
		reqBean.setUserIcon(iconUrl);
		reqBean.setIconAlbum(appendToIconAlbum(iconUrl));
		RequestManager.getInstance().sendRequest(reqBean, new IconUpdateCallback(this, iconUrl, isUpload));
	}
	
	String appendToIconAlbum(String newIcon)
	{
		// A blank album becomes just the new URL. Otherwise the URL is appended unless 12 entries
		// already exist; a full album of 12 comes back unchanged.
		String album = userInfo.getIconAlbum();
		if (!CommonUtils.isBlank(album))
		{
			List<String> urls = ListUtils.splitStrings(album);
			// This falls back to an empty list when splitStrings returns null.
			if (urls == null)
			{
				urls = new ArrayList<String>();
			}
			
			if (urls.size() < 12)
			{
				urls.add(newIcon);
			}		
			
			album = ListUtils.joinStrings(urls);		
		}
		else
		{
			album = newIcon;
		}		
		
		return album;		
	}
	
	public final void showAlbumItemMenu(String url)
	{
		// The URL must be stored before the menu shows, because AlbumItemActionListener reads
		// selectedIconUrl when an action is picked.
		selectedIconUrl = url;
		albumItemView.show();
	}
}
