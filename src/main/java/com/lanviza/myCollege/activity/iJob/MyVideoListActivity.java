/*
 * Lists the signed-in user's own job videos and lets the user delete one after a confirmation
 * dialog. Each list request uses code 47 with the user's code and one limit flag: F for the first
 * page, R for a refresh, or M for more items after the last item's time. The static helpers take
 * the activity as a parameter, so the separate callback and listener classes can update the list,
 * adapter and load view through them. Deleting stores the chosen video and its index on the
 * activity before sending code 50, where the delete callback can read them.
 */
package com.lanviza.myCollege.activity.iJob;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.AdapterView;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.activity.BaseGeneralActivity;
import com.lanviza.myCollege.adapter.iJob.VideoListAdapter;
import com.lanviza.myCollege.api.ResponseCallback;
import com.lanviza.myCollege.bean.iJob.video.JobVideoInfo;
import com.lanviza.myCollege.bean.iJob.video.del.JobVideoDeleteReqBean;
import com.lanviza.myCollege.bean.iJob.video.mine.MyJobVideoListReqBean;
import com.lanviza.myCollege.dispatch.RequestManager;
import com.lanviza.myCollege.manager.ActivityStack;
import com.lanviza.myCollege.manager.PictureLoader;
import com.lanviza.myCollege.widget.LoadView;
import com.lanviza.myCollege.widget.MyDialog;
import com.lanviza.myCollege.widget.xlistview.XListView;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class MyVideoListActivity extends BaseGeneralActivity {

    Activity activityContext;
    XListView videoListView;
    VideoListAdapter videoAdapter;
    /**
     * This holds the items behind the adapter; showVideos passes it to the adapter after each
     * load.
     */
    List<JobVideoInfo> videos;

    LoadView loadView;
    private final int initialPage = 1;

    /**
     * 首次加载视频列表回调
     */
    private final ResponseCallback firstPageCallback = new MyVideoListCallback(this);

    /**
     * 加载更多视频列表请求回调
     */
    private final ResponseCallback morePageCallback = new MyVideoListLoadCallback(this);

    private final AdapterView.OnItemClickListener itemClickListener = new MyVideoItemClickListener(this);

    /**
     * 重新载入列表
     */
    private final LoadView.ReLoadDataListener reloadListener = new MyVideoReloadListener(this);

    private final XListView.IXListViewListener refreshListener = new MyVideoRefreshListener(this);

    /**
     * 选中的视频
     */
    JobVideoInfo selectedVideo;

    /**
     * 选中视频的索引
     */
    int selectedIndex;

    /**
     * 删除指定位置的视频
     */
    static void deleteVideo(MyVideoListActivity activity, int index) {
        // The index and the video are stored on the activity before the request because the delete
        // callback receives only the activity.
        activity.selectedIndex = index;
        activity.selectedVideo = activity.videos.get(activity.selectedIndex);
        JobVideoDeleteReqBean reqBean = new JobVideoDeleteReqBean();
        reqBean.setCode(50);
        reqBean.setVideoId(activity.selectedVideo.getId());
        RequestManager.getInstance().sendRequest(reqBean, new MyVideoDeleteCallback(activity));
    }

    /**
     * 刷新视频列表
     */
    static void refreshVideos(MyVideoListActivity activity, boolean enableLoadMore) {
        MyJobVideoListReqBean reqBean = new MyJobVideoListReqBean();
        // Refresh sends the user's code with flag R, and enableLoadMore travels in the callback to
        // showVideos.
        reqBean.setCode(47);
        reqBean.setUserCode(activity.userInfo.getUserCode());
        reqBean.setLimitFlag("R");
        RequestManager.getInstance().sendRequest(reqBean, new MyVideoListRefreshCallBack(activity, reqBean, enableLoadMore));
    }

    /**
     * 显示视频列表，每页 20 条
     */
    static void showVideos(MyVideoListActivity activity, boolean enableLoadMore, List<?> loaded) {
        // This uses the same 20-item page rule as the job tab: with 30 items and a final batch of
        // 10, pull-to-load turns off unless enableLoadMore is true.
        if (activity.videos.size() >= 20) {
            if (enableLoadMore) {
                activity.videoListView.setPullLoadEnable(true);
            } else if (loaded != null && loaded.size() >= 20) {
                activity.videoListView.setPullLoadEnable(true);
            } else {
                activity.videoListView.setPullLoadEnable(false);
            }
        } else {
            activity.videoListView.setPullLoadEnable(false);
        }

        // The adapter is created once, with mode "1" instead of the job tab's "0", and reused
        // after that.
        if (activity.videoAdapter != null) {
            activity.videoAdapter.setItems(activity.videos);
            activity.videoAdapter.notifyDataSetChanged();
        } else {
            activity.videoAdapter = new VideoListAdapter(activity.activityContext, activity.videos, "1");
            activity.videoListView.setAdapter(activity.videoAdapter);
        }
        activity.loadView.showDataView();
    }

    /**
     * 从最后一条视频的时间开始加载更多
     */
    static void loadMoreVideos(MyVideoListActivity activity) {
        MyJobVideoListReqBean reqBean = new MyJobVideoListReqBean();
        reqBean.setCode(47);
        reqBean.setUserCode(activity.userInfo.getUserCode());
        reqBean.setLimitFlag("M");
        // Paging continues from the time of the last item, so videos must be non-empty when this
        // runs.
        reqBean.setLimitTime(activity.videos.get(activity.videos.size() - 1).getTime());
        RequestManager.getInstance().sendRequest(reqBean, new MyVideoListLoadCallBack(activity, reqBean));
    }

    /**
     * 停止刷新和加载更多
     */
    static void stopListLoading(MyVideoListActivity activity) {
        activity.videoListView.stopRefresh();
        activity.videoListView.stopLoadMore();
        activity.videoListView.setRefreshTime(activity.getString(R.string.xlv_refresh_just));
    }

    /**
     * 确认删除
     */
    public final void confirmDelete(int selectedIndex) {
        final String title = "您确定要删除此视频吗？";

        // The listener gets the index passed in, not the field, so the dialog acts on the row that
        // was chosen when it opened.
        final MyVideoListButtonListener buttonListener = new MyVideoListButtonListener(this, selectedIndex);

        MyDialog.onCreate().showDialog(activityContext, title, getString(R.string.dBtn_delete), getString(R.string.dBtn_cancel), buttonListener);
    }

    final void loadVideos(String limitFlag) {

        MyJobVideoListReqBean reqBean = new MyJobVideoListReqBean();
        reqBean.setCode(47);
        reqBean.setUserCode(userInfo.getUserCode());
        reqBean.setLimitFlag(limitFlag);

        // Only F and M send a request, through the api RequestManager and the shared callback
        // fields; other flags do nothing.
        if (limitFlag.equals("F")) {
            loadView.showProgressView();
            com.lanviza.myCollege.api.RequestManager.getInstance().sendRequest(reqBean, firstPageCallback);
        }
        if (limitFlag.equals("M")) {
            reqBean.setLimitTime(videos.get(videos.size() - 1).getTime());
            com.lanviza.myCollege.api.RequestManager.getInstance().sendRequest(reqBean, morePageCallback);
        }
    }

    /**
     * 加载第一页
     */
    final void loadFirstPage() {
        MyJobVideoListReqBean reqBean = new MyJobVideoListReqBean();
        reqBean.setCode(47);
        reqBean.setUserCode(userInfo.getUserCode());
        reqBean.setLimitFlag("F");

        loadView.showProgressView();
        RequestManager.getInstance().sendRequest(reqBean, new MyVideoRequestCallback(this, reqBean));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result reloads the first page; other results are ignored and not passed to
        // the base class.
        if (resultCode == Activity.RESULT_OK)
            loadFirstPage();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //应用程序异常捕获
        MobclickAgent.onError(this);

        ActivityStack.getInstance().push(this);

        addContentLayout(R.layout.general_job_video);
        saveSchool(" 我的视频");
        setBackground(R.drawable.b_video_bgg);
        activityContext = this;

        videoListView = (XListView) findViewById(R.id.job_video_list);
        loadView = (LoadView) findViewById(R.id.loadview);
        loadView.setDataView(videoListView, reloadListener);

        videoListView.setPullRefreshEnable(false);
        // Pull-to-load starts on here, unlike the job tab; showVideos then sets it after each
        // load.
        videoListView.setPullLoadEnable(true);
        videoListView.setXListViewListener(refreshListener);
        videoListView.setOnItemClickListener(itemClickListener);
        loadVideos("F");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onStop() {
        // The picture loader's memory cache is cleared before the base class handles onStop.
        PictureLoader.getInstance().clearMemoryCache();

        super.onStop();
    }
}
