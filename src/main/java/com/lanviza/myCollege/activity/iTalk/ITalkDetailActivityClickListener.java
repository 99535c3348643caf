/*
 * Click listener for ITalkDetailActivity whose only handled id is btn_back, which closes the
 * activity through finishWithResult; other ids do nothing.
 */
package com.lanviza.myCollege.activity.iTalk;

import android.view.View;

import com.lanviza.myCollege.R;

final class ITalkDetailActivityClickListener implements View.OnClickListener {
	final ITalkDetailActivity activity;
	
	ITalkDetailActivityClickListener(ITalkDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_back:
			activity.finishWithResult();
			break;
		}
	}

}
