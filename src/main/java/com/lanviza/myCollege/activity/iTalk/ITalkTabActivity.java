/*
 * Shows the campus talk feed as a paged list and keeps it in step with server data, praise changes
 * and a new-message count. Every list request is an ITalkListReqBean with code 27 and a limit
 * flag: "F" loads the first page, "M" pages to older talks from the last loaded talk's time, and
 * "R" reloads the newest. The entities list is shared by the activity, the adapter and the paging
 * code. The adapter is created on the first updateList and reused after that. The stored
 * new-message count reaches the adapter through a broadcast receiver, which lives from onCreate to
 * onDestroy, and through onResume.
 */
package com.lanviza.myCollege.activity.iTalk;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.activity.BaseTabPageActivity;
import com.lanviza.myCollege.adapter.iTalk.ITalkListAdapter;
import com.lanviza.myCollege.api.RequestManager;
import com.lanviza.myCollege.api.ResponseCallback;
import com.lanviza.myCollege.bean.iTalk.list.ITalkListReqBean;
import com.lanviza.myCollege.bean.iTalk.praise.PraiseInfo;
import com.lanviza.myCollege.bean.listside.ITalkEntity;
import com.lanviza.myCollege.dispatch.RequestDispatcher;
import com.lanviza.myCollege.dialog.ActionListener;
import com.lanviza.myCollege.dialog.ITalkDetailClickHandler;
import com.lanviza.myCollege.listener.ITalkUserClickHandler;
import com.lanviza.myCollege.manager.ActivityStack;
import com.lanviza.myCollege.util.CommonUtils;
import com.lanviza.myCollege.widget.LoadView;
import com.lanviza.myCollege.widget.iTalk.ITalkTypeView;
import com.lanviza.myCollege.widget.xlistview.XListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 校说首页
 */
public class ITalkTabActivity extends BaseTabPageActivity {

    /**
     * Works on the activity handed to its constructor and copies the stored count into that
     * activity's adapter.
     */
    public class ITalkMessageReceiver extends BroadcastReceiver {
        final ITalkTabActivity activity;

        public ITalkMessageReceiver(ITalkTabActivity activity) {
            super();
            this.activity = activity;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Other actions are ignored. The count defaults to 0 when the key is absent, and
            // nothing is shown until updateList has created the adapter.
            if ("com.lanviza.myCollege.ITALK_TAB_MSG_ACTION".equals(action)) {
                activity.preferences = activity.getSharedPreferences("app_preferences", Activity.MODE_PRIVATE);
                int newMsgCount = activity.preferences.getInt("italkNewMsgCount", 0);
                if (activity.adapter != null) {
                    activity.adapter.updateNewMsgCount(newMsgCount);
                }
            }
        }
    }

    private View typeContainer;

    Activity activity;

    LoadView loadView;

    XListView listView;

    /**
     * Talks currently shown, also given to the adapter. loadMore and loadTalks("M") read the last
     * element's time as the paging cursor, so the list must hold at least one talk before paging.
     */
    List<ITalkEntity> entities;

    ITalkListAdapter adapter;

    /**
     * Talk being praised or unpraised, and its index in entities. updatePraise writes the changed
     * talk back at entityPosition, so both must be set together before it runs.
     */
    ITalkEntity selectedEntity;
    int entityPosition;

    ITalkTypeView typeView;
    private ITalkMessageReceiver messageReceiver;

    // Reloads the newest talks (limit flag "R") through the dispatcher
    static void loadLatest(ITalkTabActivity activity, boolean needRefresh) {
        if (activity.adapter != null) {
            activity.adapter.reset();
        }
        // Anonymous users send no user code; everything else matches the other list requests.
        ITalkListReqBean param = new ITalkListReqBean();
        param.setCode(27);
        if (activity.isLogin) {
            param.setUserCode(activity.userInfo.getUserCode());
        }
        param.setLimitFlag("R");
        // Goes through the dispatch RequestManager, unlike loadTalks. needRefresh is handed to the
        // callback together with the request.
        com.lanviza.myCollege.dispatch.RequestManager.getInstance()
                .sendRequest(param, new ITalkSilentRefreshCallback(activity, param, needRefresh));
    }

    /**
     * Package-level entry to the private updateList.
     */
    static void showList(ITalkTabActivity activity, boolean needRefresh, List<ITalkEntity> entities) {
        activity.updateList(needRefresh, entities);
    }

    // Adds or removes the current user's praise on the selected talk and redraws the list
    static void updatePraise(ITalkTabActivity activity, boolean praised) {
        // A non-empty praise list is edited in place. When adding, an empty one is replaced by a
        // new list.
        List<PraiseInfo> praiseList = activity.selectedEntity.getPraiseList();
        if (praised) {
            if (CommonUtils.isEmptyList(praiseList)) {
                praiseList = new ArrayList<>();
            }
            PraiseInfo info = new PraiseInfo();
            info.setiTalkId(activity.selectedEntity.getId());
            info.setUserCode(activity.userInfo.getUserCode());
            info.setUserIcon(activity.userInfo.getUserIcon());
            // No check for an existing praise by the same user, so calling with true twice adds
            // two entries.
            praiseList.add(info);
        } else if (!CommonUtils.isEmptyList(praiseList)) {
            // Removes only the first praise whose user code matches the current user. The break
            // leaves the for-each loop right after the removal, so the iterator is never advanced
            // over the modified list.
            for (PraiseInfo info : praiseList) {
                if (info.getUserCode().equals(activity.userInfo.getUserCode())) {
                    praiseList.remove(info);
                    break;
                }
            }
        }
        // An empty result is stored as null with count 0. Otherwise the count follows the list
        // size, so adding to two praises gives praiseNum 3.
        if (!CommonUtils.isEmptyList(praiseList)) {
            activity.selectedEntity.setPraiseList(praiseList);
            activity.selectedEntity.setPraiseNum(praiseList.size());
        } else {
            activity.selectedEntity.setPraiseList(null);
            activity.selectedEntity.setPraiseNum(0);
        }
        // Passing false means pull-to-load stays on only if entities itself has 20 or more talks.
        activity.entities.set(activity.entityPosition, activity.selectedEntity);
        activity.updateList(false, activity.entities);
    }

    // Requests the talks older than the last loaded one through the dispatcher
    static void loadMore(ITalkTabActivity activity) {
        if (activity.adapter != null) {
            activity.adapter.reset();
        }
        ITalkListReqBean param = new ITalkListReqBean();
        param.setCode(27);
        if (activity.isLogin) {
            param.setUserCode(activity.userInfo.getUserCode());
        }
        param.setLimitFlag("M");
        // The cursor is the last talk's time. With an empty list, get(-1) throws
        // IndexOutOfBoundsException.
        param.setLimitTime(activity.entities.get(activity.entities.size() - 1).getTime());
        com.lanviza.myCollege.dispatch.RequestManager.getInstance()
                .sendRequest(param, new ITalkLoadMoreCallback(activity, param));
    }

    /**
     * Ends both the refresh and load-more indicators and sets the refresh time label to the
     * xlv_refresh_just string resource.
     */
    static void stopListLoading(ITalkTabActivity activity) {
        activity.listView.stopRefresh();
        activity.listView.stopLoadMore();
        activity.listView.setRefreshTime(activity.getString(R.string.xlv_refresh_just));
    }

    /**
     * Only "F" and "M" send a request through the api RequestManager. "F" shows the progress view
     * and answers through firstPageCallback; "M" pages from the last talk's time through
     * nextPageCallback. Any other flag builds the request and drops it.
     */
    final void loadTalks(String limitFlag) {
        ITalkListReqBean param = new ITalkListReqBean();
        param.setCode(27);
        if (isLogin) {
            param.setUserCode(userInfo.getUserCode());
        }
        param.setLimitFlag(limitFlag);
        if (limitFlag.equals("F")) {
            loadView.showProgressView();

            RequestManager requestManager = RequestManager.getInstance();
            requestManager.sendRequest(param, firstPageCallback);
        }
        if (limitFlag.equals("M")) {
            param.setLimitTime(entities.get(entities.size() - 1).getTime());

            RequestManager requestManager = RequestManager.getInstance();
            requestManager.sendRequest(param, nextPageCallback);
        }
    }

    /**
     * Also gives the adapter the current user and registers its message listener. It does nothing
     * before the adapter exists, and runs on each resume and right after the adapter is created.
     */
    private void refreshNewMsgCount() {
        preferences = getSharedPreferences("app_preferences", Activity.MODE_PRIVATE);
        int newMsgCount = preferences.getInt("italkNewMsgCount", 0);
        if (adapter != null) {
            adapter.setCurrentUser(userInfo);
            adapter.updateNewMsgCount(newMsgCount);
            adapter.registerMessageListener();
        }
    }

    /**
     * Pull-to-load turns on only when the field list has at least 20 talks and either needRefresh
     * is true or the incoming list also has 20 or more. For example, 25 shown, needRefresh false
     * and 12 incoming turns it off, so a page under 20 ends paging.
     */
    private void updateList(boolean needRefresh, List<ITalkEntity> entities) {
        if (this.entities.size() >= 20) {
            if (!needRefresh) {
                if (null != entities && entities.size() >= 20) {
                    listView.setPullLoadEnable(true);
                } else {
                    listView.setPullLoadEnable(false);
                }
            } else {
                listView.setPullLoadEnable(true);
            }
        } else {
            listView.setPullLoadEnable(false);
        }

        // The first call builds the adapter over the entities field and wires the detail, user and
        // like listeners; later calls pass in the field list and notify. The entities parameter
        // only feeds the pull-load decision above, not what is shown.
        if (null == adapter) {
            adapter = new ITalkListAdapter(activity, this.entities, listView, userInfo);
            refreshNewMsgCount();
            listView.setAdapter(adapter);
            adapter.setActionListener(detailClickListener);
            adapter.setCallback(userClickListener);
            adapter.setRefreshListener(likeListener);
        } else {
            adapter.setEntities(this.entities);
            adapter.notifyDataSetChanged();
        }

        // The load view switches from progress to the list in every case.
        loadView.showDataView();
    }

    private final View.OnClickListener titleClickListener;
    private final ActionListener likeListener;

    private final ITalkUserClickHandler userClickListener;

    private final ITalkDetailClickHandler detailClickListener;

    private final XListView.IXListViewListener listViewListener;

    private final LoadView.ReLoadDataListener reloadListener;

    private final int firstTab = 0;
    private final int secondTab = 1;
    private final ResponseCallback firstPageCallback;
    private final ResponseCallback nextPageCallback;

    /**
     * Each listener and callback wraps this activity and is built here, so the final fields are
     * ready before onCreate attaches them to views.
     */
    public ITalkTabActivity() {
        firstPageCallback = new TabListCallback(this);
        nextPageCallback = new ITalkPollCallback(this);
        titleClickListener = new ITalkTitleClickListener(this);
        likeListener = new ITalkLikeHandler(this);
        userClickListener = new ITalkUserClickListener(this);
        detailClickListener = new ITalkDetailOpenListener(this);
        listViewListener = new ITalkListViewListener(this);
        reloadListener = new ITalkReloadListener(this);
    }

    /**
     * Resets the adapter, shows progress and requests the first page through the dispatch
     * RequestManager with ITalkRefreshCallback.
     */
    final void refreshList() {
        if (adapter != null) {
            adapter.reset();
        }
        ITalkListReqBean param = new ITalkListReqBean();
        param.setCode(27);
        if (isLogin) {
            param.setUserCode(userInfo.getUserCode());
        }
        param.setLimitFlag("F");

        loadView.showProgressView();

        com.lanviza.myCollege.dispatch.RequestManager.getInstance()
                .sendRequest(param, new ITalkRefreshCallback(this, param));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // A RESULT_OK for any request code reloads the feed from the first page; other results go
        // to the base class.
        if (resultCode == RESULT_OK) {
            refreshList();
        } else {
            super.onActivityResult(requestCode, resultCode, intent);
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MobclickAgent.onError(this);
        ActivityStack.getInstance();
        ActivityStack.push(this);
        inflateContent(R.layout.tab_page_italk);
        saveSchool("\u6821\u8bf4");
        // 设置顶部title图片
        setRightButtonBackground(R.drawable.ic_action_bill);
        setLeftButtonBackground(R.drawable.ic_btn_message_reminder);
        setBarBackground();
        this.activity = this;
        typeContainer = findViewById(R.id.table_cover);
        loadView = (LoadView) findViewById(R.id.loadView);
        listView = (XListView) findViewById(R.id.lv_itlak);
        typeView = new ITalkTypeView(activity, typeContainer);
        // Both pull gestures start off; updateList turns pull-to-load on once 20 or more talks are
        // shown.
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(false);
        listView.setXListViewListener(listViewListener);
        loadView.setDataView(listView, reloadListener);

        rightButton.setOnClickListener(titleClickListener);
        leftButton.setOnClickListener(titleClickListener);
        typeView.setOnMediaChooseListener(new MediaChooseListener(this));
        loadTalks("F");
        // Broadcasts that arrive before the first response creates the adapter are dropped by the
        // receiver's null check. Creating the adapter re-reads the stored count.
        this.messageReceiver = new ITalkMessageReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction("com.lanviza.myCollege.ITALK_TAB_MSG_ACTION");
        // Paired with unregisterReceiver in onDestroy.
        this.registerReceiver(messageReceiver, filter);
        // The Handler is bound to the thread running onCreate, so the checker runs there 1500 ms
        // later.
        Handler msgHandler = new Handler();
        msgHandler.postDelayed(new ITalkForcedOfflineChecker(this), 1500);
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(messageReceiver);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Resetting the adapter on pause matches the reset done before every reload.
        if (adapter != null) {
            adapter.reset();
        }
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Picks up a count changed while the activity was not in front.
        refreshNewMsgCount();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

}
