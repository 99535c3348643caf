/*
 * Handles a click in the parent column of the double tab menu. For tabIndex 200 it finds the post
 * type with the chosen name, records it, filters its sub post types and refills the child column.
 * For 300 it does the same with a province and its cities. Other tabIndex values, and names with
 * no match, change nothing.
 */
package com.lanviza.myCollege.activity.iJob;

import com.lanviza.myCollege.bean.app.school.Province;
import com.lanviza.myCollege.bean.iJob.PostTypeInfo;
import com.lanviza.myCollege.widget.TabMenuView;

/**
 * 职业类型、省份选择时监听
 */
final class IJobTabMenuListener implements TabMenuView.OnMenuClickListener {
    final IJobTabActivity activity;

	IJobTabMenuListener(IJobTabActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(String selectedData) {
		String selTypeName = selectedData;
		switch (activity.tabIndex) {
		case 200:
			// filterSubPostTypes runs first because subPostTypeNames is read right after it to
			// fill the child column.
			for (PostTypeInfo tempBean : activity.postTypes) {
                if (tempBean.getTypeName().equals(selTypeName)) {
                    activity.selectedProvince = selectedData;
                    activity.filterSubPostTypes(tempBean.getPostType());
                    activity.tabMenuView.setChlidData(activity.subPostTypeNames);
                    break;
                }
			}
			break;
		case 300:
			// Mirrors case 200: selectProvince must run before cityNames is read for the child
			// column.
			for (Province temp : activity.provinces) {
				if (temp.getProvName().equals(selTypeName)) {
                    activity.provinceName = selTypeName;
					activity.selectedPostType = selectedData;
					activity.selectProvince(activity.provinceName);
					activity.tabMenuView.setChlidData(activity.cityNames);
					break;
				}
			}
			break;
		}
	}

}
