/*
 * Turns a returned page of talk items into list entities and appends them to the activity's
 * talkList. It then passes only the new page to updateList and shows the data view.
 */
package com.lanviza.myCollege.activity.uInfo;

import com.lanviza.myCollege.api.ResponseCallback;
import com.lanviza.myCollege.bean.ResponseBean;
import com.lanviza.myCollege.bean.iTalk.ITalkInfo;
import com.lanviza.myCollege.bean.iTalk.list.ITalkListResBean;
import com.lanviza.myCollege.bean.listside.ITalkEntity;
import com.lanviza.myCollege.util.ITalkConverter;

import java.util.ArrayList;
import java.util.List;

/**
 * Appends a page to talkList. A null response retries through loadMore.
 */
final class AppendPageCallback implements ResponseCallback {
    final PersonalHomeActivity activity;

    AppendPageCallback(PersonalHomeActivity act) {
        activity = act;
    }

    @Override
    public final void onResponse(ResponseBean response) {
        if (response != null) {
            ITalkListResBean talkListResBean = (ITalkListResBean) response;
            List<ITalkInfo> iTalkInfoList = talkListResBean.getiTalkList();
            // Collects this page separately, so updateList receives just the new items while
            // talkList keeps the full running list.
            List<ITalkEntity> talkList = new ArrayList<ITalkEntity>();
            // 将iTalk对象转换为列表实体对象
            for (ITalkInfo entity : iTalkInfoList) {
                ITalkEntity talkEntity = ITalkConverter.toTalkEntity(entity);
                talkList.add(talkEntity);
            }
            activity.talkList.addAll(talkList);
            // Passes the same true flag as FirstPageLoadCallback; LoadMoreResponseCallback passes
            // false here instead.
            activity.updateList(true, talkList);
            activity.loadView.showDataView();
        } else {
            activity.loadMore();
        }
    }
}
