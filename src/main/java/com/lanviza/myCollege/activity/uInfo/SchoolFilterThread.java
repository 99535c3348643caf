package com.lanviza.myCollege.activity.uInfo;

import com.lanviza.myCollege.bean.app.school.School;
import com.lanviza.myCollege.bean.listside.SchoEntity;

import java.util.ArrayList;
import java.util.regex.Pattern;

final class SchoolFilterThread extends Thread {

    private final SchoListActivity activity;
    private final String keyword;

    SchoolFilterThread(SchoListActivity a, String keyword) {
        activity = a;
        this.keyword = keyword;
    }

    @Override
    public void run() {
        // Each search fills its own list, which is published complete before message 2 is sent.
        ArrayList<School> results = new ArrayList<>();
        // The keyword is matched literally, not as a regular expression
        Pattern pattern = Pattern.compile(Pattern.quote(keyword));
        // Keeps every school whose name contains the keyword anywhere, with case counting.
        for (SchoEntity entity : activity.schoolList) {
            if (pattern.matcher(entity.getSchoName()).find()) {
                results.add(entity);
            }
        }
        activity.searchResults = results;
        activity.mainHandler.sendEmptyMessage(2);
    }
}
