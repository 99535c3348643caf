/*
 * Orders CityEntity objects by comparing their first-letter values, for sorting the city list into
 * letter groups.
 */
package com.lanviza.myCollege.activity.iTalk;

import com.lanviza.myCollege.bean.listside.CityEntity;

import java.util.Comparator;

/**
 * 城市列表首字母索引排序
 */
public final class CityFirstLetterComparator implements Comparator<Object> {
	final ToggleCityActivity activity;

	public CityFirstLetterComparator(ToggleCityActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final int compare(Object arg0, Object arg1) {
		// Both arguments must be CityEntity instances; any other type makes the cast throw
		// ClassCastException.
		return ((CityEntity)arg0).getFirstLetter().compareTo(((CityEntity)arg1).getFirstLetter());
	}
}
