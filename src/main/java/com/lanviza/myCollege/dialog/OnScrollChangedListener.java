package com.lanviza.myCollege.dialog;

/**
 * ObservableScrollView的滚动监听
 */
public interface OnScrollChangedListener {
}
