/*
 * Handles the reply to a fans search: a 200 result with hits is shown through the activity's fans
 * adapter, which is created and attached on first use; otherwise a fixed toast message appears.
 * The data view is shown at the end on every path.
 */
package com.lanviza.myCollege.activity.user;

import android.widget.Toast;

import com.lanviza.myCollege.adapter.helper.MyFansAdapter;
import com.lanviza.myCollege.bean.ResponseBean;
import com.lanviza.myCollege.bean.user.fans.FansInfo;
import com.lanviza.myCollege.bean.user.fans.MyFansSearchResBean;
import com.lanviza.myCollege.dispatch.ResponseCallback;
import com.lanviza.myCollege.util.CommonUtils;
import com.lanviza.myCollege.widget.MyToast;

import java.util.List;

final class FansSearchCallback implements ResponseCallback
{
    final MyFansActivity activity;

    FansSearchCallback(final MyFansActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onCallBack(final ResponseBean bean)
    {
        MyFansActivity.hideProgress();
        // A null bean and a non-200 code both lead to the same toast as an empty result.
        if (bean != null && bean.getResCode().intValue() == 200)
        {
            final MyFansSearchResBean searchResBean =
                (MyFansSearchResBean) bean;
            final List<FansInfo> searchList = searchResBean.getFansList();
            if (!CommonUtils.isEmptyList(searchList))
            {
                // The adapter is built once with the activity's user info and kept on the
                // activity; later searches only swap its data and notify it.
                if (activity.adapter == null)
                {
                    activity.adapter =
                        new MyFansAdapter(activity.context, searchList,
                            activity.userInfo);
                    activity.listView.setAdapter(activity.adapter);
                } else
                {
                    // Hits replace only the adapter's data; the activity's full fansList is left
                    // as it was.
                    activity.adapter.setFans(searchList);
                    activity.adapter.notifyDataSetChanged();
                }
            } else
            {
                MyToast.makeText(activity.context, "\u65e0\u641c\u7d22\u7ed3\u679c", Toast.LENGTH_SHORT);
            }
        } else
        {
            MyToast.makeText(activity.context, "\u65e0\u641c\u7d22\u7ed3\u679c", Toast.LENGTH_SHORT);
        }
        activity.loadView.showDataView();
    }
}
