package com.lanviza.myCollege.adapter;

import android.view.View;

/**
 * Passes a tap on a link to PersonalHomeAdapter.handleTextClick with the bound text.
 */
final class PersonalHomeLinkActionListener implements View.OnClickListener {
    final PersonalHomeAdapter adapter;
    private final String text;

    PersonalHomeLinkActionListener(PersonalHomeAdapter adapter, String text) {
        this.adapter = adapter;
        this.text = text;
    }

    @Override
    public final void onClick(View v) {
        PersonalHomeAdapter.showPreview(this.adapter, this.text, v);
    }

}
