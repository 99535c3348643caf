/*
 * Reacts to edits of the school search box. Non-blank text shows the search button and starts a
 * search. Blank text shows the clear button, hides and empties the search result list and its
 * adapter, and loads schools again when the displayed list is empty.
 */
package com.lanviza.myCollege.activity.uInfo;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.lanviza.myCollege.util.CommonUtils;

final class SchoolSearchWatcher implements TextWatcher {

    private final SchoListActivity activity;

    SchoolSearchWatcher(SchoListActivity a) {
        activity = a;
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString().trim();
        // The text is trimmed first, so input of only spaces counts as blank.
        if (!CommonUtils.isBlank(text)) {
            activity.clearButton.setVisibility(View.GONE);
            activity.searchButton.setVisibility(View.VISIBLE);
            SchoListActivity.startSearch(activity, text);
            return;
        }
        activity.clearButton.setVisibility(View.VISIBLE);
        activity.searchButton.setVisibility(View.GONE);
        activity.listView.setVisibility(View.GONE);
        if (activity.searchAdapter != null) {
            activity.searchAdapter.setSchools(null);
            activity.searchAdapter.notifyDataSetChanged();
            SchoListActivity.clearSearchAdapter(activity);
        }
        activity.listView.setAdapter(null);
        if (activity.searchResults != null) {
            activity.searchResults.clear();
        }
        // searchResults becomes null until SchoolFilterThread publishes a fresh list on the next
        // search.
        activity.searchResults = null;
        // Loads again only when nothing is displayed, so an existing full list is kept as it is.
        if (CommonUtils.isEmptyList(activity.displaySchools)) {
            activity.loadSchools();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
