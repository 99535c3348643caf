/*
 * Loads all schools from the database on a background thread into the activity's schoolList,
 * wrapping each as an entity whose first letter comes from its name's pinyin. It then builds a
 * current-school placeholder whose codes are all "location" and sends message 1 to the main
 * handler at once and message 3 one second later.
 */
package com.lanviza.myCollege.activity.uInfo;

import com.lanviza.myCollege.bean.app.school.School;
import com.lanviza.myCollege.bean.listside.SchoEntity;
import com.lanviza.myCollege.database.SchoolDao;
import com.lanviza.myCollege.util.PinyinUtils;

import java.util.ArrayList;
import java.util.List;

final class SchoolLoadThread extends Thread {

    private final SchoListActivity activity;

    SchoolLoadThread(SchoListActivity a) {
        activity = a;
    }

    @Override
    public void run() {
        List<School> schools = new SchoolDao().getAllSchools();
        activity.schoolList = new ArrayList<SchoEntity>();
        for (School school : schools) {
            SchoEntity entity = new SchoEntity();
            entity.setSchoCode(school.getSchoCode());
            entity.setSchoName(school.getSchoName());
            entity.setCityCode(school.getCityCode());
            entity.setProvCode(school.getProvCode());
            // Only the first pinyin character is kept, uppercased; pinyin "beijing" gives "B", and
            // an empty pinyin result would make substring throw.
            entity.setFirstLetter(PinyinUtils.toPinyin(school.getSchoName())
                    .substring(0, 1).toUpperCase());
            activity.schoolList.add(entity);
        }
        // The "location" code marks this row as the locating placeholder, which
        // SchoolItemClickListener answers with a toast instead of selecting it; its first letter
        // holds header text.
        activity.currentSchool = new SchoEntity();
        activity.currentSchool.setCityCode("location");
        activity.currentSchool.setProvCode("location");
        activity.currentSchool.setSchoCode("location");
        activity.currentSchool.setSchoName("location");
        activity.currentSchool.setFirstLetter("定位当前城市");
        // Both assignments above come before message 1, so the handler sees schoolList and
        // currentSchool already set.
        activity.mainHandler.sendEmptyMessage(1);
        activity.mainHandler.sendEmptyMessageDelayed(3, 1000L);
    }
}
