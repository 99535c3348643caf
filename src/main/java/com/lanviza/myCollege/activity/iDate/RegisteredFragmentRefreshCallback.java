/*
 * Handles "F" and "R" replies of MyIDateRegisteredFragment. A non-empty page replaces dateList
 * entirely and is shown. An empty page shows the empty view. A null response or one whose code is
 * not 200 shows the error view.
 */
package com.lanviza.myCollege.activity.iDate;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.bean.ResponseBean;
import com.lanviza.myCollege.bean.iDate.IDateInfo;
import com.lanviza.myCollege.bean.iDate.mine.MyDateListResBean;
import com.lanviza.myCollege.dispatch.ResponseCallback;
import com.lanviza.myCollege.util.CommonUtils;

import java.util.List;

final class RegisteredFragmentRefreshCallback implements ResponseCallback
{
    final MyIDateRegisteredFragment fragment;

    RegisteredFragmentRefreshCallback(MyIDateRegisteredFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onCallBack(ResponseBean data)
    {
        fragment.listView.stopRefresh();
        fragment.listView.stopLoadMore();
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
                // Assigning the page discards any previously appended pages. Pull-down refresh is
                // enabled here because onActivityCreated leaves it off until data arrives.
                fragment.dateList = list;
                fragment.showList(fragment.dateList);
                fragment.loadView.showDataView();
            }
            else
            {
                fragment.loadView.showEmptyView(null);
                fragment.listView.setPullLoadEnable(false);
            }
        }
        else
        {
            fragment.loadView.showErrorView();
        }
    }
}
