package com.lanviza.myCollege.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.lanviza.myCollege.widget.MyDialog;

/**
 * 网络变更事件广播接收程序
 *
 */
final class NetworkChangeReceiver extends BroadcastReceiver
{
	final StartActivity activity;

	NetworkChangeReceiver(StartActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onReceive(Context context, Intent intent)
	{
		// Any connected mobile or Wi-Fi network closes the network dialog and reruns the version
		// check. Losing the connection does nothing here, nor does the sticky broadcast that comes
		// on registering, as onCreate checks the version itself then.
		ConnectivityManager connectivityManager = (ConnectivityManager) activity
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo mobNetInfo = connectivityManager
				.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		NetworkInfo wifiNetInfo = connectivityManager
				.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		// 设备可能不支持某种网络类型，此时返回 null
		if (((mobNetInfo != null && mobNetInfo.isConnected())
				|| (wifiNetInfo != null && wifiNetInfo.isConnected())) && !isInitialStickyBroadcast())
		{
			MyDialog.onCreate().cancelNetDialog();
			activity.checkVersion();
		}
	}
}
