package com.lanviza.myCollege.italk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.widget.TextView;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.api.RequestManager;
import com.lanviza.myCollege.bean.ResponseBean;
import com.lanviza.myCollege.bean.iTalk.ITalkInfo;
import com.lanviza.myCollege.bean.iTalk.list.ITalkListReqBean;
import com.lanviza.myCollege.bean.iTalk.list.ITalkListResBean;
import com.lanviza.myCollege.bean.listside.ITalkEntity;
import com.lanviza.myCollege.bean.user.UserInfo;
import com.lanviza.myCollege.util.ITalkConverter;
import com.lanviza.myCollege.util.MentionHighlighter;
import com.lanviza.myCollege.widget.face.FaceUtil;
import com.lanviza.myCollege.widget.iTalk.ITalkRangeView;
import com.lanviza.myCollege.widget.iTalk.ITalkTypeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The rules the iTalk jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class ITalkRulesTest {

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
        MentionHighlighter.getInstance().highlightMentions(tv, new SpannableString("你好@小明，还有@小红和@路人"),
                Arrays.asList(named("小明"), named("小红")), clicked::add);

        Spanned text = (Spanned) tv.getText();
        ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, spans.length);
        List<String> covered = new ArrayList<String>();
        for (ClickableSpan s : spans) {
            covered.add(text.subSequence(text.getSpanStart(s), text.getSpanEnd(s)).toString());
            s.onClick(tv);
        }
        assertTrue(covered.containsAll(Arrays.asList("@小明", "@小红")));
        assertTrue(clicked.containsAll(Arrays.asList("小明", "小红")));
    }

    @Test
    public void knownFaceTagsBecomeImagesAndOthersStayText() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        SpannableString s = FaceUtil.getInstace().getExpString(a, "早[微笑]，[没有这个]");
        ImageSpan[] faces = s.getSpans(0, s.length(), ImageSpan.class);
        assertEquals(1, faces.length);
        assertEquals("[微笑]", s.subSequence(s.getSpanStart(faces[0]), s.getSpanEnd(faces[0])).toString());
        assertNull(FaceUtil.getInstace().getExpString(a, " "));
    }

    @Test
    public void converterKeepsThePostAndStartsPlaybackAfresh() {
        ITalkInfo info = new ITalkInfo();
        info.setId(7);
        info.setType("S");
        info.setText("一段语音");
        info.setMediaUrl("http://localhost/files/a.amr");
        info.setAudioDur(12);
        info.setForwdId(3);
        ITalkEntity e = ITalkConverter.toTalkEntity(info);
        assertEquals(Integer.valueOf(7), e.getId());
        assertEquals("http://localhost/files/a.amr", e.getMediaUrl());
        assertFalse(e.isChecked());
        assertEquals(0, e.getProgress());
        e.setChecked(true);
        ITalkInfo back = ITalkConverter.toTalkInfo(e);
        assertEquals("一段语音", back.getText());
        assertEquals(Integer.valueOf(12), back.getAudioDur());
        assertEquals(Integer.valueOf(3), back.getForwdId());
    }

    @Test
    public void typeAndRangeChoicesReachTheirListenersAndClose() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> chosen = new ArrayList<String>();
        ITalkTypeView type = new ITalkTypeView(a, a.getWindow().getDecorView());
        type.setOnMediaChooseListener(chosen::add);
        for (int id : new int[]{R.id.pop_type_text, R.id.pop_type_image, R.id.pop_type_video, R.id.pop_type_audio}) {
            type.show();
            type.getContentView().findViewById(id).performClick();
            assertFalse(type.isShowing());
        }
        assertEquals(Arrays.asList("T", "P", "V", "S"), chosen);

        ITalkRangeView range = new ITalkRangeView(a, a.getWindow().getDecorView());
        List<String> ranges = new ArrayList<String>();
        range.setOnRangeChooseListener(new ITalkRangeView.OnRangeChooseListener() {
            @Override
            public void visableAll() {
                ranges.add("all");
            }

            @Override
            public void visableFirend() {
                ranges.add("friends");
            }
        });
        range.show();
        range.getContentView().findViewById(R.id.pop_range_secret).performClick();
        range.show();
        range.getContentView().findViewById(R.id.select_cancel_text).performClick();
        assertEquals(Arrays.asList("friends"), ranges);
        assertFalse(range.isShowing());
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
        RequestManager.getInstance().saveResponse(req, empty, true);
        assertNull(cached(req));

        ITalkListResBean failed = page(500, "失败的");
        RequestManager.getInstance().saveResponse(req, failed, true);
        assertNull(cached(req));

        RequestManager.getInstance().saveResponse(req, page(200, "留下的"), true);
        ITalkListResBean kept = (ITalkListResBean) cached(req);
        assertEquals("留下的", kept.getiTalkList().get(0).getText());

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
        ResponseBean[] got = new ResponseBean[1];
        boolean[] answered = new boolean[1];
        RequestManager.getInstance().sendRequest(req, r -> {
            got[0] = r;
            answered[0] = true;
        });
        ITalkScreens.waitFor(() -> answered[0]);
        return got[0];
    }
}
