/*
 * Receives the cached favorites list for MyFavoriteFragment. With no cached response it falls back
 * to a full reload; otherwise it turns on pull-to-refresh, adds the cached entries and shows the
 * list.
 */
package com.lanviza.myCollege.activity.uInfo;

import com.lanviza.myCollege.api.CacheCallback;
import com.lanviza.myCollege.bean.ResponseBean;
import com.lanviza.myCollege.bean.iDate.IDateInfo;
import com.lanviza.myCollege.bean.user.favorites.MyFavoriteListResBean;

import java.util.List;

final class CachedFavoriteCallback implements CacheCallback {

    final MyFavoriteFragment owner;

    CachedFavoriteCallback(MyFavoriteFragment myFavoriteFragment) {
        owner = myFavoriteFragment;
    }

    @Override
    public void onResponse(ResponseBean bean) {
        if (bean == null) {
            owner.reloadFavorites();
        } else {
            MyFavoriteListResBean resBean = (MyFavoriteListResBean) bean;
            List<IDateInfo> resIDates = resBean.getiDateList();
            owner.listView.setPullRefreshEnable(true);
            // Entries are appended rather than replacing the list, so anything already in
            // favorites stays in front of the cached items.
            owner.favorites.addAll(resIDates);
            owner.renderList(true, 200, owner.favorites);
            owner.loadView.showDataView();
        }
    }
}
