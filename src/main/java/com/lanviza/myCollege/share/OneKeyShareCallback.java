/*
 * Listener for ShareSDK platform actions that only reports outcomes. A completed action's result
 * map is written to the debug log under the class's simple name, an error's stack trace is
 * printed, and cancellation does nothing.
 */
package com.lanviza.myCollege.share;

import android.util.Log;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

public class OneKeyShareCallback implements PlatformActionListener {

	@Override
	public void onComplete(Platform platform, int action, HashMap<String, Object> stringObjectHashMap) {

		Log.d(this.getClass().getSimpleName(), stringObjectHashMap.toString());

	}

	@Override
	public void onError(Platform platform, int action, Throwable throwable) {

		throwable.printStackTrace();

	}

	@Override
	public void onCancel(Platform platform, int action) {

	}

}
