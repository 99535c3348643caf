package com.lanviza.myCollege.activity.uInfo;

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
        // One result list is reused between searches; it is complete when message 2 is sent.
        if (activity.searchResults == null) {
            activity.searchResults = new ArrayList<>();
        } else {
            activity.searchResults.clear();
        }
        // The keyword is matched literally, not as a regular expression
        Pattern pattern = Pattern.compile(Pattern.quote(keyword));
        // Keeps every school whose name contains the keyword anywhere, with case counting.
        for (SchoEntity entity : activity.schoolList) {
            if (pattern.matcher(entity.getSchoName()).find()) {
                activity.searchResults.add(entity);
            }
        }
        activity.mainHandler.sendEmptyMessage(2);
    }
}
