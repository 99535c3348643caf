/*
 * Callback reporting that the row at a position was selected or deselected.
 */
package com.lanviza.myCollege.dialog;

/**
 * 列表项选中状态改变
 */
public interface AdapterListener {

	void onSelectChanged(int position, boolean select);
}
