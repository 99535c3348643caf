/*
 * A fragment that pages a list of IDateInfo entries requested with flag "A" and hosted by
 * MyIDateActivity. loadData sends the request and picks the callback: "F" and "R" replies replace
 * dateList, and "M" replies append to it, after which showList binds dateList to the adapter.
 * Helper classes in the package read and change the package-private fields directly. loadData
 * depends on userInfo from onAttach and the views from onActivityCreated.
 */
package com.lanviza.myCollege.activity.iDate;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.adapter.iDate.IDateListAdapter;
import com.lanviza.myCollege.bean.iDate.IDateInfo;
import com.lanviza.myCollege.bean.iDate.mine.MyDateListReqBean;
import com.lanviza.myCollege.bean.user.UserInfo;
import com.lanviza.myCollege.dispatch.RequestManager;
import com.lanviza.myCollege.dispatch.ResponseCallback;
import com.lanviza.myCollege.widget.LoadView;
import com.lanviza.myCollege.widget.xlistview.XListView;

import java.util.List;

public final class MyIDateAllFragment extends Fragment
{
    MyIDateActivity activity;

    LoadView loadView;

    XListView listView;

    List<IDateInfo> dateList;

    private IDateListAdapter adapter;

    private UserInfo userInfo;

    private final ResponseCallback refreshCallback = new AllFragmentRefreshCallback(this);

    private final ResponseCallback loadMoreCallback = new AllFragmentLoadCallback(this);

    private final AdapterView.OnItemClickListener itemClickListener = new AllFragmentItemClickListener(this);

    private final XListView.IXListViewListener listViewListener = new AllFragmentListViewListener(this);

    private final LoadView.ReLoadDataListener reloadListener = new AllFragmentReloadListener(this);

    int selectedPosition = -1;

    /**
     * list is the page just received; dateList is what the adapter shows. Pull-up stays on only
     * when both hold at least 10 entries. For example, 20 loaded with a last page of 10 keeps it
     * on, while a last page of 7 turns it off.
     */
    void showList(List<IDateInfo> list)
    {
        if (list != null)
        {
            if (dateList.size() >= 10 && list.size() >= 10)
            {
                listView.setPullLoadEnable(true);
            }
            else
            {
                listView.setPullLoadEnable(false);
            }
            if (adapter == null)
            {
                // The adapter is built once. Later calls pass it the current dateList reference,
                // which matters after a refresh has replaced the list.
                adapter = new IDateListAdapter(activity, dateList, activity.loadUserInfo(),
                        activity.isLogin());
                listView.setAdapter(adapter);
            }
            else
            {
                adapter.setDateList(dateList);
                adapter.notifyDataSetChanged();
            }
            loadView.showDataView();
        }
        else
        {
            listView.setPullLoadEnable(false);
            loadView.showEmptyView(null);
            if (adapter != null)
            {
                adapter.setDateList(null);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Description: 加载数据<br>
     * 
     * @param limitFlag
     *            F/R/M 开始、刷新、更多
     */
    public final void loadData(String limitFlag)
    {
        // Every flag uses the same request. Only "F" shows the progress view first, and a flag
        // other than "F", "R" or "M" sends nothing.
        MyDateListReqBean reqBean = new MyDateListReqBean();
        reqBean.setCode(65);
        reqBean.setFlag("A");
        reqBean.setUserCode(userInfo.getUserCode());
        reqBean.setLimitFlag(limitFlag);
        if (limitFlag.equals("F"))
        {
            loadView.showProgressView();
            RequestManager.getInstance().sendRequest(reqBean, refreshCallback);
        }
        if (limitFlag.equals("R"))
        {
            RequestManager.getInstance().sendRequest(reqBean, refreshCallback);
        }
        if (limitFlag.equals("M"))
        {
            // Reads the last element, so "M" needs a non-empty dateList.
            // AllFragmentListViewListener sends "M" only once at least 10 entries exist.
            reqBean.setLimitTime(dateList.get(dateList.size() - 1).getTime());
            RequestManager.getInstance().sendRequest(reqBean, loadMoreCallback);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        loadView = (LoadView) getView().findViewById(R.id.load_view);
        listView = (XListView) getView().findViewById(R.id.listview_fusion);
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(false);
        listView.setOnItemClickListener(itemClickListener);
        listView.setXListViewListener(listViewListener);
        loadView.setDataView(listView, reloadListener);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // 112 is the request code used when opening the detail screen. On RESULT_OK, the list is
        // reloaded and refreshNeeded is set, which MyIDateFinishListener saves on close. Any other
        // result adds one to the tapped entry's page view count locally, so 5 becomes 6.
        if (112 == requestCode)
        {
            if (resultCode == Activity.RESULT_OK)
            {
                activity.refreshNeeded = true;
                loadData("F");
            }
            else
            {
                dateList.get(selectedPosition).setPageview(
                        dateList.get(selectedPosition).getPageview() + 1);
                adapter.notifyDataSetChanged();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        this.activity = (MyIDateActivity) activity;
        userInfo = this.activity.loadUserInfo();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.frag_iday_my, container, false);
        return view;
    }
}
