/*
 * Full-screen player that plays a video from the media cache when a copy exists and otherwise
 * streams it from a URL. onCreate builds the URL, picks the source, and wires listener classes
 * that each hold the activity and use its package-private views and handler. Progress is redrawn
 * by a message that re-posts itself every 100 ms. Message 2 is used for cached files and starts at
 * once. Message 3 is used for streams and is started by the prepared listener. The error and
 * completion listeners finish the activity, and onDestroy clears the handler queue so the loop
 * stops.
 */
package com.lanviza.myCollege.activity.video;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.util.AppUtil;
import com.lanviza.myCollege.util.FileUtils;
import com.lanviza.myCollege.widget.MyDialog;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

public class VideoDisplayActivity extends Activity implements Handler.Callback, View.OnClickListener {
	VideoView videoView;
	Button playButton;
	private SeekBar progressBar;
	private TextView durationView;
	TextView timeView;
	RelativeLayout topBar;
	RelativeLayout bottomBar;
	String url;
	String rawUrl;
	String mediaDir;
	String fileName;
	Context context;
	File mediaFile;
	Handler handler;
	ImageView loadingView;
	boolean localPlayback;
	
	/*
	 * 格式化时间 
	 */
	private static String formatTime(final long msec) {
	    // Formats milliseconds as mm:ss with no hour field. For example, 75500 ms gives 01:15,
	    // 9000 ms gives 00:09 and 3600000 ms gives 60:00.
	    StringBuffer buffer = new StringBuffer();
	    
	    double wasteTime = msec * 1.0 / 1000;
	    String minutes = "";
	    String seconds = "";
	    if (wasteTime >= 60) {
	        minutes = wasteTime / 60 >= 10 ? ((int)(wasteTime / 60)) + "" : "0" + (int)(wasteTime / 60);
	        seconds = wasteTime % 60 >= 10 ? ((int)(wasteTime % 60)) + "" : "0" + (int)(wasteTime % 60);
	        buffer.append(minutes + ":" + seconds);
	    } else {
	        seconds = wasteTime >= 10 ? (int)wasteTime + "" : "0" + (int)wasteTime;
	        buffer.append("00:" + seconds);
	    }
	    
	    return buffer.toString();
	}

	@Override
	public boolean handleMessage(Message msg) {
		// Both cases redraw the bar and both time labels, then re-post themselves after 100 ms.
		// The loop ends only when the queue is cleared.
		switch (msg.what) {
			case 2: {
				// The position is scaled to the bar's 0 to 100 range. For example, 30000 ms into a
				// 120000 ms video gives 25.
				int progress = (int) (videoView.getCurrentPosition() * 1.0 / videoView.getDuration() * 100);
		        progressBar.setProgress(progress);
		        // A local file needs no buffering, so the secondary progress is always full.
		        progressBar.setSecondaryProgress(100);
		        
		        durationView.setText("/" + formatTime(videoView.getDuration()));
		        timeView.setText(formatTime(videoView.getCurrentPosition()));
				
		        handler.sendEmptyMessageDelayed(2, 100);
				break;
			}
			case 3: {
				int progress = (int) (videoView.getCurrentPosition() * 1.0 / videoView.getDuration() * 100);
		        progressBar.setProgress(progress);
		        // For a stream, the secondary progress shows the buffered share, as a percentage
		        // that fits the bar's max of 100.
		        progressBar.setSecondaryProgress(videoView.getBufferPercentage());
		        
		        durationView.setText("/" + formatTime(videoView.getDuration()));
		        timeView.setText(formatTime(videoView.getCurrentPosition()));
				
				// Also hides the loading image once the video is playing, in addition to the
				// buffering listener.
				if (loadingView.isShown() && videoView.isPlaying()) {
					loadingView.setVisibility(View.GONE);
				}
		        
		        handler.sendEmptyMessageDelayed(3, 100);
				break;
			}
		}
		// Returning false lets the Handler's own handleMessage run as well, which does nothing for
		// a plain Handler.
		return false;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.video_play: {
				// Toggles between play and pause. The play button is hidden in both cases, and the
				// touch listener shows it again when it pauses the video.
				if (videoView.isPlaying()) {
					videoView.pause();
				} else {
					videoView.start();
				}
				playButton.setVisibility(View.GONE);
				break;
			}
			case R.id.close_button: {
				finish();
				break;
			}
			case R.id.video_rotate: {
				// 点击旋转屏幕按钮时屏幕横竖屏切换
				if (orientation == Configuration.ORIENTATION_PORTRAIT) {
					setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
				} else {
					setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				}
				break;
			}
			case R.id.video_save: {
				String saveBtnText = getString(R.string.dBtn_save);
				String cancelBtnText = getString(R.string.dBtn_cancel);
				MyDialog.onCreate().showVerticalDialog(
						context, 
						"保存视频", 
						saveBtnText, 
						cancelBtnText, 
						new VideoDisplaySaveListener(this, saveBtnText)
				);
				break;
			}
		}
	}
	
	// 当前屏幕的显示方向
	private int orientation = Configuration.ORIENTATION_PORTRAIT;

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		this.orientation = newConfig.orientation;
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobclickAgent.onError(this);
		// Feature 1 is Window.FEATURE_NO_TITLE. It has to be requested before setContentView, and
		// with the full-screen flag it hides both the title bar and the status bar.
		requestWindowFeature(1);
		
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN
		);
		
		setContentView(R.layout.video_display);
		// The Handler uses this activity as its callback, so messages 2 and 3 run in handleMessage
		// on the main thread.
		handler = new Handler(this);
		context = this;
		
		url = getIntent().getStringExtra("url");
		// rawUrl keeps the extra exactly as received, before it is turned into a full address.
		rawUrl = url;
		// A value with no http or https scheme, in lower or upper case, is treated as a key on the
		// video host and becomes a download URL.
		if (!url.contains("http://") && !url.contains("HTTP://")
				&& !url.contains("https://") && !url.contains("HTTPS://")) {
            url = "http://video-cdn.example/" + url + "?download";
        }
		
		// The cache name comes from FileUtils.md5 of the expanded URL, so a bare key and its full
		// download URL look up the same file.
		fileName = FileUtils.md5(url);
        mediaDir = AppUtil.getCacheDirPath() + "media/";
        
        File dir = new File(mediaDir);
        // Creates the media cache folder if it is missing, so the cache path below always has a
        // parent directory.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        
		videoView = (VideoView) findViewById(R.id.video_view);
		videoView.setClickable(true);
		// The touch listener returns false, so taps still reach the view's click handling after
		// the listener pauses playback.
		videoView.setOnTouchListener(new DisplayTouchListener(this));
		progressBar = (SeekBar) findViewById(R.id.video_seek_bar);
		progressBar.setMax(100);
		
		topBar = (RelativeLayout) findViewById(R.id.top_panel);
		bottomBar = (RelativeLayout) findViewById(R.id.bottom_panel);
		playButton = (Button) findViewById(R.id.video_play);
		Button closeBtn = (Button) findViewById(R.id.close_button);
		closeBtn.setOnClickListener(this);
		playButton.setOnClickListener(this);
		topBar.setVisibility(View.VISIBLE);
		bottomBar.setVisibility(View.VISIBLE);
		
		findViewById(R.id.video_rotate).setOnClickListener(this);
		findViewById(R.id.video_save).setOnClickListener(this);
		progressBar.setOnSeekBarChangeListener(new DisplaySeekListener(this));
		
		durationView = (TextView) findViewById(R.id.duration);
		durationView.setText("/00:00");
		timeView = (TextView) findViewById(R.id.time);
		timeView.setText("00:00");
		loadingView = (ImageView) findViewById(R.id.progress_bar);
		
		// The listeners are attached before setVideoPath and start, so prepare, error and
		// completion events reach them.
		videoView.setOnPreparedListener(new DisplayPreparedListener(this));
		videoView.setOnErrorListener(new DisplayErrorListener(this));
		videoView.setOnCompletionListener(new DisplayCompletionListener(this));
		
		mediaFile = new File(mediaDir + fileName);
		String info = "VideoDisplay----------file=" + mediaFile.getAbsolutePath();
		// A cached file plays locally and starts the message 2 loop at once. A stream shows the
		// loading image and waits for the prepared listener to start message 3.
		if (mediaFile.exists()) {
			localPlayback = true;
			videoView.setVideoPath(mediaFile.getAbsolutePath());
			videoView.start();
			handler.sendEmptyMessageDelayed(2, 100);
		} else {
			videoView.setVideoPath(url);
			videoView.start();
			loadingView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clearing the queue stops the self-repeating progress messages, which would otherwise
		// keep updating views after destruction.
		handler.removeCallbacksAndMessages(null);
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
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Runs on every focus change: it sets the loading background and starts its frame
		// animation. An AnimationDrawable cannot animate before it is attached to the window, so
		// starting it in onCreate would be too early.
		loadingView.setBackgroundResource(R.anim.pop_loading_animation_1);
		AnimationDrawable loadingAnimation = (AnimationDrawable) loadingView.getBackground();
		loadingAnimation.start();
	}
}
