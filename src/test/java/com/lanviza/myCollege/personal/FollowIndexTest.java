/*
 * Checks the letter index of the follow list. follow wraps a nickname in a FolwInfo and passes it
 * through FollowConverter. The first letter it gets decides MyFollowAdapter's sections. The first
 * test covers Chinese, Latin, empty and null names. The second feeds seven names already in letter
 * order, then checks where sections start, which section a row falls in, and the pinned-header
 * state of each row.
 */
package com.lanviza.myCollege.personal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;

import com.lanviza.myCollege.adapter.helper.MyFollowAdapter;
import com.lanviza.myCollege.bean.listside.FolwEntity;
import com.lanviza.myCollege.bean.user.follow.FolwInfo;
import com.lanviza.myCollege.util.FollowConverter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The letter index of the follow list: FollowConverter's letters and the adapter's sections. */
@RunWith(RobolectricTestRunner.class)
public class FollowIndexTest {

	private static FolwEntity follow(String nickName) {
		FolwInfo info = new FolwInfo();
		info.setNickName(nickName);
		// The follow code is only the name's length (0 for null), so each entry gets a code
		// without a backend.
		info.setFolwCode(nickName == null ? 0 : nickName.length());
		return FollowConverter.convert(info);
	}

	@Test
	public void converterIndexesByTheFirstPinyinLetter() {
		assertEquals("A", follow("安娜").getFirstLetter());
		assertEquals("Z", follow("张三").getFirstLetter());
		assertEquals("M", follow("mike").getFirstLetter());
		// An empty name and a null name both fall under '#' rather than a letter.
		assertEquals("#", follow("").getFirstLetter());
		assertEquals("#", follow(null).getFirstLetter());
		assertEquals("安娜", follow("安娜").getNickName());
	}

	@Test
	public void sectionsStartWhereTheLetterChanges() {
		List<FolwEntity> sorted = new ArrayList<FolwEntity>();
		for (String name : new String[] {"安娜", "阿强", "白露", "陈晨", "曹操", "程橙", "周游"}) {
			sorted.add(follow(name));
		}
		MyFollowAdapter adapter = new MyFollowAdapter(RuntimeEnvironment.getApplication(),
				LayoutInflater.from(RuntimeEnvironment.getApplication()), sorted);
		// With letters A,A,B,C,C,C,Z the sections are the distinct letters in order. A starts at
		// row 0, B at 2, C at 3 and Z at 6, so row 5 lies in C, which is section 2.
		assertArrayEquals(new Object[] {"A", "B", "C", "Z"}, adapter.getSections());
		assertEquals(0, adapter.getPositionForSection(0));
		assertEquals(2, adapter.getPositionForSection(1));
		assertEquals(3, adapter.getPositionForSection(2));
		assertEquals(2, adapter.getSectionForPosition(5));
		// a last letter with one follow is a section too
		assertEquals(6, adapter.getPositionForSection(3));
		assertEquals(3, adapter.getSectionForPosition(6));
		// the last row of a section pushes the pinned header up
		assertEquals(2, adapter.getPinnedHeaderState(1));
		assertEquals(1, adapter.getPinnedHeaderState(0));
		assertEquals(2, adapter.getPinnedHeaderState(5));
		assertEquals(1, adapter.getPinnedHeaderState(6));
	}
}
