/*
 * Handles a tap on an applicant's confirm radio button. It sends a confirm request for that
 * applicant only when the row was not already confirmed when bound and no row is selected. The
 * reply goes to the adapter's shared ApplicationCallback.
 */
package com.lanviza.myCollege.adapter.iDate;

import android.view.View;

import com.lanviza.myCollege.bean.iDate.RegInfo;
import com.lanviza.myCollege.bean.iDate.confirm.IDateConfirmReqBean;
import com.lanviza.myCollege.dispatch.RequestManager;
import com.lanviza.myCollege.widget.MyProgress;

final class ConfirmClickListener implements View.OnClickListener {

    final IDateApplicationAdapter adapter;
    private final String isConfirm;
    private final int position;
    private final RegInfo info;

    ConfirmClickListener(IDateApplicationAdapter adapter, String isConfirm, int position, RegInfo info) {
        super();
        this.adapter = adapter;
        this.isConfirm = isConfirm;
        this.position = position;
        this.info = info;
    }

    @Override
    public final void onClick(View v) {
        // Claiming selectedPosition before sending blocks a second confirm while one is in flight,
        // and ApplicationCallback resets it to -1 if the request fails.
        if (!"Y".equals(isConfirm) && adapter.selectedPosition == -1) {
            adapter.selectedPosition = position;
            MyProgress.onCreate().show(adapter.context, "正在确认，请稍后...", true);
            IDateConfirmReqBean reqBean = new IDateConfirmReqBean();
            reqBean.setCode(62);
            reqBean.setiDateId(adapter.iDateId);
            reqBean.setUserCode(info.getUserCode());
            // The sender's code and nickname come from the adapter's currentUser, which is
            // dereferenced directly here.
            reqBean.setCurrCode(adapter.currentUser.getUserCode());
            reqBean.setNickName(adapter.currentUser.getNickName());
            RequestManager.getInstance().sendRequest(reqBean, adapter.confirmCallback);
        }
    }

}
