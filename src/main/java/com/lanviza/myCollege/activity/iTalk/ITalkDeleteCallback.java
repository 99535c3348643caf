/*
 * Completes a delete started by ITalkDeleteConfirmListener. It hides the progress and, on a 200
 * result, reports success, sets resultCode to -1 and closes the detail activity through
 * finishWithResult; any other outcome only shows a failure toast.
 */
package com.lanviza.myCollege.activity.iTalk;

import android.widget.Toast;

import com.lanviza.myCollege.bean.ResponseBean;
import com.lanviza.myCollege.dispatch.ResponseCallback;
import com.lanviza.myCollege.widget.MyToast;

final class ITalkDeleteCallback implements ResponseCallback {
	final ITalkDeleteConfirmListener parent;

	ITalkDeleteCallback(ITalkDeleteConfirmListener parent) {
		this.parent = parent;
	}

	@Override
	public void onCallBack(ResponseBean response) {
		ITalkDetailActivity.hideProgress();
		if ((response == null) || (200 != response.getResCode().intValue())) {
			MyToast.makeText(parent.activity.context, "删除失败", Toast.LENGTH_SHORT);
			return;
		}
		MyToast.makeText(parent.activity.context, "删除成功", Toast.LENGTH_SHORT);
		// -1 is RESULT_OK, which finishWithResult hands back to the opener after a successful
		// delete.
		parent.activity.resultCode = -1;
		parent.activity.finishWithResult();
	}
}
