/*
 * Handles the reply to a full reload of MyFavoriteFragment's favorites. Loading indicators stop
 * first. A missing or non-200 reply shows the error view. A non-empty list is cached, replaces the
 * old list and is shown with pull-to-refresh turned on, while an empty list turns load-more off
 * and shows the empty view. Unlike FavoriteFetchCallback, every outcome switches the visible view.
 */
package com.lanviza.myCollege.activity.uInfo;

import com.lanviza.myCollege.api.RequestManager;
import com.lanviza.myCollege.bean.ResponseBean;
import com.lanviza.myCollege.bean.iDate.IDateInfo;
import com.lanviza.myCollege.bean.user.favorites.MyFavoriteListReqBean;
import com.lanviza.myCollege.bean.user.favorites.MyFavoriteListResBean;
import com.lanviza.myCollege.dispatch.ResponseCallback;
import com.lanviza.myCollege.util.CommonUtils;

import java.util.List;

final class FavoriteIDateReloadCallback implements ResponseCallback {

    private final MyFavoriteListReqBean request;
    final MyFavoriteFragment owner;

    FavoriteIDateReloadCallback(MyFavoriteFragment myFavoriteFragment, MyFavoriteListReqBean listReqBean) {
        owner = myFavoriteFragment;
        request = listReqBean;
    }

    @Override
    public void onCallBack(ResponseBean bean) {
        owner.stopListLoading();
        if (bean == null || bean.getResCode() != 200) {
            owner.loadView.showErrorView();
        } else {
            MyFavoriteListResBean resBean = (MyFavoriteListResBean) bean;
            List<IDateInfo> listInfo = resBean.getiDateList();
            if (!CommonUtils.isEmptyList(listInfo)) {
                RequestManager.getInstance().saveResponse(request, resBean, true);
                owner.listView.setPullRefreshEnable(true);
                owner.favorites = listInfo;
                owner.renderList(false, 200, owner.favorites);
                owner.loadView.showDataView();
            } else {
                // With no favorites there is nothing to page past, so load-more stays off while
                // the empty view is shown.
                owner.listView.setPullLoadEnable(false);
                owner.loadView.showEmptyView(null);
            }
        }
    }
}
