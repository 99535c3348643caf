/*
 * Handles the reply to a pull-down refresh. On a non-empty page it saves the reply through
 * RequestManager, replaces the contents of the activity's list with the converted talks and shows
 * the whole list. An empty page shows the empty view, and a failed request shows the error view.
 */
package com.lanviza.myCollege.activity.iTalk;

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

/**
 * iTalk 下拉刷新的回调
 */
final class ITalkRefreshCallback implements ResponseCallback {
    final ITalkTabActivity activity;
    private final ITalkListReqBean request;

    ITalkRefreshCallback(ITalkTabActivity activity, ITalkListReqBean request)
    {
        this.activity = activity;
        this.request = request;
    }

    @Override
    public final void onCallBack(ResponseBean response) {
        // Ends the pull-down indicator before the reply is examined, so it stops on success and on
        // failure alike.
        ITalkTabActivity.stopListLoading(this.activity);

        if (response != null && response.getResCode().intValue() == 200)
        {
            ITalkListResBean listResponse = (ITalkListResBean)response;
            List<ITalkInfo> talks = listResponse.getiTalkList();
            if (!CommonUtils.isEmptyList(talks))
            {
                // The first refresh may find no list yet and creates one; later refreshes clear
                // the existing list in place rather than replacing it.
                if (this.activity.entities == null)
                    this.activity.entities = new ArrayList();
                else {
                    this.activity.entities.clear();
                }
                // Saved with true, whereas load-more saves with false.
                RequestManager.getInstance().saveResponse(this.request, listResponse, true);

                for (ITalkInfo talk : talks)
                {
                    ITalkEntity entity = ITalkConverter.toTalkEntity(talk);
                    this.activity.entities.add(entity);
                }

                // Passes the whole list, not just new items, because the list was rebuilt from
                // this page.
                ITalkTabActivity.showList(this.activity, false, this.activity.entities);
                this.activity.listView.setPullRefreshEnable(true);
                this.activity.loadView.showDataView();
            }
            else
            {
                // An empty page also turns off pull-up loading.
                this.activity.listView.setPullLoadEnable(false);
                this.activity.loadView.showEmptyView(null);
            }
        }
        else
        {
            this.activity.loadView.showErrorView();
        }
    }
}
