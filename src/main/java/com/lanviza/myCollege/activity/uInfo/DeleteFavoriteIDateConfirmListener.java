/*
 * Confirms deleting a favorite. When the dialog reports the button whose tag equals the one given
 * at construction, it shows a progress dialog. It then sends a removal request carrying the stored
 * id and the user's code. DeleteFavoriteIDateCallback handles the reply.
 */
package com.lanviza.myCollege.activity.uInfo;

import com.lanviza.myCollege.bean.iDate.favorite.IDateFavoriteReqBean;
import com.lanviza.myCollege.dialog.DialogButtonListener;
import com.lanviza.myCollege.dispatch.RequestManager;
import com.lanviza.myCollege.widget.MyProgress;

final class DeleteFavoriteIDateConfirmListener implements DialogButtonListener {

    final MyFavoriteFragment owner;
    private final String expectedTag;
    private final Integer iDateId;

    DeleteFavoriteIDateConfirmListener(MyFavoriteFragment myFavoriteFragment, String expectTag, Integer id) {
        owner = myFavoriteFragment;
        expectedTag = expectTag;
        iDateId = id;
    }

    @Override
    public void onBtnClick(String tag) {
        // Any other tag does nothing, so the dialog's other button closes it without a request.
        if (expectedTag.equals(tag)) {
            // This progress dialog is hidden by DeleteFavoriteIDateCallback when the reply arrives.
            MyProgress.onCreate().show(owner.activity, "正在删除，请稍后...", true);
            IDateFavoriteReqBean reqBean = new IDateFavoriteReqBean();
            reqBean.setCode(64);
            reqBean.setIsAdd("F");
            reqBean.setiDateId(iDateId);
            reqBean.setUserCode(owner.userInfo.getUserCode());
            // The id goes to the reply handler as well, so it can find and drop the matching entry
            // from the fragment's list.
            RequestManager.getInstance().sendRequest(reqBean, new DeleteFavoriteIDateCallback(this, iDateId));
        }
    }
}
