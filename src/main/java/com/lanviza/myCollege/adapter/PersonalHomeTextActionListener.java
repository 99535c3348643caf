package com.lanviza.myCollege.adapter;

import android.view.View;

/**
 * Passes a tap on a row's text to PersonalHomeAdapter.handleTextClick with the bound text.
 */
final class PersonalHomeTextActionListener implements View.OnClickListener {

    final PersonalHomeAdapter adapter;
    private final String text;

    PersonalHomeTextActionListener(PersonalHomeAdapter adapter, String text) {
        this.adapter = adapter;
        this.text = text;
    }

    @Override
    public final void onClick(View v) {
        PersonalHomeAdapter.showPreview(this.adapter, this.text, v);
    }

}
