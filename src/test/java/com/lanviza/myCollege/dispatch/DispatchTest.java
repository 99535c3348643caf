/*
 * Sends requests through the app's RequestManager and reads back the typed reply bean. App's
 * helpers create users and post raw JSON for the setup that the beans do not cover. send is the
 * shared path: it stamps the request code, collects the callback's reply, waits for it and
 * requires result code 200. blacklist builds on send to return the user codes on a blacklist. Each
 * test creates its own users first.
 */
package com.lanviza.myCollege.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.lanviza.myCollege.bean.ResponseBean;
import com.lanviza.myCollege.bean.RequestBean;
import com.lanviza.myCollege.bean.iJob.JobTypeReqBean;
import com.lanviza.myCollege.bean.iJob.JobTypeResBean;
import com.lanviza.myCollege.bean.iJob.video.JobVideoInfo;
import com.lanviza.myCollege.bean.iJob.video.update.JobVideoUpdateReqBean;
import com.lanviza.myCollege.bean.iJob.video.update.JobVideoUpdateResBean;
import com.lanviza.myCollege.bean.iTalk.praise.ITalkPraiseListReqBean;
import com.lanviza.myCollege.bean.iTalk.praise.ITalkPraiseListResBean;
import com.lanviza.myCollege.bean.iTalk.praise.PraiseInfo;
import com.lanviza.myCollege.bean.user.UserInfo;
import com.lanviza.myCollege.bean.user.blacklist.BlacklistAddReqBean;
import com.lanviza.myCollege.bean.user.blacklist.BlacklistReqBean;
import com.lanviza.myCollege.bean.user.blacklist.BlacklistResBean;
import com.lanviza.myCollege.bean.user.blacklist.BlacklistRmvReqBean;
import com.lanviza.myCollege.bean.user.follow.MyFollowSearchReqBean;
import com.lanviza.myCollege.bean.user.follow.MyFollowSearchResBean;
import com.lanviza.myCollege.idate.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The jobs that no screen of the app sends (README, "What the app's code does not offer"), run
 * as a screen would send them: RequestManager, RequestDispatcher and ApiClient against the
 * backend stand-in, the reply parsed into the code's response bean.
 */
@RunWith(RobolectricTestRunner.class)
public class DispatchTest {

    /**
     * The caller chooses T, for example BlacklistResBean; the cast is unchecked, so a wrong choice
     * fails with a ClassCastException where the reply is first used as T.
     */
    private static <T extends ResponseBean> T send(RequestBean request, int code) {
        final List<ResponseBean> replies = new ArrayList<>();
        // The code picks which job the request stands for; the bean does not carry it until it is
        // set here.
        request.setCode(code);
        RequestManager.getInstance().sendRequest(request, replies::add);
        // Blocks until the callback has added a reply; only the first reply is read.
        App.waitFor(() -> !replies.isEmpty());
        assertEquals(200, replies.get(0).getResCode().intValue());
        @SuppressWarnings("unchecked")
        T reply = (T) replies.get(0);
        return reply;
    }

    /**
     * The blacklist query is sent with code 24, and the reply's users are reduced to their codes
     * so they are easy to compare.
     */
    private static List<Integer> blacklist(int me) {
        BlacklistReqBean list = new BlacklistReqBean();
        list.setUserCode(me);
        List<Integer> codes = new ArrayList<>();
        for (UserInfo u : DispatchTest.<BlacklistResBean>send(list, 24).getBlacklist()) {
            codes.add(u.getUserCode());
        }
        return codes;
    }

    @Test
    public void blockedUsersAreListedUntilRemoved() {
        int me = App.user("我", "M"), a = App.user("甲", "F"), b = App.user("乙", "M");
        for (int other : new int[] { a, b }) {
            BlacklistAddReqBean add = new BlacklistAddReqBean();
            add.setUserCode(me);
            add.setBlckCode(other);
            // Each code-25 call adds one blocked user, so me blocks a and then b.
            send(add, 25);
        }
        List<Integer> blocked = blacklist(me);
        assertTrue(blocked.contains(a) && blocked.contains(b));
        BlacklistRmvReqBean remove = new BlacklistRmvReqBean();
        remove.setUserCode(me);
        remove.setBlckCode(a);
        send(remove, 26);
        // After a is removed with code 26, the list must be exactly b, with no leftover entry and
        // no duplicate.
        assertEquals(java.util.Collections.singletonList(b), blacklist(me));
    }

    @Test
    public void theFollowSearchFindsOnlyMatchingFollows() {
        int me = App.user("找人", "M"), a = App.user("张三", "F"), b = App.user("李四", "M");
        // The follows are set up as raw code-20 JSON calls, not beans: me follows a, then b.
        App.call(20, "{\"code\":20,\"userCode\":" + me + ",\"folwCode\":" + a + "}");
        App.call(20, "{\"code\":20,\"userCode\":" + me + ",\"folwCode\":" + b + "}");
        MyFollowSearchReqBean search = new MyFollowSearchReqBean();
        search.setUserCode(me);
        // The keyword 李 matches the nickname 李四 but not 张三, so exactly one hit is expected.
        search.setKeyword("李");
        MyFollowSearchResBean found = send(search, 19);
        assertEquals(1, found.getFolwList().size());
        assertEquals(Integer.valueOf(b), found.getFolwList().get(0).getFolwCode());
        assertEquals("李四", found.getFolwList().get(0).getNickName());
    }

    @Test
    public void thePraiseListNamesEveryoneWhoPraised() {
        int author = App.user("作者", "F"), a = App.user("赞一", "M"), b = App.user("赞二", "F");
        App.call(37, "{\"code\":37,\"iTalkInfo\":{\"type\":\"T\",\"userCode\":" + author + ",\"text\":\"求赞\"}}");
        // Code 28 lists the author's posts; since the author is new, the first post is the one
        // just created with code 37, and its id is read from the raw JSON.
        int id = App.call(28, "{\"code\":28,\"userCode\":" + author + ",\"otherCode\":" + author + "}")
                .getAsJsonArray("iTalkList").get(0).getAsJsonObject().get("id").getAsInt();
        for (int who : new int[] { a, b }) {
            // Each code-32 call records one praise for that post, one per user.
            App.call(32, "{\"code\":32,\"iTalkId\":" + id + ",\"userCode\":" + who + "}");
        }
        ITalkPraiseListReqBean praises = new ITalkPraiseListReqBean();
        praises.setiTalkId(id);
        List<Integer> who = new ArrayList<>();
        for (PraiseInfo p : DispatchTest.<ITalkPraiseListResBean>send(praises, 34).getPraiseList()) {
            who.add(p.getUserCode());
        }
        assertEquals(2, who.size());
        assertTrue(who.contains(a) && who.contains(b));
    }

    @Test
    public void jobTypesAreListedAndAVideoIsUpdated() {
        // The code-55 reply carries both the post type list and the induType list.
        JobTypeResBean types = send(new JobTypeReqBean(), 55);
        assertFalse(types.getPostTypeList().isEmpty());
        assertNotNull(types.getInduTypeList().get(0).getTypeName());

        int me = App.user("拍客", "M");
        App.call(49, "{\"code\":49,\"videoInfo\":{\"userCode\":" + me + ",\"title\":\"旧标题\",\"video\":\"v.mp4\","
                + "\"postType\":\"P0101\",\"induType\":\"I01\",\"gender\":\"M\"}}");
        // The stored video is read back with code 47 and turned into JobVideoInfo with Gson, so
        // the update carries the id the backend assigned.
        JobVideoInfo video = new Gson().fromJson(App.call(47, "{\"code\":47,\"userCode\":" + me + "}")
                .getAsJsonArray("videoList").get(0), JobVideoInfo.class);
        video.setTitle("新标题");
        JobVideoUpdateReqBean update = new JobVideoUpdateReqBean();
        update.setVideoInfo(video);
        assertEquals("新标题", DispatchTest.<JobVideoUpdateResBean>send(update, 51).getVideoInfo().getTitle());
        // Fetching the video by id with code 48 shows that the new title was stored, not only
        // echoed in the update reply.
        assertEquals("新标题", App.call(48, "{\"code\":48,\"videoId\":" + video.getId() + "}")
                .getAsJsonObject("videoInfo").get("title").getAsString());
    }
}
