/*
 * Opens a post's detail for a signed-in user, or the login screen otherwise. When the entity has a
 * forward id, the adapter's requestDetail is called with that id; otherwise openDetail receives
 * the entity itself.
 */
package com.lanviza.myCollege.adapter;

import android.view.View;

import com.lanviza.myCollege.activity.uLogin.LoginActivity;
import com.lanviza.myCollege.bean.listside.ITalkEntity;
import com.lanviza.myCollege.util.IntentUtils;

final class ForwardOrDetailClickListener implements View.OnClickListener {

    final PersonalHomeAdapter adapter;
    private final ITalkEntity entity;

    ForwardOrDetailClickListener(PersonalHomeAdapter adapter, ITalkEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public final void onClick(View v) {
        if (this.adapter.hasUser) {
            // Only null decides the branch, so an empty forward id still goes to requestDetail.
            if (this.entity.getForwdId() != null) {
                PersonalHomeAdapter.requestDetail(this.adapter, this.entity.getForwdId());
            } else {
                PersonalHomeAdapter.openDetail(this.adapter, this.entity);
            }
        } else {
            IntentUtils.startActivity(this.adapter.context, LoginActivity.class);
        }
    }

}
