/*
 * Turns text into toneless lowercase pinyin one character at a time with pinyin4j, keeping other
 * characters unchanged, for sorting and indexing by first letter.
 */
package com.lanviza.myCollege.util;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 汉字转拼音（用于按首字母排序和索引）
 */
public final class PinyinUtils {

	/**
	 * 汉字换成不带声调的小写拼音，其他字符原样保留；多音字取第一个读音
	 */
	public static String toPinyin(String text) {
		// A new format is built on each call, with lowercase output and no tone marks or digits.
		HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
		format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
		format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
		StringBuilder sb = new StringBuilder();
		// text must not be null, since toCharArray would throw.
		for (char c : text.toCharArray()) {
			String[] pinyins = null;
			try {
				// pinyin4j returns null for characters that are not Chinese, so they fall through
				// to the else branch.
				pinyins = PinyinHelper.toHanyuPinyinStringArray(c, format);
			} catch (BadHanyuPinyinOutputFormatCombination e) {
				e.printStackTrace();
			}
			if (pinyins != null && pinyins.length > 0) {
				sb.append(pinyins[0]);
			} else {
				// Non-Chinese characters keep their case, so "Ab中" becomes "Abzhong".
				sb.append(c);
			}
		}
		return sb.toString();
	}
}
