/*
 * Finishes the BaseGeneralActivity it holds on any click, whichever view fired it.
 */
package com.lanviza.myCollege.activity;

import android.view.View;

/**
 * 
 * 完成/返回事件处理
 * <p/>
 */
final class GeneralFinishListener implements View.OnClickListener {
	
	final BaseGeneralActivity activity;
	
	GeneralFinishListener(final BaseGeneralActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
	}
}
