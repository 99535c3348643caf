/*
 * Lets the load view's reload action restart video loading from the first page.
 */
package com.lanviza.myCollege.activity.iJob;

import com.lanviza.myCollege.widget.LoadView;

final class MyVideoReloadListener implements LoadView.ReLoadDataListener {
	MyVideoReloadListener(MyVideoListActivity context) {
		this.activity = context;
	}
	
	final MyVideoListActivity activity;
	
	@Override
	public final void reLoadData() { // 重新加载数据，第一页
		activity.loadFirstPage();
	}
	
}
