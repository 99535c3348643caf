/*
 * Handles the server reply to a favorite deletion. The progress dialog is hidden whatever the
 * outcome. On a 200 reply, the first favorite whose id matches the deleted one is removed and the
 * list is redrawn.
 */
package com.lanviza.myCollege.activity.uInfo;

import com.lanviza.myCollege.bean.ResponseBean;
import com.lanviza.myCollege.bean.iDate.IDateInfo;
import com.lanviza.myCollege.dispatch.ResponseCallback;
import com.lanviza.myCollege.widget.MyProgress;

final class DeleteFavoriteIDateCallback implements ResponseCallback {

    private final Integer iDateId;
    final DeleteFavoriteIDateConfirmListener owner;

    DeleteFavoriteIDateCallback(DeleteFavoriteIDateConfirmListener confirmListener, Integer id) {
        owner = confirmListener;
        iDateId = id;
    }

    @Override
    public void onCallBack(ResponseBean bean) {
        MyProgress.onCreate().hide();
        if (bean != null && bean.getResCode() == 200) {
            for (IDateInfo date : owner.owner.favorites) {
                if (date.getId().compareTo(iDateId) == 0) {
                    owner.owner.favorites.remove(date);
                    // Breaking right after the removal ends the for-each loop before it steps
                    // again over the changed list, so at most one entry is removed.
                    break;
                }
            }
            owner.owner.renderList(false, 200, owner.owner.favorites);
        }
    }
}
