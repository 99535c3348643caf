/*
 * Orders FolwEntity objects by the natural String order of their first letters, so an entity under
 * "A" sorts before one under "B".
 */
package com.lanviza.myCollege.activity.iTalk;

import com.lanviza.myCollege.bean.listside.FolwEntity;

import java.util.Comparator;

public final class FirstLetterComparator implements Comparator<Object> {
	final AtUserListActivity activity;

	public FirstLetterComparator(AtUserListActivity activity) {
		this.activity = activity;
	}

	@Override
	public int compare(Object obj1, Object obj2) {
		FolwEntity entity1 = (FolwEntity) obj1;
		FolwEntity entity2 = (FolwEntity) obj2;
		
		// Both arguments must be FolwEntity objects with a non-null first letter, or the cast or
		// compareTo throws.
		return entity1.getFirstLetter().compareTo(entity2.getFirstLetter());
	}
}
