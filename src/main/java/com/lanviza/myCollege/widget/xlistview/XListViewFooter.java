/*
 * Draws the bottom of a pull-to-load list. setState swaps the hint text, and shows the progress
 * bar only in STATE_LOADING. setBottomMargin and getBottomMargin raise or read the content by a
 * bottom margin. hide collapses the content to zero height, and show restores its wrapped height.
 * Every method after construction works on views that initView looks up once in the inflated
 * layout.
 */
package com.lanviza.myCollege.widget.xlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanviza.myCollege.R;

/**
 * @Description XListView 的底部：显示“查看更多/松开载入更多/正在加载”，上拉时抬高底边距
 */
public class XListViewFooter extends LinearLayout {
	/**
	 * These are the three states setState tells apart; any other value is shown as STATE_NORMAL.
	 */
	public final static int STATE_NORMAL = 0;
	public final static int STATE_READY = 1;
	public final static int STATE_LOADING = 2;

	private View mContentView;
	private View mProgressBar;
	private TextView mHintView;

	public XListViewFooter(Context context) {
		super(context);
		initView(context);
	}

	public XListViewFooter(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	private void initView(Context context) {
		// The layout is inflated with no parent, so its root's own layout parameters are not
		// applied; the next lines add it and then set full width and wrapped height by hand.
		LinearLayout moreView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.xlistview_footer, null);
		addView(moreView);
		moreView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		mContentView = moreView.findViewById(R.id.xlistview_footer_content);
		mProgressBar = moreView.findViewById(R.id.xlistview_footer_progressbar);
		mHintView = (TextView) moreView.findViewById(R.id.xlistview_footer_hint_textview);
	}

	public void setState(int state) {
		mHintView.setVisibility(View.VISIBLE);
		if (state == STATE_READY) {
			mProgressBar.setVisibility(View.GONE);
			mHintView.setText(R.string.xlv_footer_hint_ready);
		} else if (state == STATE_LOADING) {
			mProgressBar.setVisibility(View.VISIBLE);
			mHintView.setText(R.string.xlv_footer_hint_loading);
		} else {
			mProgressBar.setVisibility(View.GONE);
			mHintView.setText(R.string.xlv_footer_hint_normal);
		}
	}

	public void setBottomMargin(int height) {
		// A negative height is ignored and the old margin stays, so -5 leaves the footer where it
		// was.
		if (height < 0) {
			return;
		}
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mContentView.getLayoutParams();
		lp.bottomMargin = height;
		mContentView.setLayoutParams(lp);
	}

	public int getBottomMargin() {
		// The cast assumes the content view sits in a LinearLayout; any other parent's parameters
		// would fail here.
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mContentView.getLayoutParams();
		return lp.bottomMargin;
	}

	/** 停用加载更多时收起底部 */
	public void hide() {
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mContentView.getLayoutParams();
		lp.height = 0;
		mContentView.setLayoutParams(lp);
	}

	public void show() {
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mContentView.getLayoutParams();
		lp.height = LayoutParams.WRAP_CONTENT;
		mContentView.setLayoutParams(lp);
	}
}
