/*
 * Small shared helpers: empty and blank checks, a random audio placeholder drawable, and
 * screen-based values computed from the pixel size stored in preferences.
 */
package com.lanviza.myCollege.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.lanviza.myCollege.activity.BaseApplication;

import java.util.List;
import java.util.Map;

public final class CommonUtils {
	
	public static int randomAudioImageId() {
		Context context = BaseApplication.getInstance().getContext();
		// Math.random() stays below 1, so the cast yields 0 to 5 and names audio_img_0 through
		// audio_img_5; getIdentifier returns 0 if that drawable is absent.
		double random = Math.random() * 6;
		String imgName = "audio_img_" + String.valueOf((int) random);
		return context.getResources().getIdentifier(imgName, "drawable", context.getPackageName());
	}
	
	public static String getScreenSizeKey(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
		// Missing values default to 720x1280, which maps to "7"; any size not listed, such as
		// 1080x1920, falls back to "8".
		int width = prefs.getInt("widthPixels", 720);
		int height = prefs.getInt("heightPixels", 1280);
		String screenSize = width + "x" + height;
		String size = "8";
		if (screenSize.equals("320x480")) {
			size = "1";
		} else if (screenSize.equals("480x800")) {
			size = "2";
		} else if (screenSize.equals("480x854")) {
			size = "3";
		} else if (screenSize.equals("540x960")) {
			size = "4";
		} else if (screenSize.equals("640x960")) {
			size = "5";
		} else if (screenSize.equals("640x1136")) {
			size = "6";
		} else if (screenSize.equals("720x1280")) {
			size = "7";
		} else if (screenSize.equals("800x1280")) {
			size = "8";
		} else if (screenSize.equals("2048x1536")) {
			size = "9";
		}
		return size;
	}
	
	public static boolean isEmptyList(List<?> list) {
		return list == null || list.size() <= 0;
	}
	
	public static boolean isEmptyMap(Map<?, ?> map) {
		return map == null || map.size() <= 0;
	}
	
	public static boolean isEmptyArray(Object[] array) {
		return array == null || array.length <= 0;
	}
	
	public static boolean isBlank(String key) {
		// Whitespace-only strings count as blank.
		return key == null || key.trim().equals("");
	}
	
	public static float getScaleFactor(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
		float width = prefs.getInt("widthPixels", 720);
		float scaleDensity = context.getResources().getDisplayMetrics().density;
		// Converts the stored pixel width to dp, rounded: 720 px at density 2.0 gives 360, so the
		// result is (360 - 90) / 8 = 33.75.
		int currentDensity = (int) ((width / scaleDensity) + 0.5f);
		return (currentDensity - 90) / 8f;
	}
}
