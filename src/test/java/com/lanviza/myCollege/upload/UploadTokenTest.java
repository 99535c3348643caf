package com.lanviza.myCollege.upload;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import com.lanviza.myCollege.bean.app.upload.UploadInfo;
import com.lanviza.myCollege.upload.qiniu.Upload;
import com.lanviza.myCollege.upload.qiniu.UploadBack;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import stub.backend.BackendServer;

/** The uptoken's expiry: a saved token is used until its deadline, then renewed (code 44); the server refuses one past it. */
@RunWith(RobolectricTestRunner.class)
public class UploadTokenTest {

    private static BackendServer server;
    private final List<Object> results = new ArrayList<>();
    private Activity activity;
    private SharedPreferences prefs;

    @BeforeClass
    public static void startBackend() {
        server = BackendServer.startForTests();
    }

    /** Uploads a small photo through the app's Upload and waits for its UploadBack; returns the UploadInfo or "failure". */
    private Object upload(byte[] photo) throws Exception {
        activity = activity != null ? activity : Robolectric.buildActivity(Activity.class).setup().get();
        File file = new File(activity.getCacheDir(), "photo.jpg");
        Files.write(file.toPath(), photo);
        Upload.getInstance().upload(activity, file.getPath(), Upload.IMAGE, new UploadBack() {
            public void onSuccess(UploadInfo info) { results.add(info); }
            public void onFailure() { results.add("failure"); }
            public void onCancel() { results.add("cancel"); }
        });
        for (long end = System.currentTimeMillis() + 10000; results.isEmpty() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return results.remove(0);
    }

    private SharedPreferences prefs() {
        activity = activity != null ? activity : Robolectric.buildActivity(Activity.class).setup().get();
        return activity.getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
    }

    @Test
    public void aTokenPastItsDeadlineIsRenewedBeforeTheUpload() throws Exception {
        long now = System.currentTimeMillis() / 1000;
        prefs().edit().putString("uptoken", "yesterdays-token").putLong("uptoken_time", now - 60).commit();
        byte[] photo = "photo-1".getBytes();
        UploadInfo info = (UploadInfo) upload(photo);
        assertArrayEquals(photo, server.file(info.getImageUrl()));
        assertTrue(!"yesterdays-token".equals(prefs().getString("uptoken", null)));
        assertTrue(prefs().getLong("uptoken_time", 0) > now);
    }

    @Test
    public void aSavedTokenIsUsedUntilItsDeadline() throws Exception {
        String token = server.call(44, "{\"code\":44}").replaceAll(".*\"uptoken\":\"([^\"]+)\".*", "$1");
        prefs().edit().putString("uptoken", token).putLong("uptoken_time", System.currentTimeMillis() / 1000 + 600).commit();
        UploadInfo info = (UploadInfo) upload("photo-2".getBytes());
        assertArrayEquals("photo-2".getBytes(), server.file(info.getImageUrl()));
        assertEquals(token, prefs().getString("uptoken", null));
    }

    @Test
    public void theServerRefusesATokenPastItsDeadline() throws Exception {
        server.setUptokenLifetime(0);
        try {
            assertEquals("failure", upload("photo-3".getBytes()));
        } finally {
            server.setUptokenLifetime(3600);
        }
    }
}
