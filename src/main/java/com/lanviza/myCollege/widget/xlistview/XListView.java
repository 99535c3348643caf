/*
 * A ListView with a pull-down header and a pull-up footer, driven by its own touch handling. Moves
 * near the top grow the header's visible height and moves near the bottom grow the footer's bottom
 * margin, both at 1/1.8 of the finger distance. On release, a big enough pull sets the refreshing
 * or loading flag and calls IXListViewListener, and a Scroller animates the header or footer back
 * through computeScroll. The list registers itself as its own scroll listener to learn the total
 * row count, and forwards scroll events to any listener the caller sets.
 */
package com.lanviza.myCollege.widget.xlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.TextView;

import com.lanviza.myCollege.R;

/**
 * @Description 下拉刷新、上拉（或点底部）加载更多的列表。刷新和加载结束后须由调用者调用
 *              stopRefresh / stopLoadMore 收起头部和底部
 */
public class XListView extends ListView implements OnScrollListener {

	/**
	 * Last raw y of the finger, -1 between gestures; raw screen coordinates keep the delta
	 * unaffected by the list and header moving under the finger.
	 */
	private float mLastY = -1;
	/** 用于回弹头部和底部 */
	private Scroller mScroller;
	private OnScrollListener mScrollListener;

	private IXListViewListener mListViewListener;

	private XListViewHeader mHeaderView;
	private RelativeLayout mHeaderViewContent;
	private TextView mHeaderTimeView;
	private int mHeaderViewHeight;
	private boolean mEnablePullRefresh = true;
	private boolean mPullRefreshing = false;

	private XListViewFooter mFooterView;
	private boolean mEnablePullLoad;
	private boolean mPullLoading;
	private boolean mIsFooterReady = false;

	/**
	 * Row count from onScroll, including header and footer, so mTotalItemCount - 1 is the footer's
	 * position.
	 */
	private int mTotalItemCount;

	/** 正在回弹的是头部还是底部 */
	private int mScrollBack;
	private final static int SCROLLBACK_HEADER = 0;
	private final static int SCROLLBACK_FOOTER = 1;

	private final static int SCROLL_DURATION = 400;
	/** 上拉超过此距离（px）松手即加载更多 */
	private final static int PULL_LOAD_MORE_DELTA = 50;
	/** 拖动阻尼 */
	private final static float OFFSET_RADIO = 1.8f;

	public XListView(Context context) {
		super(context);
		initWithContext(context);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initWithContext(context);
	}

	public XListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initWithContext(context);
	}

	private void initWithContext(Context context) {
		mScroller = new Scroller(context, new DecelerateInterpolator());
		// Calls ListView's method directly, since this class's override only stores the caller's
		// listener.
		super.setOnScrollListener(this);

		mHeaderView = new XListViewHeader(context);
		mHeaderViewContent = (RelativeLayout) mHeaderView.findViewById(R.id.xlistview_header_content);
		mHeaderTimeView = (TextView) mHeaderView.findViewById(R.id.xlistview_header_time);
		addHeaderView(mHeaderView);

		mFooterView = new XListViewFooter(context);

		// Records the laid-out height once known; until then getHeaderViewHeight measures the
		// content itself.
		mHeaderView.getViewTreeObserver().addOnGlobalLayoutListener(new OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				if (mHeaderViewContent.getHeight() > 0) {
					mHeaderViewHeight = mHeaderViewContent.getHeight();
				}
			}
		});
	}

	/** 头部内容的高度；尚未布局时按内容测量 */
	final int getHeaderViewHeight() {
		if (mHeaderViewHeight <= 0) {
			mHeaderViewContent.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
					MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
			mHeaderViewHeight = mHeaderViewContent.getMeasuredHeight();
		}
		return mHeaderViewHeight;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// 底部须在设置适配器之前加入，且只加一次
		if (!mIsFooterReady) {
			mIsFooterReady = true;
			addFooterView(mFooterView);
		}
		super.setAdapter(adapter);
	}

	/**
	 * 启用或停用下拉刷新
	 */
	public void setPullRefreshEnable(boolean enable) {
		mEnablePullRefresh = enable;
		mHeaderViewContent.setVisibility(enable ? View.VISIBLE : View.INVISIBLE);
	}

	/**
	 * 启用或停用加载更多；停用时隐藏底部
	 */
	public void setPullLoadEnable(boolean enable) {
		mEnablePullLoad = enable;
		if (!mEnablePullLoad) {
			mFooterView.hide();
			mFooterView.setOnClickListener(null);
		} else {
			// Enabling clears any stale loading flag so the footer can start a new load, by pull
			// or by click.
			mPullLoading = false;
			mFooterView.show();
			mFooterView.setState(XListViewFooter.STATE_NORMAL);
			mFooterView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					startLoadMore();
				}
			});
		}
	}

	/**
	 * 结束刷新，收起头部
	 */
	public void stopRefresh() {
		if (mPullRefreshing) {
			mPullRefreshing = false;
			mHeaderView.setState(XListViewHeader.STATE_NORMAL);
			resetHeaderHeight();
		}
	}

	/**
	 * 结束加载更多
	 */
	public void stopLoadMore() {
		if (mPullLoading) {
			mPullLoading = false;
			mFooterView.setState(XListViewFooter.STATE_NORMAL);
		}
	}

	/**
	 * 设置头部显示的上次刷新时间
	 */
	public void setRefreshTime(String time) {
		mHeaderTimeView.setText(time);
	}

	/**
	 * 只把头部展开成刷新中的样子，不回调 onRefresh；请求由调用者自己发出
	 */
	public void setAutoRefresh() {
		if (!mEnablePullRefresh) {
			return;
		}
		mPullRefreshing = true;
		mHeaderView.setState(XListViewHeader.STATE_REFRESHING);
		mHeaderView.setVisiableHeight(getHeaderViewHeight());
		// Scrolls to the top so the expanded header is on screen.
		setSelection(0);
	}

	private void invokeOnScrolling() {
		// Only listeners that implement OnXScrollListener hear about header and footer movement.
		if (mScrollListener instanceof OnXScrollListener) {
			((OnXScrollListener) mScrollListener).onXScrolling(this);
		}
	}

	private void updateHeaderHeight(float delta) {
		mHeaderView.setVisiableHeight((int) delta + mHeaderView.getVisiableHeight());
		if (mEnablePullRefresh && !mPullRefreshing) {
			// Past the full header height the header switches to ready, meaning release will
			// refresh.
			if (mHeaderView.getVisiableHeight() > getHeaderViewHeight()) {
				mHeaderView.setState(XListViewHeader.STATE_READY);
			} else {
				mHeaderView.setState(XListViewHeader.STATE_NORMAL);
			}
		}
		// Keeps the list at the top while the header grows, so the rows move down with it.
		setSelection(0);
	}

	/** 回弹头部：刷新中回到头部高度，否则收起 */
	private void resetHeaderHeight() {
		int height = mHeaderView.getVisiableHeight();
		if (height == 0) {
			return;
		}
		// While refreshing, a header at or below its full height stays as it is, and one above it
		// springs back to the full height, e.g. from 150 to 100 for a 100 px header. When not
		// refreshing it springs back to 0.
		if (mPullRefreshing && height <= getHeaderViewHeight()) {
			return;
		}
		int finalHeight = 0;
		if (mPullRefreshing && height > getHeaderViewHeight()) {
			finalHeight = getHeaderViewHeight();
		}
		mScrollBack = SCROLLBACK_HEADER;
		mScroller.startScroll(0, height, 0, finalHeight - height, SCROLL_DURATION);
		invalidate();
	}

	private void updateFooterHeight(float delta) {
		// delta arrives already divided by OFFSET_RADIO and is cut to an int on each move, so a 36
		// px finger move adds 20 px of margin.
		int height = mFooterView.getBottomMargin() + (int) delta;
		if (mEnablePullLoad && !mPullLoading) {
			if (height > PULL_LOAD_MORE_DELTA) {
				mFooterView.setState(XListViewFooter.STATE_READY);
			} else {
				mFooterView.setState(XListViewFooter.STATE_NORMAL);
			}
		}
		mFooterView.setBottomMargin(height);
	}

	private void resetFooterHeight() {
		int bottomMargin = mFooterView.getBottomMargin();
		if (bottomMargin > 0) {
			mScrollBack = SCROLLBACK_FOOTER;
			mScroller.startScroll(0, bottomMargin, 0, -bottomMargin, SCROLL_DURATION);
			invalidate();
		}
	}

	private void startLoadMore() {
		// Guards against a second load while one is running and against clicks or pulls when
		// loading is off.
		if (mPullLoading || !mEnablePullLoad) {
			return;
		}
		mPullLoading = true;
		mFooterView.setState(XListViewFooter.STATE_LOADING);
		if (mListViewListener != null) {
			mListViewListener.onLoadMore();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// A move without a preceding down seen here starts from its own position, giving a delta
		// of 0.
		if (mLastY == -1) {
			mLastY = ev.getRawY();
		}

		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mLastY = ev.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			final float deltaY = ev.getRawY() - mLastY;
			mLastY = ev.getRawY();
			// Position 0 is the header row. The header grows when it is already partly open or the
			// finger moves down, and it shrinks on an upward move while open.
			if (getFirstVisiblePosition() == 0
					&& (mHeaderView.getVisiableHeight() > 0 || deltaY > 0)) {
				// 在顶部下拉：展开头部
				updateHeaderHeight(deltaY / OFFSET_RADIO);
				invokeOnScrolling();
			} else if (getLastVisiblePosition() == mTotalItemCount - 1
					&& (mFooterView.getBottomMargin() > 0 || deltaY < 0)) {
				// 在底部上拉：抬高底部
				updateFooterHeight(-deltaY / OFFSET_RADIO);
			}
			break;
		default:
			// 松手
			mLastY = -1;
			// Any action other than down and move, including cancel, counts as a release. Refresh
			// starts only when the header was pulled past its full height; resetHeaderHeight then
			// settles it at that height or closes it.
			if (getFirstVisiblePosition() == 0) {
				if (mEnablePullRefresh && !mPullRefreshing
						&& mHeaderView.getVisiableHeight() > getHeaderViewHeight()) {
					mPullRefreshing = true;
					mHeaderView.setState(XListViewHeader.STATE_REFRESHING);
					if (mListViewListener != null) {
						mListViewListener.onRefresh();
					}
				}
				resetHeaderHeight();
			}
			if (getLastVisiblePosition() == mTotalItemCount - 1) {
				if (mEnablePullLoad && mFooterView.getBottomMargin() > PULL_LOAD_MORE_DELTA) {
					startLoadMore();
				}
				resetFooterHeight();
			}
			break;
		}
		return super.onTouchEvent(ev);
	}

	@Override
	public void computeScroll() {
		// Each frame applies the scroller's current y to whichever part is springing back and
		// posts another redraw until the animation ends.
		if (mScroller.computeScrollOffset()) {
			if (mScrollBack == SCROLLBACK_HEADER) {
				mHeaderView.setVisiableHeight(mScroller.getCurrY());
			} else {
				mFooterView.setBottomMargin(mScroller.getCurrY());
			}
			postInvalidate();
			invokeOnScrolling();
		}
		super.computeScroll();
	}

	@Override
	public void setOnScrollListener(OnScrollListener l) {
		// Stores the caller's listener instead of replacing this list as the registered one; that
		// listener receives every event through onScrollStateChanged and onScroll below.
		mScrollListener = l;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (mScrollListener != null) {
			mScrollListener.onScrollStateChanged(view, scrollState);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		mTotalItemCount = totalItemCount;
		if (mScrollListener != null) {
			mScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		}
	}

	public void setXListViewListener(IXListViewListener l) {
		mListViewListener = l;
	}

	/**
	 * 头部或底部回弹时通知滚动监听
	 */
	public interface OnXScrollListener extends OnScrollListener {
		public void onXScrolling(View view);
	}

	/**
	 * 下拉刷新和加载更多的回调
	 */
	public interface IXListViewListener {
		public void onRefresh();

		public void onLoadMore();
	}
}
