/*
 * Walks a view tree when a page is torn down, clearing background drawable callbacks and emptying
 * every ViewGroup except AdapterViews.
 */
package com.lanviza.myCollege.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

/**
 * 页面销毁时释放视图占用的图片
 */
public final class ViewUtils {

	/**
	 * 解除视图树中背景图片的回调，并移除子视图（AdapterView不支持removeAllViews，只处理其子视图）
	 */
	public static void recycle(View view) {
		if (view == null) {
			return;
		}
		if (view.getBackground() != null) {
			// Clearing the callback drops the drawable's reference back to the view.
			view.getBackground().setCallback(null);
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			// Children are visited before removeAllViews, because after removal getChildCount
			// would be 0.
			for (int i = 0; i < group.getChildCount(); i++) {
				recycle(group.getChildAt(i));
			}
			// AdapterView throws UnsupportedOperationException from removeAllViews, so its
			// children are only visited.
			if (!(view instanceof AdapterView)) {
				group.removeAllViews();
			}
		}
	}
}
