/*
 * Checks that DownloadTask resumes at the offset its stored record holds. The record is set to
 * 40000 by hand, and the download must then write only the bytes from that offset onward, into a
 * file already sized to the full length.
 */
package com.lanviza.myCollege.download;

import static com.lanviza.myCollege.login.Screens.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Random;

import stub.backend.BackendServer;

/** The resume rule of the APK download: a download goes on from the offset its record holds. */
@RunWith(RobolectricTestRunner.class)
public class DownloadTaskTest {

    @Test
    public void aDownloadGoesOnFromTheRecordedOffset() throws Exception {
        BackendServer server = BackendServer.startForTests();
        byte[] apk = new byte[100000];
        // A fixed seed gives the same 100000 bytes on every run, so a failure repeats.
        new Random(7).nextBytes(apk);
        server.putFile("resume-test.apk", apk);
        String url = server.url() + "/files/resume-test.apk";
        Context context = RuntimeEnvironment.getApplication();
        File file = new File(context.getCacheDir(), "resume-test.apk");
        RandomAccessFile raf = new RandomAccessFile(file, "rw");
        // The file already has its full length, filled with zeros, so any bytes the task skips
        // stay zero and show up in the checks below.
        raf.setLength(apk.length);
        raf.close();

        final int[] progress = {0};
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Keeps the latest progress figure the task posts; the wait below ends when it
                // reaches 100000.
                progress[0] = msg.getData().getInt("compeleteSize");
            }
        };
        DownloadTask task = new DownloadTask(url, file.getPath(), context, handler);
        assertEquals(0, task.getDownloadInfo(apk.length).getCompleteSize());
        // as if an earlier run was paused after 40000 bytes
        DownloadInfoService.updateCompleteSize(context, url, 40000);
        assertEquals(40000, task.getDownloadInfo(apk.length).getCompleteSize());

        task.download();
        waitFor(() -> progress[0] == apk.length);
        byte[] got = Files.readAllBytes(file.toPath());
        // Bytes 0 to 39999 must still be zero, which shows the task did not fetch them again.
        assertArrayEquals(new byte[40000], Arrays.copyOfRange(got, 0, 40000));
        assertArrayEquals(Arrays.copyOfRange(apk, 40000, apk.length), Arrays.copyOfRange(got, 40000, apk.length));
        assertEquals(apk.length, DownloadInfoService.getCompleteSize(context, url));
    }
}
