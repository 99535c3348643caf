package com.lanviza.myCollege.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PinyinUtilsTest {

	/** The school and city lists index each name by the upper-cased first letter of its pinyin. */
	private static String indexLetter(String name) {
		return PinyinUtils.toPinyin(name).substring(0, 1).toUpperCase();
	}

	@Test
	public void indexLetterIsFirstPinyinLetter() {
		assertEquals("beijingdaxue", PinyinUtils.toPinyin("北京大学"));
		assertEquals("B", indexLetter("北京大学"));
		assertEquals("S", indexLetter("上海"));
		assertEquals("G", indexLetter("广州"));
	}

	@Test
	public void otherCharactersAreKept() {
		assertEquals("abc1", PinyinUtils.toPinyin("abc1"));
		assertEquals("A", indexLetter("abc"));
	}
}
