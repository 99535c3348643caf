/*
 * Dispatches every click on the friend search screen: clearing the keyword, switching between the
 * two tabs, opening the city and school pickers, showing the gender chooser and starting a search.
 * Each search runs only from the tab it belongs to.
 */
package com.lanviza.myCollege.activity.iTalk;

import android.content.Intent;
import android.view.View;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.util.CommonUtils;

/**
 * 搜索高校好友主界面点击事件
 */
final class SearchFriendClickListener implements View.OnClickListener {

    final SearchFriendActivity activity;

    SearchFriendClickListener(SearchFriendActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.btn_search_clear:
                this.activity.keywordEdit.setText("");
                break;
            case R.id.bar_tab_menu_friend_search:
                SearchFriendActivity.selectTab(this.activity, this.activity.secondTabButton);
                break;
            case R.id.bar_tab_menu_friend_random:
                SearchFriendActivity.hideSoftKeyboard(this.activity);
                SearchFriendActivity.selectTab(this.activity, this.activity.firstTabButton);
                break;
            case R.id.tv_city_value:
                // Opens the city picker with fromFlag "toggleCity" and request code 102, so
                // picking a city returns here instead of moving on to schools.
                intent = new Intent(this.activity.context, ToggleCityActivity.class);
                intent.putExtra("fromFlag", "toggleCity");
                this.activity.startActivityForResult(intent, 102);
                break;
            case R.id.tv_school_value:
                // With a city already chosen, the school picker opens directly for it. Otherwise
                // the city picker opens first with fromFlag "toggleScho", and
                // ToggleCityItemClickListener then opens the school picker itself. Both are
                // started with request code 101.
                if (!CommonUtils.isBlank(this.activity.cityCode)) {
                    intent = new Intent(this.activity.context, ToggleSchoActivity.class);
                    intent.putExtra("bundle_string", this.activity.cityCode);
                } else {
                    intent = new Intent(this.activity.context, ToggleCityActivity.class);
                    intent.putExtra("fromFlag", "toggleScho");
                }

                this.activity.startActivityForResult(intent, 101);
                break;
            case R.id.tv_city_label:
                // This label opens the gender chooser; SearchFriendGenderListener then writes the
                // chosen gender's text back into the label.
                this.activity.genderChooseView.show();
                break;
            case R.id.btn_do_search:
                // The friend list opens only while the first tab is selected; a press on the other
                // tab is ignored.
                if (this.activity.selectedTab == this.activity.firstTabButton) {
                    SearchFriendActivity.openFriendList(this.activity);
                }
                break;
            case R.id.btn_search:
                // Keyword search runs only while the second tab is selected, and the keyboard is
                // hidden first.
                if (this.activity.selectedTab == this.activity.secondTabButton) {
                    SearchFriendActivity.hideSoftKeyboard(this.activity);
                    SearchFriendActivity.searchByKeyword(this.activity);
                }
                break;
            default:
                break;
        }
    }
}
