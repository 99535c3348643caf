/*
 * Filters the city list as the search text changes. Non-blank text hides clearIcon, shows
 * clearButton and searches, while blank text reverses both and reloads the full list.
 */
package com.lanviza.myCollege.activity.iTalk;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.lanviza.myCollege.util.CommonUtils;

/**
 * 搜索框内容改变的监听
 */
final class ToggleCityTextWatcher implements TextWatcher {
    final ToggleCityActivity activity;

    ToggleCityTextWatcher(ToggleCityActivity activity) {
        this.activity = activity;
    }

    public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public void afterTextChanged(Editable s) {
        // Trimmed first, so "  ab " searches for "ab" and spaces alone count as blank.
        String name = s.toString().trim();
        if (!CommonUtils.isBlank(name)) {
            this.activity.clearIcon.setVisibility(View.GONE);
            this.activity.clearButton.setVisibility(View.VISIBLE);
            ToggleCityActivity.searchCities(this.activity, name);
        } else {
            this.activity.clearIcon.setVisibility(View.VISIBLE);
            this.activity.clearButton.setVisibility(View.GONE);
            this.activity.loadCities();
        }
    }
}
