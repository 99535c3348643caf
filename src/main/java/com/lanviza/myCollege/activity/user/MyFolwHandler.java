/*
 * A Handler for MyFolwActivity that holds the activity only through a weak reference, so pending
 * messages do not keep a finished screen in memory; each message goes to the static no-op
 * onFolwMessage.
 */
package com.lanviza.myCollege.activity.user;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

@SuppressLint("HandlerLeak")
final class MyFolwHandler extends Handler {

	WeakReference<MyFolwActivity> activityRef;

	/* 构造函数 */
	public MyFolwHandler(MyFolwActivity activity) {
		activityRef = new WeakReference<MyFolwActivity>(activity);
	}

	/* 处理消息 */
	@Override
	public final void handleMessage(Message msg) {
		activityRef.get();
		MyFolwActivity.onFolwMessage();
	}

}
