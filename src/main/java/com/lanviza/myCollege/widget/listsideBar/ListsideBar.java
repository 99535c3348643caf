/*
 * Draws the 27 index letters in equal horizontal bands and maps touches back to a band. While a
 * finger is down the bar tints its background, stores the touched index in choose and calls the
 * listener. setChoosed sets the same field from outside without calling the listener, and onDraw
 * paints that index bold in the choose color.
 */
package com.lanviza.myCollege.widget.listsideBar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.util.DensityUtil;

/**
 * @Description 列表右侧的字母索引条：按下或滑到某个字母时回调该字母，列表滚动时用 setChoosed 标出当前字母
 */
public class ListsideBar extends View {

	/** 索引字母，与列表首字母排序一致（“#”在前） */
	public static final String[] LETTERS = { "#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
			"M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z" };

	private OnTouchingLetterChangedListener onTouchingLetterChangedListener;
	/** 当前选中的字母下标，-1 为无 */
	private int choose = -1;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private int normalColor;
	private int chooseColor;

	public ListsideBar(Context context) {
		super(context);
		init(context);
	}

	public ListsideBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public ListsideBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		normalColor = context.getResources().getColor(R.color.yahui);
		chooseColor = context.getResources().getColor(R.color.main);
		paint.setTextSize(DensityUtil.dpToPx(context, 12));
		paint.setTextAlign(Paint.Align.CENTER);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int height = getHeight();
		int width = getWidth();
		float singleHeight = (float) height / LETTERS.length;
		for (int i = 0; i < LETTERS.length; i++) {
			paint.setColor(i == choose ? chooseColor : normalColor);
			paint.setTypeface(i == choose ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
			// The baseline sits three quarters down each band; with 540 px of height each band is
			// 20 px and B is drawn at y 35.
			canvas.drawText(LETTERS[i], width / 2f, singleHeight * i + singleHeight * 0.75f, paint);
		}
	}

	/**
	 * 触点所在的字母下标：按高度等分，越界取两端
	 */
	final int letterIndexAt(float y) {
		int height = getHeight();
		if (height <= 0) {
			// Before layout there is no height, and -1 makes dispatchTouchEvent skip the callback.
			return -1;
		}
		// With height 540, y 100 gives 100 / 540 * 27 = 5, letter E; a finger above or below the
		// bar is clamped to # or Z.
		int index = (int) (y / height * LETTERS.length);
		return Math.max(0, Math.min(LETTERS.length - 1, index));
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		final int action = event.getAction();
		final int index = letterIndexAt(event.getY());
		switch (action) {
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			setBackgroundColor(Color.TRANSPARENT);
			invalidate();
			break;
		default:
			setBackgroundColor(0x22000000);
			// 按下时回调，滑动中只在换了字母时回调
			if (index >= 0 && (action == MotionEvent.ACTION_DOWN || index != choose)) {
				choose = index;
				if (onTouchingLetterChangedListener != null) {
					onTouchingLetterChangedListener.onTouchingLetterChanged(LETTERS[index]);
				}
				invalidate();
			}
			break;
		}
		// Returning true claims the whole gesture, so later moves and the final up come here even
		// when the finger leaves the bar.
		return true;
	}

	/**
	 * 标出当前字母，不回调监听；不在索引中的字母清除标记
	 */
	public void setChoosed(String letter) {
		int index = -1;
		for (int i = 0; i < LETTERS.length; i++) {
			if (LETTERS[i].equals(letter)) {
				index = i;
				break;
			}
		}
		// Redraws only when the index actually changes; an unknown letter or null gives -1 and
		// clears the mark.
		if (index != choose) {
			choose = index;
			invalidate();
		}
	}

	public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener onTouchingLetterChangedListener) {
		this.onTouchingLetterChangedListener = onTouchingLetterChangedListener;
	}

	/**
	 * 触摸的字母变化回调
	 */
	public interface OnTouchingLetterChangedListener {
		public void onTouchingLetterChanged(String s);
	}
}
