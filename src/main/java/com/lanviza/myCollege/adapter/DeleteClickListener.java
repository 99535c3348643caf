/*
 * Passes a row's post, converted to talk info, to the adapter's item listener through
 * onDetailClick, with no login check.
 */
package com.lanviza.myCollege.adapter;

import android.view.View;

import com.lanviza.myCollege.bean.listside.ITalkEntity;
import com.lanviza.myCollege.util.ITalkConverter;

final class DeleteClickListener implements View.OnClickListener {
    final PersonalHomeAdapter adapter;
    private final ITalkEntity entity;

    DeleteClickListener(PersonalHomeAdapter adapter, ITalkEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public final void onClick(View v) {
        // Without a registered item listener the click does nothing.
        if (this.adapter.itemListener != null) {
            this.adapter.itemListener.onDetailClick(ITalkConverter.toTalkInfo(this.entity));
        }

    }
}
