/*
 * Handles a detail request's response: it hides the shared progress indicator, then opens the
 * detail screen through the adapter when the code is 200 and a talk info is present. A null
 * response, another code or a null talk info ends with only the indicator hidden.
 */
package com.lanviza.myCollege.adapter;

import com.lanviza.myCollege.bean.ResponseBean;
import com.lanviza.myCollege.bean.iTalk.ITalkInfo;
import com.lanviza.myCollege.bean.iTalk.detail.ITalkDetailResBean;
import com.lanviza.myCollege.dispatch.ResponseCallback;
import com.lanviza.myCollege.widget.MyProgress;

final class ITalkInfoCallback implements ResponseCallback {
    final PersonalHomeAdapter adapter;

    ITalkInfoCallback(PersonalHomeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onCallBack(ResponseBean resonse) {
        // Hidden before any check, so failures also dismiss it.
        MyProgress.onCreate().hide();
        if (resonse != null && resonse.getResCode().intValue() == 200) {
            // Assumes a successful response here is an ITalkDetailResBean; any other type throws
            // ClassCastException.
            ITalkDetailResBean iTalkInfoResBean = (ITalkDetailResBean) resonse;
            ITalkInfo iTalkInfo = iTalkInfoResBean.getiTalkInfo();
            if (iTalkInfo != null) {
                PersonalHomeAdapter.openDetail(this.adapter, iTalkInfo);
            }
        }
    }

}
