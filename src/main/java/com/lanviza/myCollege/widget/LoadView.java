/*
 * Overlay layout that switches a screen between loading, error, empty and data states and records
 * the current state as one of the STATE_ constants. Each show method sets the state and the
 * visibility of the inflated overlay, its progress, error and empty panels and, once registered,
 * the caller's data view. Tapping the overlay in the error state shows progress and calls the
 * reload listener. Retry therefore depends on setDataView having supplied a listener.
 */
package com.lanviza.myCollege.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.util.CommonUtils;

public class LoadView extends RelativeLayout {
	final public static int STATE_PROGRESS = 100;// 进度条显示
	final public static int STATE_LOADERROR = 200;// 加载出错显示
	final public static int STATE_NORMAL = 300;// 正常显示
	final public static int STATE_NO_DATA = 400;// 暂无数据

	/**
	 * 0 until a show method runs, which matches none of the STATE_ constants.
	 */
	int pageState = 0;

	private View contentView;
	private View progress;
	private View error;
	private View empty;
	private TextView emptyText;

	private View dataView;

	public LoadView(Context context) {
		super(context);
		init(context);
	}

	public LoadView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public LoadView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		// In the layout editor preview nothing is inflated, and the view fields stay null.
		if (!isInEditMode()) {
			contentView = View.inflate(context, R.layout.widget_loadview, this);
			progress = contentView.findViewById(R.id.layout_progress);
			error = contentView.findViewById(R.id.layout_error);
			empty = contentView.findViewById(R.id.layout_empty);
			emptyText = (TextView) contentView.findViewById(R.id.empty_msg);
			contentView.setOnClickListener(new OnClickListener() {

				public void onClick(View v) {
					// Taps do nothing in other states or when no listener is set.
					if (pageState == STATE_LOADERROR) {
						if (mListener != null) {
							showProgressView();
							mListener.reLoadData();
						}
					}
				}

			});

			// Calls this class's int overload, which applies the resource to the overlay and all
			// three panels.
			setBackground(R.drawable.common_white_background);
		}
	}

	public int getPageState() {
		return pageState;
	}

	public void setBackground(int resid) {
		contentView.setBackgroundResource(resid);
		progress.setBackgroundResource(resid);
		error.setBackgroundResource(resid);
		empty.setBackgroundResource(resid);
	}

	public void setDataView(View dataView, ReLoadDataListener listener) {
		this.dataView = dataView;
		this.mListener = listener;
	}

	public void showDataView() {
		pageState = STATE_NORMAL;
		contentView.setVisibility(View.GONE);
		progress.setVisibility(View.VISIBLE);
		error.setVisibility(View.GONE);
		empty.setVisibility(View.GONE);
		if (dataView != null) {
			dataView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 显示空数据状态
	 */
	public void showEmptyView(String errormsg) {
		pageState = STATE_NO_DATA;
		// A blank message keeps whatever text the empty panel already shows.
		if (!CommonUtils.isBlank(errormsg)) {
			emptyText.setText(errormsg);
		}
		contentView.setVisibility(View.VISIBLE);
		progress.setVisibility(View.GONE);
		error.setVisibility(View.GONE);
		empty.setVisibility(View.VISIBLE);
		if (dataView != null) {
			dataView.setVisibility(View.GONE);
		}
	}

	/**
	 * 当页面需要显示加载错误时,调用本函数;
	 */
	public void showErrorView() {
		pageState = STATE_LOADERROR;
		contentView.setVisibility(View.VISIBLE);
		progress.setVisibility(View.GONE);
		error.setVisibility(View.VISIBLE);
		empty.setVisibility(View.GONE);
		if (dataView != null) {
			dataView.setVisibility(View.GONE);
		}
	}

	/**
	 * 当页面需要显示正在载入视图,调用本函数;
	 */
	public void showProgressView() {
		// The data view is left as the previous state set it.
		pageState = STATE_PROGRESS;
		progress.setVisibility(View.VISIBLE);
		error.setVisibility(View.GONE);
		empty.setVisibility(View.GONE);
		contentView.setVisibility(View.VISIBLE);
	}

	ReLoadDataListener mListener;

	public interface ReLoadDataListener {
		public void reLoadData();
	}
}
