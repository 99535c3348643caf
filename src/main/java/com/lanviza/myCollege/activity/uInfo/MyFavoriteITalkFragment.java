/*
 * Shows the favorited iTalk posts of the user supplied by the host activity in a pull-to-refresh
 * XListView, while LoadView switches between progress, data, empty and error states. The listener
 * and callback objects built here hold this fragment and read or write its package-private fields,
 * so iTalkList, adapter, listView, loadView and scrollPosition are shared state. loadData is the
 * entry point: it either redraws the list already held or calls requestPage("F"). onAttach and
 * onActivityCreated must have run before any load, because requests read userInfo and callbacks
 * use the views.
 */
package com.lanviza.myCollege.activity.uInfo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.adapter.helper.MyFavoriteITalkAdapter;
import com.lanviza.myCollege.bean.listside.ITalkEntity;
import com.lanviza.myCollege.bean.user.UserInfo;
import com.lanviza.myCollege.bean.user.favorites.MyFavoriteListReqBean;
import com.lanviza.myCollege.api.CacheCallback;
import com.lanviza.myCollege.dialog.ITalkDetailClickHandler;
import com.lanviza.myCollege.listener.ITalkUserClickHandler;
import com.lanviza.myCollege.dispatch.RequestManager;
import com.lanviza.myCollege.manager.PairHolder;
import com.lanviza.myCollege.util.CommonUtils;
import com.lanviza.myCollege.widget.LoadView;
import com.lanviza.myCollege.widget.xlistview.XListView;

import java.util.List;

public final class MyFavoriteITalkFragment extends Fragment
{

    /**
     * In refreshList, code 100 restores the saved scroll position and 200 is what callbacks pass
     * for a plain redraw; onActivityResult reloads for request code 300.
     */
    @SuppressWarnings("unused")
	private final int restoreScrollCode = 100;
    @SuppressWarnings("unused")
    private final int refreshCode = 200;
    @SuppressWarnings("unused")
	private final int loginRequestCode = 300;
	private final CacheCallback refreshCallback = new ITalkRefreshCallback(this);
	private final CacheCallback loadMoreCallback = new ITalkMoreCallback(this);

	/**
	 * Four of these listeners are attached in onActivityCreated; the user and detail click
	 * handlers are given to the adapter in refreshList.
	 */
	private final AdapterView.OnItemClickListener itemClickListener = new ITalkItemClickListener(this);
	private final XListView.IXListViewListener listViewListener = new ListViewListener(this);
	private final AbsListView.OnScrollListener scrollListener = new FavoriteITalkScrollListener(this);
	private final ITalkUserClickHandler userClickListener = new AvatarClickHandler(this);
	private final ITalkDetailClickHandler idClickListener = new DetailIdHandler(this);
	private final LoadView.ReLoadDataListener reloadListener = new ReloadDataListener(this);

	/**
	 * Set in onAttach, whose cast requires the host to be a MyFavoriteActivity.
	 */
	MyFavoriteActivity activity;
    UserInfo userInfo;
    /**
     * The entities shown, in response order. Load-more callbacks append pages to it, and refresh
     * callbacks replace the list or its contents. It stays null until a callback fills it.
     */
    List<ITalkEntity> iTalkList;
    XListView listView;
    LoadView loadView;
    MyFavoriteITalkAdapter adapter;
    /**
     * First visible position and its top offset, written by FavoriteITalkScrollListener when
     * scrolling stops.
     */
    PairHolder scrollPosition;

    public MyFavoriteITalkFragment()
    {
    }

    /**
     * Always goes to the network with limit flag "F" and shows progress first;
     * ITalkFirstLoadCallback fills the list. It is used for reload, for the return from a code-300
     * result and when ITalkRefreshCallback receives null.
     */
    final void loadFirstPage()
	{
		if (this.adapter != null)
			this.adapter.resetPlayback();
		MyFavoriteListReqBean request = new MyFavoriteListReqBean();
		request.setCode(17);
		request.setFvrtType("T");
		request.setUserCode(this.userInfo.getUserCode());
		request.setLimitFlag("F");
		this.loadView.showProgressView();
		RequestManager.getInstance().sendRequest(request, new ITalkFirstLoadCallback(this, request));
	}

    /**
     * With forceLoadMore set, load-more is forced on. Otherwise it is on only when page has 20
     * or more items. In both cases the whole list must hold at least 20. Example: 25 loaded after
     * a last page of 5 turns load-more off.
     */
    final void refreshList(boolean forceLoadMore, int code, List<ITalkEntity> page)
	{
		// A null or empty list shows the empty view and leaves the adapter untouched.
		if (CommonUtils.isEmptyList(this.iTalkList)) {
			this.loadView.showEmptyView(null);
			return;
		}
		if (this.iTalkList.size() >= 20) {
			if (forceLoadMore) {
				this.listView.setPullLoadEnable(true);
			} else if (page != null) {
				if (page.size() >= 20)
					this.listView.setPullLoadEnable(true);
				else
					this.listView.setPullLoadEnable(false);
			} else {
				this.listView.setPullLoadEnable(false);
			}
		} else {
			this.listView.setPullLoadEnable(false);
		}

		// The first call creates the adapter and attaches the detail and user click handlers;
		// later calls only swap in the entity list and notify the adapter.
		if (this.adapter == null) {
			this.adapter = new MyFavoriteITalkAdapter(this.activity, this.iTalkList, this.listView, this.userInfo);
			this.listView.setAdapter(this.adapter);
			this.adapter.setCallback(this.idClickListener);
			MyFavoriteITalkAdapter currentAdapter = this.adapter;
			ITalkUserClickHandler userClickHandler = this.userClickListener;
			MyFavoriteITalkAdapter.setUserCallback(currentAdapter, userClickHandler);
		} else {
			this.adapter.setEntities(this.iTalkList);
			this.adapter.notifyDataSetChanged();
		}

		// Only code 100 restores the position saved by FavoriteITalkScrollListener: first is the item
		// index, second its pixel offset from the top.
		if ((code == 100) && (this.scrollPosition != null)) {
			int first = this.scrollPosition.getFirst();
			int second = this.scrollPosition.getSecond();
			this.listView.setSelectionFromTop(first, second);
		}
		this.loadView.showDataView();
	}

    /**
     * Flag "F" shows progress and uses refreshCallback. Flag "M" adds the last entity's time as
     * the limit and uses loadMoreCallback. Any other flag builds a request but sends nothing.
     */
    final void requestPage(String limitFlag)
	{
		MyFavoriteListReqBean request = new MyFavoriteListReqBean();
		request.setCode(17);
		request.setFvrtType("T");
		request.setUserCode(this.userInfo.getUserCode());
		request.setLimitFlag(limitFlag);
		if (limitFlag.equals("F")) {
			this.loadView.showProgressView();
			com.lanviza.myCollege.api.RequestManager.getInstance().sendRequest(request, this.refreshCallback);
		}
		if (limitFlag.equals("M")) {
			// Requires a non-empty iTalkList; ListViewListener calls this only when 20 or more
			// items are held.
			request.setLimitTime((iTalkList.get(iTalkList.size() - 1)).getTime());
			com.lanviza.myCollege.api.RequestManager.getInstance().sendRequest(request, this.loadMoreCallback);
		}
	}

    /**
     * When items are already held, it redraws them with code 100, which restores the saved scroll
     * position, instead of requesting again.
     */
    public final void loadData(String limitFlag)
	{
		if ((this.iTalkList != null) && (this.iTalkList.size() > 0))
			refreshList(false, 100, this.iTalkList);
		else
			requestPage(limitFlag);
	}

    @Override
    public final void onActivityCreated(Bundle savedInstanceState)
    {
      super.onActivityCreated(savedInstanceState);
      this.loadView = ((LoadView)getView().findViewById(R.id.load_view));
      this.listView = ((XListView)getView().findViewById(R.id.xlist_view));
      // Both pulls stay off until successful loads enable them through the callbacks and
      // refreshList.
      this.listView.setPullLoadEnable(false);
      this.listView.setPullRefreshEnable(false);
      this.listView.setOnScrollListener(this.scrollListener);
      this.listView.setOnItemClickListener(this.itemClickListener);
      this.listView.setXListViewListener(this.listViewListener);
      // LoadView's reload action runs reloadListener, which calls loadFirstPage.
      this.loadView.setDataView(this.listView, this.reloadListener);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data)
    {
      // -1 is Activity.RESULT_OK. Only request code 300 reloads; other OK results return without
      // calling super.
      if (resultCode == -1)
      {
        switch (requestCode)
        {
        case 300:
          loadFirstPage();
          break;
        default:
          break;
        }
        return;
      }
      super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onAttach(Activity hostActivity)
    {
      super.onAttach(hostActivity);
      // Every request reads this user's code, so loads must not start before attach.
      this.activity = ((MyFavoriteActivity)hostActivity);
      this.userInfo = this.activity.loadUserInfo();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
      super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
      return inflater.inflate(R.layout.base_xlistview, container, false);
    }

    @Override
    public final void onPause()
    {
      super.onPause();
      // Playback is reset whenever the fragment leaves the foreground.
      if (this.adapter != null)
        this.adapter.resetPlayback();
    }

    @Override
    public final void onStart()
    {
      super.onStart();
    }
}
