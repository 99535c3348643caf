/*
 * Stops the list's loading indicator first. For a non-empty 200 response it then saves the
 * response under its request through RequestManager with the true flag, replaces talkList with the
 * converted items and passes them to updateList.
 */
package com.lanviza.myCollege.activity.uInfo;

import com.lanviza.myCollege.api.RequestManager;
import com.lanviza.myCollege.bean.ResponseBean;
import com.lanviza.myCollege.bean.iTalk.ITalkInfo;
import com.lanviza.myCollege.bean.iTalk.list.ITalkListReqBean;
import com.lanviza.myCollege.bean.iTalk.list.ITalkListResBean;
import com.lanviza.myCollege.bean.listside.ITalkEntity;
import com.lanviza.myCollege.dispatch.ResponseCallback;
import com.lanviza.myCollege.util.CommonUtils;
import com.lanviza.myCollege.util.ITalkConverter;

import java.util.ArrayList;
import java.util.List;

final class TalkCacheCallback implements ResponseCallback {
    final PersonalHomeActivity activity;
    private final ITalkListReqBean requestBean;

    TalkCacheCallback(PersonalHomeActivity act, ITalkListReqBean reqBean) {
        activity = act;
        requestBean = reqBean;
    }

    @Override
    public final void onCallBack(ResponseBean response) {
        activity.stopListLoading();
        if (response != null && response.getResCode().intValue() == 200) {
            ITalkListResBean talkListResBean = (ITalkListResBean) response;
            List<ITalkInfo> enList = talkListResBean.getiTalkList();
            // Empty, failed or non-200 responses leave talkList, the saved cache and the load view
            // untouched; only the loading indicator is stopped.
            if (!CommonUtils.isEmptyList(enList)) {
                // 缓存结果
                RequestManager.getInstance()
                        .saveResponse(requestBean, talkListResBean, true);
                // The response is saved as received, before conversion. Unlike
                // LoadMoreResponseCallback, any non-empty page is saved, not only pages of 20 or
                // more.
                List<ITalkEntity> talkList = new ArrayList<ITalkEntity>();
                // 将iTalk对象转换为列表实体对象
                for (ITalkInfo entity : enList) {
                    ITalkEntity talkEntity = ITalkConverter.toTalkEntity(entity);
                    talkList.add(talkEntity);
                }
                activity.talkList = talkList;
                activity.updateList(false, activity.talkList);
            }
        }
    }
}
