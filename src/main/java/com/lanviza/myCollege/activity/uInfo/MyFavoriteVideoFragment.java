/*
 * Shows the user's favorited job videos in a pull-to-refresh list, with a load view for the
 * progress, empty and error states. onAttach casts the host to MyFavoriteActivity and takes from
 * it the user whose code goes into every request, so it must run before any request is built.
 * Requests carry a flag: "F" loads the first page behind the progress view, "M" pages from the
 * time of the last held video, and "R" is sent by refreshFavorites. Reply handlers such as
 * FavoriteVideoLoadCallback write into videos and call showVideos, which sets load-more, updates
 * the adapter and can restore the saved scroll position.
 */
package com.lanviza.myCollege.activity.uInfo;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.adapter.helper.MyFavoriteIJobsAdapter;
import com.lanviza.myCollege.api.CacheCallback;
import com.lanviza.myCollege.bean.iJob.video.JobVideoInfo;
import com.lanviza.myCollege.bean.user.UserInfo;
import com.lanviza.myCollege.bean.user.favorites.MyFavoriteListReqBean;
import com.lanviza.myCollege.dispatch.RequestManager;
import com.lanviza.myCollege.manager.PairHolder;
import com.lanviza.myCollege.util.CommonUtils;
import com.lanviza.myCollege.widget.LoadView;
import com.lanviza.myCollege.widget.MyDialog;
import com.lanviza.myCollege.widget.xlistview.XListView;

import java.util.List;

/**
 * 显示职位小视频的收藏列表的碎片
 */
public final class MyFavoriteVideoFragment extends Fragment {

    /**
     * Set in onAttach; its user code is put into each favorites request.
     */
    UserInfo user;
    MyFavoriteActivity activity;
    /**
     * Null or empty until a reply fills it; the time of its last element is the boundary for the
     * next page.
     */
    List<JobVideoInfo> videos;
    LoadView loadView;
    XListView listView;
    MyFavoriteIJobsAdapter adapter;
    /**
     * When non-null, holds the first visible position and top offset that showVideos restores for
     * restoreCode.
     */
    PairHolder scrollMemo;

    public MyFavoriteVideoFragment() {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadView = (LoadView) getView().findViewById(R.id.activity_my_favorite_video_loadView);
        listView = (XListView) getView().findViewById(R.id.activity_my_favorite_video_listView);
        // Both gestures start off; showVideos turns load-more on only when enough videos are held,
        // and reply handlers such as FavoriteVideoLoadCallback turn pull-to-refresh on.
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(false);

        listView.setOnScrollListener(scrollListener);
        listView.setOnItemClickListener(itemClickListener);
        listView.setOnItemLongClickListener(itemLongClickListener);
        listView.setXListViewListener(listViewListener);
        loadView.setDataView(listView, reloadListener);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if the fragment is attached to any other activity
        // type.
        this.activity = (MyFavoriteActivity) activity;
        user = this.activity.loadUserInfo();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_my_favorite_video, container, false);
    }

    /**
     * With no held videos it shows only the empty view. Load-more depends on the held count and,
     * when isEmpty is false, also on the batch size. With 25 held and isEmpty true, load-more is
     * on. With 25 held, isEmpty false and a batch of 5, it is off. With 15 held it is off either
     * way. The adapter is then built or refreshed, scroll is restored when anim is restoreCode,
     * and the data view is shown.
     */
    final void showVideos(boolean isEmpty, int anim, List<JobVideoInfo> videoInfos) {
        if (CommonUtils.isEmptyList(videos)) {
            loadView.showEmptyView(null);
        } else {
            int size = videos.size();
            if (size >= 20) {
                if (isEmpty) {
                    listView.setPullLoadEnable(true);
                } else {
                    // A null batch counts as 0 and turns load-more off.
                    size = videoInfos == null ? 0 : videoInfos.size();
                    if (size >= 20) {
                        listView.setPullLoadEnable(true);
                    } else {
                        listView.setPullLoadEnable(false);
                    }
                }
            } else {
                listView.setPullLoadEnable(false);
            }
            if (adapter == null) {
                adapter = new MyFavoriteIJobsAdapter(activity, videos);
                listView.setAdapter(adapter);
            } else {
                adapter.setJobs(videos);
                adapter.notifyDataSetChanged();
            }
            // restore the remembered scroll position
            if (anim == restoreCode && null != scrollMemo) {
                size = scrollMemo.getFirst();
                int top = scrollMemo.getSecond();
                listView.setSelectionFromTop(size, top);
            }
            loadView.showDataView();
        }
    }

    /**
     * Only the flags "F" and "M" send a request; any other value sends nothing. "F" goes to
     * firstPageCallback behind the progress view, while "M" goes to nextPageCallback with the last
     * held video's time as the page boundary.
     */
    final void requestFavorites(String limitFlag) {
        MyFavoriteListReqBean reqBean = new MyFavoriteListReqBean();
        reqBean.setCode(17);
        reqBean.setFvrtType("V");
        reqBean.setUserCode(user.getUserCode());
        reqBean.setLimitFlag(limitFlag);
        if (limitFlag.equals("F")) {
            loadView.showProgressView();
            com.lanviza.myCollege.api.RequestManager.getInstance().sendRequest(reqBean, firstPageCallback);
        }
        if (limitFlag.equals("M")) {
            // Requires a non-empty videos list; on an empty one, get(size - 1) throws.
            reqBean.setLimitTime(videos.get(videos.size() - 1).getTime());
            com.lanviza.myCollege.api.RequestManager.getInstance().sendRequest(reqBean, nextPageCallback);
        }
    }

    /**
     * Held videos are redrawn with restoreCode so the saved scroll position comes back; only when
     * none are held does it go to the network with the given flag.
     */
    public final void loadFavorites(String limitFlag) {
        if (videos != null && videos.size() > 0) {
            showVideos(false, restoreCode, videos);
        } else {
            requestFavorites(limitFlag);
        }
    }

    /**
     * The confirm label is shown on the button and also handed to the listener together with the
     * video id.
     */
    static void showDeleteDialog(MyFavoriteVideoFragment fragment, Integer videoId) {
        String confirm = fragment.getString(R.string.dBtn_delete);
        String cancel = fragment.getString(R.string.cancel);
        DeleteFavoriteConfirmListener listener = new DeleteFavoriteConfirmListener(fragment, confirm, videoId);
        MyDialog.onCreate().showVerticalDialog(fragment.activity, "删除收藏", confirm, cancel, listener);
    }

    /**
     * Sent through the dispatch RequestManager with flag "R"; isAuto passes unchanged to
     * FavoriteListCallback, and AutoRefreshRunnable calls this with true.
     */
    static void refreshFavorites(MyFavoriteVideoFragment fragment, boolean isAuto) {
        MyFavoriteListReqBean reqBean = new MyFavoriteListReqBean();
        reqBean.setCode(17);
        reqBean.setFvrtType("V");
        reqBean.setUserCode(fragment.user.getUserCode());
        reqBean.setLimitFlag("R");
        RequestManager.getInstance().sendRequest(reqBean, new FavoriteListCallback(fragment, reqBean, isAuto));
    }

    /**
     * Always redraws with defaultCode, so no saved scroll position is restored.
     */
    static void showList(MyFavoriteVideoFragment fragment, boolean isEmpty, List<JobVideoInfo> videoInfos) {
        fragment.showVideos(isEmpty, fragment.defaultCode, videoInfos);
    }

    /**
     * Same request as requestFavorites("F"), but sent through the dispatch RequestManager to a new
     * VideoRefreshCallback instead of the shared firstPageCallback.
     */
    static void requestFirstPage(MyFavoriteVideoFragment fragment) {
        MyFavoriteListReqBean reqBean = new MyFavoriteListReqBean();
        reqBean.setCode(17);
        reqBean.setFvrtType("V");
        reqBean.setUserCode(fragment.user.getUserCode());
        reqBean.setLimitFlag("F");
        fragment.loadView.showProgressView();
        RequestManager.getInstance().sendRequest(reqBean, new VideoRefreshCallback(fragment, reqBean));
    }

    /**
     * Like requestFavorites("M"), with the same need for a non-empty videos list, but replies go
     * to a new VideoLoadMoreCallback.
     */
    static void requestNextPage(MyFavoriteVideoFragment fragment) {
        MyFavoriteListReqBean reqBean = new MyFavoriteListReqBean();
        reqBean.setCode(17);
        reqBean.setFvrtType("V");
        reqBean.setUserCode(fragment.user.getUserCode());
        reqBean.setLimitFlag("M");
        reqBean.setLimitTime(fragment.videos.get(fragment.videos.size() - 1).getTime());
        RequestManager.getInstance().sendRequest(reqBean, new VideoLoadMoreCallback(fragment, reqBean));
    }

    /**
     * Stops both indicators whichever was active, so one call serves refresh and load-more replies
     * alike.
     */
    static void stopLoading(MyFavoriteVideoFragment fragment) {
        fragment.listView.stopRefresh();
        fragment.listView.stopLoadMore();
        fragment.listView.setRefreshTime("刚刚");
    }

    // -------------------------------------------
    private final int restoreCode = 100;
    /**
     * Values for showVideos' anim argument: restoreCode (100) restores the saved scroll position,
     * defaultCode (200) does not.
     */
    private final int defaultCode = 200;

    /**
     * Field initializers run during construction, before onAttach, so each callback and listener
     * holds this fragment from the start. firstPageCallback takes "F" replies and nextPageCallback
     * takes "M" replies from requestFavorites.
     */
    private final CacheCallback firstPageCallback = new FavoriteVideoLoadCallback(this);
    private final CacheCallback nextPageCallback = new FavoriteRefreshCallback(this);

    /**
     * These listeners are attached to the list in onActivityCreated.
     */
    private final AdapterView.OnItemClickListener itemClickListener = new VideoItemClickListener(this);
    private final AdapterView.OnItemLongClickListener itemLongClickListener = new VideoItemLongClickListener(this);
    private final XListView.IXListViewListener listViewListener = new ListRefreshListener(this);
    private final AbsListView.OnScrollListener scrollListener = new ListScrollListener(this);
    private final LoadView.ReLoadDataListener reloadListener = new VideoReloadListener(this);
}
