/*
 * A switch that draws a rounded track in the main color when on and in light grey when off, with a
 * white knob at the matching end. A touch is judged on release: a horizontal move of more than a
 * quarter of the width sets the state by direction, and anything shorter toggles it. The listener
 * runs only when the state really changes, and it receives the key given at registration.
 * setChecked changes the state quietly.
 */
package com.lanviza.myCollege.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.lanviza.myCollege.R;

/**
 * @Description 滑动开关：点击或左右滑动切换开关，状态改变时以注册时的 key 回调监听。setChecked 不回调
 */
public class SlipButton extends View {

	private boolean checked = false;
	private String key;
	private OnChangedListener listener;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF rect = new RectF();
	/**
	 * Set on ACTION_DOWN and compared with the x value on ACTION_UP.
	 */
	private float downX;
	private int onColor;
	private int offColor;

	public SlipButton(Context context) {
		super(context);
		init(context);
	}

	public SlipButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public SlipButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		onColor = context.getResources().getColor(R.color.main);
		offColor = context.getResources().getColor(R.color.gray_light);
		setClickable(true);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		// The default size is 50 by 28 dp, adjusted by the parent's measure specs through
		// resolveSize.
		int w = resolveSize((int) (50 * density), widthMeasureSpec);
		int h = resolveSize((int) (28 * density), heightMeasureSpec);
		setMeasuredDimension(w, h);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float w = getWidth();
		float h = getHeight();
		// A corner radius of half the height makes the track ends semicircles.
		float r = h / 2f;
		paint.setColor(checked ? onColor : offColor);
		rect.set(0, 0, w, h);
		canvas.drawRoundRect(rect, r, r, paint);
		paint.setColor(0xFFFFFFFF);
		// When on, the knob's centre is r from the right edge; when off, it is r from the left.
		float cx = checked ? w - r : r;
		// The knob is 2 px smaller than the track's radius, so a ring of track color shows around
		// it.
		canvas.drawCircle(cx, r, r - 2, paint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// A disabled switch returns false and ignores the whole gesture.
		if (!isEnabled()) {
			return false;
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = event.getX();
			break;
		case MotionEvent.ACTION_UP:
			float dx = event.getX() - downX;
			// On a 100 px wide switch the slop is 25: a move of +30 turns it on, -30 turns it off,
			// and +10 toggles it.
			float slop = getWidth() / 4f;
			boolean newState;
			if (dx > slop) {
				newState = true; // 右滑开
			} else if (dx < -slop) {
				newState = false; // 左滑关
			} else {
				newState = !checked; // 点击切换
			}
			// A swipe toward the state it already has changes nothing and does not call the
			// listener.
			if (newState != checked) {
				checked = newState;
				invalidate();
				if (listener != null) {
					listener.OnChanged(key, checked);
				}
			}
			break;
		default:
			break;
		}
		// Returning true for ACTION_DOWN is what makes the view receive the later ACTION_UP.
		return true;
	}

	public boolean isChecked() {
		return checked;
	}

	/**
	 * 设置开关状态，不回调监听
	 */
	public void setChecked(boolean checked) {
		this.checked = checked;
		invalidate();
	}

	/**
	 * @param key 回调时带回，用于区分多个开关
	 */
	public void setOnChangedListener(String key, OnChangedListener listener) {
		this.key = key;
		this.listener = listener;
	}

	/**
	 * 开关状态改变回调
	 */
	public interface OnChangedListener {
		public void OnChanged(String key, boolean checkState);
	}
}
