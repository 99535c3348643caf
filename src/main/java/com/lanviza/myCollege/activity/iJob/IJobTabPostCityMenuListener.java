/*
 * Handles a click in the child column of the double tab menu. It maps the chosen sub post type or
 * city name to postTypeCode or postCityCode and writes the name on the matching tab button. It
 * then closes the menu and reloads the first page with the new filter.
 */
package com.lanviza.myCollege.activity.iJob;

import com.lanviza.myCollege.bean.app.school.City;
import com.lanviza.myCollege.bean.iJob.PostTypeInfo;
import com.lanviza.myCollege.widget.TabMenuView;

final class IJobTabPostCityMenuListener implements TabMenuView.OnMenuClickListener {
    final IJobTabActivity activity;

	IJobTabPostCityMenuListener(IJobTabActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(String selectedData) {
		String selTypeName = selectedData;
		switch (activity.tabIndex) {
		case 200:// 职业
			// 全部职业 clears the post type filter with null. Any other name with no match in
			// subPostTypes keeps the previous code.
			if (!selectedData.equals("全部职业")) {
				for (PostTypeInfo tempBean : activity.subPostTypes) {
					if (tempBean.getTypeName().equals(selTypeName)) {
						activity.postTypeCode = tempBean.getPostType();
						break;
					}
				}
			} else {
				activity.postTypeCode = null;
			}
			activity.secondTabButton.setText(selTypeName);
			break;
		case 300:// 省市
			// 全国 clears the city filter. Any other name is matched against cities, and a name not
			// found keeps the previous postCityCode.
			if (!selectedData.equals("全国")) {
				for (City tempBean : activity.cities) {
					if (tempBean.getCityName().equals(selTypeName)) {
						activity.postCityCode = tempBean.getCityCode();
						break;
					}
				}
			} else {
				activity.postCityCode = null;
			}
			activity.thirdTabButton.setText(selTypeName);
			break;
		}
		// Dismiss and reload run for every tabIndex, so the list is fetched again even when
		// neither case matched.
		activity.tabMenuView.dismiss();
		activity.loadFirstPage();
	}
}
