/*
 * Orders follow list entries by their first-letter string, so that MyFolwActivity can group its
 * sorted entries under letter headers.
 */
package com.lanviza.myCollege.activity.user;

import com.lanviza.myCollege.bean.listside.FolwEntity;

import java.util.Comparator;

/* 按首字母进行排序 */
public final class FolwEntityComparator implements Comparator<Object> {

	final MyFolwActivity activity;

	/* 构造函数 */
	public FolwEntityComparator(MyFolwActivity activity) {
		this.activity = activity;
	}

	@Override
	public final int compare(Object lhs, Object rhs) {
		FolwEntity entity1 = ((FolwEntity) lhs);
		FolwEntity entity2 = ((FolwEntity) rhs);
		// Ordering is plain String comparison by char code, so "A" sorts before "B" and uppercase
		// before lowercase.
		return entity1.getFirstLetter().compareTo(entity2.getFirstLetter());
	}

}
