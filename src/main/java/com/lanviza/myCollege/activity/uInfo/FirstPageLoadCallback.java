/*
 * Handles the first page of a profile's talk list: it converts the items, shows them, then
 * schedules an automatic pull-down refresh one second later. A null response re-requests the first
 * page instead.
 */
package com.lanviza.myCollege.activity.uInfo;

import android.os.Handler;

import com.lanviza.myCollege.api.ResponseCallback;
import com.lanviza.myCollege.bean.ResponseBean;
import com.lanviza.myCollege.bean.iTalk.ITalkInfo;
import com.lanviza.myCollege.bean.iTalk.list.ITalkListResBean;
import com.lanviza.myCollege.bean.listside.ITalkEntity;
import com.lanviza.myCollege.util.CommonUtils;
import com.lanviza.myCollege.util.ITalkConverter;

import java.util.ArrayList;
import java.util.List;

final class FirstPageLoadCallback implements ResponseCallback {
    final PersonalHomeActivity activity;

    FirstPageLoadCallback(PersonalHomeActivity act) {
        activity = act;
    }

    @Override
    public final void onResponse(ResponseBean response) {
        if (response != null) {
            ITalkListResBean talkListResBean = (ITalkListResBean) response;
            List<ITalkInfo> iTalkInfoList = talkListResBean.getiTalkList();
            // With an empty or missing list, the activity's talkList keeps whatever it held
            // before, and updateList still runs with that value.
            if (!CommonUtils.isEmptyList(iTalkInfoList)) {
                List<ITalkEntity> talkList = new ArrayList<ITalkEntity>();
                // 将iTalk对象转换为列表实体对象
                for (ITalkInfo entity : iTalkInfoList) {
                    ITalkEntity talkEntity = ITalkConverter.toTalkEntity(entity);
                    talkList.add(talkEntity);
                }
                activity.talkList = talkList;
            }
            activity.updateList(true, activity.talkList);
            // After the data view is shown, a Handler bound to the calling thread's looper runs
            // AutoRefreshTask on that thread 1000 ms later.
            activity.loadView.showDataView();
            // 自动下拉刷新
            new Handler().postDelayed(new AutoRefreshTask(this), 1000L);
        } else {
            activity.reloadFirstPage();
        }
    }
}
