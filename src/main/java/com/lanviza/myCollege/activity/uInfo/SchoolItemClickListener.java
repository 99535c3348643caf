/*
 * Handles taps on the school lists. In a plain ListView the tap selects the entry at that position
 * in searchResults. In the other list, entries whose code is "failure", "success" or "location"
 * act as locating-status rows that retry locating or show a toast instead of selecting; every
 * other entry is selected.
 */
package com.lanviza.myCollege.activity.uInfo;

import android.widget.Toast;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lanviza.myCollege.bean.app.school.School;
import com.lanviza.myCollege.bean.listside.SchoEntity;
import com.lanviza.myCollege.widget.MyToast;

final class SchoolItemClickListener implements AdapterView.OnItemClickListener {

    private final SchoListActivity activity;

    SchoolItemClickListener(SchoListActivity a) {
        activity = a;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        School selected;
        // Only an exact ListView takes this branch; any subclass of ListView uses displaySchools
        // instead.
        if (parent.getClass().equals(ListView.class)) {
            selected = activity.searchResults.get(position);
        } else {
            SchoEntity entity = activity.displaySchools.get(position);
            selected = entity;
            String code = entity.getSchoCode();
            // The constant comes first so a null code falls through to selection; "failure"
            // retries locating while "success" and "location" only show a toast.
            if ("failure".equals(code)) {
                SchoListActivity.relocate(activity);
                return;
            }
            if ("success".equals(code)) {
                MyToast.makeText(activity.context23, "已定位成功，请选择学校", Toast.LENGTH_SHORT);
                return;
            }
            if ("location".equals(code)) {
                MyToast.makeText(activity.context23, "正在定位中，请选择学校", Toast.LENGTH_SHORT);
                return;
            }
        }
        SchoListActivity.selectSchool(activity, selected);
    }
}
