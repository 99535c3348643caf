/*
 * Shows the user's favorited "D"-type entries in a pull-to-refresh list with paging, using a load
 * view for progress, empty and data states. Lists come from favorites requests with code 17 told
 * apart by a limit flag: "F" for the first page, "M" for the page after the last held item's time
 * and "R" for an automatic refresh. The callback objects write favorites back and call renderList.
 * onAttach must set activity and userInfo and onActivityCreated must find the views before any
 * request method runs, since each uses userInfo, loadView or listView.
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
import com.lanviza.myCollege.adapter.helper.MyFavoriteIDateAdapter;
import com.lanviza.myCollege.api.RequestManager;
import com.lanviza.myCollege.api.ResponseCallback;
import com.lanviza.myCollege.bean.iDate.IDateInfo;
import com.lanviza.myCollege.bean.iDate.detail.IDateDetailReqBean;
import com.lanviza.myCollege.bean.user.UserInfo;
import com.lanviza.myCollege.bean.user.favorites.MyFavoriteListReqBean;
import com.lanviza.myCollege.manager.PairHolder;
import com.lanviza.myCollege.util.CommonUtils;
import com.lanviza.myCollege.widget.LoadView;
import com.lanviza.myCollege.widget.LoadView.ReLoadDataListener;
import com.lanviza.myCollege.widget.MyDialog;
import com.lanviza.myCollege.widget.MyProgress;
import com.lanviza.myCollege.widget.xlistview.XListView;
import com.lanviza.myCollege.widget.xlistview.XListView.IXListViewListener;

import java.util.List;

public final class MyFavoriteFragment extends Fragment {

    /**
     * Code passed to renderList when already-held data is shown again; only this code restores the
     * saved scroll position.
     */
    private final int loadFirstCode = 100;
    /**
     * The first-page callback passes 200, this value, to renderList, so the saved scroll position
     * is not restored there.
     */
    private final int loadMoreCode = 200;
    /**
     * Callbacks and listeners are created once per fragment and reused for every request and list
     * binding.
     */
    private final ResponseCallback refreshCallback = new FavoriteIDateFirstPageCallback(
            this);
    private final ResponseCallback moreCallback = new CachedFavoriteCallback(
            this);
    private final AdapterView.OnItemClickListener itemClickListener = new FavoriteItemClickListener(
            this);
    private final AdapterView.OnItemLongClickListener itemLongClickListener = new FavoriteItemLongClickListener(
            this);
    private final IXListViewListener xListListener = new FavoriteListPagingListener(
            this);
    private final AbsListView.OnScrollListener scrollListener = new FavoriteScrollListener(
            this);
    private final ReLoadDataListener reloadListener = new FavoriteReloadListener(
            this);

    /**
     * Set in onAttach and used as the context for the adapter, dialogs and progress display.
     */
    MyFavoriteActivity activity;
    UserInfo userInfo;
    LoadView loadView;
    XListView listView;
    /**
     * Saved first-visible position and top offset, restored by renderList only for loadFirstCode;
     * null skips restoring.
     */
    PairHolder listPosition;
    /**
     * All favorites held so far; the paging requests read its last element's time, so they need it
     * non-empty.
     */
    List<IDateInfo> favorites;
    MyFavoriteIDateAdapter adapter;

    /**
     * Reuses the held list when it has entries and asks the server only when it is null or empty.
     */
    public void refreshFavorites(String limitFlag) {
        if ((favorites == null) || (favorites.size() <= 0)) {
            requestFavorites(limitFlag);
            return;
        }
        renderList(false, loadFirstCode, favorites);
    }

    /**
     * Decides whether pulling up may load more, binds favorites to the adapter, may restore scroll
     * and shows the data view; addedIDates is the batch just received and matters only when
     * forRefresh is false.
     */
    void renderList(boolean forRefresh, int requestCode,
            List<IDateInfo> addedIDates) {
        // Null or empty favorites show the empty view and return before the adapter is touched, so
        // an existing adapter keeps its old items.
        if (CommonUtils.isEmptyList(favorites)) {
            loadView.showEmptyView(null);
            return;
        }
        // Loading more is allowed when at least 20 items are held and either this is a refresh or
        // the added batch had 20 or more; 40 held with a batch of 12 disables it, 20 held on
        // refresh enables it.
        if (favorites.size() >= 20) {
            if (forRefresh) {
                listView.setPullLoadEnable(true);
            } else {
                if ((addedIDates != null) && (addedIDates.size() >= 20)) {
                    listView.setPullLoadEnable(true);
                } else
                    listView.setPullLoadEnable(false);
            }
        } else {
            listView.setPullLoadEnable(false);
        }

        // The adapter is created on the first call and afterwards only given the new list.
        if (adapter == null) {
            this.adapter = new MyFavoriteIDateAdapter(this.activity, favorites);
            listView.setAdapter(this.adapter);
        } else {
            adapter.setItems(favorites);
            adapter.notifyDataSetChanged();
        }

        if (requestCode == loadFirstCode && listPosition != null) {
            int position = listPosition.getFirst();
            int offset = listPosition.getSecond();
            listView.setSelectionFromTop(position, offset);
        }
        loadView.showDataView();
    }

    /**
     * Only the flags "F" and "M" send anything; any other flag builds the request and drops it,
     * and a null flag throws. "F" shows progress and answers to refreshCallback; "M" answers to
     * moreCallback.
     */
    void requestFavorites(String limitFlag) {
        MyFavoriteListReqBean reqBean = new MyFavoriteListReqBean();
        reqBean.setCode(17);
        reqBean.setFvrtType("D");
        reqBean.setUserCode(userInfo.getUserCode());
        reqBean.setLimitFlag(limitFlag);

        if (limitFlag.equals("F")) {
            loadView.showProgressView();
            RequestManager.getInstance().sendRequest(reqBean, refreshCallback);
        }

        if (limitFlag.equals("M")) {
            // The last held item's time marks where the next page starts, so this needs favorites
            // to be non-empty.
            reqBean.setLimitTime((favorites.get(favorites.size() - 1)).getTime());
            RequestManager.getInstance().sendRequest(reqBean, moreCallback);
        }
    }

    /**
     * Shows a progress message, then requests the entry's detail with code 60; IDateDetailCallback
     * handles the answer.
     */
    void showIDateDetail(Integer iDateId) {
        MyProgress.onCreate().show(activity, "正在获取约饭信息，请稍后...", true);
        IDateDetailReqBean reqBean = new IDateDetailReqBean();
        reqBean.setCode(60);
        reqBean.setiDateId(iDateId);
        // This and the later request methods go through the dispatch RequestManager with a new
        // callback per request, whereas requestFavorites uses the api RequestManager with the
        // shared callbacks.
        com.lanviza.myCollege.dispatch.RequestManager.getInstance().sendRequest(
                reqBean, new IDateDetailCallback(this));
    }

    /**
     * Refresh request with flag "R" and no progress view; forRefresh is carried to
     * FavoriteFetchCallback.
     */
    void autoRefreshFavorites(boolean forRefresh) {
        MyFavoriteListReqBean reqBean = new MyFavoriteListReqBean();
        reqBean.setCode(17);
        reqBean.setFvrtType("D");
        reqBean.setUserCode(userInfo.getUserCode());
        reqBean.setLimitFlag("R");
        com.lanviza.myCollege.dispatch.RequestManager.getInstance().sendRequest(
                reqBean, new FavoriteFetchCallback(this, reqBean, forRefresh));
    }

    /**
     * Opens a vertical confirmation dialog titled for deleting a favorite; acting on iDateId is
     * left to DeleteFavoriteIDateConfirmListener, which also receives the dBtn_delete text.
     */
    void confirmDeleteFavorite(Integer iDateId) {
        String message = getString(R.string.dBtn_delete);
        String confirmText = getString(R.string.dBtn_cancel);
        DeleteFavoriteIDateConfirmListener listener = new DeleteFavoriteIDateConfirmListener(
                this, message, iDateId);
        MyDialog.onCreate().showVerticalDialog(activity, "删除收藏", message,
                confirmText, listener);
    }

    /**
     * Same request as a first page, but answered by FavoriteIDateReloadCallback; the first-page
     * callback calls this on a null response, and it shows the progress view again.
     */
    void reloadFavorites() {
        MyFavoriteListReqBean reqBean = new MyFavoriteListReqBean();
        reqBean.setCode(17);
        reqBean.setFvrtType("D");
        reqBean.setUserCode(userInfo.getUserCode());
        reqBean.setLimitFlag("F");
        loadView.showProgressView();
        com.lanviza.myCollege.dispatch.RequestManager.getInstance().sendRequest(
                reqBean, new FavoriteIDateReloadCallback(this, reqBean));
    }

    void loadMoreFavorites() {
        MyFavoriteListReqBean reqBean = new MyFavoriteListReqBean();
        reqBean.setCode(17);
        reqBean.setFvrtType("D");
        reqBean.setUserCode(userInfo.getUserCode());
        reqBean.setLimitFlag("M");
        // The last element is read without a check, so an empty favorites list throws here.
        reqBean.setLimitTime((favorites.get(favorites.size() - 1)).getTime());
        com.lanviza.myCollege.dispatch.RequestManager.getInstance().sendRequest(
                reqBean, new FavoriteLoadMoreCallback(this, reqBean));
    }

    /**
     * Ends both pull states together, so whichever of refresh or load-more was active is reset,
     * and labels the refresh time.
     */
    void stopListLoading() {
        listView.stopRefresh();
        listView.stopLoadMore();
        listView.setRefreshTime("刚刚");
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflated without attaching; the fragment manager adds the view to the container itself.
        return inflater.inflate(R.layout.base_xlistview, container, false);
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views are found here, so loadView and listView stay null until this runs.
        loadView = (LoadView) getView().findViewById(R.id.load_view);
        listView = (XListView) getView().findViewById(R.id.xlist_view);

        // Pulling stays off until a first load succeeds; FavoriteIDateFirstPageCallback enables refresh
        // and renderList decides paging.
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(false);
        listView.setOnScrollListener(scrollListener);
        listView.setOnItemClickListener(itemClickListener);
        listView.setOnItemLongClickListener(itemLongClickListener);
        listView.setXListViewListener(xListListener);
        // listView becomes the load view's data view, with reloadListener as its retry hook.
        loadView.setDataView(listView, reloadListener);
    }

    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast means this fragment can only be attached to a MyFavoriteActivity.
        this.activity = ((MyFavoriteActivity) activity);
        // userInfo is read once here and reused by every request this fragment builds.
        this.userInfo = this.activity.loadUserInfo();
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
