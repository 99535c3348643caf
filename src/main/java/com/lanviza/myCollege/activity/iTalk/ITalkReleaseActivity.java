/*
 * Composes and publishes a post made of text plus one optional attachment: a picture, a recorded
 * video, or an audio recording. The "ITALK_TYPE" extra picks which attachment tools onCreate
 * shows. onActivityResult takes in picked or captured images, recorded video paths and @-mention
 * choices, and stores them in the path fields, imageBitmap and atUsers. uploadFiles first checks
 * the text through fillTalkInfo, then either uploads the attachment with uploadCallback or calls
 * submitTalk directly, which sends the built ITalkInfo with requestCallback. The static helpers
 * take the activity as a parameter and read its package-visible fields, so the separate listener
 * classes built in the field initializers can drive the screen.
 */
package com.lanviza.myCollege.activity.iTalk;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Pair;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.activity.BaseGeneralActivity;
import com.lanviza.myCollege.bean.iTalk.ITalkInfo;
import com.lanviza.myCollege.bean.iTalk.release.ITalkReleaseReqBean;
import com.lanviza.myCollege.bean.listside.FolwEntity;
import com.lanviza.myCollege.bean.user.UserInfo;
import com.lanviza.myCollege.dispatch.RequestManager;
import com.lanviza.myCollege.dispatch.ResponseCallback;
import com.lanviza.myCollege.manager.ActivityStack;
import com.lanviza.myCollege.upload.qiniu.Upload;
import com.lanviza.myCollege.upload.qiniu.UploadBack;
import com.lanviza.myCollege.util.AppUtil;
import com.lanviza.myCollege.util.CommonUtils;
import com.lanviza.myCollege.util.FileUtils;
import com.lanviza.myCollege.util.ImageUtils;
import com.lanviza.myCollege.util.ListUtils;
import com.lanviza.myCollege.widget.AudioRecdView;
import com.lanviza.myCollege.widget.ImgChooseView;
import com.lanviza.myCollege.widget.MyDialog;
import com.lanviza.myCollege.widget.MyToast;
import com.lanviza.myCollege.widget.TouchPreview;
import com.lanviza.myCollege.widget.face.FaceEmoji;
import com.lanviza.myCollege.widget.face.FaceGridView;
import com.lanviza.myCollege.widget.face.FaceUtil;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 发布校说页面（文本，图片，视频，语音任选其一，互斥）
 * 
 */
public class ITalkReleaseActivity extends BaseGeneralActivity {
	// 操作请求
	// 从本地获取图片
	private final int requestPickImage = 0;
	// 获取拍照图片
	private final int requestTakePhoto = 1;
	// 获取视频
	private final int requestRecordVideo = 2;
	// @
	private final int requestAt = 4;
	// 清除视频
	private final int requestClearVideo = 5;

	// 当前Activity
	Activity activity;
	// RootView
	View rootView;

	// 校说类型
	String talkType;
	// 最大文件10M
	private final long maxFileSize = 10 * 1024 * 1024;
	/**
	 * Rebuilt from scratch on every fillTalkInfo call; submitTalk sends whatever the latest call
	 * left here.
	 */
	private ITalkInfo talkInfo;

	/**
	 * Both insertFace and the @-mention insertion refuse any insert that would push this text past
	 * 200 characters.
	 */
	EditText contentEdit;
	// 工具栏容器
	View picContainer;
	// 请先获取文件提示
	TextView tipText;
	// 删除图片请求
	private ImageView ivDelete;

	// @用户列表
	private List<UserInfo> atUsers;

	// 待上传的视频和缩略图路径
	Pair<String, String> uploadPair = null;
	// 拍照图片文件名
	String photoFileName = null;
	// 缓存目录
	String cacheDir = null;
	// 图片目录
	String imagePath;
	// 视频目录
	String videoPath;
	// 视频缩略图目录
	String thumbPath;
	// 音频目录
	String audioPath;
	// 录音时长
	int audioDuration = 0;

	// 图片
	ImageView imageView;
	// 录音视图
	AudioRecdView audioRecorder;

	// 播放录音
	MediaPlayer audioPlayer;
	// 选择图片视图
	ImgChooseView imgChooseView;
	// 表情视图
	FaceGridView faceGrid;
	/**
	 * Preview decoded by loadImagePreview; for posts that are neither video nor audio, uploadFiles
	 * treats a non-null value as "a picture is attached".
	 */
	Bitmap imageBitmap;
	// 视频容器
	private View videoContainer;
	// 视频预览
	private ImageView videoThumb;

	// 统计总数
	TextView tvCount;

	// 底部按钮
	private Button btnAt;
	private Button btnTopic;
	private Button btnRecordVideo;
	private Button btnRecordAudio;
	private Button btnPicture;
	Button btnAudio;

	// 图像上传回调
	final UploadBack uploadCallback = new ReleaseUploadCallback(this);
	// 发布校说回调
	private final ResponseCallback requestCallback = new ReleaseResponseCallback(this);
	// 点击事件
	private final View.OnClickListener clickListener = new ReleaseClickListener(this);

	// 选择图片
	private final ImgChooseView.OnChooseListener chooseListener = new ImageChooseListener(this);

	// 关闭表情，音频PopupWindow
	private final PopupWindow.OnDismissListener dismissListener = new ReleasePopupDismissListener(this);
	// 表情
	private final FaceGridView.OnFaceClickListener faceClickListener = new ReleaseFaceClickListener(this);
	// 录音
	private final AudioRecdView.OnStopRecordListener stopRecordListener = new ReleaseAudioRecordListener(this);

	/**
	 * Sets up the layout, views and listeners, then shows or hides tool buttons by type: "V" shows
	 * video tools, "S" shows audio tools, and any other value shows the picture tools.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 异常统计
		MobclickAgent.onError(this);
		// 记录当前页
		ActivityStack.getInstance().push(this);

		// The "ITALK_TYPE" extra is read from this bundle below; it is stored in talkType and
		// later also steers uploadFiles.
		Bundle bundle = getIntent().getExtras();

		addContentLayout(R.layout.italk_release);
		saveSchool("校说");

		setPrimaryButtonBackground(R.drawable.icon_submit);
		setBackground(R.drawable.app_background);

		// The static helpers and the listener objects reach the context through this field rather
		// than through the helper's own parameter.
		this.activity = this;
		this.talkType = bundle.getString("ITALK_TYPE");

		// View
		this.rootView = findViewById(R.id.activity_italk_realease_layoutid);
		this.picContainer = findViewById(R.id.pic_data_laylt);
		this.tipText = (TextView) findViewById(R.id.picture_tip);
		this.ivDelete = (ImageView) findViewById(R.id.italk_pic_delete);
		this.contentEdit = (EditText) findViewById(R.id.edit_input);
		this.imageView = (ImageView) findViewById(R.id.imageid);
		this.tvCount = (TextView) findViewById(R.id.edit_output_count);
		this.videoContainer = findViewById(R.id.video_data_laylt);
		this.videoThumb = (ImageView) findViewById(R.id.video);
		// 按钮
		this.btnTopic = (Button) findViewById(R.id.italk_active_topic_btnid);
		this.btnAt = (Button) findViewById(R.id.italk_at_btnid);
		this.btnPicture = (Button) findViewById(R.id.data_picture);
		this.btnRecordAudio = (Button) findViewById(R.id.data_localvioce);
		this.btnRecordVideo = (Button) findViewById(R.id.data_localvideo);
		this.btnAudio = (Button) findViewById(R.id.data_audio);

		// 音频录取
		this.audioRecorder = new AudioRecdView(this.activity, this.rootView);
		// 表情
		this.faceGrid = new FaceGridView(this.activity, this.rootView);
		// 选择图片
		this.imgChooseView = new ImgChooseView(this.activity, this.rootView);

		// 临时目录
		cacheDir = AppUtil.getTempDirPath() + "zoom_image/";
		// imagePath is a fixed file name inside the cache directory. Deleting it on start keeps a
		// picture left from an earlier session from being decoded as this post's image, since
		// getImageUri recreates the file empty.
		FileUtils.createDir(cacheDir);
		imagePath = cacheDir + "my_college_italk_image.jpg";
		FileUtils.deleteFile(new File(imagePath));

		// 选择图片的事件
		this.imgChooseView.setOnChooseListener(chooseListener);
		// 录音
		this.audioRecorder.setOnStopRecordListener(stopRecordListener);

		// 事件处理
		this.btnAt.setOnClickListener(clickListener);
		this.btnPicture.setOnClickListener(clickListener);
		this.btnRecordAudio.setOnClickListener(clickListener);
		this.btnRecordVideo.setOnClickListener(clickListener);
		this.btnAudio.setOnClickListener(clickListener);
		this.imageView.setOnClickListener(clickListener);
		this.primaryButton.setOnClickListener(clickListener);
		this.picContainer.setOnClickListener(clickListener);
		this.ivDelete.setOnClickListener(clickListener);
		this.backButton.setOnClickListener(clickListener);
		this.videoContainer.setOnClickListener(clickListener);
		this.videoThumb.setOnClickListener(clickListener);
		this.btnTopic.setOnClickListener(clickListener);

		this.faceGrid.setOnDismissListener(dismissListener);
		this.faceGrid.setOnFaceClick(faceClickListener);
		this.contentEdit.addTextChangedListener(new ReleaseTextWatcher(this));

		// 针对不同类型校说的处理
		// 视频校说
		if ("V".equals(talkType)) {
			this.btnRecordVideo.setVisibility(View.VISIBLE);
			this.videoContainer.setVisibility(View.INVISIBLE);
			this.imageView.setVisibility(View.GONE);
			this.picContainer.setVisibility(View.GONE);
			this.btnRecordAudio.setVisibility(View.GONE);
			this.btnPicture.setVisibility(View.GONE);
		}
		// 音频校说
		else if ("S".equals(talkType)) {
			this.btnRecordAudio.setVisibility(View.VISIBLE);
			this.picContainer.setVisibility(View.INVISIBLE);
			this.imageView.setVisibility(View.GONE);
			this.videoContainer.setVisibility(View.GONE);
			this.btnRecordVideo.setVisibility(View.GONE);
			this.btnPicture.setVisibility(View.GONE);
		}
		// 文本和图片的情况
		else {
			// 图片相关
			this.imageView.setVisibility(View.VISIBLE);
			this.btnPicture.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 设置结果并关闭页面
	 */
	static void finishWithResult(ITalkReleaseActivity activity, int resultCode) {
		// Shared by the listener classes so they close the screen with a result code the caller
		// can read.
		activity.setResult(resultCode);
		activity.finish();
	}

	/**
	 * 在光标处插入表情（总长度不超过200）
	 */
	static void insertFace(ITalkReleaseActivity activity, FaceEmoji emoji) {
		// The face is added only if it fits in the 200-character limit: with 195 characters
		// already typed, maxInput is 5, so a 6-character face span is dropped without any message.
		// When the cursor is at the end of the text (index equals the length) or there is no
		// selection (-1), the span is appended.
		SpannableString faceSpan = FaceUtil.getInstace().addFace(activity.activity, emoji.getId(), emoji.getCharacter());
		Editable oldText = activity.contentEdit.getEditableText();
		int maxInput = 200 - oldText.length();
		if (maxInput >= faceSpan.length()) {
			int index = activity.contentEdit.getSelectionStart();
			if (index >= 0 && index < oldText.length()) {
				oldText.insert(index, faceSpan);
			} else {
				oldText.append(faceSpan);
			}
		}
	}

	/**
	 * 预览图片
	 */
	static void showImagePreview(ITalkReleaseActivity activity, String path) {
		new TouchPreview(activity.activity).show(activity.rootView, path, true);
	}

	/**
	 * 提交校说请求
	 */
	final void submitTalk(String imagePath, String videoPath, String videoIcon, String audioPath) {
		// 校说参数处理
		if (fillTalkInfo(imagePath, videoPath, videoIcon, audioPath)) {
			// Nothing is sent when fillTalkInfo rejects blank text; otherwise a progress dialog is
			// shown and the request is sent with code 37, and requestCallback handles the reply.
			this.showProgress("正在发布校说，请稍后...", true);

			// 请求提交
			ITalkReleaseReqBean requestBean = new ITalkReleaseReqBean();
			requestBean.setCode(37);
			requestBean.setiTalkInfo(this.talkInfo);
			RequestManager.getInstance().sendRequest(requestBean, requestCallback);
		}
	}

	/**
	 * Returns false and shows a toast when the text is blank; otherwise it builds a fresh
	 * ITalkInfo. The type starts as "T" and each non-blank attachment overwrites it in the order
	 * P, V, S, so the last one wins; video and audio both write mediaUrl, and audio wins if both
	 * are given. uploadFiles calls it with all nulls just to check the text before uploading.
	 */
	final boolean fillTalkInfo(String imagePath, String videoPath, String videoIcon, String audioPath) {
		boolean fill = false;

		String content = contentEdit.getText().toString();

		// 上传成功后再提交
		// 提交校说内容
		if (CommonUtils.isBlank(content)) {
			MyToast.makeText(activity, "校说内容不能为空", Toast.LENGTH_SHORT);
		} else {
			fill = true;

			// 填充bean
			this.talkInfo = new ITalkInfo();
			this.talkInfo.setText(content);
			this.talkInfo.setUserCode(userInfo.getUserCode());
			this.talkInfo.setNickName(userInfo.getNickName());
			this.talkInfo.setSchoCode(userInfo.getSchoCode());
			// 默认校说类型
			this.talkInfo.setType("T");

			// 上传图片
			if (!CommonUtils.isBlank(imagePath)) {
				this.talkInfo.setImage(imagePath);
				this.talkInfo.setType("P");
			}
			// 上传视频
			if (!CommonUtils.isBlank(videoPath) && !CommonUtils.isBlank(videoIcon)) {
				this.talkInfo.setMediaUrl(videoPath);
				this.talkInfo.setVideoIcon(videoIcon);
				this.talkInfo.setType("V");
			}
			// 上传录音
			if (!CommonUtils.isBlank(audioPath) && audioDuration > 0) {
				this.talkInfo.setMediaUrl(audioPath);
				this.talkInfo.setAudioDur(audioDuration);
				this.talkInfo.setType("S");
			}
			// @用户列表
			if (!CommonUtils.isEmptyList(atUsers)) {
				// Re-scans the current text, so users picked earlier whose @name was later deleted
				// are left out of the atUser field.
				List<UserInfo> users = findAtUsers(content);
				if (!CommonUtils.isEmptyList(users)) {
					String atString = ListUtils.encodeUsers(users);
					if (!CommonUtils.isBlank(atString)) {
						this.talkInfo.setAtUser(atString);
					}
				}
			}
		}

		return fill;
	}

	/**
	 * 删除临时文件（图片、视频、缩略图、音频）
	 */
	static void deleteTempFiles(ITalkReleaseActivity activity) {
		// Each path is checked for blank first, because videoPath, thumbPath and audioPath stay
		// null until their media is recorded.
		if (!CommonUtils.isBlank(activity.imagePath)) {
			FileUtils.deleteFile(new File(activity.imagePath));
		}
		if (!CommonUtils.isBlank(activity.videoPath)) {
			FileUtils.deleteFile(new File(activity.videoPath));
		}
		if (!CommonUtils.isBlank(activity.thumbPath)) {
			FileUtils.deleteFile(new File(activity.thumbPath));
		}
		if (!CommonUtils.isBlank(activity.audioPath)) {
			FileUtils.deleteFile(new File(activity.audioPath));
		}
	}

	/**
	 * 返回正文中被@过的用户
	 */
	private List<UserInfo> findAtUsers(String content) {
		// For each chosen user, searches the text for "@" plus the quoted nickname and adds the
		// user once per match. A user mentioned twice therefore appears twice in the result.
		// Example: text "hi @Ann" with a user named Ann matches "@Ann", and stripping the "@"
		// gives "Ann", which equals the nickname.
		List<UserInfo> users = null;

		if (!CommonUtils.isBlank(content)) {
			users = new ArrayList<UserInfo>();
			SpannableString spanSb = new SpannableString(content);
			if (!CommonUtils.isEmptyList(atUsers)) {
				for (UserInfo user : atUsers) {
					Pattern pattern = Pattern.compile("@" + Pattern.quote(String.valueOf(user.getNickName())));
					Matcher matcher = pattern.matcher(spanSb);

					while (matcher.find()) {
						// @的内容
						String spanText = matcher.group();
						if (!CommonUtils.isBlank(spanText) && new String(spanText.replace("@", "")).equals(user.getNickName())) {
							users.add(user);
						}
					}
				}
			}

			// Callers test with isEmptyList, and a blank text or no matches both come back as null
			// rather than an empty list.
			if (CommonUtils.isEmptyList(users)) {
				users = null;
			}
		}

		return users;
	}

	/**
	 * 获取视频缩略图.
	 * 
	 * @param fileName
	 *            String 视频文件名
	 * @return bitmap 返回获取的Bitmap
	 */
	private Bitmap saveVideoThumbnail(String fileName) {
		// Grabs the sync frame at or before 1000 microseconds into the video and writes it as a
		// JPEG at quality 100. thumbPath gets a new timestamped name on each call and is set even
		// when no frame could be read; in that case the file is created but left empty and null is
		// returned.
		Bitmap bitmap = null;
		MediaMetadataRetriever retriever = new MediaMetadataRetriever();
		try {
			retriever.setDataSource(fileName);
			bitmap = retriever.getFrameAtTime(1000, MediaMetadataRetriever.OPTION_PREVIOUS_SYNC);
		} catch (IllegalArgumentException ex) {
			ex.printStackTrace();
		} catch (RuntimeException ex) {
			ex.printStackTrace();
		} finally {
			try {
				retriever.release();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}

		// 文件路径
		this.thumbPath = cacheDir + System.currentTimeMillis() + ".jpg";

		File file = new File(this.thumbPath);
		if (!file.exists()) {
			try {
				file.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(this.thumbPath);
			if (bitmap != null) {
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		return bitmap;
	}

	/**
	 * 获取URI
	 * 
	 * @return
	 */
	private Uri getImageUri() {
		// Returns a file URI for imagePath, creating the file if it is absent. Returns null when
		// external storage is not mounted or the file cannot be created.
		Uri imageUri = null;

		try {
			File imageFile = null;
			// 指定文件夹和文件名字
			if (FileUtils.isSdcardMounted()) {
				imageFile = new File(imagePath);
				if (!imageFile.exists()) {
					imageFile.createNewFile();
				}
			}

			if (imageFile != null)
				imageUri = Uri.fromFile(imageFile);
		} catch (IOException e) {
			e.printStackTrace();
		}

		return imageUri;
	}

	/**
	 * 加载预览图
	 */
	private void loadImagePreview() {
		// Decodes imagePath through the content resolver. If the stream cannot be opened,
		// imageBitmap keeps its previous value; if decoding fails, it becomes null, and
		// uploadFiles then treats the post as having no picture.
		Uri uri = getImageUri();
		if (uri != null) {
			InputStream is = null;
			try {
				is = activity.getContentResolver().openInputStream(uri);
				imageBitmap = BitmapFactory.decodeStream(is);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} finally {
				if (is != null) {
					try {
						is.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}

			if (imageBitmap != null) {
				imageView.setImageBitmap(imageBitmap);
			}
		}
	}

	/**
	 * 按校说类型上传文件，无文件时直接提交
	 */
	static void uploadFiles(ITalkReleaseActivity activity) {
		// A video post uploads only when both the video and its thumbnail paths exist, and an
		// audio post only when a path exists and the duration is positive. In every other case the
		// text is submitted without an attachment. The numbers 1 and 3 are passed to Upload as
		// given.
		if (activity.fillTalkInfo(null, null, null, null)) {
			// 视频校说
			if ("V".equals(activity.talkType)) {
				if (!CommonUtils.isBlank(activity.videoPath) && !CommonUtils.isBlank(activity.thumbPath)) {
					String videoLog = "UploadFiles--------------videoPath=" + activity.videoPath;
					String thumbLog = "UploadFiles--------------thumbPath=" + activity.thumbPath;
					activity.uploadPair = new Pair<String, String>(activity.videoPath, activity.thumbPath);
					Upload.getInstance().upload(activity.activity, activity.uploadPair, activity.uploadCallback);
				} else {
					activity.submitTalk(null, null, null, null);
				}
			}
			// 音频校说
			else if ("S".equals(activity.talkType)) {
				if (!CommonUtils.isBlank(activity.audioPath) && activity.audioDuration > 0) {
					String audioLog = "UploadFiles--------------audioPath=" + activity.audioPath;
					Upload.getInstance().upload(activity.activity, activity.audioPath, 3, activity.uploadCallback);
				} else {
					activity.submitTalk(null, null, null, null);
				}
			}
			// 图片校说
			else if (activity.imageBitmap != null) {
				String imageLog = "UploadFiles--------------imagePath=" + activity.imagePath;
				Upload.getInstance().upload(activity.activity, activity.imagePath, 1, activity.uploadCallback);
			} else {
				activity.submitTalk(null, null, null, null);
			}
		}
	}

	/**
	 * 播放录音
	 */
	static void playAudio(ITalkReleaseActivity activity) {
		// A single MediaPlayer is reused. It is stopped if playing and then reset, because
		// MediaPlayer accepts setDataSource only in its idle state. Any failure in prepare or
		// start is only printed.
		if (CommonUtils.isBlank(activity.audioPath)) {
			MyToast.makeText(activity.activity, "录音失败，请重新录制", Toast.LENGTH_SHORT);
		} else {
			if (activity.audioPlayer == null) {
				activity.audioPlayer = new MediaPlayer();
			}
			try {
				if (activity.audioPlayer.isPlaying()) {
					activity.audioPlayer.stop();
				}
				activity.audioPlayer.reset();
				activity.audioPlayer.setDataSource(activity.audioPath);
				activity.audioPlayer.prepare();
				activity.audioPlayer.start();
				activity.audioPlayer.setOnCompletionListener(new ReleasePlayerCompletionListener(activity));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 删除光标前的内容，表情标记[...]整体删除
	 */
	static void deleteBeforeCursor(ITalkReleaseActivity activity) {
		// Deletes a whole face marker when the text before the cursor ends with "]" and contains a
		// "[". Example: "ab[smile]" with the cursor at 9 deletes positions 2 to 9. Otherwise one
		// character is removed. A cursor at 0 does nothing.
		int index = activity.contentEdit.getSelectionStart();
		String text = activity.contentEdit.getText().toString();
		if (index > 0) {
			String before = text.substring(0, index);
			int faceStart = before.lastIndexOf("[");
			if (before.lastIndexOf("]") == before.length() - 1 && faceStart >= 0) {
				activity.contentEdit.getText().delete(faceStart, index);
			} else {
				activity.contentEdit.getText().delete(index - 1, index);
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only results marked RESULT_OK are handled here; cancelled or failed results go to the
		// superclass.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			// 从本地获取图片
			case requestPickImage:
				if (data != null) {
					String filePath = null;
					Uri uri = data.getData();
					if (uri != null) {
						System.out.println("getImagePath-----uri.toString=" + uri.toString());
						System.out.println("getImagePath-----uri.getFragment=" + uri.getFragment());
						System.out.println("getImagePath-----uri.getLastPathSegment=" + uri.getLastPathSegment());
						System.out.println("getImagePath-----uri.getHost=" + uri.getHost());
						System.out.println("getImagePath-----uri.getEncodedPath=" + uri.getEncodedPath());
						System.out.println("getImagePath-----uri.isAbsolute=" + uri.isAbsolute());
						System.out.println("getImagePath-----uri.path=" + uri.getPath());

						// 应该是file://的正确方式
						if (uri.toString().contains("file:///")) {
							filePath = uri.getPath();
						}
						// 其他方式从媒体库查询路径
						else {
							String[] proj = { MediaStore.Images.Media.DATA };
							Cursor cursor = managedQuery(uri, proj, null, null, null);
							if (cursor != null) {
								int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
								cursor.moveToFirst();
								filePath = cursor.getString(column_index);
							}
						}
					}

					if (filePath != null) {
						// Paths that look like network addresses are rejected with the same
						// failure toast as an unresolved path, and filePath is set to null.
						if (filePath.contains("http") || filePath.contains("HTTP") || filePath.contains("https") || filePath.contains("HTTPS")
								|| filePath.contains("ftp") || filePath.contains("FTP")) {
							filePath = null;
							MyToast.makeText(activity, "图片加载失败", Toast.LENGTH_SHORT);
						}
					} else {
						filePath = null;
						MyToast.makeText(activity, "图片加载失败", Toast.LENGTH_SHORT);
					}

					// compressImage's result replaces imagePath, so the preview and a later upload
					// both use whatever path it returns.
					this.imagePath = ImageUtils.compressImage(filePath, this.imagePath);
					loadImagePreview();
				}
				break;

			// 照相机拍照
			case requestTakePhoto:
				if (FileUtils.isSdcardMounted()) {
					// Expects the camera to have written the photo to cacheDir + photoFileName; it
					// is compressed into imagePath and then previewed.
					imagePath = ImageUtils.compressImage(cacheDir + photoFileName, imagePath);
					loadImagePreview();
				} else {
					MyToast.makeText(activity, this.getString(R.string.tMsg_get_picture_failure), Toast.LENGTH_SHORT);
				}
				break;

			// 拍摄视频
			case requestRecordVideo:
				if (data != null) {
					Bundle extras = data.getExtras();
					// 视頻录制
					this.videoPath = extras.getString("video_path");
					if (!CommonUtils.isBlank(this.videoPath)) {
						this.videoContainer.setVisibility(View.VISIBLE);

						// 生成视频快照
						Bitmap thumb = saveVideoThumbnail(videoPath);
						if (thumb != null) {
							this.videoThumb.setImageBitmap(thumb);
						} else {
							this.videoThumb.setImageResource(R.drawable.video_default);
						}
					}
				}
				break;

			// 清除视频
			case requestClearVideo:
				// 隐藏视频容器
				this.videoContainer.setVisibility(View.INVISIBLE);
				// Clearing both paths makes uploadFiles fall back to submitting the text alone.
				this.thumbPath = null;
				this.videoPath = null;
				break;

			// 院校@用户
			case requestAt:
				// Before adding the chosen user, atUsers is pruned to the users still mentioned in
				// the text. The new pick is then compared with the remaining users by user code so
				// the same person is not added twice.
				Bundle extra = data.getExtras();
				FolwEntity folw = (FolwEntity) extra.getSerializable("FolwEntity");

				// The first mention creates the list; later ones rebuild it from findAtUsers.
				if (atUsers == null) {
					atUsers = new ArrayList<UserInfo>();
				}
				// 比对正文中是否有该用户，如果没有则从列表中删除
				else {
					String text = contentEdit.getText().toString();
					List<UserInfo> temp = findAtUsers(text);
					if (!CommonUtils.isEmptyList(temp)) {
						atUsers.clear();
						atUsers.addAll(temp);
					} else {
						atUsers.clear();
					}
				}

				// 判断是否已经存在了
				boolean isFound = false;
				if (atUsers.size() > 0) {
					for (UserInfo user : atUsers) {
						if (user != null && folw != null && user.getUserCode().compareTo(folw.getFolwCode()) == 0) {
							isFound = true;
							break;
						}
					}
				}

				// 已经存在了
				if (isFound) {
					MyToast.makeText(activity, "您已经@了此用户", Toast.LENGTH_SHORT);
				}
				// 新增用户
				else {
					UserInfo at = new UserInfo();
					at.setUserCode(folw.getFolwCode());
					at.setNickName(folw.getNickName());
					atUsers.add(at);

					String atName = at.getNickName();
					// The "@name" is coloured and inserted at the cursor under the same
					// 200-character cap as faces. If it does not fit, the user is still added to
					// atUsers, but fillTalkInfo only sends users it finds in the text.
					int atColor = getResources().getColor(R.color.at_nickname);
					SpannableString spans = new SpannableString("@" + atName);
					spans.setSpan(new ForegroundColorSpan(atColor), 0, spans.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

					// 插入到文本框中
					Editable oldText = contentEdit.getEditableText();
					int maxInput = 200 - oldText.length();
					if (maxInput >= spans.length()) {
						// 插入@到光标所在处
						int index = contentEdit.getSelectionStart();
						if (index >= 0 && index < oldText.length()) {
							oldText.insert(index, spans);
						}
						// 只能将内容事先在末尾
						else {
							oldText.append(spans);
						}
					}
				}
				break;
			}
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onBackPressed() {
		// Back does not close the screen directly. It shows a confirm dialog, and
		// ReleaseDialogClickListener decides what happens next.
		ReleaseDialogClickListener listener = new ReleaseDialogClickListener(this);
		MyDialog.onCreate().showDialog(activity, this.getString(R.string.dMsg_cancel_editing), this.getString(R.string.cancel),
				this.getString(R.string.dBtn_define), listener);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Pause and resume are reported to the analytics agent, paired with the error reporting
		// turned on in onCreate.
		MobclickAgent.onPause(activity);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(activity);
	}
}
