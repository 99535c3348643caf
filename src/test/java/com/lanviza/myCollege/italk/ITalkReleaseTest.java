/*
 * Releases posts from the iTalk tab against the test backend, then checks them in the feed and in
 * the backend's stored list. releaseFrom opens the release screen through the tab's post button
 * and the type popup. The test fills in the screen, and send clicks send, waits for the screen to
 * finish and hands its result to the tab before the feed is read. The first test adds a face, an
 * @mention of a followed user and a gallery photo; the second records a voice clip through touch
 * events on the record button.
 */
package com.lanviza.myCollege.italk;

import static com.lanviza.myCollege.italk.ITalkScreens.logIn;
import static com.lanviza.myCollege.italk.ITalkScreens.next;
import static com.lanviza.myCollege.italk.ITalkScreens.tab;
import static com.lanviza.myCollege.italk.ITalkScreens.popup;
import static com.lanviza.myCollege.italk.ITalkScreens.returnResult;
import static com.lanviza.myCollege.italk.ITalkScreens.rows;
import static com.lanviza.myCollege.italk.ITalkScreens.server;
import static com.lanviza.myCollege.italk.ITalkScreens.user;
import static com.lanviza.myCollege.italk.ITalkScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.activity.iTalk.AtUserListActivity;
import com.lanviza.myCollege.activity.iTalk.ITalkReleaseActivity;
import com.lanviza.myCollege.activity.iTalk.ITalkTabActivity;
import com.lanviza.myCollege.bean.user.UserInfo;
import com.lanviza.myCollege.util.AppUtil;
import com.lanviza.myCollege.widget.face.FaceGridLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

/** Releasing posts (37) from the iTalk tab: text, a face, an @mention (18), a photo and a voice clip through upload. */
@RunWith(RobolectricTestRunner.class)
public class ITalkReleaseTest {

    @BeforeClass
    public static void backend() {
        server();
    }

    /** The tab's post button, the type popup, and the release screen it opens. */
    private static ITalkReleaseActivity releaseFrom(ITalkTabActivity tab, int typeId) {
        tab.findViewById(R.id.btn_general_right).performClick();
        // typeId picks the kind of post from the popup, such as pop_type_image or pop_type_audio.
        popup().getContentView().findViewById(typeId).performClick();
        return next(tab, ITalkReleaseActivity.class);
    }

    /** Sends the post and hands its result back to the tab. */
    private static void send(ITalkReleaseActivity release, ITalkTabActivity tab) {
        // The intent is read before the click: the tab started the release screen for a result,
        // and the same intent is needed to deliver that result back.
        ShadowActivity.IntentForResult started = shadowOf(tab).getNextStartedActivityForResult();
        release.findViewById(R.id.btn_general_right).performClick();
        // Sending is answered on another thread, so the test polls until the screen is finishing.
        waitFor(release::isFinishing);
        returnResult(release, tab, started.intent);
    }

    @Test
    public void photoPostWithAFaceAndAMentionShowsInTheFeed() throws Exception {
        // a nickname with a regex metacharacter
        UserInfo friend = user("13800000201", "小伙伴:-(");
        UserInfo me = logIn("13800000202", "发布者");
        // The code 20 call links me and friend through userCode and folwCode; afterwards friend is
        // the only contact the @ list shows.
        server().call(20, "{\"code\":20,\"userCode\":" + me.getUserCode() + ",\"folwCode\":" + friend.getUserCode() + "}");
        ITalkTabActivity tab = tab();
        ITalkReleaseActivity release = releaseFrom(tab, R.id.pop_type_image);

        EditText input = (EditText) release.findViewById(R.id.edit_input);
        input.setText("晒图");
        // The caret is moved to the end so the face and the mention are added after the text.
        input.setSelection(input.length());
        release.findViewById(R.id.data_audio).performClick();
        ((FaceGridLayout) popup().getContentView().findViewById(R.id.facegrid_view)).onItemClick(null, null, 0, 0);
        assertEquals(1, input.getText().getSpans(0, input.length(), ImageSpan.class).length);

        release.findViewById(R.id.italk_at_btnid).performClick();
        Intent atIntent = shadowOf(release).peekNextStartedActivityForResult().intent;
        AtUserListActivity at = next(release, AtUserListActivity.class);
        ListView contacts = (ListView) at.findViewById(R.id.contacts_list);
        // The adapter is set only after a reply, so the test waits for it to exist and to hold one
        // row.
        waitFor(() -> contacts.getAdapter() != null && contacts.getAdapter().getCount() == 1);
        contacts.performItemClick(null, 0, 0);
        returnResult(at, release, atIntent);
        // The mention appends the nickname unchanged, including the :-( characters.
        assertTrue(input.getText().toString().endsWith("@小伙伴:-("));

        // A 60x40 JPEG is written under DCIM on the mounted storage, so the Uri handed back below
        // points at a real image file.
        File photo = new File(Environment.getExternalStorageDirectory(), "DCIM/one.jpg");
        photo.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        release.findViewById(R.id.data_picture).performClick();
        popup().getContentView().findViewById(R.id.gallery).performClick();
        Intent pick = shadowOf(release).peekNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The gallery's reply is delivered with RESULT_OK and the file's Uri as its data.
        shadowOf(release).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        send(release, tab);
        ListView feed = (ListView) tab.findViewById(R.id.lv_itlak);
        // The feed row joins the typed text, the face's text form and the mention: 晒图[微笑]@小伙伴:-(.
        waitFor(() -> rows(feed, R.id.item_talk_list_duration_tv_time).contains("晒图[微笑]@小伙伴:-("));
        String stored = server().call(27, "{\"code\":27,\"limitFlag\":\"F\"}");
        // The stored post has a path under /files/ and type P; the stored reply is the assertion
        // message, so a failure prints it.
        assertTrue(stored, stored.contains("/files/") && stored.contains("\"type\":\"P\""));
        assertTrue(stored, stored.contains("小伙伴:-("));
    }

    @Test
    public void voicePostRecordsAClipAndSendsItUp() throws Exception {
        logIn("13800000203", "录音者");
        ITalkTabActivity tab = tab();
        ITalkReleaseActivity release = releaseFrom(tab, R.id.pop_type_audio);
        ((EditText) release.findViewById(R.id.edit_input)).setText("听我说");

        release.findViewById(R.id.data_localvioce).performClick();
        android.view.View button = popup().getContentView().findViewById(R.id.rcdBtn);
        long t = SystemClock.uptimeMillis();
        // The DOWN, MOVE and UP events carry times t, t + 600 and t + 1900 ms, simulating a press
        // on the record button held for 1.9 s.
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(t, t + 600, MotionEvent.ACTION_MOVE, 10, 12, 0));
        // the microphone's capture: the recorder's file
        try (FileOutputStream out = new FileOutputStream(AppUtil.getTempDirPath() + "AUDIO_NAME.aac")) {
            // 2048 zero bytes give the recorder's file a nonzero size; the test never reads what
            // it contains.
            out.write(new byte[2048]);
        }
        // 1200 ms of real time pass while the button is held down.
        Thread.sleep(1200);
        button.dispatchTouchEvent(MotionEvent.obtain(t, t + 1900, MotionEvent.ACTION_UP, 10, 12, 0));
        // Half a second of main-looper time lets posted UI work, including the duration label,
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // The duration is shown as whole seconds followed by a double quote: 1".
        assertEquals("1\"", ((TextView) release.findViewById(R.id.picture_tip)).getText().toString());

        send(release, tab);
        ListView feed = (ListView) tab.findViewById(R.id.lv_itlak);
        waitFor(() -> rows(feed, R.id.item_talk_list_tv_content).contains("1\""));
        String stored = server().call(27, "{\"code\":27,\"limitFlag\":\"F\"}");
        // The stored voice post has type S and an audioDur of 1, matching the 1" label.
        assertTrue(stored, stored.contains("\"type\":\"S\"") && stored.contains("\"audioDur\":1"));
    }
}
