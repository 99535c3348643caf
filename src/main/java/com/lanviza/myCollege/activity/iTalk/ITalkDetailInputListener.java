/*
 * Clears the reply target and the input hint once the text becomes blank, so an emptied box no
 * longer replies to the selected evaluation.
 */
package com.lanviza.myCollege.activity.iTalk;

import com.lanviza.myCollege.listener.FaceHideListener;
import com.lanviza.myCollege.util.CommonUtils;

final class ITalkDetailInputListener implements FaceHideListener {
	final ITalkDetailActivity activity;
	
	ITalkDetailInputListener(ITalkDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onInputChanged(String input) {
		boolean blank = CommonUtils.isBlank(input);
		if (blank) {
			activity.replyTarget = null;
			activity.faceInput.setHint(null);
		}
	}

}
