/*
 * Orders school entries by their first-letter string with case-sensitive String comparison; both
 * arguments must be SchoEntity objects or the cast throws, and a null letter on the first argument
 * throws as well.
 */
package com.lanviza.myCollege.activity.uInfo;

import com.lanviza.myCollege.bean.listside.SchoEntity;

import java.util.Comparator;

public final class SchoolLetterComparator implements Comparator<Object> {

    private final SchoListActivity activity;

    public SchoolLetterComparator(SchoListActivity schoListActivity) {
        activity = schoListActivity;
    }

    public int compare(Object o1, Object o2) {
        SchoEntity s1 = (SchoEntity) o1;
        SchoEntity s2 = (SchoEntity) o2;
        return s1.getFirstLetter().compareTo(s2.getFirstLetter());
    }
}
