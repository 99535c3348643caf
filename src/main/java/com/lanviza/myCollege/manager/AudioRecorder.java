/*
 * Records microphone audio to one fixed file in the app's temp directory, and reports how long the
 * recording lasted and how loud it currently is. Call start, poll getVolumeLevel while recording,
 * then call stop. The recorder field is the only state shared between them, and a null recorder
 * means nothing is being recorded.
 */
package com.lanviza.myCollege.manager;

import android.media.MediaRecorder;
import android.os.Environment;

import com.lanviza.myCollege.util.AppUtil;
import com.lanviza.myCollege.util.FileUtils;

import java.io.IOException;

public final class 
AudioRecorder
{
	private long startTime;
	private long stopTime;
	public final String fileName = "AUDIO_NAME.aac";
	public String savePath = "";
	private MediaRecorder recorder = null;
	
	
	public 
	AudioRecorder( )
	{
		this.savePath = AppUtil.getTempDirPath();
	}
	
	
	public final void 
	start()
	{
	    // Nothing is recorded unless external storage is mounted, and a second start while a
	    // recorder exists is ignored.
	    if ( Environment.getExternalStorageState().equals( Environment.MEDIA_MOUNTED ) )
	    {
	    	FileUtils.createDir(savePath);
	    	
			if ( recorder == null )
			{
		        recorder = new MediaRecorder();
		        recorder.setAudioSource( MediaRecorder.AudioSource.MIC );
		        recorder.setOutputFormat( MediaRecorder.OutputFormat.THREE_GPP );
		        recorder.setAudioEncoder( MediaRecorder.AudioEncoder.AAC );
		        recorder.setOutputFile( this.savePath + this.fileName);
		        
		        try 
		        { 
		            recorder.prepare(); 
		            recorder.start();
		            
		            startTime = System.currentTimeMillis();
		        } 
		        catch ( IllegalStateException e ) 
		        {
		            // On failure the recorder is released and cleared, so the next start can build
		            // a fresh one.
		            e.printStackTrace();
		            recorder.release();
		            recorder = null;
		        } 
		        catch ( IOException e ) 
		        {
		            e.printStackTrace();
		            recorder.release();
		            recorder = null;
		        }			
			}			
	    }
	}
	
	
	public final long
	stop()
	{
		// Returns the elapsed milliseconds, or 0 when nothing is recording or when stopping
		// throws.
		long time = 0L;
		
		if ( recorder != null )
		{
			try
			{
				stopTime = System.currentTimeMillis();
				recorder.stop();
				recorder.reset();
				recorder.release();
				recorder = null;

				time = stopTime - startTime;		
			}
			catch( Exception e1 )
			{
				e1.printStackTrace();				
				recorder.release();
				recorder = null;
			}						
		}		
		
		return time;
	}
	
	
	public final int 
	getVolumeLevel()
	{
		int volumeLevel = 0;
		
		if ( recorder != null )
		{
			// scale the peak amplitude down, then map it to a decibel-like level
			int voiceVolumeSize = 600;
            // Worked example: an amplitude of 32767 gives 54, then 20·log10(54)≈34.6, cast to 34,
            // then level 8. An amplitude of 1200 gives 2, then 6, then level 1. Anything below
            // 1200 yields 0. getMaxAmplitude reports the peak since the previous call.
            int volumeSize = recorder.getMaxAmplitude() / voiceVolumeSize;
           
            if ( volumeSize > 1 )
            	volumeSize = ( int ) ( 20 * ( Math.log10( volumeSize ) ) );
            
            volumeLevel = volumeSize / 4;
		}
		
		return volumeLevel;
	}
}
