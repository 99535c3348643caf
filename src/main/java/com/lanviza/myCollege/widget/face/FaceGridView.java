/*
 * Shows the emoji grid as a full-width popup anchored to the bottom of the given view's window.
 * The constructor inflates the grid layout, routes the grid's face and backspace callbacks to one
 * OnFaceClickListener and configures the popup. The listener field is read at click time, so
 * setOnFaceClick may be called after construction.
 */
package com.lanviza.myCollege.widget.face;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.lanviza.myCollege.R;

/**
 * 表情选择框
 */
public class FaceGridView extends PopupWindow {
	private View parent = null;
	private View mView = null;
	private FaceGridLayout faceGridView;
	OnFaceClickListener onFaceClick;

	@SuppressLint("InflateParams")
	public FaceGridView(Context context, View skipView) {
		super(context);
		this.parent = skipView;
		// Inflating runs the grid's onFinishInflate, which builds its pages before the callbacks
		// are attached.
		mView = View.inflate(context, R.layout.widget_face_grid_view, null);
		faceGridView = (FaceGridLayout) mView.findViewById(R.id.facegrid_view);
		faceGridView.setOnFaceClick(new FaceGridLayout.OnFaceClick() {
			@Override
			public void onFaceClick(FaceEmoji emoji) {
				if (onFaceClick != null) {
					onFaceClick.onFaceClick(emoji);
				}
			}
		});

		faceGridView.setOnBackSpace(new FaceGridLayout.OnBackSpace() {
			@Override
			public void onBackSpace(FaceEmoji emoji) {
				if (onFaceClick != null) {
					onFaceClick.onBackSpace(emoji);
				}
			}
		});
		this.setContentView(mView);
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		this.setBackgroundDrawable(new BitmapDrawable());
		this.setFocusable(true);
		this.setAnimationStyle(R.style.bottom_view_anim_style);
		this.update();
	}

	public void setOnFaceClick(OnFaceClickListener onFaceClick) {
		this.onFaceClick = onFaceClick;
	}

	public interface OnFaceClickListener {
		/**
		 * 点击事件的回调方法
		 */
		public void onFaceClick(FaceEmoji emoji);

		/**
		 * 退格键按钮事件回调方法
		 */
		public void onBackSpace(FaceEmoji emoji);
	}

	public void show() {
		// Does nothing while the popup is already showing, so repeated calls do not stack popups;
		// offsets of 0 pin it to the bottom edge.
		if (this != null && !this.isShowing()) {
			this.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
		}
	}

}
