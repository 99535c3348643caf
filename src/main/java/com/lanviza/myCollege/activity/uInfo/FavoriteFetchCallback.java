/*
 * Handles a favorites-list reply for MyFavoriteFragment, and can leave the current view untouched
 * on failure. After the list's loading indicators stop, a 200 reply with entries is cached and
 * replaces the whole favorites list before redrawing. An empty list or a failed reply shows the
 * empty or error view only when the callback is not silent.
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

final class FavoriteFetchCallback implements ResponseCallback {

    private final MyFavoriteListReqBean request;
    /**
     * When true, failed replies and empty results change nothing on screen instead of switching to
     * the error or empty view.
     */
    private final boolean silent;
    final MyFavoriteFragment owner;

    FavoriteFetchCallback(MyFavoriteFragment fragment, MyFavoriteListReqBean request1, boolean isSilent) {
        owner = fragment;
        request = request1;
        silent = isSilent;
    }

    @Override
    public void onCallBack(ResponseBean bean) {
        owner.stopListLoading();
        if (bean != null && bean.getResCode() == 200) {
            MyFavoriteListResBean resBean = (MyFavoriteListResBean) bean;
            List<IDateInfo> favorites = resBean.getiDateList();
            if (!CommonUtils.isEmptyList(favorites)) {
                RequestManager.getInstance().saveResponse(request, resBean, true);
                // Replaced, not appended, so this reply alone becomes the list's content.
                owner.favorites = favorites;
                owner.renderList(false, 200, owner.favorites);
            } else if (!silent) {
                owner.loadView.showEmptyView(null);
            }
        } else if (!silent) {
            owner.loadView.showErrorView();
        }
    }
}
