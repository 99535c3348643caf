package com.lanviza.myCollege.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.lanviza.myCollege.R;

/**
 * @Description Toast 封装
 */
public class MyToast {
	/**
	 * One Toast is reused. Its view is inflated from the application context of the first context passed in.
	 */
	private static Toast toast;

	// 获取单例，不去判断时间间隔直接弹出
	public static void makeText(Context context, String text, int duration) {
		// The duration is applied only when the Toast is first built. Later calls change only the
		// text.
		if (toast == null) {
			toast = new Toast(context.getApplicationContext());
			View view = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.widget_toast, null);
			TextView tv = (TextView) view.findViewById(R.id.toast_text);
			tv.setText(text);
			toast.setView(view);
			toast.setDuration(duration);
		} else {
			View view = toast.getView();
			TextView tv = (TextView) view.findViewById(R.id.toast_text);
			tv.setText(text);
		}
		toast.show();
	}

	public static void cancel() {
		if (toast != null) {
			toast.cancel();
		}
	}
}
