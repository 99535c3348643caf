/*
 * A popup anchored to the bottom of the screen that offers four kinds of post: text, image, video
 * and audio. show raises a PopupMaskView and then the popup over the parent view. A click sends a
 * one-letter type code through startChatReleasePage to the registered OnMediaChooseListener and
 * then dismisses. The dismiss listener always hides the mask along with the popup.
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

public class ITalkTypeView extends PopupWindow {
	private View mParent = null;
	private View mView = null;

	private TextView textBtn = null;
	private TextView imageBtn = null;
	private TextView videoBtn = null;
	private TextView voiceBtn = null;
	PopupMaskView mask;

	public ITalkTypeView(Context context, View parent) {
		super(context);
		this.mParent = parent;
		mask = new PopupMaskView(context, this);
		mView = View.inflate(context, R.layout.widget_italk_type, null);
		textBtn = (TextView) mView.findViewById(R.id.pop_type_text);
		imageBtn = (TextView) mView.findViewById(R.id.pop_type_image);
		videoBtn = (TextView) mView.findViewById(R.id.pop_type_video);
		voiceBtn = (TextView) mView.findViewById(R.id.pop_type_audio);

		textBtn.setOnClickListener(mOnClickListener);
		imageBtn.setOnClickListener(mOnClickListener);
		videoBtn.setOnClickListener(mOnClickListener);
		voiceBtn.setOnClickListener(mOnClickListener);
		// Lets the content view take focus so the key listener below can see the menu key.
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
		// Focus is needed for key events to reach the content view and its menu-key listener.
		setFocusable(true);
		// 设置弹出窗体动画效果
		setAnimationStyle(R.style.bottom_view_anim_style);
		setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss() {
				// Hides the mask whatever closed the popup, so the mask never outlives the menu.
				mask.dismiss();
			}
		});
		update();
	}

	private final OnClickListener mOnClickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {

			switch (v.getId()) {
			// Codes sent per button: text "T", image "P", video "V", audio "S"; the listener must
			// expect exactly these letters.
			case R.id.pop_type_text:
				startChatReleasePage("T");
				break;
			case R.id.pop_type_image:
				startChatReleasePage("P");
				break;
			case R.id.pop_type_video:
				startChatReleasePage("V");
				break;
			case R.id.pop_type_audio:
				startChatReleasePage("S");
				break;
			default:
				break;
			}
			// Closes the popup after any click, even when no listener is registered.
			dismiss();
		}
	};

	/**
	 * Does nothing without a listener, so a click then only closes the popup.
	 */
	final void startChatReleasePage(String type) {
		if (mOnMediaChooseListener != null) {
			mOnMediaChooseListener.onMediaChoose(type);
		}

	}

	private OnMediaChooseListener mOnMediaChooseListener;

	public void setOnMediaChooseListener(OnMediaChooseListener onMediaChooseListener) {
		this.mOnMediaChooseListener = onMediaChooseListener;
	}

	public void show() {
		// The mask is shown on every call, but the popup only when not yet showing, so a second
		// call still raises the mask.
		mask.ShowAtLocation(mParent);
		if (this != null && !this.isShowing()) {
			showAtLocation(mParent, Gravity.BOTTOM, 0, 0);
		}
	}

	public interface OnMediaChooseListener {
		void onMediaChoose(String type);
	}
}
