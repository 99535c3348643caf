/*
 * Starts deleting a long-pressed favorite. Logged-in users get MyFavoriteFragment's delete
 * confirmation for that item's id; everyone else is sent to LoginActivity first.
 */
package com.lanviza.myCollege.activity.uInfo;

import android.view.View;
import android.widget.AdapterView;

import com.lanviza.myCollege.activity.uLogin.LoginActivity;
import com.lanviza.myCollege.bean.iDate.IDateInfo;
import com.lanviza.myCollege.util.IntentUtils;

final class FavoriteItemLongClickListener implements AdapterView.OnItemLongClickListener {

    final MyFavoriteFragment owner;

    FavoriteItemLongClickListener(MyFavoriteFragment fragment) {
        owner = fragment;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View arg1, int position, long arg3) {
        if (owner.adapter != null) {
            // Shifted by one as in FavoriteItemClickListener, since the header sits at position 0.
            IDateInfo date = owner.adapter.getItemAt(position - 1);
            if (owner.activity.isLogin()) {
                owner.confirmDeleteFavorite(date.getId());
            } else {
                IntentUtils.startActivity(owner.activity, LoginActivity.class);
            }
        }

        // Returning true consumes the long press, even when no adapter is set.
        return true;
    }
}
