/*
 * A ListView that draws one extra header view on top of its rows, kept outside the row list: it is
 * measured in onMeasure, placed in onLayout and drawn last in dispatchDraw. configureHeaderView
 * asks the PinnedHeaderAdapter for the first visible row's state and fills the header through
 * configurePinnedHeader. It also moves the header up when the next section's rows push it. It runs
 * after each layout and must also be called from the list's scroll handling.
 */
package com.lanviza.myCollege.widget.listsideBar;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * @Description 顶部浮动显示当前分组标题的列表；滚动时由滚动监听调用 configureHeaderView
 */
public class PinnedHeaderListView extends ListView {

	private PinnedHeaderAdapter mAdapter;
	private View mHeaderView;
	private boolean mHeaderViewVisible;
	private int mHeaderViewWidth;
	private int mHeaderViewHeight;

	public PinnedHeaderListView(Context context) {
		super(context);
	}

	public PinnedHeaderListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PinnedHeaderListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * 设置浮动标题视图，它不加入列表，由本控件自己测量和绘制
	 */
	public void setPinnedHeaderView(View view) {
		mHeaderView = view;
		if (mHeaderView != null) {
			setFadingEdgeLength(0);
		}
		requestLayout();
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		super.setAdapter(adapter);
		// Adapters that do not implement PinnedHeaderAdapter leave mAdapter null, and
		// configureHeaderView then returns without changing the header.
		mAdapter = (adapter instanceof PinnedHeaderAdapter) ? (PinnedHeaderAdapter) adapter : null;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (mHeaderView != null) {
			// The header is not a child of the list, so nothing else would give it a size.
			measureChild(mHeaderView, widthMeasureSpec, heightMeasureSpec);
			mHeaderViewWidth = mHeaderView.getMeasuredWidth();
			mHeaderViewHeight = mHeaderView.getMeasuredHeight();
		}
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		if (mHeaderView != null) {
			mHeaderView.layout(0, 0, mHeaderViewWidth, mHeaderViewHeight);
			// Positions the header again after every layout so it matches the current first
			// visible row.
			configureHeaderView(getFirstVisiblePosition());
		}
	}

	/**
	 * 按第一可见行的状态显示、隐藏或上推浮动标题
	 */
	public void configureHeaderView(int position) {
		if (mHeaderView == null || mAdapter == null) {
			return;
		}
		// 列表为空或行号越界时没有分组可显示
		int state = (position < 0 || position >= getCount()) ? PinnedHeaderAdapter.PINNED_HEADER_GONE
				: mAdapter.getPinnedHeaderState(position);
		switch (state) {
		case PinnedHeaderAdapter.PINNED_HEADER_GONE:
			mHeaderViewVisible = false;
			break;
		case PinnedHeaderAdapter.PINNED_HEADER_VISIBLE:
			mAdapter.configurePinnedHeader(mHeaderView, position);
			if (mHeaderView.getTop() != 0) {
				mHeaderView.layout(0, 0, mHeaderViewWidth, mHeaderViewHeight);
			}
			mHeaderViewVisible = true;
			break;
		case PinnedHeaderAdapter.PINNED_HEADER_PUSHED_UP:
			// 本组最后一行：下一组的行把标题往上推
			View firstView = getChildAt(0);
			int y = 0;
			// The header's bottom follows the first row's bottom: with a 40 px header and the row
			// ending at 25, y is -15 and the header spans -15 to 25. Once that bottom is 40 or
			// more, y stays 0.
			if (firstView != null) {
				int bottom = firstView.getBottom();
				int headerHeight = mHeaderView.getHeight();
				if (bottom < headerHeight) {
					y = bottom - headerHeight;
				}
			}
			mAdapter.configurePinnedHeader(mHeaderView, position);
			if (mHeaderView.getTop() != y) {
				mHeaderView.layout(0, y, mHeaderViewWidth, mHeaderViewHeight + y);
			}
			mHeaderViewVisible = true;
			break;
		default:
			break;
		}
		// invalidate leads to dispatchDraw, which shows or skips the header according to
		// mHeaderViewVisible.
		invalidate();
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		// Drawn after the rows so it covers them.
		if (mHeaderViewVisible) {
			drawChild(canvas, mHeaderView, getDrawingTime());
		}
	}

	/**
	 * 浮动标题的数据来源
	 */
	public interface PinnedHeaderAdapter {
		/** 不显示浮动标题 */
		public static final int PINNED_HEADER_GONE = 0;
		/** 显示浮动标题 */
		public static final int PINNED_HEADER_VISIBLE = 1;
		/** 浮动标题被下一组上推 */
		public static final int PINNED_HEADER_PUSHED_UP = 2;

		/**
		 * 行对应的浮动标题状态：0 隐藏，1 显示，2 上推
		 */
		int getPinnedHeaderState(int position);

		/**
		 * 把行所在组的标题填进浮动标题视图
		 */
		void configurePinnedHeader(View header, int position);
	}
}
