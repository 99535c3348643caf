/*
 * Reacts when a logged-in user taps a row of the evaluation list. It records the entry as the
 * activity's replyTarget. Unless that entry carries the user's own nickname, it puts the author's
 * nickname as the input hint and calls showDelayed.
 */
package com.lanviza.myCollege.activity.iDate;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.lanviza.myCollege.util.CommonUtils;

final class DetailEvalItemClickListener implements AdapterView.OnItemClickListener
{
    final IDateDetailActivity detailActivity;

    DetailEvalItemClickListener(IDateDetailActivity detailActivity)
    {
        this.detailActivity = detailActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, final View view, final int position, long id)
    {
        if (detailActivity.isLogin() && !CommonUtils.isEmptyList(detailActivity.evalList))
        {
            int headerCount = detailActivity.evalListView.getHeaderViewsCount();
            // Header rows and positions beyond evalList are ignored. For example, with one header,
            // position 0 is the header and position 1 maps to evalList index 0.
            if (position >= headerCount
                    && position - headerCount < detailActivity.evalList.size())
            {
                detailActivity.replyTarget = detailActivity.evalList.get(position
                        - detailActivity.evalListView.getHeaderViewsCount());
                if (!TextUtils.equals(detailActivity.replyTarget.getNickName(),
                        detailActivity.userInfo.getNickName()))
                {
                    detailActivity.faceInput.setHint(detailActivity.replyTarget.getNickName());
                    detailActivity.showDelayed();
                }
            }
        }
    }
}
