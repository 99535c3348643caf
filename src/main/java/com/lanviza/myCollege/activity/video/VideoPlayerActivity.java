/*
 * Plays a network video, preferring a copy in the app's media cache and otherwise downloading the
 * file on a background thread. Control work is spread across package-private listeners, runnables
 * and a PlayerHandler. Each holds the activity and reads or sets its fields, such as the download
 * and failure flags, the byte counts and the percentages. The static helpers let those classes
 * change the activity's state. startProgressTimer sends message 0 to the handler, and
 * restartBuffering removes that message before posting again. onDestroy stops playback, interrupts
 * the download thread and clears the handler queue.
 */
package com.lanviza.myCollege.activity.video;

import android.widget.Toast;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StatFs;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.util.AppUtil;
import com.lanviza.myCollege.util.FileUtils;
import com.lanviza.myCollege.widget.MyDialog;
import com.lanviza.myCollege.widget.MyToast;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

/**
 * 网络视频播放器
 */
public class VideoPlayerActivity extends Activity {
    
	private ProgressDialog progressDialog = null;
	private View controlLayer;
	private View bottomPanel;
    VideoView videoView;
    Button playButton;
    ImageView loadingView;
    private Button shareButton;
    private Button saveButton;
    private Button rotateButton;
    SeekBar progressBar;
    TextView timeView;
    TextView durationView;
    Context context;
    File mediaFile = null;
    long currentLength = 0L;
    long totalLength = 0L;
    String url;
    String originalUrl;
    String mediaDir;
    String localDir;
    String fileName;
    String savedPath;
    long bytes;
    private String localPath;
    private Thread downloadThread;
    private boolean localExists;
    
    /**
     * Static setters like this let the listener and runnable classes in this package change the
     * activity's flags.
     */
    static void setDownloadFinished(VideoPlayerActivity activity) {
        activity.downloadFinished = true;
    }
    
    static void setPlaybackFailed(VideoPlayerActivity activity) {
        activity.playbackFailed = true;
    }
    
    /**
     * Called when a cached file starts playing. The HideControlsRunnable and message 0 go to the
     * same handler and are queued in that order.
     */
    final void startProgressTimer() {
        handler.post(new HideControlsRunnable(this));
        handler.sendEmptyMessage(0);
    }
    
    /**
     * Only posts a ShowControlsRunnable. onCreate calls it before starting a download, and
     * restartBuffering calls it after removing message 0.
     */
    final void updateProgress() {
        handler.post(new ShowControlsRunnable(this));
    }
    
    static void showSaveDialog(VideoPlayerActivity activity) {
        String saveBtnText = activity.getString(R.string.dBtn_save);
        String cancelBtnText = activity.getString(R.string.dBtn_cancel);
        VideoPlayerSaveListener saveListener = new VideoPlayerSaveListener(activity, saveBtnText);
        MyDialog.onCreate().showVerticalDialog(activity.context, "保存视频", saveBtnText, cancelBtnText, saveListener);
    }
    
    static void showToast(VideoPlayerActivity activity, String message) {
        MyToast.makeText(activity, message, Toast.LENGTH_SHORT);
    }
    
    /**
     * Removes every queued message 0 before posting the ShowControlsRunnable, so none of the
     * removed messages run after it.
     */
    static void restartBuffering(VideoPlayerActivity activity) {
        activity.handler.removeMessages(0);
        activity.updateProgress();
    }
    
	/**
	 * Field initializers run before onCreate, so the listener already exists when the buttons are
	 * wired. It receives the activity before any views are found.
	 */
	private final View.OnClickListener clickListener = new PlayerControlClickListener(this);
	
	/**
	 * Package-private so other classes in the package can read it. It starts as portrait and
	 * follows each configuration change delivered to this activity.
	 */
	int orientation = Configuration.ORIENTATION_PORTRAIT;
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		this.orientation = newConfig.orientation;
		super.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		MobclickAgent.onError(this);
		setContentView(R.layout.video_player);
		
		videoView = (VideoView) findViewById(R.id.videoview);
		// Null leaves the VideoView without a built-in controller. The layout's own seek bar and
		// buttons are used instead.
		videoView.setMediaController(null);
		controlLayer = findViewById(R.id.controlLayer);
		bottomPanel = findViewById(R.id.bottomPanel);
		bottomPanel.setVisibility(View.VISIBLE);
		playButton = (Button) findViewById(R.id.play_button);
		shareButton = (Button) findViewById(R.id.share_button);
		saveButton = (Button) findViewById(R.id.video_save);
		rotateButton = (Button) findViewById(R.id.video_rotate);
		progressBar = (SeekBar) findViewById(R.id.seek_bar);
		timeView = (TextView) findViewById(R.id.play_time);
		durationView = (TextView) findViewById(R.id.total_time);
		loadingView = (ImageView) findViewById(R.id.progress_bar);
		
		playButton.setOnClickListener(clickListener);
		shareButton.setOnClickListener(clickListener);
		saveButton.setOnClickListener(clickListener);
		controlLayer.setOnClickListener(clickListener);
		rotateButton.setOnClickListener(clickListener);
		progressBar.setOnSeekBarChangeListener(new ProgressSeekListener(this));
		videoView.setOnCompletionListener(new PlayerCompletionListener(this));
		videoView.setOnErrorListener(new PlayerErrorListener(this));
		
		url = getIntent().getStringExtra("url");
		originalUrl = url;
		
		mediaDir = AppUtil.getCacheDirPath() + "media/";
		File dir = new File(mediaDir);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		
		// The cache path is hashed from the URL as received, before any host prefix is added
		// below.
		localPath = mediaDir + FileUtils.md5(url);
		
		// A value with no http or https scheme becomes a download URL on the video host.
		if (!url.contains("http://") && !url.contains("HTTP://")
				&& !url.contains("https://") && !url.contains("HTTPS://")) {
			url = "http://video-cdn.example/" + url + "?download";
		}
		
		System.out.println("remoteUrl: " + url);
		
		boolean cachedVideoExists = false;
		File cachedVideo = new File(localPath);
		// With a cached copy, the file plays at once and both byte counts are set to its length,
		// so it counts as fully available. A second message 0 is queued one second later.
		if (cachedVideo.exists()) {
			localDir = mediaDir;
			// fileName matches the last part of localPath, because both hash the URL before
			// expansion.
			fileName = FileUtils.md5(originalUrl);
			videoView.setVideoPath(localPath);
			videoView.start();
			startProgressTimer();
			currentLength = cachedVideo.length();
			totalLength = currentLength;
			handler.sendEmptyMessageDelayed(0, 1000);
			cachedVideoExists = true;
		}
		
		this.localExists = cachedVideoExists;
		if (!localExists) {
			File path = Environment.getExternalStorageDirectory();  
			StatFs stat = new StatFs(path.getPath());  
			// Both counts are stored as long before multiplying, so the product cannot overflow
			// int on a large card.
			long blockSize = stat.getBlockSize();  
			long availableBlocks = stat.getAvailableBlocks();
			// 检测剩余空间
			long availableSpace = availableBlocks * blockSize;
			long oldVer = 20 * 1024 * 1024;
			
			// A download needs at least 20 * 1024 * 1024 = 20971520 free bytes on external
			// storage. Below that, only a toast shows and nothing is played.
			if (availableSpace < oldVer) {
				MyToast.makeText(this, "SD卡空间不足", Toast.LENGTH_SHORT);
			} else {
				// Posts the ShowControlsRunnable, then runs VideoDownloadRunnable on its own
				// thread. The thread is kept so that onDestroy can interrupt it.
				updateProgress();
				// 启动下载线程下载视频资源
				downloadThread = new Thread(new VideoDownloadRunnable(this));
				downloadThread.start();
			}
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (videoView.isPlaying()) {
			videoView.stopPlayback();
		}
		if (downloadThread != null) {
			if (downloadThread.isAlive()) {
				// interrupt only sets the thread's interrupt flag. The download code has to check
				// it or be blocked in an interruptible call for the thread to stop.
				downloadThread.interrupt();
			}
		}
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		// Drops every pending message and runnable, so none of them touch the views after
		// destruction.
		handler.removeCallbacksAndMessages(null);
	}
	
	boolean downloadFinished = false;
	/**
	 * Created as a field so it exists before onCreate, which uses it on the cached path.
	 */
	final Handler handler = new PlayerHandler(this);
	boolean seeking = false;
	
	int bufferPercent = 0;
	int playPercent = 0;
	
	boolean playbackFailed = false;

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
}
