/*
 * Drives the iTalk tab against the test backend to check how the feed pages and caches. 22 seeded
 * posts arrive as a first page of 20, newest first, and the list footer loads the last 2. A tab
 * opened again first shows the first page it kept and then replaces it with the refreshed one.
 * Each step builds a fresh tab through ITalkScreens.tab and polls the adapter's rows with waitFor,
 * because replies come on other threads.
 */
package com.lanviza.myCollege.italk;

import static com.lanviza.myCollege.italk.ITalkScreens.loadMore;
import static com.lanviza.myCollege.italk.ITalkScreens.logIn;
import static com.lanviza.myCollege.italk.ITalkScreens.tab;
import static com.lanviza.myCollege.italk.ITalkScreens.post;
import static com.lanviza.myCollege.italk.ITalkScreens.rows;
import static com.lanviza.myCollege.italk.ITalkScreens.server;
import static com.lanviza.myCollege.italk.ITalkScreens.user;
import static com.lanviza.myCollege.italk.ITalkScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.activity.iTalk.ITalkTabActivity;
import com.lanviza.myCollege.bean.user.UserInfo;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

/** The iTalk tab: the feed (27) with load more, the cached first page and the refresh after it. */
@RunWith(RobolectricTestRunner.class)
public class ITalkFeedTest {

    @BeforeClass
    public static void backend() {
        // The backend has to be up before any user or post is seeded by the test.
        server();
    }

    @Test
    public void feedPagesAndShowsTheCachedFirstPageBeforeTheReply() {
        UserInfo author = user("13800000101", "作者");
        // 22 posts fill one page of 20 and leave exactly 2 for load more; they are numbered 1 to
        // 22 in the order made.
        for (int i = 1; i <= 22; i++) {
            post(author, "第" + i + "条");
        }
        logIn("13800000102", "读者");

        ITalkTabActivity tab = tab();
        ListView list = (ListView) tab.findViewById(R.id.lv_itlak);
        waitFor(() -> rows(list, R.id.item_talk_list_duration_tv_time).size() == 20);
        // Newest first: the last post made, 第22条, heads the first page.
        assertEquals("第22条", rows(list, R.id.item_talk_list_duration_tv_time).get(0));

        loadMore(list);
        waitFor(() -> rows(list, R.id.item_talk_list_duration_tv_time).size() == 22);
        // After load more, row index 21 (the 22nd row) is the oldest post, 第1条.
        assertEquals("第1条", rows(list, R.id.item_talk_list_duration_tv_time).get(21));

        // a new post arrives; the tab opened again first shows the page it kept, then the newer one
        post(author, "最新一条");
        ITalkTabActivity again = tab();
        ListView list2 = (ListView) again.findViewById(R.id.lv_itlak);
        waitFor(() -> rows(list2, R.id.item_talk_list_duration_tv_time).size() == 20);
        // Before any reply, the new tab still shows the kept page, headed by 第22条 and not by the
        // post just made.
        assertEquals("第22条", rows(list2, R.id.item_talk_list_duration_tv_time).get(0));
        // Moves the main looper's clock forward one second, so work posted on it with a delay
        // comes due before the wait below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> "最新一条".equals(rows(list2, R.id.item_talk_list_duration_tv_time).get(0)));

        // the page that refresh showed is the one kept: the tab opened once more shows it at once
        ITalkTabActivity third = tab();
        ListView list3 = (ListView) third.findViewById(R.id.lv_itlak);
        waitFor(() -> rows(list3, R.id.item_talk_list_duration_tv_time).size() == 20);
        // The third tab's head is the newest post, so the refreshed page replaced the one kept
        // before.
        assertEquals("最新一条", rows(list3, R.id.item_talk_list_duration_tv_time).get(0));
    }
}
