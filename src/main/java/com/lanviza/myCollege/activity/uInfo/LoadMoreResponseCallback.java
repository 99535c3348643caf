/*
 * Handles a load-more page for the profile's talk list: it stops the list's loading indicator,
 * appends the converted items to talkList and sends only the new items to updateList. An empty
 * page turns pull-up loading off. A failed or non-200 response shows a toast and the data view.
 */
package com.lanviza.myCollege.activity.uInfo;

import android.widget.Toast;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.api.RequestManager;
import com.lanviza.myCollege.bean.ResponseBean;
import com.lanviza.myCollege.bean.iTalk.ITalkInfo;
import com.lanviza.myCollege.bean.iTalk.list.ITalkListReqBean;
import com.lanviza.myCollege.bean.iTalk.list.ITalkListResBean;
import com.lanviza.myCollege.bean.listside.ITalkEntity;
import com.lanviza.myCollege.dispatch.ResponseCallback;
import com.lanviza.myCollege.util.CommonUtils;
import com.lanviza.myCollege.util.ITalkConverter;
import com.lanviza.myCollege.widget.MyToast;

import java.util.ArrayList;
import java.util.List;

final class LoadMoreResponseCallback implements ResponseCallback {
    final PersonalHomeActivity activity;
    private final ITalkListReqBean requestBean;

    LoadMoreResponseCallback(PersonalHomeActivity act, ITalkListReqBean reqBean) {
        activity = act;
        requestBean = reqBean;
    }

    @Override
    public final void onCallBack(ResponseBean response) {
        // Runs before any branch, so the loading indicator stops on success, on an empty page and
        // on failure alike.
        activity.stopListLoading();
        if (response != null && response.getResCode().intValue() == 200) {
            ITalkListResBean talkListResBean = (ITalkListResBean) response;
            List<ITalkInfo> enList = talkListResBean.getiTalkList();
            if (!CommonUtils.isEmptyList(enList)) {
                List<ITalkEntity> newList = new ArrayList<ITalkEntity>();
                // 将iTalk对象转换为列表实体对象
                for (ITalkInfo entity : enList) {
                    ITalkEntity talkEntity = ITalkConverter.toTalkEntity(entity);
                    newList.add(talkEntity);
                }
                activity.talkList.addAll(newList);
                activity.updateList(false, newList);
                // 缓存结果
                if (enList.size() >= 20) {
                    // Saves only a page of 20 or more items, the same count TalkListListener
                    // requires before asking for more. The false flag differs from the true that
                    // TalkCacheCallback passes.
                    RequestManager.getInstance()
                            .saveResponse(requestBean, talkListResBean, false);
                }
            } else {
                // An empty page disables pull-up loading on the list and leaves talkList
                // unchanged.
                activity.listView.setPullLoadEnable(false);
                activity.loadView.showDataView();
            }
        } else {
            MyToast.makeText(activity.activity, activity.getString(R.string.tMsg_load_more_failure), Toast.LENGTH_SHORT);
            activity.loadView.showDataView();
        }
    }
}
