/*
 * A RoundImageView that draws a 2 dp white circle over the clipped image.
 */
package com.lanviza.myCollege.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.lanviza.myCollege.util.DensityUtil;

/**
 * @Description 带白色圆边的圆形头像
 */
public class BorderImageView extends RoundImageView {

	private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public BorderImageView(Context context) {
		super(context);
		init(context);
	}

	public BorderImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public BorderImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		borderPaint.setStyle(Paint.Style.STROKE);
		borderPaint.setColor(Color.WHITE);
		// The width is fixed at 2 dp in pixels and is read again in onDraw to inset the circle.
		borderPaint.setStrokeWidth(DensityUtil.dpToPx(context, 2));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The parent draws the clipped image first, so the border is painted on top of its edge.
		super.onDraw(canvas);
		int w = getWidth();
		int h = getHeight();
		// 边框画在圆内侧，半径减去一半线宽
		float r = Math.min(w, h) / 2f - borderPaint.getStrokeWidth() / 2f;
		// Skips the border when the view is too small for the stroke.
		if (r > 0) {
			canvas.drawCircle(w / 2f, h / 2f, r, borderPaint);
		}
	}
}
