/*
 * Handles the reply to a next-page request for MyFavoriteFragment. After the loading indicators
 * stop, a 200 reply with entries is appended to the favorites and the list is redrawn. An empty
 * page turns load-more off. A missing or failed reply shows a toast and keeps the data view.
 */
package com.lanviza.myCollege.activity.uInfo;

import android.widget.Toast;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.api.RequestManager;
import com.lanviza.myCollege.bean.ResponseBean;
import com.lanviza.myCollege.bean.iDate.IDateInfo;
import com.lanviza.myCollege.bean.user.favorites.MyFavoriteListReqBean;
import com.lanviza.myCollege.bean.user.favorites.MyFavoriteListResBean;
import com.lanviza.myCollege.dispatch.ResponseCallback;
import com.lanviza.myCollege.util.CommonUtils;
import com.lanviza.myCollege.widget.MyToast;

import java.util.List;

final class FavoriteLoadMoreCallback implements ResponseCallback {

    private final MyFavoriteListReqBean request;
    final MyFavoriteFragment owner;

    FavoriteLoadMoreCallback(MyFavoriteFragment myFavoriteFragment, MyFavoriteListReqBean listReqBean) {
        owner = myFavoriteFragment;
        request = listReqBean;
    }

    @Override
    public void onCallBack(ResponseBean bean) {
        owner.stopListLoading();
        if (bean != null && bean.getResCode() == 200) {
            MyFavoriteListResBean resBean = (MyFavoriteListResBean) bean;
            List<IDateInfo> listInfo = resBean.getiDateList();
            if (!CommonUtils.isEmptyList(listInfo)) {
                owner.listView.setPullRefreshEnable(true);
                owner.favorites.addAll(listInfo);
                owner.renderList(false, 200, owner.favorites);
                // Only a page of 20 or more entries is saved to the cache; a final page of 7
                // entries, for example, is shown but not saved.
                if (listInfo.size() >= 20) {
                    RequestManager.getInstance().saveResponse(request, resBean, false);
                }
            } else {
                // An empty page disables the load-more gesture, so the list stops asking for
                // further pages.
                owner.listView.setPullLoadEnable(false);
                owner.loadView.showDataView();
            }
        } else {
            MyToast.makeText(owner.activity, owner.getString(R.string.tMsg_load_more_failure), Toast.LENGTH_SHORT);
            // Keeping the data view leaves the entries already loaded visible after the failure.
            owner.loadView.showDataView();
        }
    }
}
