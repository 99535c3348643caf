/*
 * Runs at app launch: it creates the cache and temp folders, stores screen metrics in
 * "app_preferences", registers a connectivity receiver and shows a splash image. Without a network
 * it shows a dialog; otherwise it sends a version-check request answered through versionCallback.
 * onVersionChecked takes a version-check response, saves a new splash image and its valid window
 * under the keys showSplashImage reads, then shows an upgrade dialog or calls enterMain, which
 * hands off through AppUtil.checkVersionLaunch and finishes. downloadApk fetches the new APK when
 * storage and network allow and otherwise falls back to a message.
 */
package com.lanviza.myCollege.activity;

import android.widget.Toast;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.ImageView;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.bean.ResponseBean;
import com.lanviza.myCollege.bean.app.version.CheckVersionReqBean;
import com.lanviza.myCollege.bean.app.version.CheckVersionResBean;
import com.lanviza.myCollege.dispatch.RequestManager;
import com.lanviza.myCollege.dispatch.ResponseCallback;
import com.lanviza.myCollege.download.ApkDownloader;
import com.lanviza.myCollege.manager.ActivityStack;
import com.lanviza.myCollege.manager.PictureLoader;
import com.lanviza.myCollege.util.AppUtil;
import com.lanviza.myCollege.util.CommonUtils;
import com.lanviza.myCollege.util.DateUtils;
import com.lanviza.myCollege.util.FileUtils;
import com.lanviza.myCollege.util.ViewUtils;
import com.lanviza.myCollege.widget.MyDialog;
import com.lanviza.myCollege.widget.MyToast;
import com.umeng.analytics.MobclickAgent;

import java.util.Date;

/**
 * 应用程序入口activity
 */
public class StartActivity extends BaseActivity {

    /**
     * 432,000,000 ms, which is five days; onVersionChecked compares how far ahead the image's
     * start time is against it.
     */
    private final long cacheDuration = 432000000L;

    /**
     * These three keys are written by onVersionChecked and read by showSplashImage, so both must
     * keep the same names.
     */
    private final String imgUrlKey = "start_img_url";

    private final String usedDateKey = "img_used_date";

    private final String invalidDateKey = "img_invalid_date";

    /**
     * Same object as this from onCreate on; null before then and after onDestroy.
     */
    Context context4 = null;

    private ImageView splashView = null;

    /**
     * 处理版本检查的结果:保存启动图信息,有新版本时提示升级,否则进入下一页
     */
    static void onVersionChecked(StartActivity activity, ResponseBean bean) {
        CheckVersionResBean resBean = (CheckVersionResBean) bean;
        if (resBean != null) {
            String imgUrl = resBean.getImgUrl();
            String useDate = resBean.getUseDate();
            String expDate = resBean.getExpDate();
            // The image is stored only when the URL and both dates are all non-blank.
            if (!CommonUtils.isBlank(imgUrl) && !CommonUtils.isBlank(useDate) && !CommonUtils.isBlank(expDate)) {
                String useDateText = DateUtils.normalizeDateTime(useDate);
                String expDateText = DateUtils.normalizeDateTime(expDate);
                long now = System.currentTimeMillis();
                long usedTime = DateUtils.toMillis(useDateText);
                long invalidTime = DateUtils.toMillis(expDateText);
                activity.preferences = activity.getSharedPreferences("app_preferences", MODE_PRIVATE);
                SharedPreferences.Editor editor = activity.preferences.edit();
                editor.putString(activity.imgUrlKey, imgUrl);
                editor.putLong(activity.usedDateKey, usedTime);
                editor.putLong(activity.invalidDateKey, invalidTime);
                // commit writes synchronously, so showSplashImage below reads the values just
                // saved.
                editor.commit();
                // Refreshes the splash when the image starts within five days or has not yet
                // expired; showSplashImage still loads the remote image only when now lies between
                // the two times, so an image starting in three days passes here but the default
                // drawable stays.
                if (usedTime - now <= activity.cacheDuration || now <= invalidTime) {
                    activity.showSplashImage();
                }
            }
        }
        // Any non-blank type other than "N" offers an upgrade; blank or "N" goes straight on to
        // the next screen.
        String type = resBean.getType();
        String apkUrl = resBean.getApkUrl();
        String version = resBean.getVersion();
        String desc = resBean.getDesc();
        if (!CommonUtils.isBlank(type) && !type.equals("N")) {
            UpgradeClickListener upgradeListener = new UpgradeClickListener(activity, apkUrl, type);
            // The dialog string carries "XX" and "AA" markers, which are swapped for the version
            // and its description.
            String message = activity.getString(R.string.dMsg_upgrade).replace("XX", version).replace("AA", desc);
            MyDialog.onCreate().showUpgradeDialog(activity.context4, message, type, upgradeListener);
        } else {
            activity.enterMain();
        }
    }

    /**
     * 下载新版本安装包,地址为空、存储不可用或网络异常时给出提示
     */
    static void downloadApk(StartActivity activity, String apkUrl, String type) {
        // A null or empty URL and an unmounted SD card both end in a toast and enterMain, so
        // launch still continues.
        if (apkUrl != null && !"".equals(apkUrl)) {
            if (FileUtils.isSdcardMounted()) {
                if (AppUtil.isNetworkAvailable(activity.context4)) {
                    ApkDownloader.getInstance().download(activity.context4, apkUrl, type, true);
                } else {
                    // With storage but no network the user sees a dialog, and the retry listener
                    // keeps the upgrade type.
                    DownloadRetryListener retryListener = new DownloadRetryListener(activity, type);
                    String okText = activity.context4.getResources().getString(R.string.dBtn_define);
                    MyDialog.onCreate()
                            .showDialog(activity.context4, "网络异常，请检查网络连接", null, okText,
                            retryListener);
                }
            } else {
                MyToast.makeText(activity.context4, activity.getString(R.string.tMsg_download_failure), Toast.LENGTH_SHORT);
                activity.enterMain();
            }
        } else {
            MyToast.makeText(activity.context4, activity.getString(R.string.tMsg_download_url_error), Toast.LENGTH_SHORT);
            activity.enterMain();
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onBackPressed() {
    	// Back on the launch screen ends the app through ActivityStack rather than only closing
    	// this page.
    	ActivityStack.getInstance();
    	ActivityStack.exitApp(context4);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MobclickAgent.onError(this);
        // Full screen
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        ActivityStack.getInstance();
        ActivityStack.push(this);
        setContentView(R.layout.start_page);
        context4 = this;
        // 构建存放文件的文件夹
        FileUtils.createDir(AppUtil.getCacheDirPath());
        FileUtils.createDir(AppUtil.getTempDirPath());

        // 得到这个设备的参数
        DisplayMetrics metric = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(metric);

        // 存储
        SharedPreferences sharedPreferences = getSharedPreferences("app_preferences", MODE_PRIVATE);
        SharedPreferences.Editor sharedEditor = sharedPreferences.edit();
        // Density and pixel size are saved for other code that reads "app_preferences".
        sharedEditor.putFloat("density", metric.density); // 屏幕密度，逻辑密度
        sharedEditor.putInt("widthPixels", metric.widthPixels); // 宽度，分辨率
        sharedEditor.putInt("heightPixels", metric.heightPixels); // 高度，分辨率
        sharedEditor.commit();

        // Network listener
        final IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Registered here and unregistered in onDestroy; unregistering a receiver that was never
        // registered throws IllegalArgumentException, so the pair must stay matched.
        this.registerReceiver(networkReceiver, filter);

        // The splash goes up before the network check, so a picture shows behind the dialog or
        // while the request is pending.
        showSplashImage();

        final boolean isNetRunning = AppUtil.isNetworkAvailable(context4);
        if (!isNetRunning) {
            final String desText = this.getString(R.string.dBtn_cancel);
            final String okText = this.getString(R.string.dBtn_setting);
            final String title = this.getString(R.string.dMsg_network_exception);

            StartRetryListener listener = new StartRetryListener(this, desText);
            MyDialog.onCreate().showNetDialog(context4, title, desText, okText, listener);
        } else {
            checkVersion();
        }
    }

    final void showSplashImage() {
        preferences = this.getSharedPreferences("app_preferences", MODE_PRIVATE);
        splashView = (ImageView) this.findViewById(R.id.activity_start_empty);
        // With nothing saved, invalidDate is 0, so the current time is past it and the default
        // drawable is used.
        String imgUrl = preferences.getString(imgUrlKey, "");
        long nowDate = new Date().getTime();
        long usedDate = preferences.getLong(usedDateKey, 0L);
        long invalidDate = preferences.getLong(invalidDateKey, 0L);

        // Both ends of the window count as valid for the remote image.
        if ((nowDate < usedDate) || (nowDate > invalidDate)) {
            splashView.setImageResource(R.drawable.splash_default);
        } else {
            PictureLoader.getInstance();
            PictureLoader.displayImage(splashView, imgUrl, 1);
        }
    }

    final void checkVersion() {
        String display = CommonUtils.getScreenSizeKey(context4);

        CheckVersionReqBean ivb = new CheckVersionReqBean();
        ivb.setCode(0);
        ivb.setPlatform("1");
        ivb.setDisplay(display);
        // The request carries the screen size key and the installed version name.
        ivb.setVersion(AppUtil.getVersionName(context4));

        // The response comes back through versionCallback, a StartCallback holding this activity.
        RequestManager.getInstance().sendRequest(ivb, versionCallback);
    }

    /**
     * Field initializers like this run at construction, before onCreate sets context4.
     */
    private final ResponseCallback versionCallback = new StartCallback(this);

    final void enterMain() {
        AppUtil.checkVersionLaunch(context4, "start");
        // Finishing removes the start screen, so back from the next screen does not return here.
        this.finish();
    }

    private final BroadcastReceiver networkReceiver = new NetworkChangeReceiver(this);

    @Override
    protected void onDestroy() {
        // The receiver is unregistered before the superclass teardown.
        unregisterReceiver(networkReceiver);
        super.onDestroy();
        ViewUtils.recycle(findViewById(R.id.activity_start));
        splashView = null;
        context4 = null;
        System.gc();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onStop() {
        // Clears PictureLoader's memory cache before super.onStop.
        PictureLoader.getInstance();
        PictureLoader.clearMemoryCache();
        super.onStop();
    }
}
