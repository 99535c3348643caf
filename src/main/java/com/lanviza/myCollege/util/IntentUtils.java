/*
 * Thin wrappers that build an explicit Intent for a target Activity class and start it. They can
 * attach a Bundle, a bean under "bundle_serializable" or a string under "bundle_string". The
 * receiving screen must read its extras under those same keys.
 */
package com.lanviza.myCollege.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lanviza.myCollege.activity.BaseTabHostActivity;
import com.lanviza.myCollege.bean.BaseBean;

/**
 * 页面跳转工具包
 *
 */
public final class IntentUtils {

	/**
	 * 带返回值的跳转
	 * 
	 */
	public static void startActivityForResult(Activity activity,
			Class<?> cls, int requestCode) {
		Intent intent = new Intent(activity, cls);
		// The requestCode comes back to this activity's onActivityResult when the started screen
		// finishes.
		activity.startActivityForResult(intent, requestCode);
	}

	/**
	 * 启动BaseTabHostActivity
	 * 
	 */
	public static void startMainTab(Context context) {
		Intent intent = new Intent(context, BaseTabHostActivity.class);
		// The "tab_code" extra with value 1000 is the only difference from a plain startActivity
		// to this class.
		intent.putExtra("tab_code", 1000);
		context.startActivity(intent);
	}

	/**
	 * 通用跳转
	 * 
	 */
	public static void startActivity(Context context, Class<?> cls) {
		Intent intent = new Intent(context, cls);
		context.startActivity(intent);
	}

	/**
	 * 跳转并传递bundle对象
	 * 
	 */
	public static void startActivityWithExtras(Context context,
			Class<?> cls, Bundle extras) {
		Intent intent = new Intent(context, cls);
		// With a null bundle, the activity starts with no extras.
		if (extras != null) {
			intent.putExtras(extras);
		}
		context.startActivity(intent);
	}

	/**
	 * 跳转并传递单个数据对象
	 * 
	 * @param context
	 * @param cls
	 * @param data
	 */
	public static void startActivityWithBean(Context context,
			Class<?> cls, BaseBean data) {
		Intent intent = new Intent(context, cls);
		if (data != null) {
			Bundle extras = new Bundle();
			// putSerializable accepts the bean, so BaseBean must implement Serializable.
			extras.putSerializable("bundle_serializable", data);
			intent.putExtras(extras);
		}
		context.startActivity(intent);
	}

	/**
     * 跳转并传递单个数据对象
     * @param context
     * @param cls
     * @param data
     */
    public static void startActivityWithBeanAndExtras(Context context, Class<?> cls, BaseBean data, Bundle extras) {
        Intent intent = new Intent(context, cls);
        // The caller's own bundle is changed: the bean is added to it under "bundle_serializable",
        // replacing any entry with that key. With only a bean, a new bundle is made. With neither,
        // no extras are sent.
        if (extras != null) {
            if (data != null) {
                extras.putSerializable("bundle_serializable", data);
            }
            intent.putExtras(extras);
        } else if (data != null) {
            extras = new Bundle();
            extras.putSerializable("bundle_serializable", data);
            intent.putExtras(extras);
        }
        context.startActivity(intent);
    }
	/**
     * 跳转并传递字符串
     *
     */
    public static void startActivityWithString(Context context, Class<?> cls,
            String value) {
        Intent intent = new Intent(context, cls);
        // A null value sends no extra, so the receiver reads null for "bundle_string".
        if (value != null) {
            intent.putExtra("bundle_string", value);
        }
        context.startActivity(intent);
    }

}
