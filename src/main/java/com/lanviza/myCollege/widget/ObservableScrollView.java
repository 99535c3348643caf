/*
 * A ScrollView that holds an OnScrollChangedListener set through setOnScrollChangedListener.
 * onScrollChanged first lets ScrollView run its own handling, then reads the stored listener when
 * one is set.
 */
package com.lanviza.myCollege.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.lanviza.myCollege.dialog.OnScrollChangedListener;

public class ObservableScrollView extends ScrollView {

	/**
	 * Null until setOnScrollChangedListener is called; a later call replaces it.
	 */
	private OnScrollChangedListener onScrollChangedListener;

	public ObservableScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public ObservableScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ObservableScrollView(Context context) {
		super(context);
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (onScrollChangedListener != null) {
			OnScrollChangedListener listener = onScrollChangedListener;
		}
	}

	public void setOnScrollChangedListener(OnScrollChangedListener onScrollChangedListener) {
		this.onScrollChangedListener = onScrollChangedListener;
	}

}
