/*
 * Handles the reply to a single iDate detail request. On success it swaps the fresh record into
 * the list at the selected position and opens the detail screen; otherwise it shows a failure
 * toast. In both cases it first hides the progress dialog that loadDateDetail showed.
 */
package com.lanviza.myCollege.activity.iDate;

import android.widget.Toast;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lanviza.myCollege.bean.ResponseBean;
import com.lanviza.myCollege.bean.iDate.IDateInfo;
import com.lanviza.myCollege.bean.iDate.detail.IDateDetailResBean;
import com.lanviza.myCollege.dispatch.ResponseCallback;
import com.lanviza.myCollege.widget.MyProgress;
import com.lanviza.myCollege.widget.MyToast;

final class DetailResponseCallback implements ResponseCallback {
	final IDateTabActivity activity;

	DetailResponseCallback(IDateTabActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCallBack(ResponseBean response) {
		String responseCode = "约饭信息获取失败";
		MyProgress.onCreate().hide();
		if (null != response && response.getResCode().intValue() == 200) {
			IDateDetailResBean detailResBean = (IDateDetailResBean) response;
			IDateInfo iDateInfo = detailResBean.getiDateInfo();
			// Replaces the entry at selectedPos, which ItemClickListener set before the request,
			// so the list row also shows the updated data.
			activity.dateInfos.set(activity.selectedPos, iDateInfo);
			activity.adapter.notifyDataSetChanged();

			Activity context = activity.activity;
			Intent intent = new Intent(context, IDateDetailActivity.class);
			// With a null record the detail screen still opens, only without the extra.
			if (iDateInfo != null) {
				Bundle bundle = new Bundle();
				bundle.putSerializable("bundle_serializable", iDateInfo);
				intent.putExtras(bundle);
			}
			// Request code 112 lets IDateTabActivity.onActivityResult either reload the list or
			// add to the row's view count when the detail screen returns.
			context.startActivityForResult(intent,
					112);
		} else {
			MyToast.makeText(activity.activity, responseCode, Toast.LENGTH_SHORT);
		}
	}

}
