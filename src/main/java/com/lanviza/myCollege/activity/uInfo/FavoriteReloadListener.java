/*
 * Lets the load view's reload action call MyFavoriteFragment.reloadFavorites.
 */
package com.lanviza.myCollege.activity.uInfo;

import com.lanviza.myCollege.widget.LoadView;

final class FavoriteReloadListener implements LoadView.ReLoadDataListener {

    final MyFavoriteFragment owner;

    FavoriteReloadListener(MyFavoriteFragment myFavoriteFragment) {
        owner = myFavoriteFragment;
    }

    @Override
    public void reLoadData() {
        owner.reloadFavorites();
    }
}
