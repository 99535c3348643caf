/*
 * Turns per-section row counts into starting rows so a list can jump to a section and find the
 * section of a row. For sections A, B, C with counts 2, 0, 3 the starting rows are 0, 2, 2 and
 * mCount is 5.
 */
package com.lanviza.myCollege.widget.listsideBar;

import android.widget.SectionIndexer;

import java.util.Arrays;

/**
 * @Description 分组索引：由各组标题和各组行数算出每组的起始行
 */
public class MySectionIndexer implements SectionIndexer {

	private final String[] mSections;
	/** 每组第一行的位置 */
	private final int[] mPositions;
	/** 总行数 */
	private final int mCount;

	/**
	 * @param sections 各组标题
	 * @param counts 各组的行数，与 sections 一一对应
	 */
	public MySectionIndexer(String[] sections, int[] counts) {
		if (sections == null || counts == null) {
			throw new NullPointerException();
		}
		if (sections.length != counts.length) {
			throw new IllegalArgumentException("The sections and counts arrays must have the same length");
		}
		// The caller's array is kept and trimmed in place, and getSections returns that same
		// array; null titles become empty strings.
		this.mSections = sections;
		mPositions = new int[counts.length];
		int position = 0;
		for (int i = 0; i < counts.length; i++) {
			if (mSections[i] == null) {
				mSections[i] = "";
			} else {
				mSections[i] = mSections[i].trim();
			}
			mPositions[i] = position;
			position += counts[i];
		}
		mCount = position;
	}

	@Override
	public Object[] getSections() {
		return mSections;
	}

	/**
	 * 组的起始行；组号越界时返回 -1
	 */
	@Override
	public int getPositionForSection(int section) {
		if (section < 0 || section >= mSections.length) {
			return -1;
		}
		return mPositions[section];
	}

	/**
	 * 行所在的组；行号越界时返回 -1
	 */
	@Override
	public int getSectionForPosition(int position) {
		if (position < 0 || position >= mCount) {
			return -1;
		}
		// With the example above, row 1 is not a start, so binarySearch gives -2 and the result is
		// 0 (A). Row 2 matches index 1 and the loop moves on to 2 (C).
		int index = Arrays.binarySearch(mPositions, position);
		// 空组与下一组起始行相同，取起始行相同的最后一组
		while (index >= 0 && index + 1 < mPositions.length && mPositions[index + 1] == position) {
			index++;
		}
		// 不是某组的起始行时，binarySearch 返回 -(插入点)-1，所在组为插入点的前一组
		return index >= 0 ? index : -index - 2;
	}
}
