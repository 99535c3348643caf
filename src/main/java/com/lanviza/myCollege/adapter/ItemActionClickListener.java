/*
 * Reports a praise tap to the adapter's action listener with the row position and the entity
 * converted to talk info. Visitors without a user go to login; a signed-in user with no action
 * listener set gets no effect.
 */
package com.lanviza.myCollege.adapter;

import android.view.View;

import com.lanviza.myCollege.activity.uLogin.LoginActivity;
import com.lanviza.myCollege.bean.listside.ITalkEntity;
import com.lanviza.myCollege.util.ITalkConverter;
import com.lanviza.myCollege.util.IntentUtils;

final class ItemActionClickListener implements View.OnClickListener {
    final PersonalHomeAdapter adapter;
    private final int position;
    private final ITalkEntity entity;

    ItemActionClickListener(PersonalHomeAdapter adapter, int position, ITalkEntity entity) {
        this.adapter = adapter;
        // Fixed when the listener is created and passed back unchanged, so it names the row as it
        // was bound.
        this.position = position;
        this.entity = entity;
    }

    @Override
    public final void onClick(View v) {
        if (this.adapter.hasUser) {
            if (this.adapter.actionListener != null) {
                this.adapter.actionListener.onPraiseClick(this.position, ITalkConverter.toTalkInfo(this.entity));
            }
        } else {
            IntentUtils.startActivity(this.adapter.context, LoginActivity.class);
        }
    }

}
