/*
 * Plays a recorded video given by the videoUri extra and lets the user share or delete it.
 * onCreate starts playback and a Timer whose PreviewProgressTask runs every 10 ms.
 * handleProgressMessage is the static routine that turns message 0 into seek bar values. Listener
 * classes in the package reach the activity through its package-private fields and static helpers.
 * The timer is stopped on back press and again in onDestroy.
 */
package com.lanviza.myCollege.activity.video;

import android.widget.Toast;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.VideoView;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.util.CommonUtils;
import com.lanviza.myCollege.widget.MyDialog;
import com.lanviza.myCollege.widget.MyToast;
import com.umeng.analytics.MobclickAgent;

import java.util.Timer;
import java.util.TimerTask;

public class VideoPreviewActivity extends Activity {
    
    Button playButton;
    SeekBar progressBar;
    VideoView videoView;
    Context context;
    String videoUri;
    PreviewHandler previewHandler;
    boolean started;
    boolean playFailed;
    boolean cancelled;
    
    private View controlLayer;
    private Button shareButton;
    private Button deleteButton;
    private Timer timer;
    private TimerTask timerTask;
    /** true while the video runs; onCreate starts playback at once */
    boolean playMode = true;
    private boolean timerRunning = false;
    
    /**
     * The timerRunning flag makes repeated calls start only one timer, scheduled with no delay and
     * a 10 ms period.
     */
    final void startTimer() {
        if (!timerRunning) {
            timerRunning = true;
            timer = new Timer();
            timerTask = new PreviewProgressTask(this);
            timer.schedule(timerTask, 0, 10);
        }
    }
    
    /**
     * The bar's max is reset to the duration on every update, so progress and secondary progress
     * are in milliseconds. For example, a 60000 ms video that is 50 percent buffered gets a
     * secondary progress of 30000. The duration is cast to long before multiplying, so the product
     * cannot overflow int.
     */
    static void handleProgressMessage(VideoPreviewActivity activity, Message message) {
        switch (message.what) {
            case 0: {
                int currentPosition = activity.videoView.getCurrentPosition();
                int duration = activity.videoView.getDuration();
                activity.progressBar.setMax(duration);
                activity.progressBar.setProgress(currentPosition);
                int bufferPercentage = activity.videoView.getBufferPercentage();
                activity.progressBar.setSecondaryProgress((int) ((long) duration * bufferPercentage / 100));
                break;
            }
        }
    }
    
    /*
     * 释放计时器
     */
    final void stopTimer() {
        // The flag is cleared on the first call, so the second call, as when onBackPressed is
        // followed by onDestroy, does nothing.
        if (timerRunning) {
            timerRunning = false;
            if (timer != null && timerTask != null) {
                // cancel ends the timer's thread, purge removes cancelled tasks from its queue,
                // and the references are cleared so that startTimer builds new ones.
                timer.cancel();
                timer.purge();
                timerTask.cancel();
                timerTask = null;
                timer = null;
            }
        }
    }
    
    static void showDeleteDialog(VideoPreviewActivity activity) {
        String deleteBtnText = activity.getString(R.string.dBtn_delete);
        String cancelBtnText = activity.getString(R.string.dBtn_cancel);
        PreviewDeleteListener deleteListener = new PreviewDeleteListener(activity, deleteBtnText);
        // The delete label is passed to the listener together with the activity.
        MyDialog.onCreate().showVerticalDialog(activity.context, "删除视频", deleteBtnText, cancelBtnText, deleteListener);
    }
    
    static void setPlayFailed(VideoPreviewActivity activity) {
        activity.playFailed = true;
    }
    
    static void setCancelled(VideoPreviewActivity activity) {
        activity.cancelled = true;
    }
    
    /**
     * 用系统的分享菜单发送录好的视频文件
     */
    static void shareVideo(VideoPreviewActivity activity) {
        // Puts videoUri, wrapped as a file Uri, in EXTRA_STREAM and offers it through the system
        // chooser to apps that accept video/mp4.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("video/mp4");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new java.io.File(activity.videoUri)));
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share)));
    }

	/**
	 * The listeners are built at field initialization, before onCreate wires them to the views and
	 * the VideoView.
	 */
	private final View.OnClickListener clickListener = new PreviewControlClickListener(this);
	
	private final MediaPlayer.OnCompletionListener completionListener = new PreviewCompletionListener(this);
	
	private final MediaPlayer.OnErrorListener errorListener = new PreviewErrorListener(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobclickAgent.onError(this);
		setContentView(R.layout.video_preview);
		
		videoView = (VideoView) findViewById(R.id.videoview);
		controlLayer = findViewById(R.id.controlLayer);
		playButton = (Button) findViewById(R.id.play_button);
		shareButton = (Button) findViewById(R.id.share_button);
		deleteButton = (Button) findViewById(R.id.delete);
		progressBar = (SeekBar) findViewById(R.id.seek_bar);
		
		playButton.setOnClickListener(clickListener);
		shareButton.setOnClickListener(clickListener);
		deleteButton.setOnClickListener(clickListener);
		controlLayer.setOnClickListener(clickListener);
		
		context = this;
		previewHandler = new PreviewHandler(this);
		
		Intent intent = getIntent();
		videoUri = intent.getExtras().getString("videoUri");
		// A blank or absent videoUri ends the screen with RESULT_CANCELED after a short toast.
		if (CommonUtils.isBlank(videoUri)) {
			MyToast.makeText(context, "播放失败，地址或路径无效", Toast.LENGTH_SHORT);
			setResult(RESULT_CANCELED);
			finish();
		} else {
			String uri = videoUri;
			// cancelled starts false, so a fresh onCreate with a non-blank videoUri always reaches
			// playback.
			if (CommonUtils.isBlank(uri) || cancelled) {
				return;
			} else {
				// started and playFailed mark a fresh attempt. The listeners are attached before
				// setVideoURI, so completion and error events reach them.
				started = true;
				playFailed = false;
				videoView.setMediaController(null);
				videoView.setOnCompletionListener(completionListener);
				videoView.setOnErrorListener(errorListener);
				/** 设置播放地址 */
				videoView.setVideoURI(Uri.parse(uri));
				/** 开始播放视频 */
				videoView.start();
				// The timer starts right after playback, so the seek bar begins updating at once.
				startTimer();
				return;
			}
		}
	}
	
	@Override
	public void onBackPressed() {
		// Stops playback and the timer, then finishes with RESULT_CANCELED instead of the default
		// back behavior.
		videoView.stopPlayback();
		stopTimer();
		setResult(RESULT_CANCELED);
		finish();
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
	protected void onDestroy() {
		// stopTimer runs before super.onDestroy so no ticks continue after the activity is gone.
		// It does nothing if onBackPressed already stopped the timer.
		stopTimer();
		super.onDestroy();
	}
}
