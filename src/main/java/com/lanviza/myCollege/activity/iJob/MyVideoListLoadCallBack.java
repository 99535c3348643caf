/*
 * Handles the reply to a load-more request for the user's own video list. A non-empty page is
 * appended to activity.videos and shown, and an empty page switches off further paging. A null
 * response counts as failure and shows a toast. In every case the list view's loading state is
 * stopped first. Pages of 20 or more videos are handed to RequestManager for saving along with
 * their request.
 */
package com.lanviza.myCollege.activity.iJob;

import android.widget.Toast;
import com.lanviza.myCollege.R;
import com.lanviza.myCollege.bean.ResponseBean;
import com.lanviza.myCollege.bean.iJob.video.JobVideoInfo;
import com.lanviza.myCollege.bean.iJob.video.mine.MyJobVideoListReqBean;
import com.lanviza.myCollege.bean.iJob.video.mine.MyJobVideoListResBean;
import com.lanviza.myCollege.api.RequestManager;
import com.lanviza.myCollege.dispatch.ResponseCallback;
import com.lanviza.myCollege.util.CommonUtils;
import com.lanviza.myCollege.widget.MyToast;

import java.util.List;

final class MyVideoListLoadCallBack implements ResponseCallback {

    final MyVideoListActivity activity;

    private final MyJobVideoListReqBean request;

    MyVideoListLoadCallBack(MyVideoListActivity activity, MyJobVideoListReqBean request) {
        this.activity = activity;
        this.request = request;
    }

    @Override
    public final void onCallBack(ResponseBean response) {
        // This runs before any branch, so the pull indicator ends whether the page arrived, was
        // empty or failed.
        MyVideoListActivity.stopListLoading(activity);
        if(response!=null){
            // Unlike the refresh callback, this one does not check the result code; any non-null
            // response is cast and read.
            MyJobVideoListResBean resBean = (MyJobVideoListResBean) response;
            List<JobVideoInfo> videoList = resBean.getVideoList();
            if(!CommonUtils.isEmptyList(videoList)){
                activity.videoListView.setPullRefreshEnable(true);
                // The page is appended rather than replacing the list, so activity.videos grows
                // page by page, but only the new page is passed to showVideos.
                activity.videos.addAll(videoList);
                MyVideoListActivity.showVideos(activity, false, videoList);
                //数据达到20条时保存响应
                if(videoList.size() >= 20){
                    // The flag is false here, whereas the refresh callback passes true when it
                    // saves the first page.
                    RequestManager.getInstance().saveResponse(request, resBean, false);
                }
            }else{
                // An empty or null page ends paging: pull-up loading is switched off and the data
                // view keeps what is already shown.
                activity.videoListView.setPullLoadEnable(false);
                activity.loadView.showDataView();
            }
        }else{
            MyToast.makeText(activity.context, activity.getString(R.string.dMsg_network_exception), Toast.LENGTH_SHORT);
            activity.loadView.showDataView();
        }
    }

}
