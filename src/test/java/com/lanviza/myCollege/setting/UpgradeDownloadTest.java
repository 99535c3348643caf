package com.lanviza.myCollege.setting;

import static com.lanviza.myCollege.login.Screens.click;
import static com.lanviza.myCollege.login.Screens.waitFor;
import static com.lanviza.myCollege.setting.SettingTest.settingsFromITab;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Environment;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.activity.StartActivity;
import com.lanviza.myCollege.activity.setting.SettingActivity;
import com.lanviza.myCollege.widget.MyDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.nio.file.Files;
import java.util.Random;

import stub.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class UpgradeDownloadTest {

    static BackendServer server;

    @BeforeClass
    public static void startBackend() {
        server = BackendServer.startForTests();
    }

    @Test
    public void downloadsTheNewVersionWithProgressAndPauseThenInstallsIt() throws Exception {
        byte[] apk = new byte[3 * 1024 * 1024];
        new Random(3).nextBytes(apk);
        server.setLatestVersion("9.0", "P", "修复了一些问题", apk);
        // a phone with a mounted SD card that has room
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 100000, 100000);

        SettingActivity settings = settingsFromITab();
        click(settings, R.id.txt_checkversion);
        waitFor(() -> MyDialog.onCreate().upgradeDialog != null && MyDialog.onCreate().upgradeDialog.isShowing());
        Dialog upgrade = MyDialog.onCreate().upgradeDialog;
        assertEquals("发现新版本9.0：修复了一些问题", ((TextView) upgrade.getWindow().findViewById(R.id.tip)).getText().toString());
        upgrade.getWindow().findViewById(R.id.comfirm).performClick();

        // the size is fetched, then the progress dialog shows and the download runs
        // one message at a time, so that the pause comes while the download runs
        long end = System.currentTimeMillis() + 10000;
        while (ShadowDialog.getLatestDialog() == null || ShadowDialog.getLatestDialog().getWindow().findViewById(R.id.btn_pause) == null) {
            assertTrue(System.currentTimeMillis() < end);
            if (shadowOf(Looper.getMainLooper()).isIdle()) {
                Thread.sleep(5);
            } else {
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
        }
        Dialog progress = ShadowDialog.getLatestDialog();
        Button pause = (Button) progress.getWindow().findViewById(R.id.btn_pause);
        pause.performClick();
        assertEquals("继续", pause.getText().toString());
        Thread.sleep(300);
        waitFor(() -> true);
        String paused = ((TextView) progress.getWindow().findViewById(R.id.progress_percent)).getText().toString();
        assertTrue(paused, !paused.equals("100%"));
        pause.performClick();
        assertEquals("暂停", pause.getText().toString());

        // 后台下载: a notification shows the download, and tapping it brings the app back as the launcher does
        progress.getWindow().findViewById(R.id.btn_back).performClick();
        NotificationManager notifications = (NotificationManager) settings.getSystemService(Context.NOTIFICATION_SERVICE);
        while (shadowOf(notifications).getAllNotifications().isEmpty()) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        Intent tap = shadowOf(shadowOf(notifications).getAllNotifications().get(0).contentIntent).getSavedIntent();
        ResolveInfo shown = settings.getPackageManager().resolveActivity(tap, 0);
        assertEquals(StartActivity.class.getName(), shown.activityInfo.targetActivity);

        waitFor(() -> shadowOf(settings).peekNextStartedActivity() != null);
        Intent install = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertArrayEquals(apk, Files.readAllBytes(new File(install.getData().getPath()).toPath()));
        assertTrue(!progress.isShowing());
    }
}
