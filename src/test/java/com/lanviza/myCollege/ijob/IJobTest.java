/*
 * Robolectric tests of the job-video screens: the tab list with paging and pull-to-refresh; a
 * video's detail with comments, favourite, share, play and save; the user's own list with
 * deletion; keyword search; and the industry filter. The static helpers seed the backend directly
 * through numbered JSON requests: 49 to release a video, 47 to list a user's videos, and 53 with
 * an evalInfo for a comment. IJobRulesTest and VideoTest reuse these helpers. Screens are reached
 * through App's tab and navigation helpers, and waitFor polls until asynchronous loads have
 * landed.
 */
package com.lanviza.myCollege.ijob;

import static com.lanviza.myCollege.idate.App.back;
import static com.lanviza.myCollege.idate.App.call;
import static com.lanviza.myCollege.idate.App.click;
import static com.lanviza.myCollege.idate.App.dialogButton;
import static com.lanviza.myCollege.idate.App.logIn;
import static com.lanviza.myCollege.idate.App.next;
import static com.lanviza.myCollege.idate.App.row;
import static com.lanviza.myCollege.idate.App.rows;
import static com.lanviza.myCollege.idate.App.tapRow;
import static com.lanviza.myCollege.idate.App.text;
import static com.lanviza.myCollege.idate.App.toast;
import static com.lanviza.myCollege.idate.App.type;
import static com.lanviza.myCollege.idate.App.user;
import static com.lanviza.myCollege.idate.App.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import com.google.gson.JsonElement;
import com.lanviza.myCollege.R;
import com.lanviza.myCollege.activity.iJob.IJobTabActivity;
import com.lanviza.myCollege.activity.iJob.MyVideoListActivity;
import com.lanviza.myCollege.activity.iJob.VideoDetailActivity;
import com.lanviza.myCollege.activity.iJob.VideoSearchActivity;
import com.lanviza.myCollege.activity.user.ITabActivity;
import com.lanviza.myCollege.activity.video.VideoDisplayActivity;
import com.lanviza.myCollege.idate.App;
import com.lanviza.myCollege.widget.xlistview.XListView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The iJob jobs, from the iJob tab of the tab host (or the "I" tab), against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class IJobTest {

    @BeforeClass
    public static void startBackend() {
        App.server();
    }

    /** A job video released in the backend by the user; returns its id (from the user's own list, code 47). */
    static int video(int userCode, String title) {
        return video(userCode, title, "IT");
    }

    /**
     * Stores a small file, releases a video that points at the file's key with request 49, then
     * finds the new id by scanning request 47's videoList for the exact title. Titles and the
     * industry type are spliced into the JSON as they are, so they must not contain quotes or
     * backslashes. If one user has two videos with the same title, the first in the list is
     * returned. A title that is never found ends the test with an AssertionError.
     */
    static int video(int userCode, String title, String induType) {
        // The stored name depends only on the title's hashCode, so two titles with equal hashes
        // share a file; the detail test rebuilds the same name to check the player's path.
        String key = App.server().putFile("video" + title.hashCode() + ".mp4", new byte[]{0, 0, 0, 8, 'f', 'r', 'e', 'e'});
        call(49, "{\"code\":49,\"videoInfo\":{\"userCode\":" + userCode + ",\"title\":\"" + title + "\",\"video\":\"" + key
                + "\",\"profession\":\"软件工程\",\"postType\":\"P0101\",\"induType\":\"" + induType + "\",\"gender\":\"M\"}}");
        for (JsonElement e : call(47, "{\"code\":47,\"userCode\":" + userCode + "}").getAsJsonArray("videoList")) {
            if (title.equals(e.getAsJsonObject().get("title").getAsString())) {
                return e.getAsJsonObject().get("id").getAsInt();
            }
        }
        throw new AssertionError(title);
    }

    static void comment(int userCode, int videoId, String text) {
        call(53, "{\"code\":53,\"evalInfo\":{\"userCode\":" + userCode + ",\"videoId\":" + videoId + ",\"text\":\"" + text + "\"}}");
    }

    /**
     * Opens the iJob tab and waits until its list has at least one row, so callers start from a
     * list that has loaded.
     */
    static IJobTabActivity tab() {
        IJobTabActivity tab = App.tabPage("jobIntent", IJobTabActivity.class);
        waitFor(() -> rows(list(tab)) > 0);
        return tab;
    }

    static XListView list(android.app.Activity a) {
        return (XListView) a.findViewById(R.id.job_video_list);
    }

    /** The row of a video list whose title begins with the given one, or -1. */
    static int indexOf(ListView list, String title) {
        for (int i = 0; i < rows(list); i++) {
            // A row matches when its title text starts with the given title followed by a dash, so
            // a search for 分页视频1 does not match a row for 分页视频10.
            if (((TextView) row(list, i).findViewById(R.id.title_tv)).getText().toString().startsWith(title + "-")) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void tabListsVideosLoadsMoreAndRefreshes() {
        int a = user("视频甲", "M");
        // Twenty-two videos exceed one page. The first page shows 20 rows, newest first, with
        // 分页视频21 on top, so only a load-more reaches 分页视频0.
        for (int i = 0; i < 22; i++) {
            video(a, "分页视频" + i);
        }
        IJobTabActivity tab = tab();
        XListView list = list(tab);
        // a list cached by an earlier visit shows first; the server's newest page follows
        waitFor(() -> indexOf(list, "分页视频21") == 0);
        assertEquals(20, rows(list));
        App.loadMore(list);
        waitFor(() -> indexOf(list, "分页视频0") >= 0);

        // A video added after the list has loaded reaches the top only after a pull-to-refresh.
        video(a, "刷新出的视频");
        App.pullRefresh(list);
        waitFor(() -> indexOf(list, "刷新出的视频") == 0);
    }

    @Test
    public void detailPlaysCommentsAndFavourites() {
        int b = user("视频乙", "F");
        int id = video(b, "详情视频");
        comment(b, id, "第一条评论");
        int c = user("观众丙", "M");
        logIn(c);
        IJobTabActivity tab = tab();
        waitFor(() -> indexOf(list(tab), "详情视频") >= 0);
        tapRow(list(tab), indexOf(list(tab), "详情视频"));
        VideoDetailActivity detail = next(tab, VideoDetailActivity.class);
        XListView evals = (XListView) detail.findViewById(R.id.xlist_view);
        // The seeded comment is the only one, so the list must hold exactly one row before a new
        // one is sent.
        waitFor(() -> rows(evals) == 1);

        type(detail, R.id.comment_text, "拍得不错");
        assertTrue(detail.findViewById(R.id.send_btn).isEnabled());
        click(detail, R.id.send_btn);
        waitFor(() -> "发送成功".equals(toast()));
        // The sent comment goes to row 0, above the seeded one, and shows no delete button there.
        waitFor(() -> rows(evals) == 2);
        assertEquals("拍得不错", ((TextView) row(evals, 0).findViewById(R.id.text_txt)).getText().toString());
        assertEquals(View.GONE, row(evals, 0).findViewById(R.id.delete_btn).getVisibility());

        click(detail, R.id.btn_detail_action);
        click(App.popupView(R.id.pop_more_favorite_layout));
        // The favourite is confirmed on the server by polling request 17, with fvrtType V for the
        // viewer, until the title appears in its answer.
        waitFor(() -> call(17, "{\"code\":17,\"fvrtType\":\"V\",\"userCode\":" + c + "}").toString().contains("详情视频"));
        click(detail, R.id.btn_detail_action2);
        App.shareToFirstPlatform();

        click(detail, R.id.video_detail_play);
        VideoDisplayActivity player = next(detail, VideoDisplayActivity.class);
        VideoView view = (VideoView) player.findViewById(R.id.video_view);
        // The player's path is the server's /files path plus the same hash-built file name the
        // video helper stored.
        assertEquals(App.server().url() + "/files/video" + "详情视频".hashCode() + ".mp4", shadowOf(view).getVideoPath());
        assertTrue(view.isPlaying());

        // saving a video not cached yet downloads it, says so, and lets the download's thread end
        click(player, R.id.video_save);
        TextView save = (TextView) ShadowDialog.getLatestDialog().getWindow().findViewById(R.id.button1);
        assertEquals(player.getString(R.string.dBtn_save), save.getText().toString());
        save.performClick();
        waitFor(() -> "已经将视频保存到相册".equals(toast()));
        // Waits until no live thread has a class named DownloadWorker, so the download has
        // finished before the test ends.
        waitFor(() -> Thread.getAllStackTraces().keySet().stream()
                .noneMatch(t -> t.getClass().getSimpleName().equals("DownloadWorker")));
    }

    @Test
    public void myVideosDeleteOneAndItsComment() {
        int d = user("我的丁", "M");
        video(d, "要删除的视频");
        int keep = video(d, "留下的视频");
        // The kept video gets a comment from a second user; the owner later deletes that comment
        // from the detail screen.
        comment(user("评论戊", "F"), keep, "要删的评论");
        logIn(d);
        ITabActivity me = App.tabPage("meIntent", ITabActivity.class);
        click(me, R.id.text_video);
        MyVideoListActivity mine = next(me, MyVideoListActivity.class);
        XListView list = list(mine);
        waitFor(() -> rows(list) == 2);

        // Deleting goes through the row's delete button and a confirm dialog; afterwards only the
        // kept video remains, at row 0.
        click(row(list, indexOf(list, "要删除的视频")).findViewById(R.id.delete_btn));
        dialogButton("删除");
        waitFor(() -> "删除成功".equals(toast()));
        assertEquals(1, rows(list));
        assertEquals(0, indexOf(list, "留下的视频"));

        tapRow(list, 0);
        VideoDetailActivity detail = next(mine, VideoDetailActivity.class);
        XListView evals = (XListView) detail.findViewById(R.id.xlist_view);
        waitFor(() -> rows(evals) == 1);
        click(row(evals, 0).findViewById(R.id.delete_btn));
        dialogButton("确定");
        waitFor(() -> "删除评论成功".equals(toast()));
        // the reloaded comments are none, so the load view shows its empty page over the list
        waitFor(() -> evals.getVisibility() == View.GONE);
    }

    @Test
    public void searchFindsVideosByKeyword() {
        int e = user("搜索己", "F");
        video(e, "会计实习视频");
        video(e, "会计求职视频");
        IJobTabActivity tab = tab();
        click(tab, R.id.activity_top_bar_right_button);
        VideoSearchActivity search = next(tab, VideoSearchActivity.class);
        TextView input = (TextView) search.findViewById(R.id.input_field);
        // Both seeded titles contain the keyword, so the result list and the count both show 2.
        input.setText("会计");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ListView list = (ListView) search.findViewById(R.id.list_view);
        waitFor(() -> rows(list) == 2);
        assertEquals("共搜索到2条信息", text(search, R.id.result_count_view));
    }

    @Test
    public void theIndustryMenuFiltersTheList() {
        int f = user("行业庚", "M");
        video(f, "互联网岗位视频", "IT");
        video(f, "金融岗位视频", "FIN");
        IJobTabActivity tab = tab();
        // Both industries must be listed before filtering, so that the IT video's later
        // disappearance shows the filter took effect.
        waitFor(() -> indexOf(list(tab), "金融岗位视频") >= 0 && indexOf(list(tab), "互联网岗位视频") >= 0);
        click(tab, R.id.job_video_first_tab);
        ListView menu = (ListView) App.popupView(R.id.tab_menu_single_list);
        assertEquals("全部行业", menu.getAdapter().getItem(0));
        // The menu's first item is the all-industries entry; the 金融 item is found by its label,
        // and if the label repeats the last match wins.
        int fin = -1;
        for (int i = 0; i < menu.getCount(); i++) {
            if ("金融".equals(menu.getAdapter().getItem(i))) {
                fin = i;
            }
        }
        // Clicking the item relabels the first tab with the chosen industry and reloads the list,
        // after which the IT video drops out while the FIN one stays.
        menu.performItemClick(null, fin, fin);
        assertEquals("金融", text(tab, R.id.job_video_first_tab));
        waitFor(() -> indexOf(list(tab), "互联网岗位视频") < 0);
        assertTrue(indexOf(list(tab), "金融岗位视频") >= 0);
    }
}
