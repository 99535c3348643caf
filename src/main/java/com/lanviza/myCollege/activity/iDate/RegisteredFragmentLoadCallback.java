/*
 * Handles the "M" reply of MyIDateRegisteredFragment. It stops both spinners, then appends a
 * non-empty page to dateList and redraws it. An empty page turns pull-up loading off. A failure
 * shows a network-error toast and keeps the current list visible.
 */
package com.lanviza.myCollege.activity.iDate;

import android.widget.Toast;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.bean.ResponseBean;
import com.lanviza.myCollege.bean.iDate.IDateInfo;
import com.lanviza.myCollege.bean.iDate.mine.MyDateListResBean;
import com.lanviza.myCollege.dispatch.ResponseCallback;
import com.lanviza.myCollege.util.CommonUtils;
import com.lanviza.myCollege.widget.MyToast;

import java.util.List;

final class RegisteredFragmentLoadCallback implements ResponseCallback
{
    final MyIDateRegisteredFragment fragment;

    RegisteredFragmentLoadCallback(MyIDateRegisteredFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onCallBack(ResponseBean data)
    {
        fragment.listView.stopRefresh();
        fragment.listView.stopLoadMore();
        // getString requires an attached fragment, so the refresh-time label is updated only when
        // isAdded is true.
        if (fragment.isAdded())
        {
            fragment.listView.setRefreshTime(fragment.getString(R.string.xlv_refresh_just));
        }
        if (data != null && data.getResCode() == 200)
        {
            MyDateListResBean resBean = (MyDateListResBean) data;
            List<IDateInfo> list = resBean.getiDateList();
            if (!CommonUtils.isEmptyList(list))
            {
                fragment.listView.setPullRefreshEnable(true);
                // The append comes before showList because the adapter reads dateList. showList
                // checks the size of this page alone to decide whether to allow another pull-up.
                fragment.dateList.addAll(list);
                fragment.showList(list);
            }
            else
            {
                fragment.listView.setPullLoadEnable(false);
                fragment.loadView.showDataView();
            }
        }
        else
        {
            if (fragment.isAdded())
            {
                MyToast.makeText(fragment.activity, fragment.getString(R.string.dMsg_network_exception), Toast.LENGTH_SHORT);
            }
            fragment.loadView.showDataView();
        }
    }
}
