/*
 * Replaces the profile's talk list with a fresh first page. The loading indicator is stopped, and
 * talkList is reused or created, emptied, refilled from the response and passed to updateList. A
 * failed or non-200 response shows the error view and leaves talkList as it was.
 */
package com.lanviza.myCollege.activity.uInfo;

import com.lanviza.myCollege.bean.ResponseBean;
import com.lanviza.myCollege.bean.iTalk.ITalkInfo;
import com.lanviza.myCollege.bean.iTalk.list.ITalkListResBean;
import com.lanviza.myCollege.bean.listside.ITalkEntity;
import com.lanviza.myCollege.dispatch.ResponseCallback;
import com.lanviza.myCollege.util.CommonUtils;
import com.lanviza.myCollege.util.ITalkConverter;

import java.util.ArrayList;
import java.util.List;

/**
 * 请求响应
 */
final class RefreshResponseCallback implements ResponseCallback {
    final PersonalHomeActivity activity;

    RefreshResponseCallback(PersonalHomeActivity act) {
        activity = act;
    }

    @Override
    public final void onCallBack(ResponseBean response) {
        activity.stopListLoading();
        if (response != null && response.getResCode().intValue() == 200) {
            ITalkListResBean talkListResBean = (ITalkListResBean) response;
            List<ITalkInfo> enList = talkListResBean.getiTalkList();
            // Clearing in place keeps the existing list object; a null list gets a new one, so the
            // adds below never act on null.
            if (activity.talkList == null) {
                activity.talkList = new ArrayList<ITalkEntity>();
            } else {
                activity.talkList.clear();
            }
            if (!CommonUtils.isEmptyList(enList)) {
                if (!CommonUtils.isEmptyList(enList)) {
                    // 将iTalk对象转换为列表实体对象
                    for (ITalkInfo entity : enList) {
                        ITalkEntity talkEntity = ITalkConverter.toTalkEntity(entity);
                        activity.talkList.add(talkEntity);
                    }
                }
            }
            // A successful but empty response still reaches here, leaving an empty talkList on
            // screen with the data view shown.
            activity.updateList(false, activity.talkList);
            activity.loadView.showDataView();
        } else {
            activity.loadView.showErrorView();
        }
    }
}
