/*
 * A ViewPager that also reports the horizontal finger direction on every drag move. It tracks the
 * last x from both the intercept and the touch path, so moves are seen whether or not the pager
 * has taken over the gesture.
 */
package com.lanviza.myCollege.widget.guide;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * @Description 引导页的 ViewPager：拖动时另外告诉监听手指的方向，
 *              向左划（翻向右边的下一页）为 "toRight"，向右划为 "toLeft"；用于在最后一页继续左划时离开引导页
 */
public class MyViewPager extends ViewPager {

	private OnPageChangeListener mListener;
	private float mLastX = -1;

	public MyViewPager(Context context) {
		super(context);
	}

	public MyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * An overload, not an override: a plain ViewPager.OnPageChangeListener goes to the inherited
	 * method and gets no direction callbacks.
	 */
	public void setOnPageChangeListener(OnPageChangeListener listener) {
		mListener = listener;
		super.setOnPageChangeListener(listener);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		trackDirection(ev);
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		trackDirection(ev);
		return super.onTouchEvent(ev);
	}

	private void trackDirection(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mLastX = ev.getX();
			break;
		case MotionEvent.ACTION_MOVE:
			// A last x of -1 means no prior point, so the first move after a reset only records
			// it. For example, x going from 300 to 280 gives dx -20 and reports toRight, while dx
			// 0 reports nothing.
			if (mLastX >= 0 && mListener != null) {
				float dx = ev.getX() - mLastX;
				if (dx < 0) {
					mListener.onPageScrollDirection("toRight");
				} else if (dx > 0) {
					mListener.onPageScrollDirection("toLeft");
				}
			}
			mLastX = ev.getX();
			break;
		// Up, cancel and any other unmasked action reset the tracking.
		default:
			mLastX = -1;
			break;
		}
	}

	/**
	 * 页面变化监听，另有拖动方向回调
	 */
	public interface OnPageChangeListener extends ViewPager.OnPageChangeListener {
		/**
		 * @param direction "toRight" 或 "toLeft"
		 */
		void onPageScrollDirection(String direction);
	}
}
