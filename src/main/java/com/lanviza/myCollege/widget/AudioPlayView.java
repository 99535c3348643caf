/*
 * Round play and stop toggle built on CompoundButton: a click flips the checked state and the view
 * redraws. onDraw draws a grey ring, then a progress arc from the top set by curProgress over
 * maxProgress, then a pause icon when checked or a play triangle when not. The ring width comes
 * from the board_width attribute, with a default of 2 dp.
 */
package com.lanviza.myCollege.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.util.DensityUtil;

/**
 * @Description 语音播放按钮：点击在播放（选中）与停止之间切换，外圈按 curProgress/maxProgress 画出播放进度，
 *              圈宽取 board_width 属性
 */
public class AudioPlayView extends CompoundButton {

	/**
	 * While this is 0 no arc is drawn, so a progress value has no effect until a maximum is set.
	 */
	private int maxProgress = 0;
	private int curProgress = 0;
	private float boardWidth;
	private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF oval = new RectF();
	private final Path icon = new Path();

	public AudioPlayView(Context context) {
		this(context, null);
	}

	public AudioPlayView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public AudioPlayView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AudioPlayView);
		// With no board_width attribute the width falls back to 2 dp in pixels.
		boardWidth = a.getDimension(R.styleable.AudioPlayView_board_width, DensityUtil.dpToPx(context, 2));
		a.recycle();
		int main = context.getResources().getColor(R.color.main);
		ringPaint.setStyle(Paint.Style.STROKE);
		ringPaint.setStrokeWidth(boardWidth);
		ringPaint.setColor(context.getResources().getColor(R.color.gray_light));
		progressPaint.setStyle(Paint.Style.STROKE);
		progressPaint.setStrokeWidth(boardWidth);
		progressPaint.setColor(main);
		iconPaint.setStyle(Paint.Style.FILL);
		iconPaint.setColor(main);
		// Removing the button drawable leaves only what onDraw paints.
		setButtonDrawable(null);
		setClickable(true);
	}

	public int getMaxProgress() {
		return maxProgress;
	}

	public void setMaxProgress(int maxProgress) {
		this.maxProgress = maxProgress;
		// Each setter redraws at once, so calling setCurProgress often redraws the arc as it
		// grows.
		invalidate();
	}

	public void setCurProgress(int curProgress) {
		this.curProgress = curProgress;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float w = getWidth();
		float h = getHeight();
		float size = Math.min(w, h);
		// Skips drawing until the view has a size in both directions.
		if (size <= 0) {
			return;
		}
		float cx = w / 2f, cy = h / 2f;
		// Half the stroke is taken off so the ring fits inside the smaller side: a 48 px view with
		// a 4 px width gives r = 22.
		float r = size / 2f - boardWidth / 2f;
		oval.set(cx - r, cy - r, cx + r, cy + r);
		canvas.drawOval(oval, ringPaint);
		if (maxProgress > 0 && curProgress > 0) {
			// The value is clamped to the maximum, so it never sweeps more than a full circle: 30
			// of 120 gives 90 degrees.
			float sweep = 360f * Math.min(curProgress, maxProgress) / maxProgress;
			// An angle of -90 starts the arc at the top, and it grows clockwise.
			canvas.drawArc(oval, -90, sweep, false, progressPaint);
		}
		// The icon is sized at half the ring radius, so it scales with the view.
		float s = r / 2f;
		if (isChecked()) {
			// 播放中：画暂停的两条竖线
			float bar = s / 2.5f;
			canvas.drawRect(cx - s / 1.5f, cy - s, cx - s / 1.5f + bar, cy + s, iconPaint);
			canvas.drawRect(cx + s / 1.5f - bar, cy - s, cx + s / 1.5f, cy + s, iconPaint);
		} else {
			// 停止：画播放三角
			icon.reset();
			// The triangle points right, with its tip at s right of centre and its back edge at
			// s/2 left.
			icon.moveTo(cx - s / 2f, cy - s);
			icon.lineTo(cx + s, cy);
			icon.lineTo(cx - s / 2f, cy + s);
			icon.close();
			canvas.drawPath(icon, iconPaint);
		}
	}
}
