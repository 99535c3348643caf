package com.lanviza.myCollege.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.ImageSpan;

import com.lanviza.myCollege.widget.face.FaceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Face tags in text become image spans; unknown tags stay text. */
@RunWith(RobolectricTestRunner.class)
public class FaceUtilTest {

	@Test
	public void knownFaceTagsBecomeImageSpans() {
		Context context = RuntimeEnvironment.getApplication();
		String text = "早[微笑]好[没有]啊[赞]";
		SpannableString sp = FaceUtil.getInstace().getExpString(context, text);
		ImageSpan[] spans = sp.getSpans(0, sp.length(), ImageSpan.class);
		assertEquals(2, spans.length);
		assertEquals(text.indexOf("[微笑]"), sp.getSpanStart(spans[0]));
		assertEquals(text.indexOf("[微笑]") + 4, sp.getSpanEnd(spans[0]));
		assertEquals(text.indexOf("[赞]"), sp.getSpanStart(spans[1]));
		assertEquals(text, sp.toString());
		assertNull(FaceUtil.getInstace().getExpString(context, " "));
	}
}
