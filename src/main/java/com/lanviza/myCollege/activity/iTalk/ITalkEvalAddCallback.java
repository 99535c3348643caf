/*
 * Handles the response to sending an evaluation from ITalkDetailActivity. The progress is hidden
 * first, and a failure shows a toast while keeping replyTarget and the typed text. On success it
 * stores the new evaluation count, clears the reply target and the input, sets resultCode to -1,
 * rebinds viewHolder, hides the keyboard and reloads the first page of evaluations.
 */
package com.lanviza.myCollege.activity.iTalk;

import android.widget.Toast;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.bean.ResponseBean;
import com.lanviza.myCollege.bean.iTalk.eval.ITalkEvalAddResBean;
import com.lanviza.myCollege.dispatch.ResponseCallback;
import com.lanviza.myCollege.widget.MyProgress;
import com.lanviza.myCollege.widget.MyToast;

final class ITalkEvalAddCallback implements ResponseCallback {
	final ITalkDetailActivity activity;
	
	ITalkEvalAddCallback(ITalkDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onCallBack(ResponseBean response) {
		MyProgress.onCreate().hide();
		if ((response == null) || (200 != response.getResCode().intValue())) {
			// 0 is RESULT_CANCELED; a failed send keeps an earlier successful send (-1) for the caller.
			if (activity.resultCode != -1) {
				activity.resultCode = 0;
			}
			MyToast.makeText(activity.context, activity.getString(R.string.tMsg_send_failure), Toast.LENGTH_SHORT);
			return;
		}

		ITalkEvalAddResBean resBean = (ITalkEvalAddResBean) response;
		if (resBean.getResCode().intValue() != 200) {
			if (activity.resultCode != -1) {
				activity.resultCode = 0;
			}
			MyToast.makeText(activity.context, activity.getString(R.string.tMsg_send_failure), Toast.LENGTH_SHORT);
			return;
		}
		
		MyToast.makeText(activity.context, activity.getString(R.string.tMsg_send_success), Toast.LENGTH_SHORT);
		Integer evalNum = resBean.getEvalNum();
		// A null, zero or negative count is stored as 0; for example 3 stays 3 and -1 becomes 0.
		if ((evalNum != null) && (evalNum.intValue() > 0)) {
			activity.talkInfo.setEvalNum(evalNum);
		} else {
			activity.talkInfo.setEvalNum( Integer.valueOf(0) );
		}
		activity.replyTarget = null;
		// From here on the caller sees -1, which the failure branches above never overwrite.
		activity.resultCode = -1;
		activity.viewHolder.bind();
		activity.faceInput.clearText();
		ITalkDetailActivity.hideSoftKeyboard(activity);
		// Reloading the first page brings the new evaluation into the list.
		activity.loadFirstEvalPage();
	}
}
