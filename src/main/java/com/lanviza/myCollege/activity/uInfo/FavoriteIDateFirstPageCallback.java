/*
 * Handles the first-page favorites response. On success it stores the list, enables
 * pull-to-refresh, renders it and shows the data view, then schedules an automatic refresh one
 * second later; a null response triggers a reload.
 */
package com.lanviza.myCollege.activity.uInfo;

import android.os.Handler;

import com.lanviza.myCollege.api.ResponseCallback;
import com.lanviza.myCollege.bean.ResponseBean;
import com.lanviza.myCollege.bean.user.favorites.MyFavoriteListResBean;

final class FavoriteIDateFirstPageCallback implements ResponseCallback {

    final MyFavoriteFragment fragment;

    FavoriteIDateFirstPageCallback(MyFavoriteFragment f) {
        fragment = f;
    }

    @Override
    public void onResponse(ResponseBean response) {
        if (response != null) {
            // The cast assumes the request sent with this callback was a favorites list request.
            MyFavoriteListResBean resBean = (MyFavoriteListResBean) response;
            fragment.favorites = resBean.getiDateList();
            fragment.listView.setPullRefreshEnable(true);
            fragment.renderList(true, 200, fragment.favorites);
            fragment.loadView.showDataView();
            // A no-argument Handler binds to the calling thread's looper, so this callback must
            // run on a thread that has one.
            Handler handler = new Handler();
            handler.postDelayed(new FavoriteAutoRefreshTask(this), 1000L);
        } else {
            // A null response is treated as a failure and the first page is requested again.
            fragment.reloadFavorites();
        }
    }
}
