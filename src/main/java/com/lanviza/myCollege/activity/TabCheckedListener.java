/*
 * Switches the main screen's tab when one of the four bottom radio buttons of BaseTabHostActivity
 * is checked. Each known id logs its Umeng event, shows the TabHost tab with the matching tag and
 * gives that button the checked background through the activity's static radio fields; any other
 * id does nothing. The tag strings here have to equal those BaseTabHostActivity passes to addTab.
 */
package com.lanviza.myCollege.activity;

import android.widget.RadioGroup;

import com.lanviza.myCollege.R;
import com.umeng.analytics.MobclickAgent;

/**
 * 
 * 底下的四个tab的响应
 * <p/>
 */
final class TabCheckedListener implements RadioGroup.OnCheckedChangeListener {

	final BaseTabHostActivity tabActivity;

	TabCheckedListener(final BaseTabHostActivity tabActivity) {
		this.tabActivity = tabActivity;
	}

	@Override
    public final void onCheckedChanged(RadioGroup group, final int checkedId) {
		switch (checkedId) {
		case R.id.main_radio_talk:
			MobclickAgent.onEvent(tabActivity, "school_talk");
			tabActivity.tabHost.setCurrentTabByTag("TAB_ITALK");
			BaseTabHostActivity.talkRadio.setBackgroundResource(R.drawable.tab_radio_checked_bg);
			break;
		case R.id.main_radio_date:
			MobclickAgent.onEvent(tabActivity, "invite_eat");
			tabActivity.tabHost.setCurrentTabByTag("TAB_IDATE");
			BaseTabHostActivity.dateRadio.setBackgroundResource(R.drawable.tab_radio_checked_bg);
			break;
		case R.id.main_radio_job:
			MobclickAgent.onEvent(tabActivity, "apply_job");
			tabActivity.tabHost.setCurrentTabByTag("TAB_IJOB");
			BaseTabHostActivity.jobRadio.setBackgroundResource(R.drawable.tab_radio_checked_bg);
			break;
		case R.id.main_radio_me:
			MobclickAgent.onEvent(tabActivity, "click_i");
			tabActivity.tabHost.setCurrentTabByTag("TAB_I");
			BaseTabHostActivity.meRadio.setBackgroundResource(R.drawable.tab_radio_checked_bg);
			break;
		}
	}
}
