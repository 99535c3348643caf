/*
 * Starts the forward screen for one post, handing over the entity as the bean, when the adapter
 * has a user; otherwise it opens the login screen instead.
 */
package com.lanviza.myCollege.adapter;

import android.view.View;

import com.lanviza.myCollege.activity.iTalk.ITalkForwardActivity;
import com.lanviza.myCollege.activity.uLogin.LoginActivity;
import com.lanviza.myCollege.bean.listside.ITalkEntity;
import com.lanviza.myCollege.util.IntentUtils;

final class ForwardClickListener implements View.OnClickListener {
    final PersonalHomeAdapter adapter;
    private final ITalkEntity entity;

    ForwardClickListener(PersonalHomeAdapter adapter, ITalkEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public final void onClick(View v) {
        // The adapter's flag is read on each click rather than fixed when the row was bound.
        if (this.adapter.hasUser) {
            IntentUtils.startActivityWithBean(this.adapter.context, ITalkForwardActivity.class, this.entity);
        } else {
            IntentUtils.startActivity(this.adapter.context, LoginActivity.class);
        }
    }

}
