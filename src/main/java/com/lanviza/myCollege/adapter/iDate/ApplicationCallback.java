/*
 * Receives the result of a confirm request sent by ConfirmClickListener: it hides the progress
 * dialog, then on a non-null reply with result code 200 marks the row at the adapter's
 * selectedPosition as confirmed, and otherwise resets selectedPosition and redraws the list.
 */
package com.lanviza.myCollege.adapter.iDate;

import android.widget.Toast;
import com.lanviza.myCollege.bean.ResponseBean;
import com.lanviza.myCollege.dispatch.ResponseCallback;
import com.lanviza.myCollege.widget.MyProgress;
import com.lanviza.myCollege.widget.MyToast;

final class ApplicationCallback implements ResponseCallback {

    final IDateApplicationAdapter adapter;

    ApplicationCallback(IDateApplicationAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public final void onCallBack(ResponseBean responseBean) {
        MyProgress.onCreate().hide();
        if (responseBean != null && responseBean.getResCode() == 200) {
            MyToast.makeText(adapter.context, "确认成功", Toast.LENGTH_SHORT);
            adapter.selectedPosition = adapter.selectedPosition;
            // selectedPosition was set to the tapped row before the request went out, so this
            // flags that row and getView then renders it as confirmed.
            adapter.regList.get(adapter.selectedPosition).setIsConfirm("Y");
            adapter.notifyDataSetChanged();
        } else {
            MyToast.makeText(adapter.context, "确认失败", Toast.LENGTH_SHORT);
            // Nothing was confirmed, so the row is released again for another try.
            adapter.selectedPosition = -1;
            adapter.notifyDataSetChanged();
        }
    }

}
