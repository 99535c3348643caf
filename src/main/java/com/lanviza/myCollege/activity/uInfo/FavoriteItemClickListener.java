/*
 * Opens the detail of a tapped favorite. The list position is shifted by one to index the adapter,
 * and the item's id is passed to MyFavoriteFragment.showIDateDetail.
 */
package com.lanviza.myCollege.activity.uInfo;

import android.view.View;
import android.widget.AdapterView;

import com.lanviza.myCollege.bean.iDate.IDateInfo;

final class FavoriteItemClickListener implements AdapterView.OnItemClickListener {

    final MyFavoriteFragment owner;

    FavoriteItemClickListener(MyFavoriteFragment myFavoriteFragment) {
        owner = myFavoriteFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // With no adapter, nothing has been rendered yet, so taps are ignored.
        if (owner.adapter != null) {
            // the list header takes position 0
            IDateInfo date = owner.adapter.getItemAt(position - 1);
            owner.showIDateDetail(date.getId());
        }
    }
}
