/*
 * Receives the cached video favorites for MyFavoriteVideoFragment. With no cached response it
 * requests the first page from the server. Otherwise it replaces the video list with the cached
 * one, shows it, and schedules AutoRefreshRunnable one second later to fetch a fresh copy.
 */
package com.lanviza.myCollege.activity.uInfo;

import android.os.Handler;

import com.lanviza.myCollege.api.CacheCallback;
import com.lanviza.myCollege.bean.ResponseBean;
import com.lanviza.myCollege.bean.user.favorites.MyFavoriteListResBean;

final class FavoriteVideoLoadCallback implements CacheCallback {

    final MyFavoriteVideoFragment owner;

    FavoriteVideoLoadCallback(MyFavoriteVideoFragment myFavoriteVideoFragment) {
        owner = myFavoriteVideoFragment;
    }

    @Override
    public void onResponse(ResponseBean bean) {
        if (bean == null) {
            MyFavoriteVideoFragment.requestFirstPage(owner);
        } else {
            MyFavoriteListResBean resBean = (MyFavoriteListResBean) bean;
            // The cached list replaces whatever videos the fragment held before.
            owner.videos = resBean.getjVideoList();
            owner.listView.setPullRefreshEnable(true);
            MyFavoriteVideoFragment.showList(owner, true, owner.videos);
            owner.loadView.showDataView();
            // refresh from the server shortly after showing the cached list
            (new Handler()).postDelayed(new AutoRefreshRunnable(this), 1000L);
        }
    }
}
