/*
 * Handles the reply to a request for more evaluations on IDateDetailActivity. After
 * stopListLoading, it appends a non-empty page to evalList and passes only that page to
 * showEvalList. An empty page turns pull-up loading off, and a failure shows a network-error
 * toast.
 */
package com.lanviza.myCollege.activity.iDate;

import android.widget.Toast;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.bean.ResponseBean;
import com.lanviza.myCollege.bean.iDate.eval.IDateEvalInfo;
import com.lanviza.myCollege.bean.iDate.eval.IDateEvalListResBean;
import com.lanviza.myCollege.dispatch.ResponseCallback;
import com.lanviza.myCollege.util.CommonUtils;
import com.lanviza.myCollege.widget.MyToast;

import java.util.List;

final class DetailEvalMoreCallback implements ResponseCallback
{
    final IDateDetailActivity detailActivity;

    DetailEvalMoreCallback(IDateDetailActivity detailActivity)
    {
        this.detailActivity = detailActivity;
    }

    @Override
    public void onCallBack(ResponseBean data)
    {
        detailActivity.stopListLoading();
        // Only a non-null response with result code 200 is cast to IDateEvalListResBean; anything
        // else takes the toast branch.
        if (data != null && data.getResCode() == 200)
        {
            IDateEvalListResBean resBean = (IDateEvalListResBean) data;
            List<IDateEvalInfo> list = resBean.getEvalList();
            if (!CommonUtils.isEmptyList(list))
            {
                detailActivity.evalListView.setPullRefreshEnable(true);
                detailActivity.evalList.addAll(list);
                detailActivity.showEvalList(list);
            }
            else
            {
                detailActivity.evalListView.setPullLoadEnable(false);
            }
        }
        else
        {
            MyToast.makeText(detailActivity.context, detailActivity.getString(R.string.dMsg_network_exception), Toast.LENGTH_SHORT);
        }
        // This runs on every path, failures included, so the adapter's showData is called whatever
        // the response was.
        detailActivity.evalAdapter.showData();
    }
}
