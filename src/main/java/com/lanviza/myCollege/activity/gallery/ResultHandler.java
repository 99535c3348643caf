/*
 * Main-thread handler that reacts to message 1 from ImageProcessThread. It hides the progress
 * indicator and finishes the gallery activity with its pathList wrapped in a GalleryResult. Other
 * message codes are ignored.
 */
package com.lanviza.myCollege.activity.gallery;

import android.os.Handler;
import android.os.Message;

import com.lanviza.myCollege.bean.gallery.GalleryResult;
import com.lanviza.myCollege.widget.MyProgress;

final class ResultHandler extends Handler
{
	final GalleryGirdActivity activity;
	
	ResultHandler(GalleryGirdActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message message)
	{
		switch (message.what)
		{
		case 1:
			MyProgress.onCreate().hide();
			GalleryResult result = new GalleryResult();
			// The list is passed as is, and an empty list still finishes the picker with
			// RESULT_OK.
			result.pathList = activity.pathList;
			GalleryGirdActivity.finishWithResult(activity, result);
			break;
		}
	}
}
