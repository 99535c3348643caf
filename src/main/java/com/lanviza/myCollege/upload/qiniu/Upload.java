/*
 * Uploads a local file, or a video plus thumbnail pair, through ResumableIO while showing a
 * progress dialog, and reports the stored keys back through UploadBack. A public upload call
 * resets the shared counters, opens the dialog and calls getToken. getToken reuses a token cached
 * in SharedPreferences or requests one from the server and caches it with its deadline. doUpload
 * builds the remote key and starts the transfer, whose callbacks fill UploadInfo and drive the
 * progress bar. Every call shares the fields of one lazily created instance, so a new upload call
 * overwrites the state of a running one.
 */
package com.lanviza.myCollege.upload.qiniu;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.util.Pair;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.bean.ResponseBean;
import com.lanviza.myCollege.bean.app.upload.GetUptokenReqBean;
import com.lanviza.myCollege.bean.app.upload.GetUptokenResBean;
import com.lanviza.myCollege.bean.app.upload.UploadInfo;
import com.lanviza.myCollege.dispatch.RequestManager;
import com.lanviza.myCollege.dispatch.ResponseCallback;
import com.lanviza.myCollege.upload.qiniu.auth.JSONObjectRet;
import com.lanviza.myCollege.upload.qiniu.resumableio.PutExtra;
import com.lanviza.myCollege.upload.qiniu.resumableio.ResumableIO;
import com.lanviza.myCollege.util.CommonUtils;
import com.lanviza.myCollege.widget.MyToast;

import org.json.JSONObject;

import java.io.File;
import java.util.HashMap;

/**
 * 上传文件
 */
public class Upload {

	/**
	 * Flag values for upload; onSuccess switches on them to choose which UploadInfo field receives
	 * the key.
	 */
	public static final int IMAGE = 1;
	public static final int VIDEO = 2;
	public static final int AUDIO = 3;

	/**
	 * Results of getFileType; the VIDEO branch compares fileType against them to choose between
	 * the video and thumbnail fields.
	 */
	public static final int SUFFIX_MP4 = 4;
	public static final int SUFFIX_MP3 = 5;
	public static final int SUFFIX_JPG = 6;

	/**
	 * Bounds for the random part of a key; MIN is MAX / 2 = 1073741823.
	 */
	private final int MAX = Integer.MAX_VALUE;
	private final int MIN = MAX / 2;

	private static Upload mInstance;

	Context mContext;

	private Dialog uploadDialog;
	private ProgressBar mProgressBar;
	private TextView mRate;

	String uptoken;
	UploadInfo info;
	UploadBack mUploadBack;
	Pair<String, String> mPathPair;

	/**
	 * Id returned by ResumableIO.putFile, which the close button passes to ResumableIO.stop; -1
	 * means no task is stored.
	 */
	int taskID = -1;
	/**
	 * Static progress state: each upload call resets totalBytes and sets fileLength, while percent
	 * and fileType are overwritten during the transfer.
	 */
	static int fileType = 0;
	static int percent = 0;
	static long totalBytes = 0;
	static long fileLength = 0;

	public static Upload getInstance() {
		if (mInstance == null) {
			synchronized (Upload.class) {
				if (mInstance == null) {
					mInstance = new Upload();
				}
			}
		}
		return mInstance;
	}

	/**
	 * A cached valid token skips the network and uploads at once; otherwise a request with code 44
	 * fetches a fresh token before uploading.
	 */
	private void getToken(final String path, final int flag) {
		uptoken = findToken();
		if (!CommonUtils.isBlank(uptoken)) {
			doUpload(path, flag);
		} else {
			GetUptokenReqBean bean = new GetUptokenReqBean();
			bean.setCode(44);
			// On any failure the dialog is hidden, a toast is shown and UploadBack.onFailure is
			// called.
			RequestManager.getInstance().sendRequest(bean, new ResponseCallback() {
				@Override
				public void onCallBack(ResponseBean responseBean) {
					if (responseBean != null && responseBean.getResCode() == 200) {
						GetUptokenResBean bean = (GetUptokenResBean) responseBean;
						uptoken = bean.getUptoken();
						String log = "getToken------uptoken=" + uptoken;
						if (!CommonUtils.isBlank(uptoken)) {
							saveToken(uptoken, bean.getDeadline());
							doUpload(path, flag);
						} else {
							hideProgressBar();
							MyToast.makeText(mContext, "文件服务器连接失败", Toast.LENGTH_SHORT);
							if (mUploadBack != null) {
								mUploadBack.onFailure();
							}
						}
					} else {
						hideProgressBar();
						MyToast.makeText(mContext, "文件服务器连接失败", Toast.LENGTH_SHORT);
						if (mUploadBack != null) {
							mUploadBack.onFailure();
						}
					}
				}
			});
		}
	}

	/**
	 * A token counts only if it is non-blank and the current time in seconds is before the stored
	 * deadline; the default deadline of 0 makes a missing entry count as expired.
	 */
	private String findToken() {
		SharedPreferences preference = mContext.getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
		String uptoken = preference.getString("uptoken", null);
		long deadline = preference.getLong("uptoken_time", 0);
		if (CommonUtils.isBlank(uptoken) || System.currentTimeMillis() / 1000 >= deadline) {
			uptoken = null;
		} else {
			String log = "findToken------uptoken=" + uptoken;
		}
		return uptoken;
	}

	/**
	 * The deadline arrives as a string of seconds; a non-numeric value makes Long.parseLong throw
	 * before anything is stored.
	 */
	final void saveToken(String uptoken, String deadline) {
		String tokenLog = "saveToken------uptoken=" + uptoken;
		String deadlineLog = "saveToken------deadline=" + deadline;
		long time = Long.parseLong(deadline);
		SharedPreferences preference = mContext.getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preference.edit();
		editor.putString("uptoken", uptoken);
		editor.putLong("uptoken_time", time);
		editor.commit();
	}

	/**
	 * Each file gets a new random key, so the key sent here is also the value written into
	 * UploadInfo.
	 */
	final void doUpload(String path, int flag) {
		String suffix = getSuffixName(path);
		String key = rename(path, suffix);
		fileType = getFileType(suffix);
		uploadFile(path, key, flag);
	}

	private String rename(String path, String suffix) {
		// random number in [MIN, MAX)
		int random = (int) (MIN + Math.random() * (MAX - MIN));
		long currentTimeMillis = System.currentTimeMillis();
		// A key has the form millis_random.suffix, for example 123_1500000000.mp4.
		String key = currentTimeMillis + "_" + random + "." + suffix;
		return key;
	}

	/**
	 * Matching is case-sensitive, and any suffix not listed, such as "Mp4" or "png", falls through
	 * to SUFFIX_JPG.
	 */
	private int getFileType(String suffixName) {
		if (suffixName.equals("mp4") || suffixName.equals("MP4") || suffixName.equals("MOV") || suffixName.equals("mov")
				|| suffixName.equals("3gp") || suffixName.equals("3GP")) {
			return SUFFIX_MP4;
		} else if (suffixName.equals("mp3") || suffixName.equals("MP3") || suffixName.equals("amr")
				|| suffixName.equals("amr") || suffixName.equals("aac") || suffixName.equals("aac")) {
			return SUFFIX_MP3;
		} else {
			return SUFFIX_JPG;
		}
	}

	private String getSuffixName(String path) {
		// Takes the text after the last dot; a path with no dot returns the whole path as its
		// suffix.
		String[] split = path.split("\\.");
		return split[split.length - 1];
	}

	private void uploadFile(String path, final String key, final int flag) {
		Uri uri = Uri.parse(path);
		PutExtra extra = new PutExtra();
		extra.params = new HashMap<String, String>();
		extra.params.put("x:key", key);
		// The returned id is kept so that the close button can stop this transfer.
		taskID = ResumableIO.putFile(mContext, uptoken, key, uri, extra, new JSONObjectRet() {

			@Override
			public void onSuccess(JSONObject resp) {
				String log = "uploadFile----------onSuccess=" + resp.toString();
				switch (flag) {
				case IMAGE:
					info.setImageUrl(key);
					if (!CommonUtils.isBlank(info.getImageUrl())) {
						hideProgressBar();
						if (mUploadBack != null) {
							mUploadBack.onSuccess(info);
						}
					}
					break;
				case VIDEO:
					// In a pair upload the first, video file fills videoUrl, which leaves thumbUrl
					// blank and starts the second file; that file, classed as JPG, fills thumbUrl,
					// and only then is onSuccess reported.
					if (SUFFIX_MP4 == fileType) {
						info.setVideoUrl(key);
					} else if (SUFFIX_JPG == fileType) {
						info.setThumbUrl(key);
					}
					if (!CommonUtils.isBlank(info.getVideoUrl()) && !CommonUtils.isBlank(info.getThumbUrl())) {
						hideProgressBar();
						if (mUploadBack != null) {
							mUploadBack.onSuccess(info);
						}
					} else if (!CommonUtils.isBlank(info.getVideoUrl()) && CommonUtils.isBlank(info.getThumbUrl())) {
						doUpload(mPathPair.second, VIDEO);
					}
					break;
				case AUDIO:
					info.setAudioUrl(key);
					if (!CommonUtils.isBlank(info.getAudioUrl())) {
						hideProgressBar();
						if (mUploadBack != null) {
							mUploadBack.onSuccess(info);
						}
					}
					break;
				}
			}

			@Override
			public void onProcess(long current, long total) {
				String currentLog = "onProcess----------current=" + current;
				String totalLog = "onProcess----------total=" + total;
				// Each current value is added as an increment, and fileLength is the combined size
				// in a pair upload, so the bar spans both files.
				totalBytes += current;
				String totalBytesLog = "onProcess----------totalBytes=" + totalBytes;
				// The +1 keeps the bar moving from the start; for example 500 of 1000 bytes gives
				// 51, and results above 100 are clamped.
				percent = (int) (totalBytes * 100 / fileLength) + 1;
				if (percent >= 100) {
					percent = 100;
				}
				updateProgress(percent);
			}

			@Override
			public void onPause(Object tag) {
				// A paused transfer is reported to the caller as a cancellation.
				hideProgressBar();
				String log = "uploadFile----------onPause=" + tag.toString();
				if (mUploadBack != null) {
					mUploadBack.onCancel();
				}
			}

			@Override
			public void onFailure(Exception ex) {
				hideProgressBar();
				String log = "uploadFile----------onFailure=" + ex.getMessage();
				if (mUploadBack != null) {
					mUploadBack.onFailure();
				}
			}
		});
	}

	private void showProgressBar(Context context) {
		if (context != null) {
			// A new dialog is built on every call; the old reference is dropped without being
			// dismissed here.
			uploadDialog = null;
			uploadDialog = new Dialog(context);
			uploadDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			uploadDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
			uploadDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
			uploadDialog.setCancelable(false);
			uploadDialog.setCanceledOnTouchOutside(false);
			uploadDialog.show();

			Window win = uploadDialog.getWindow();
			// The content view and its child views are looked up only after show().
			win.setContentView(R.layout.layout_progress_bar);
			View rl_content = win.findViewById(R.id.rl_content);
			ImageView imageView = (ImageView) win.findViewById(R.id.iv_close);
			mProgressBar = (ProgressBar) win.findViewById(R.id.pb_upload);
			mRate = (TextView) win.findViewById(R.id.tv_uploadRate);

			rl_content.setVisibility(View.VISIBLE);
			imageView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Closing hides the dialog first, then stops the stored task and clears taskID
					// so it is not stopped twice.
					hideProgressBar();
					if (taskID >= 0) {
						ResumableIO.stop(taskID);
						taskID = -1;
					}
				}
			});
		}
	}

	final void hideProgressBar() {
		if (uploadDialog != null) {
			uploadDialog.dismiss();
		}
		// Clearing the view references makes any later updateProgress call do nothing.
		uploadDialog = null;
		mProgressBar = null;
		mRate = null;
	}

	final void updateProgress(int percent) {
		if (mProgressBar != null) {
			String log = "showProgress----------percent=" + percent + "%";
			mProgressBar.setMax(100);
			if (percent >= 100) {
				percent = 100;
			}
			mProgressBar.setProgress(percent);
			mRate.setText(percent + "%");
		}
	}

	public void upload(Context context, String path, int flag, UploadBack uploadBack) {
		// The application context is kept for SharedPreferences and toasts, while the caller's
		// context builds the dialog.
		mContext = context.getApplicationContext();
		mUploadBack = uploadBack;
		info = new UploadInfo();
		totalBytes = 0;
		fileLength = new File(path).length();
		String log = "upload----------fileLength=" + fileLength;
		showProgressBar(context);
		// mRate exists only because showProgressBar has just run with a non-null context.
		mRate.setText("连接中...");
		getToken(path, flag);
	}

	/**
	 * pathPair.first is the video and pathPair.second its thumbnail; the first is sent with the
	 * VIDEO flag and the second follows in onSuccess.
	 */
	public void upload(Context context, Pair<String, String> pathPair, UploadBack uploadBack) {
		mContext = context.getApplicationContext();
		mUploadBack = uploadBack;
		mPathPair = pathPair;
		info = new UploadInfo();
		totalBytes = 0;
		File file1 = new File(pathPair.first);
		File file2 = new File(pathPair.second);
		fileLength = file1.length() + file2.length();
		String log = "upload----------fileLength=" + fileLength;
		showProgressBar(context);
		mRate.setText("连接中...");
		getToken(pathPair.first, VIDEO);
	}
}
