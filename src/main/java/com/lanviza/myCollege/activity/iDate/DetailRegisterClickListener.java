/*
 * A dialog button handler for IDateDetailActivity. Only for the label passed to its constructor,
 * it shows a progress indicator and sends a registration request with the dateInfo id and the
 * user's code and nickname.
 */
package com.lanviza.myCollege.activity.iDate;

import com.lanviza.myCollege.bean.iDate.reg.IDateRegisterReqBean;
import com.lanviza.myCollege.dialog.DialogButtonListener;
import com.lanviza.myCollege.dispatch.RequestManager;

final class DetailRegisterClickListener implements DialogButtonListener
{
    final IDateDetailActivity detailActivity;

    private final String expectedText;

    DetailRegisterClickListener(IDateDetailActivity detailActivity, String expectedText)
    {
        this.detailActivity = detailActivity;
        this.expectedText = expectedText;
    }

    @Override
    public void onBtnClick(String btnName)
    {
        if (expectedText.equals(btnName))
        {
            detailActivity.showProgress("正在报名，请稍后...", true);
            IDateRegisterReqBean reqBean = new IDateRegisterReqBean();
            reqBean.setCode(68);
            reqBean.setiDateId(detailActivity.dateInfo.getId());
            reqBean.setUserCode(detailActivity.userInfo.getUserCode());
            reqBean.setNickName(detailActivity.userInfo.getNickName());
            // Unlike the cancel handler, this handler sends the reply to the activity's
            // replyListener, not to profileListener.
            RequestManager.getInstance().sendRequest(reqBean, detailActivity.replyListener);
        }
    }

}
