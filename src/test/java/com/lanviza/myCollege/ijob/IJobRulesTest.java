/*
 * Robolectric tests of two rules behind the job-video screens. The first checks that the search
 * screen refuses a blank keyword and still reports a count when nothing matches. The second checks
 * that the user's own video list shows its cached rows before the server's fresh page, and that
 * load-more is switched off when a page comes back short. Activities are driven through App's
 * shared helpers, and data is seeded with IJobTest's video helper against the backend started once
 * for the class.
 */
package com.lanviza.myCollege.ijob;

import static com.lanviza.myCollege.idate.App.click;
import static com.lanviza.myCollege.idate.App.logIn;
import static com.lanviza.myCollege.idate.App.next;
import static com.lanviza.myCollege.idate.App.rows;
import static com.lanviza.myCollege.idate.App.text;
import static com.lanviza.myCollege.idate.App.toast;
import static com.lanviza.myCollege.idate.App.user;
import static com.lanviza.myCollege.idate.App.waitFor;
import static com.lanviza.myCollege.ijob.IJobTest.indexOf;
import static com.lanviza.myCollege.ijob.IJobTest.list;
import static com.lanviza.myCollege.ijob.IJobTest.video;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.activity.iJob.IJobTabActivity;
import com.lanviza.myCollege.activity.iJob.MyVideoListActivity;
import com.lanviza.myCollege.activity.iJob.VideoSearchActivity;
import com.lanviza.myCollege.activity.user.ITabActivity;
import com.lanviza.myCollege.idate.App;
import com.lanviza.myCollege.widget.LoadView;
import com.lanviza.myCollege.widget.xlistview.XListView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules the iJob jobs rest on: the search input, the list paging, the list shown from the cache first. */
@RunWith(RobolectricTestRunner.class)
public class IJobRulesTest {

    @BeforeClass
    public static void startBackend() {
        App.server();
    }

    /**
     * Reads XListView's private mEnablePullLoad flag by reflection, because the list offers no
     * public way to ask whether load-more is still on; false after a load means paging has ended.
     */
    static boolean loadMoreOn(XListView list) throws Exception {
        java.lang.reflect.Field f = XListView.class.getDeclaredField("mEnablePullLoad");
        f.setAccessible(true);
        return f.getBoolean(list);
    }

    @Test
    public void theSearchWantsAKeywordAndCountsWhatItFinds() {
        IJobTabActivity tab = App.tabPage("jobIntent", IJobTabActivity.class);
        click(tab, R.id.activity_top_bar_right_button);
        VideoSearchActivity search = next(tab, VideoSearchActivity.class);
        TextView input = (TextView) search.findViewById(R.id.input_field);
        View clear = search.findViewById(R.id.clear_button);

        // Three spaces count as no keyword: the clear button stays hidden, the search is refused
        // with a toast, and the result view never appears.
        input.setText("   ");
        assertEquals(View.GONE, clear.getVisibility());
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("搜索关键字不能为空", toast());
        assertEquals(View.GONE, search.findViewById(R.id.search_result_view).getVisibility());

        // A keyword that matches nothing makes the clear button visible, and the search ends on
        // the load view's no-data page with a count of 0.
        input.setText("没有这种视频");
        assertEquals(View.VISIBLE, clear.getVisibility());
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        LoadView load = (LoadView) search.findViewById(R.id.load_view);
        waitFor(() -> load.getPageState() == LoadView.STATE_NO_DATA);
        assertEquals("共搜索到0条信息", text(search, R.id.result_count_view));
    }

    @Test
    public void aShortPageEndsPagingAndTheListComesFromTheCacheFirst() throws Exception {
        // Two videos are fewer than a full page (IJobTest's tab test shows a page of 20 rows), so
        // the first load must already turn load-more off.
        int u = user("分页庚", "M");
        video(u, "第一个视频");
        video(u, "第二个视频");
        logIn(u);
        ITabActivity me = App.tabPage("meIntent", ITabActivity.class);
        click(me, R.id.text_video);
        MyVideoListActivity mine = next(me, MyVideoListActivity.class);
        XListView list = list(mine);
        waitFor(() -> rows(list) == 2);
        assertFalse(loadMoreOn(list));

        // The third video exists only on the server, so reopening the list must first show the two
        // cached rows, newest first, and only then the three refreshed rows.
        video(u, "第三个视频");
        click(me, R.id.text_video);
        MyVideoListActivity again = next(me, MyVideoListActivity.class);
        XListView cached = list(again);
        waitFor(() -> rows(cached) > 0);
        assertEquals(2, rows(cached));
        assertEquals(0, indexOf(cached, "第二个视频"));
        // a second later the list refreshes from the server
        waitFor(() -> indexOf(cached, "第三个视频") == 0);
        assertEquals(3, rows(cached));
        assertTrue(!loadMoreOn(cached));
    }
}
