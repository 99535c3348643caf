/*
 * A GridView that, when measured, asks for as much height as its rows need instead of the height
 * its parent offers, so all rows are laid out at full size.
 */
package com.lanviza.myCollege.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class MyGridView extends GridView {

	public MyGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public MyGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyGridView(Context context) {
		super(context);
	}

	/**
	 * 重写 onMeasure 方法，使其不会在比 GridView 中的排版容器短的父视图里截取并显示GridView
	 */
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// 使用 int 的最大的值来创建一个特制的大小,
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		// Integer.MAX_VALUE >> 2 keeps the size within the bits a MeasureSpec leaves beside the
		// mode.
		super.onMeasure(widthMeasureSpec, expandSpec);
	}

}
