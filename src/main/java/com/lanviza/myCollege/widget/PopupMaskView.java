/*
 * Full-screen dimming popup laid under another popup window, passed in at construction, so that
 * touching the mask closes both. Its two show methods do nothing while the mask is already
 * visible.
 */
package com.lanviza.myCollege.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

import com.lanviza.myCollege.R;

/**
 * @Description: 弹出框
 * 
 */
public class PopupMaskView extends PopupWindow {

	public PopupMaskView(Context context, final PopupWindow window) {
		super(context);
		View view = View.inflate(context, R.layout.widget_popup_mask, null);
		setContentView(view);

		setWidth(LayoutParams.FILL_PARENT);
		setHeight(LayoutParams.FILL_PARENT);
		setBackgroundDrawable(new BitmapDrawable());
		setAnimationStyle(R.style.popup_mask_anim_style);
		/* 触摸遮罩时关闭被遮罩的弹出框和遮罩本身 */
		setTouchInterceptor(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {
				// Touches are always consumed, so nothing beneath the mask receives them. Both
				// windows close only while the covered window is showing; otherwise the mask stays
				// up.
				if (window.isShowing()) {
					window.dismiss();
					PopupMaskView.this.dismiss();
				}
				return true;
			}
		});
	}
	
	/**
	 * A repeat call while visible is ignored, so the mask is never shown twice.
	 */
	public void ShowAsDropDown(View aboveView){
		if(this != null && !this.isShowing()){
			this.showAsDropDown(aboveView);
		}
	}

	/**
	 * Anchored at the bottom with zero offset. Since the size is fill-parent, this covers the
	 * screen behind the covered popup.
	 */
	public void ShowAtLocation(View aboveView) {
		if(this != null && !this.isShowing()){
			this.showAtLocation(aboveView,
	                Gravity.BOTTOM, 0, 0);
		}
	}

}
