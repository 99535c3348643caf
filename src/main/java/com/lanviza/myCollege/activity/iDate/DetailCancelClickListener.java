/*
 * A dialog button handler for IDateDetailActivity. Only when the pressed label equals the text
 * given at construction does it show a progress indicator and send a cancel request. The request
 * is built from the activity's dateInfo and userInfo, and the reply goes to the activity's
 * profileListener.
 */
package com.lanviza.myCollege.activity.iDate;

import com.lanviza.myCollege.bean.iDate.confirm.IDateCancelReqBean;
import com.lanviza.myCollege.dialog.DialogButtonListener;
import com.lanviza.myCollege.dispatch.RequestManager;

final class DetailCancelClickListener implements DialogButtonListener
{
    final IDateDetailActivity detailActivity;

    private final String expectedText;

    DetailCancelClickListener(IDateDetailActivity detailActivity, String expectedText)
    {
        this.detailActivity = detailActivity;
        this.expectedText = expectedText;
    }

    @Override
    public void onBtnClick(String btnName)
    {
        // expectedText is the receiver of equals, so a null btnName fails the match instead of
        // throwing.
        if (expectedText.equals(btnName))
        {
            detailActivity.showProgress("正在取消，请稍后...", true);
            IDateCancelReqBean reqBean = new IDateCancelReqBean();
            reqBean.setCode(63);
            reqBean.setiDateId(detailActivity.dateInfo.getId());
            reqBean.setUserCode(detailActivity.userInfo.getUserCode());
            reqBean.setNickName(detailActivity.userInfo.getNickName());
            RequestManager.getInstance().sendRequest(reqBean, detailActivity.profileListener);
        }
    }

}
