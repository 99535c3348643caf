/*
 * Opens the post detail screen in praise mode for one post when the adapter has a user, or the
 * login screen otherwise. The bundle holds the mode under "bundle_string" and the entity under
 * "bundle_serializable".
 */
package com.lanviza.myCollege.adapter;

import android.os.Bundle;
import android.view.View;

import com.lanviza.myCollege.activity.iTalk.ITalkDetailActivity;
import com.lanviza.myCollege.activity.uLogin.LoginActivity;
import com.lanviza.myCollege.bean.listside.ITalkEntity;
import com.lanviza.myCollege.util.IntentUtils;

final class PraiseClickListener implements View.OnClickListener {
    final PersonalHomeAdapter adapter;
    private final ITalkEntity entity;

    PraiseClickListener(PersonalHomeAdapter adapter, ITalkEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public final void onClick(View v) {
        if (this.adapter.hasUser) {
            // Same keys as CommentClickListener, which sends "eval" instead.
            Bundle bundle = new Bundle();
            bundle.putString("bundle_string", "praise");
            bundle.putSerializable("bundle_serializable", this.entity);
            IntentUtils.startActivityWithExtras(this.adapter.context, ITalkDetailActivity.class, bundle);
        } else {
            // Without a user nothing about the post is passed on.
            IntentUtils.startActivity(this.adapter.context, LoginActivity.class);
        }
    }

}
