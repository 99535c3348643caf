/*
 * Static helpers for app-wide state. They build folder paths under external storage keyed by the
 * package name, look up the version, and check network, GPS and SIM. They also dial numbers and
 * route each launch: the first start after a version change goes to the guide screen, and other
 * starts go to the main tab.
 */
package com.lanviza.myCollege.util;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import com.lanviza.myCollege.activity.BaseApplication;
import com.lanviza.myCollege.activity.GuideViewActivity;
import com.lanviza.myCollege.widget.MyToast;

public final class AppUtil {
	/**
	 * The path ends with a slash so callers can append a file name directly.
	 */
	public static String getCameraDirPath() {
		return Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/";
	}

	// 缓存文件夹
	public static String getCacheDirPath() {
		String packageName = BaseApplication.getInstance().getContext().getPackageName();
		return Environment.getExternalStorageDirectory().getPath() + "/Android/data/" + packageName + "/cache/";
	}

	// 应用数据文件夹
	public static String getDataDirPath() {
		String packageName = BaseApplication.getInstance().getContext().getPackageName();
		return Environment.getExternalStorageDirectory().getPath() + "/Android/data/" + packageName + "/";
	}

	// 临时文件夹
	public static String getTempDirPath() {
		String packageName = BaseApplication.getInstance().getContext().getPackageName();
		return Environment.getExternalStorageDirectory().getPath() + "/Android/data/" + packageName + "/temp/";
	}

	/**
	 * Returns null both when the version name is empty and when the package lookup throws, so
	 * callers get one signal for an unknown version.
	 */
	public static String getVersionName(Context context) {
		String versionName = null;
		try {
			versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
			if (versionName != null && versionName.length() > 0) {
				return versionName;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static void callPhone(Context context, String mobileNumber) {
		// Blank covers null and whitespace-only numbers.
		if (CommonUtils.isBlank(mobileNumber)) {
			MyToast.makeText(context, "手机号码无效", Toast.LENGTH_SHORT);
			return;
		}
		TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);// 取得相关系统服务
		if (telephonyManager.getSimState() == TelephonyManager.SIM_STATE_ABSENT) {// 没有SIM卡，不能打电话
			MyToast.makeText(context, "手机没有SIM卡", Toast.LENGTH_SHORT);
			return;
		}
		context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("tel:" + mobileNumber)));// 调用打电话功能
	}

	public static boolean isNetworkAvailable(Context context) {
		// The application context must be a BaseApplication, or the cast throws
		// ClassCastException.
		ConnectivityManager connectivityManager = (ConnectivityManager) ((BaseApplication) context.getApplicationContext()).getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		// With no active network at all, as in airplane mode, the result is false.
		return activeNetworkInfo != null ? activeNetworkInfo.isAvailable() : false;
	}

	public static boolean isGpsEnabled(Context context) {
		String allowedLocationProviders = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);

		// The setting is a comma-separated provider list, so a substring check for "gps" is
		// enough; a null setting counts as disabled.
		return allowedLocationProviders != null ? allowedLocationProviders.contains("gps") : false;
	}

	public static void checkVersionLaunch(Context context, String extParam) {
		SharedPreferences prefs = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
		// On the first run nothing is stored, so lastVersion is null, the comparison fails and the
		// guide path runs.
		String lastVersion = prefs.getString("lastVersion", null);
		String currVersion = AppUtil.getVersionName(context);
		if (currVersion.equals(lastVersion)) {// 普通启动
			IntentUtils.startMainTab(context);
		} else {// 版本更新后启动
			// Saves the new version before opening the guide, so the guide shows once per version;
			// commit writes synchronously.
			prefs.edit().putString("lastVersion", currVersion).commit();
			IntentUtils.startActivityWithString(context, GuideViewActivity.class, extParam);
		}
	}
}
