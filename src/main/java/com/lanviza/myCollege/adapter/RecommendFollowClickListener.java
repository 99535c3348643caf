/*
 * Loads a recommended user's info through UserInfoLoader, passing the signed-in user's code and
 * the row entity's user code. There is no hasUser check, so currentUser must be non-null or the
 * click throws.
 */
package com.lanviza.myCollege.adapter;

import android.view.View;

import com.lanviza.myCollege.bean.listside.RecmdEntity;
import com.lanviza.myCollege.util.UserInfoLoader;

final class RecommendFollowClickListener implements View.OnClickListener {
    final RecommendAdapter adapter;
    private final RecmdEntity entity;

    RecommendFollowClickListener(RecommendAdapter adapter, RecmdEntity entity) {
        this.adapter = adapter;
        // Entity fixed at bind time; its user code is read on each click.
        this.entity = entity;
    }

    @Override
    public final void onClick(View v) {
        UserInfoLoader.getInstance().loadUserInfoWithCurrCode(this.adapter.context,
                this.adapter.currentUser.getUserCode(), this.entity.getUserCode());
    }
}
