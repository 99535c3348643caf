/*
 * Handles the reply to loading more comments. New comments are appended to activity.evalList, and
 * only the new batch is passed to showEvals. An empty batch switches off pull-up loading, and a
 * null response shows a toast. Both of these keep the data view, so comments already shown stay
 * visible.
 */
package com.lanviza.myCollege.activity.iJob;

import android.widget.Toast;
import com.lanviza.myCollege.bean.ResponseBean;
import com.lanviza.myCollege.bean.iJob.video.eval.JobVideoEvalInfo;
import com.lanviza.myCollege.bean.iJob.video.eval.JobVideoEvalListResBean;
import com.lanviza.myCollege.dispatch.ResponseCallback;
import com.lanviza.myCollege.widget.MyToast;

import java.util.List;

final class VideoDetailEvalMoreCallBack implements ResponseCallback {

    final VideoDetailActivity activity;

    VideoDetailEvalMoreCallBack(VideoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCallBack(ResponseBean response) {
        activity.stopListLoading();
        if (response != null) {
            JobVideoEvalListResBean resBean = (JobVideoEvalListResBean) response;
            List<JobVideoEvalInfo> evalList = resBean.getEvalList();
            if (evalList != null && evalList.size() > 0) {
                // Appending only grows evalList, so the load-more listener's size check keeps
                // passing. Only the empty branch below stops further requests.
                activity.evalList.addAll(evalList);
                activity.showEvals(evalList);
            } else {
                activity.evalListView.setPullLoadEnable(false);
                activity.loadView.showDataView();
            }

        } else {
            MyToast.makeText(activity.context, "加载更多失败", Toast.LENGTH_SHORT);
            activity.loadView.showDataView();
        }
    }

}
