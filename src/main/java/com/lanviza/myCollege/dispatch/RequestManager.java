/*
 * Singleton that runs each request through RequestDispatcher on an AsyncTask and calls back on the
 * main thread. Each request gets its own one-element cancel flag; the shared cancelled flag drops
 * only the current request.
 */
package com.lanviza.myCollege.dispatch;

import android.os.AsyncTask;

import com.lanviza.myCollege.bean.RequestBean;
import com.lanviza.myCollege.bean.ResponseBean;

/**
 * 业务请求管理器：在后台经RequestDispatcher发出请求，在主线程回调
 */
public final class RequestManager {

	private static RequestManager instance = null;

	/** 用户取消了进度框：当前请求的响应不再回调 */
	public static boolean cancelled = false;

	/** 当前请求的取消状态 */
	private static boolean[] currentCancelled = null;

	private RequestManager() {
	}

	public static synchronized RequestManager getInstance() {
		if (instance == null) {
			instance = new RequestManager();
		}
		return instance;
	}

	/**
	 * 发起请求
	 * @param request 业务请求
	 * @param callback 回调，可为null
	 */
	public final void sendRequest(final RequestBean request, final ResponseCallback callback) {
		// A pending cancel is moved onto the old request's own flag before cancelled is reset for
		// the new one.
		if (cancelled && currentCancelled != null) {
			currentCancelled[0] = true;
		}
		cancelled = false;
		final boolean[] ownCancelled = new boolean[1];
		currentCancelled = ownCancelled;
		new AsyncTask<RequestBean, Void, ResponseBean>() {
			@Override
			protected ResponseBean doInBackground(RequestBean... params) {
				return new RequestDispatcher().dispatch(params[0]);
			}

			@Override
			protected void onPostExecute(ResponseBean result) {
				// Example: A is sent and the user cancels, so cancelled is true. If A finishes
				// first, it is still current and is dropped. If B is sent first, A's own flag is
				// set and B starts clean.
				boolean dropped = ownCancelled[0] || (ownCancelled == currentCancelled && cancelled);
				if (callback != null && !dropped) {
					callback.onCallBack(result);
				}
			}
		}.execute(request);
	}

}
