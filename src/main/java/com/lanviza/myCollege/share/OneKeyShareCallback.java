package com.lanviza.myCollege.share;

import android.util.Log;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

/**
 * Share results are only logged and cancellation is ignored.
 */
public class OneKeyShareCallback implements PlatformActionListener {

	@Override
	public void onComplete(Platform platform, int i, HashMap<String, Object> stringObjectHashMap) {

		// Throws if the result map is null.
		Log.d(this.getClass().getSimpleName(), stringObjectHashMap.toString());

	}

	@Override
	public void onError(Platform platform, int i, Throwable throwable) {

		throwable.printStackTrace();

	}

	@Override
	public void onCancel(Platform platform, int i) {

	}

}
