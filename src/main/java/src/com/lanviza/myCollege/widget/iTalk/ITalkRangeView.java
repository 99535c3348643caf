/*
 * A popup anchored to the bottom of the screen that offers two visibility choices and a cancel
 * button. show raises a PopupMaskView and then the popup over the parent view. A click on either
 * choice calls visableAll or visableFirend on the registered OnRangeChooseListener, and any click
 * then dismisses the popup. The dismiss listener hides the mask with every dismissal.
 */
package com.lanviza.myCollege.widget.iTalk;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnKeyListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.widget.PopupMaskView;

public class ITalkRangeView extends PopupWindow {
	private View parent = null;
	private View mView = null;

	private TextView allBtn = null;
	private TextView firendBtn = null;
	private TextView cancelBtn = null;
	PopupMaskView mask;

	public ITalkRangeView(Context context, View parent) {
		super(context);
		this.parent = parent;
		mask = new PopupMaskView(context, this);
		mView = View.inflate(context, R.layout.widget_italk_range, null);
		allBtn = (TextView) mView.findViewById(R.id.pop_range_all);
		firendBtn = (TextView) mView.findViewById(R.id.pop_range_secret);
		cancelBtn = (TextView) mView.findViewById(R.id.select_cancel_text);

		allBtn.setOnClickListener(mOnClickListener);
		firendBtn.setOnClickListener(mOnClickListener);
		cancelBtn.setOnClickListener(mOnClickListener);
		// Lets the content view take focus so its key listener receives the menu key.
		mView.setFocusableInTouchMode(true);
		// 菜单按键监听事件
		mView.setOnKeyListener(new OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// 按下菜单按键且PopupWindow处于显示状态，关闭PopupWindow
				if (keyCode == KeyEvent.KEYCODE_MENU && isShowing()) {
					dismiss(); // 关闭PopupWindow
					return true;
				}
				return false;
			}
		});
		// 设置弹出窗体的View
		setContentView(mView);
		// 设置弹出窗体的宽
		setWidth(LayoutParams.MATCH_PARENT);
		// 设置弹出窗体的高
		setHeight(LayoutParams.WRAP_CONTENT);
		// 设置弹出窗体可点击
		setBackgroundDrawable(new BitmapDrawable());
		// The popup must be focusable for key events to reach the content view.
		setFocusable(true);
		// 设置弹出窗体动画效果
		setAnimationStyle(R.style.bottom_view_anim_style);
		setOnDismissListener(new OnDismissListener() {

			@Override
			public void onDismiss() {
				// Hides the mask whatever closed the popup, a button or the menu key, so the two
				// stay in step.
				mask.dismiss();
			}
		});
		update();
	}

	private final OnClickListener mOnClickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {

			switch (v.getId()) {
			case R.id.pop_range_all:
				if (mListener != null) {
					mListener.visableAll();
				}
				break;
			case R.id.pop_range_secret:
				if (mListener != null) {
					mListener.visableFirend();
				}
				break;
			default:
				break;
			}
			// Every click closes the popup, including cancel and clicks made while no listener is
			// set.
			dismiss();
		}
	};

	public void show() {
		// The mask is shown on each call, while the popup is shown only if it is not already
		// visible.
		mask.ShowAtLocation(parent);
		if (this != null && !this.isShowing()) {
			showAtLocation(parent, Gravity.BOTTOM, 0, 0);
		}
	}

	OnRangeChooseListener mListener;

	public void setOnRangeChooseListener(OnRangeChooseListener l) {
		mListener = l;
	}

	public interface OnRangeChooseListener {
		/**
		 * 所有人可见
		 */
		void visableAll();

		/**
		 * 仅关注可见
		 */
		void visableFirend();

	}
}
