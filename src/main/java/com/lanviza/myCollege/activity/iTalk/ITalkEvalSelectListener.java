/*
 * On selecting an evaluation, it becomes the reply target, its nickname becomes the input hint,
 * and the activity's showDelayed is called.
 */
package com.lanviza.myCollege.activity.iTalk;

import com.lanviza.myCollege.bean.iTalk.eval.EvalInfo;
import com.lanviza.myCollege.listener.EvalActionListener;

final class ITalkEvalSelectListener implements EvalActionListener {
	final ITalkDetailActivity activity;
	
	ITalkEvalSelectListener(ITalkDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onEvalSelected(EvalInfo info) {
		activity.replyTarget = info;
		activity.faceInput.setHint(info.getNickName());
		activity.showDelayed();
	}
}
