/*
 * Shows a loading dialog with a message and, optionally, a cancel control, through one shared
 * helper instance. show passes a non-null context to createProgressBar, which hides any current
 * dialog and builds a new untitled, full-screen, transparent one. It shows that dialog and then
 * sets the widget_progress layout on its window. hide cancels the dialog only if it exists and is
 * showing, so it can be called at any time.
 */
package com.lanviza.myCollege.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.dispatch.RequestManager;
import com.lanviza.myCollege.util.CommonUtils;

/**
 * @Description 进度条
 */
public class MyProgress {

	public static MyProgress mInstance = null;
	public Dialog progressDialog;

	/**
	 * Lazily creates one instance; the second null check inside the lock stops a racing thread
	 * from creating another.
	 */
	public static MyProgress onCreate() {
		if (null == mInstance) {
			synchronized (MyProgress.class) {
				if (null == mInstance) {
					mInstance = new MyProgress();
				}
			}
		}
		return mInstance;
	}

	private void createProgressBar(Context context, String message, boolean bothCanceledTouchFlag) {
		if (context != null) {
			hide();
			progressDialog = null;
			progressDialog = new Dialog(context);
			progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			progressDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
			progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
			// A blank or null message falls back to a built-in loading text.
			String msg = CommonUtils.isBlank(message) ? "正在加载，请稍后..." : message;
			progressDialog.show();
			// When the flag is true, the back key cannot cancel the dialog. The cancel control is
			// shown instead, and tapping its icon sets RequestManager.cancelled before hiding the
			// dialog.
			progressDialog.setCancelable(!bothCanceledTouchFlag);
			progressDialog.setCanceledOnTouchOutside(false);
			Window window = progressDialog.getWindow();
			window.setContentView(R.layout.widget_progress);
			ImageView iv = (ImageView) window.findViewById(R.id.ivCancel);
			LinearLayout linear = (LinearLayout) window.findViewById(R.id.linearCancel);
			TextView textView = (TextView) window.findViewById(R.id.content);
			textView.setText(msg);
			if (bothCanceledTouchFlag) {
				linear.setVisibility(View.VISIBLE);
				iv.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						RequestManager.cancelled = true;
						hide();
					}
				});
			} else {
				linear.setVisibility(View.GONE);
			}
		}
	}

	public void hide() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.cancel();
		}
	}

	public void show(Context context, String message, boolean bothCanceledTouchFlag) {
		if (context != null) {
			createProgressBar(context, message, bothCanceledTouchFlag);
		}
	}
}
