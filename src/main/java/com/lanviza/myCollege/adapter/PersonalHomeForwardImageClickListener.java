package com.lanviza.myCollege.adapter;

import android.view.View;

/**
 * Previews the forwarded post's image that a row shows when it is tapped.
 */
final class PersonalHomeForwardImageClickListener implements View.OnClickListener {
    final PersonalHomeAdapter adapter;
    private final String imageUrl;

    PersonalHomeForwardImageClickListener(PersonalHomeAdapter adapter, String imageUrl) {
        this.adapter = adapter;
        this.imageUrl = imageUrl;
    }

    @Override
    public final void onClick(View v) {
        PersonalHomeAdapter.showPreview(this.adapter, this.imageUrl, v);
    }

}
