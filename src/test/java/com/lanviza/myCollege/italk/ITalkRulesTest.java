/*
 * Checks two rules directly, without going through screens. MentionHighlighter turns @nick
 * mentions of listed users into clickable spans that report the nickname without the @.
 * RequestManager keeps a feed response as the cached first page only when the response succeeded
 * and holds items, and it keeps that page per user.
 */
package com.lanviza.myCollege.italk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.lanviza.myCollege.api.RequestManager;
import com.lanviza.myCollege.bean.ResponseBean;
import com.lanviza.myCollege.bean.iTalk.ITalkInfo;
import com.lanviza.myCollege.bean.iTalk.list.ITalkListReqBean;
import com.lanviza.myCollege.bean.iTalk.list.ITalkListResBean;
import com.lanviza.myCollege.bean.user.UserInfo;
import com.lanviza.myCollege.util.MentionHighlighter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The rules the iTalk jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class ITalkRulesTest {

    /**
     * A UserInfo with only its nickname set, which is all the highlighter matches on in this test.
     */
    private static UserInfo named(String nick) {
        UserInfo u = new UserInfo();
        u.setNickName(nick);
        return u;
    }

    @Test
    public void mentionsOfKnownUsersBecomeSpansThatReportTheBareNickname() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        TextView tv = new TextView(a);
        List<String> clicked = new ArrayList<String>();
        // @路人 is not in the user list, so it must get no span.
        MentionHighlighter.getInstance().highlightMentions(tv, new SpannableString("你好@小明，还有@小红和@路人"),
                Arrays.asList(named("小明"), named("小红")), clicked::add);

        Spanned text = (Spanned) tv.getText();
        ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
        // Exactly two spans, for 小明 and 小红 only.
        assertEquals(2, spans.length);
        List<String> covered = new ArrayList<String>();
        for (ClickableSpan s : spans) {
            covered.add(text.subSequence(text.getSpanStart(s), text.getSpanEnd(s)).toString());
            // Each click reports through the clicked::add listener passed above.
            s.onClick(tv);
        }
        assertTrue(covered.containsAll(Arrays.asList("@小明", "@小红")));
        assertTrue(clicked.containsAll(Arrays.asList("小明", "小红")));
    }

    @Test
    public void onlyASuccessfulPageWithItemsIsKeptAsTheFirstPage() {
        ITalkListReqBean req = new ITalkListReqBean();
        req.setCode(27);
        req.setUserCode(99);
        req.setLimitFlag("F");
        ITalkListResBean empty = new ITalkListResBean();
        empty.setCode(27);
        empty.setResCode(200);
        empty.setiTalkList(new ArrayList<ITalkInfo>());
        // resCode 200 with an empty list leaves nothing cached for the request.
        RequestManager.getInstance().saveResponse(req, empty, true);
        assertNull(cached(req));

        // A page with items but resCode 500 is not kept either.
        ITalkListResBean failed = page(500, "失败的");
        RequestManager.getInstance().saveResponse(req, failed, true);
        assertNull(cached(req));

        RequestManager.getInstance().saveResponse(req, page(200, "留下的"), true);
        ITalkListResBean kept = (ITalkListResBean) cached(req);
        assertEquals("留下的", kept.getiTalkList().get(0).getText());

        // A request for another userCode misses the kept page, so the cache is per user.
        req.setUserCode(100);
        assertNull(cached(req));
    }

    private static ITalkListResBean page(int resCode, String text) {
        ITalkListResBean res = new ITalkListResBean();
        res.setCode(27);
        res.setResCode(resCode);
        ITalkInfo one = new ITalkInfo();
        one.setText(text);
        res.setiTalkList(new ArrayList<ITalkInfo>(Arrays.asList(one)));
        return res;
    }

    /** What the list's first-page lookup answers for that request. */
    private static ResponseBean cached(ITalkListReqBean req) {
        // Single-element arrays let the lambda store its results; answered tells a null reply
        // apart from no reply yet.
        ResponseBean[] got = new ResponseBean[1];
        boolean[] answered = new boolean[1];
        RequestManager.getInstance().sendRequest(req, r -> {
            got[0] = r;
            answered[0] = true;
        });
        // waitFor also runs the main looper while it waits for the reply.
        ITalkScreens.waitFor(() -> answered[0]);
        return got[0];
    }
}
