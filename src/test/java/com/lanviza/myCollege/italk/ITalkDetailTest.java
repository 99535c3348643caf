/*
 * Robolectric tests of a talk post's detail screen, reached by clicking the first post in the
 * feed. Users, posts and comments are seeded through ITalkScreens helpers and numbered server
 * calls. Each action on the screen is then checked both on the views and on the server: by polling
 * the post record from request 29 for evalNum, praiseNum and forwdNum, or the answers to requests
 * 17 and 27. The deletion test also hands the detail's result back to the tab and checks that the
 * feed drops the post.
 */
package com.lanviza.myCollege.italk;

import static com.lanviza.myCollege.italk.ITalkScreens.logIn;
import static com.lanviza.myCollege.italk.ITalkScreens.next;
import static com.lanviza.myCollege.italk.ITalkScreens.tab;
import static com.lanviza.myCollege.italk.ITalkScreens.popup;
import static com.lanviza.myCollege.italk.ITalkScreens.post;
import static com.lanviza.myCollege.italk.ITalkScreens.postId;
import static com.lanviza.myCollege.italk.ITalkScreens.returnResult;
import static com.lanviza.myCollege.italk.ITalkScreens.row;
import static com.lanviza.myCollege.italk.ITalkScreens.rows;
import static com.lanviza.myCollege.italk.ITalkScreens.server;
import static com.lanviza.myCollege.italk.ITalkScreens.toast;
import static com.lanviza.myCollege.italk.ITalkScreens.user;
import static com.lanviza.myCollege.italk.ITalkScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.activity.iTalk.ITalkDetailActivity;
import com.lanviza.myCollege.activity.iTalk.ITalkForwardActivity;
import com.lanviza.myCollege.activity.iTalk.ITalkTabActivity;
import com.lanviza.myCollege.activity.uInfo.PersonalHomeActivity;
import com.lanviza.myCollege.bean.user.UserInfo;
import com.lanviza.myCollege.widget.AudioPlayView;
import com.lanviza.myCollege.widget.MyDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** A post's detail, opened from the feed: comments (35, 36), praise and cancel (32, 33) with the praisers shown, favourite (40), forward (38), delete (30), voice. */
@RunWith(RobolectricTestRunner.class)
public class ITalkDetailTest {

    @BeforeClass
    public static void backend() {
        server();
    }

    /** Opens the detail of the feed's first post by a click on it. */
    private static ITalkDetailActivity detailOfFirst(ITalkTabActivity tab, String text) {
        ListView feed = (ListView) tab.findViewById(R.id.lv_itlak);
        // Waits until the feed shows the text, then clicks row 0's content; the wanted post must
        // therefore be the newest, because only the first row is opened.
        waitFor(() -> rows(feed, R.id.item_talk_list_duration_tv_time).contains(text));
        row(feed, 0).findViewById(R.id.content_view).performClick();
        return next(tab, ITalkDetailActivity.class);
    }

    private static String talk(int id) {
        // Returns one post's record from request 29 as raw JSON, so the checks are substring
        // matches on its counters.
        return server().call(29, "{\"code\":29,\"iTalkId\":" + id + "}");
    }

    @Test
    public void commentPraiseFavouriteAndForward() {
        UserInfo author = user("13800000301", "楼主");
        UserInfo other = user("13800000302", "二楼");
        post(author, "有人吗");
        int id = postId("有人吗");
        // A comment by another user is seeded before anyone logs in, so the detail screen must
        // load it from the server.
        server().call(36, "{\"code\":36,\"evalInfo\":{\"iTalkId\":" + id + ",\"userCode\":" + other.getUserCode()
                + ",\"content\":\"沙发\"}}");
        UserInfo me = logIn("13800000303", "路人");
        ITalkDetailActivity detail = detailOfFirst(tab(), "有人吗");

        ListView evals = (ListView) detail.findViewById(R.id.active_darkpot_comments_listView);
        waitFor(() -> rows(evals, R.id.info_tv).contains("沙发"));
        ((EditText) detail.findViewById(R.id.et_content_dialog)).setText("板凳");
        detail.findViewById(R.id.btn_send_dialog).performClick();
        waitFor(() -> rows(evals, R.id.info_tv).size() == 2);
        // The new comment is listed first, above the seeded one, and the server's record counts
        // two.
        assertEquals("板凳", rows(evals, R.id.info_tv).get(0));
        assertTrue(talk(id).contains("\"evalNum\":2"));

        TextView praise = (TextView) detail.findViewById(R.id.detail_praise_btn);
        praise.performClick();
        // Praising changes the button at once to two spaces and 1, before the server's count
        // reaches 1; cancelling empties the text rather than showing 0.
        assertEquals("  1", praise.getText().toString());
        waitFor(() -> talk(id).contains("\"praiseNum\":1"));
        GridView praisers = (GridView) detail.findViewById(R.id.praise_gv);
        assertEquals(1, praisers.getAdapter().getCount());
        // The praiser grid holds only the viewer, and tapping that single item starts
        // PersonalHomeActivity.
        praisers.performItemClick(null, 0, 0);
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        assertEquals(PersonalHomeActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        ((TextView) detail.findViewById(R.id.detail_praise_btn)).performClick();
        assertEquals("", ((TextView) detail.findViewById(R.id.detail_praise_btn)).getText().toString());
        waitFor(() -> talk(id).contains("\"praiseNum\":0"));

        detail.findViewById(R.id.btn_detail_action).performClick();
        popup().getContentView().findViewById(R.id.pop_more_favorite_layout).performClick();
        assertEquals("已收藏", toast());
        // The favourite is checked by polling request 17 for this user with type 1 until the
        // post's text appears in its answer.
        waitFor(() -> server().call(17, "{\"code\":17,\"userCode\":" + me.getUserCode() + ",\"type\":\"1\"}").contains("有人吗"));

        detail.findViewById(R.id.btn_detail_action).performClick();
        popup().getContentView().findViewById(R.id.pop_more_forward_layout).performClick();
        ITalkForwardActivity forward = next(detail, ITalkForwardActivity.class);
        ((EditText) forward.findViewById(R.id.inputText)).setText("转给大家");
        forward.findViewById(R.id.btn_general_right).performClick();
        waitFor(forward::isFinishing);
        assertEquals("发布成功", toast());
        assertTrue(talk(id).contains("\"forwdNum\":1"));
        assertTrue(server().call(27, "{\"code\":27,\"limitFlag\":\"F\"}").contains("转给大家"));
    }

    @Test
    public void deletingOwnPostLeavesTheFeed() {
        UserInfo me = logIn("13800000304", "后悔了");
        post(me, "删掉这条");
        ITalkTabActivity tab = tab();
        ITalkDetailActivity detail = detailOfFirst(tab, "删掉这条");
        // The intent the tab started for the detail is kept so it can be handed back with the
        // result; if none was recorded, null is passed instead.
        ShadowActivity.IntentForResult started = shadowOf(tab).getNextStartedActivityForResult();

        View delete = detail.findViewById(R.id.detail_delete);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        // Deletion is confirmed through button1 of MyDialog's vertical dialog.
        MyDialog.onCreate().verticalDialog.getWindow().findViewById(R.id.button1).performClick();
        waitFor(detail::isFinishing);
        assertEquals("删除成功", toast());
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());

        // The detail's result goes back to the tab, after which the feed must stop listing the
        // deleted post.
        returnResult(detail, tab, started == null ? null : started.intent);
        ListView feed = (ListView) tab.findViewById(R.id.lv_itlak);
        waitFor(() -> !rows(feed, R.id.item_talk_list_duration_tv_time).contains("删掉这条"));
    }

    @Test
    public void voiceClipPlaysInTheDetail() {
        UserInfo author = user("13800000305", "歌手");
        // A 4096-byte file is stored and its URL becomes the voice post's mediaUrl, and audioDur 3
        // is shown on the detail as 3".
        String url = server().putFile("song.aac", new byte[4096]);
        server().call(37, "{\"code\":37,\"iTalkInfo\":{\"type\":\"S\",\"userCode\":" + author.getUserCode()
                + ",\"text\":\"听歌\",\"mediaUrl\":\"" + url + "\",\"audioDur\":3}}");
        logIn("13800000306", "听众");
        ITalkDetailActivity detail = detailOfFirst(tab(), "听歌");
        AudioPlayView play = (AudioPlayView) detail.findViewById(R.id.detail_audio_view);
        assertEquals("3\"", ((TextView) detail.findViewById(R.id.audio_duration)).getText().toString());

        // the host's media player knows this clip as a 3 s one
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(url)),
                new ShadowMediaPlayer.MediaInfo(3000, 0));
        play.performClick();
        // Once the view is clicked, its maximum progress takes the 3000 ms duration registered for
        // that URL, and the view reports itself checked.
        waitFor(() -> play.getMaxProgress() == 3000);
        assertTrue(play.isChecked());
    }
}
