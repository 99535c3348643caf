/*
 * Dispatches clicks on the job video screen by view id. The three filter tabs open the shared
 * tabMenuView with industry, post type or province and city choices. The publish button leads to
 * the video release screen, and the search button opens VideoSearchActivity. Each tab first writes
 * its code (100, 200 or 300) into activity.tabIndex, which the menu listeners read later to decide
 * which filter a chosen item sets. A tab whose data list is empty passes a load-failure message to
 * MyToast instead of opening a menu.
 */
package com.lanviza.myCollege.activity.iJob;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.activity.uLogin.LoginActivity;
import com.lanviza.myCollege.bean.iJob.InduTypeInfo;
import com.lanviza.myCollege.util.CommonUtils;
import com.lanviza.myCollege.util.FileUtils;
import com.lanviza.myCollege.util.IntentUtils;
import com.lanviza.myCollege.widget.MyToast;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

final class IJobTabClickHandler implements View.OnClickListener {

	final IJobTabActivity activity;

	IJobTabClickHandler(IJobTabActivity  tabActivity) {
		this.activity = tabActivity;
	}

	@Override
	public final void onClick(View view) {
		switch (view.getId()) {
		case R.id.job_video_first_tab:
			// 行业类型
			 activity.tabIndex = 100;
			 // tabIndex 100 is the value IJobTabIndustryMenuListener checks. The menu items are
			 // the type names in induTypes order, and the current button text is passed as the
			 // present selection.
			 if (!CommonUtils.isEmptyList(activity.induTypes)) {
				 List<String> induTypeNames = new ArrayList<String>();
				 for (InduTypeInfo tempBean : activity.induTypes) {
					 induTypeNames.add(tempBean.getTypeName());
				 }
				String selTypeName = activity.firstTabButton.getText().toString();
				activity.tabMenuView.showSingleMenu(selTypeName, induTypeNames,
						activity.firstTabButton, true);
			 } else {
				 MyToast.makeText(activity.activityContext,"行业类型加载失败", 
						Toast.LENGTH_SHORT);
			 }
			break;
		case R.id.job_video_second_tab:
			// 职业类型
			activity.tabIndex = 200;
			// selectedProvince is the field IJobTabMenuListener fills with the chosen post type
			// name in its case 200, so here it holds this tab's last parent choice.
			if (!CommonUtils.isEmptyList(activity.postTypeNames)) {
				activity.tabMenuView.showDoubleMenu(activity.selectedProvince,
						activity.postTypeNames, activity.subPostTypeNames,
						activity.secondTabButton);
			} else {
				MyToast.makeText(activity.activityContext,
								"职业类型加载失败", Toast.LENGTH_SHORT);
			}
			break;
		case R.id.job_video_third_tab:
			// 省市
			activity.tabIndex = 300;
			// Both provinces and cities must be non-empty. selectedPostType is the field
			// IJobTabMenuListener fills with the chosen province name in its case 300.
			if (!CommonUtils.isEmptyList(activity.provinces)
					&& !CommonUtils.isEmptyList(activity.cities)) {
				activity.tabMenuView.showDoubleMenu(activity.selectedPostType,
						activity.provinceNames, activity.cityNames,
						activity.thirdTabButton);
			} else {
				MyToast.makeText(activity.activityContext,
						"省市加载失败", Toast.LENGTH_SHORT);
			}
			break;
		case R.id.btn_general_right:// 发视频
			// The storage check comes first and breaks out early, so neither the login check nor
			// the release screen is reached without a mounted SD card.
			if (!FileUtils.isSdcardMounted()) {
				MyToast.makeText(activity.activityContext,
						activity.getString(R.string.tMsg_sdcard_not_mounted), Toast.LENGTH_SHORT);
				break;
			}
			// A logged-in user gets an analytics event and the release screen, started for a
			// result with request code 0. Anyone else is sent to LoginActivity.
			if (activity.isLogin()) {
				MobclickAgent.onEvent(activity.activityContext, "apply_job_release");
				Intent intent = new Intent(activity.activityContext, VideoReleaseActivity.class);
				activity.startActivityForResult(intent, 0);
			} else {
				IntentUtils.startActivity(activity.activityContext, LoginActivity.class);
			}
			break;
        // Search has no precondition.
        case  R.id.activity_top_bar_right_button:// 搜索
                    IntentUtils.startActivity(activity.activityContext, VideoSearchActivity.class);
            break;
        default:
            break;
		}
	}
}
