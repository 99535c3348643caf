/*
 * Bottom popup that records audio while its button is pressed and held, then reports the saved
 * file and its duration to a listener. The touch listener drives the flow: a press shows a hint, a
 * move after the hold delay deletes the previous file and starts the recorder, and a release stops
 * it after a further delay. While recording, a poll task on the shared handler reads the
 * recorder's volume level at a fixed interval and swaps the volume image. The isRecordering flag
 * is shared by the release, cancel and dismiss paths, and each checks it before stopping.
 */
package com.lanviza.myCollege.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Handler;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.manager.AudioRecorder;

import java.io.File;

public class AudioRecdView extends PopupWindow {

	private View parent=null;
	private View mView = null;
	View volumeHintView = null,tooShortHintView = null,progressHintView = null;
	private ImageView volume = null;
	Button rcdBtn = null;
	/**
	 * Set when recording starts and cleared by release, cancel or dismiss; it stops repeated move
	 * events from starting the recorder again.
	 */
	boolean isRecordering = false;
	long lastClickTime = 0;
	/**
	 * Hold time in milliseconds before a move may start recording; also reused as the delay
	 * between release and stopping.
	 */
	private final int LONG_CLICK_TIME_SPACE = 500;
	//录音器
	AudioRecorder mSensor;
	//振幅刷新间隔
	private final int POLL_INTERVAL = 300;
	Handler mHandler = null;
    Context mContext;
	
	/**
	 * Closing the popup mid-recording stops the recorder and restores the button colour, so
	 * recording does not continue after the popup is gone.
	 */
	private final OnDismissListener mOnDismissListener = new OnDismissListener(){
		@Override
		public void onDismiss() {
			if (isRecordering){
				rcdBtn.setTextColor(mContext.getResources().getColor(R.color.main));
				isRecordering = false;
				stop();
			}
		}
	};
	
	private final OnTouchListener mOnTouchListener = new OnTouchListener() {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			boolean ret = false;
        	// Without external storage the touch returns false, so the view does not take the
        	// gesture and no recording can start.
        	if(!Environment.getExternalStorageDirectory().exists())
            {
                Toast.makeText(mContext, "No SDCard", Toast.LENGTH_LONG).show();
            }
        	else{
	            switch(event.getAction()) {
	            case MotionEvent.ACTION_DOWN:
	            	lastClickTime = event.getEventTime();
	            	progressHintView.setVisibility(View.VISIBLE);
	            	break;
	            case MotionEvent.ACTION_MOVE:
	            	// Recording starts only from a move event that arrives more than 500 ms after
	            	// the press; e.g. a press at 1000 ms followed by a move at 1600 ms starts it,
	            	// but a move at 1400 ms does not.
	            	if (event.getEventTime() - lastClickTime > LONG_CLICK_TIME_SPACE)
	            	{
		            	if (!isRecordering){
		            		rcdBtn.setTextColor(mContext.getResources().getColor(R.color.white));
		            		// The previous recording at the fixed file name is removed first, so
		            		// the new recording replaces it.
		            		delAudioFile();
		            		progressHintView.setVisibility(View.GONE);
		            		volumeHintView.setVisibility(View.GONE);
		            		tooShortHintView.setVisibility(View.GONE);
		            		volumeHintView.setVisibility(View.VISIBLE);
		            		start();
		                    isRecordering = true;
		                }
	            	}
	            	break;
				case MotionEvent.ACTION_UP:
					progressHintView.setVisibility(View.GONE);
					volumeHintView.setVisibility(View.GONE);
					tooShortHintView.setVisibility(View.GONE);
					if (isRecordering){
						// Stopping is deferred by the hold delay, so the recorder keeps capturing
						// for about half a second after release.
						mHandler.postDelayed(new Runnable() { 
				            public void run() {
				            	rcdBtn.setTextColor(mContext.getResources().getColor(R.color.main));
				            	isRecordering = false;
				        		long AUDIO_TIME = stop();
			                	// stop() returns the recorder's elapsed time, or 0 on failure;
			                	// anything under 1000 ms (e.g. 800) keeps the popup open with the
			                	// too-short hint instead of reporting.
			                	if (AUDIO_TIME < 1000){
			                		tooShortHintView.setVisibility(View.VISIBLE);
			                	}else{
			                		hide();
			                		if (onStopRecordListener != null) {
			    	                	// Save directory plus the fixed file name, the same file
			    	                	// that delAudioFile removes.
			    	                	String path = mSensor.savePath+"AUDIO_NAME.aac";
			    	                	onStopRecordListener.onStopRecord(path,AUDIO_TIME);
			    	                }
			                	}
				            }
				        }, LONG_CLICK_TIME_SPACE);
					}
					break;
				// A cancelled gesture stops at once and reports nothing.
				case MotionEvent.ACTION_CANCEL:
					progressHintView.setVisibility(View.GONE);
					volumeHintView.setVisibility(View.GONE);
					if (isRecordering){
						rcdBtn.setTextColor(mContext.getResources().getColor(R.color.main));
						isRecordering = false;
						stop();
					}
					break;
	            }
	            ret = true;
        	}
        	return ret;
		}
	};
	
	private Runnable mSleepTask = new Runnable() 
    {
        public void run() 
        {
        	stop();
        }
    };
	
    public AudioRecdView(Context ctx,View view){
    	super(ctx);
    	parent = view;
    	mContext = ctx;
    	mHandler = new Handler();
    	mSensor = new AudioRecorder();
    	mView = View.inflate(ctx, R.layout.widget_audio_record,null);
    	volumeHintView = mView.findViewById(R.id.volumeHintView);
    	tooShortHintView = mView.findViewById(R.id.tooShortHintView);
    	progressHintView = mView.findViewById(R.id.progressHintView);
    	volume =  (ImageView)mView.findViewById(R.id.volume);
    	rcdBtn = (Button)mView.findViewById(R.id.rcdBtn);
    	rcdBtn.setOnTouchListener(mOnTouchListener);

        setOnDismissListener(mOnDismissListener);
        
    	setContentView(mView);
        // A background drawable together with setFocusable(true) lets touches outside the popup
        // and the back key dismiss it.
        setWidth(LayoutParams.FILL_PARENT);
        setHeight(LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new BitmapDrawable()); 
        setFocusable(true); 
        setAnimationStyle(R.style.bottom_view_anim_style);
        update();
    }
    
    /**
     * 开始录音
     */
    final void start() {
    	// The first volume poll runs one interval after the start, and the poll task then reposts
    	// itself until stop() removes it.
    	mSensor.start();
        mHandler.postDelayed(mPollTask, POLL_INTERVAL);
    }
    
    /**
     * 结束录音
     */
    final long stop() {
    	// Both pending tasks are removed before the recorder stops, which ends the volume loop.
    	// Any exception is printed and reported as 0 ms, which the release path treats as too
    	// short.
    	try{
    		long ALL_TIME = 0;
            mHandler.removeCallbacks(mSleepTask);
            mHandler.removeCallbacks(mPollTask);
            ALL_TIME = mSensor.stop();
            volume.setImageResource(R.drawable.amp1);
            return ALL_TIME;
    	}catch(Exception e){
    		e.printStackTrace();
    	}
    	return 0;
    }
    
    /**
     * 录音时将麦音大小转换成图片显示
     */
    final void updateAmplitude(int value) {
    	// Levels 0 and 1 share the lowest image; any value outside 0 to 7, including a negative
    	// one, shows the highest image.
    	switch (value) {
		case 0:
		case 1:
			volume.setImageResource(R.drawable.amp1);
			break;
		case 2:
			volume.setImageResource(R.drawable.amp2);
			break;
		case 3:
			volume.setImageResource(R.drawable.amp3);
			break;
		case 4:
			volume.setImageResource(R.drawable.amp4);
			break;
		case 5:
			volume.setImageResource(R.drawable.amp5);
			break;
		case 6:
			volume.setImageResource(R.drawable.amp6);
			break;
		case 7:
			volume.setImageResource(R.drawable.amp7);
			break;
		default:
			volume.setImageResource(R.drawable.amp7);
			break;
		}
    }
    
    /**
     * 循环获得麦音大小
     */
    Runnable mPollTask = new Runnable() 
    {
        public void run() 
        {
                final int amp = mSensor.getVolumeLevel();
                updateAmplitude(amp);
                mHandler.postDelayed(mPollTask, POLL_INTERVAL);
        }
    };
    
    public void delAudioFile(){
		// String.valueOf turns a null save path into the text "null" instead of throwing.
		String audioDir = String.valueOf(mSensor.savePath);
		StringBuilder pathBuilder = new StringBuilder(audioDir);
		pathBuilder.append("AUDIO_NAME.aac");
		String path = pathBuilder.toString();
		File file = new File(path);
		if (file.exists())
		{
			file.delete();
		}
	}
    
    public void hide(){
        if (null != this && isShowing()) 
        {
            dismiss();
        }
    }
    
  	public void show(){
        if (null != this && !isShowing()) 
        {
            // Anchored to the bottom of the parent's window, at full width as set in the
            // constructor.
            showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        }
    }
  	
  	
  	/**
  	 * Optional; when null, a long enough recording still hides the popup but nothing is reported.
  	 */
  	OnStopRecordListener onStopRecordListener;
  	
  	
  	public void setOnStopRecordListener(
			OnStopRecordListener onStopRecordListener) {
		this.onStopRecordListener = onStopRecordListener;
	}

	public interface OnStopRecordListener{
  		public void onStopRecord(String path, long time);
  	}
}
