/*
 * Applies an industry choice from the tab menu. When tabIndex is 100, it puts the chosen name on
 * firstTabButton and sets induTypeCode from the matching induTypes entry, or to null for the
 * all-industries item. It then reloads the first page and closes the menu.
 */
package com.lanviza.myCollege.activity.iJob;

import com.lanviza.myCollege.bean.iJob.InduTypeInfo;
import com.lanviza.myCollege.widget.TabMenuView;

/**
 * 行业类型选择时监听
 */
final class IJobTabIndustryMenuListener implements TabMenuView.OnMenuClickListener {

    final IJobTabActivity activity;

	IJobTabIndustryMenuListener(IJobTabActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(String selectedData) {
			String selTypeName = selectedData;
			// The reload and dismiss after the switch run for every tabIndex, not only for 100.
			switch (activity.tabIndex) {
			case 100:
			activity.firstTabButton.setText(selectedData);
			// Any name containing 全部行业 clears the filter. A name with no match in induTypes leaves
			// induTypeCode unchanged.
			if (!selectedData.contains("全部行业")){
			for (InduTypeInfo tempBean : activity.induTypes) {
				if (tempBean.getTypeName().equals(selTypeName)) {
					activity.induTypeCode = tempBean.getInduType();
					break;
				}
			}
			}else{
                activity.induTypeCode = null;
            }
			break;
			}
			activity.loadFirstPage();
			activity.tabMenuView.dismiss();
	}
}
