/*
 * An ImageView that clips its normal drawing to a circle whose diameter is the smaller of its
 * width and height.
 */
package com.lanviza.myCollege.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * @Description 圆形图片（头像），以宽高中较小者为直径裁成圆形
 */
public class RoundImageView extends ImageView {

	private final Path clipPath = new Path();

	public RoundImageView(Context context) {
		super(context);
	}

	public RoundImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public RoundImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int w = getWidth();
		int h = getHeight();
		// Before layout gives it a size, it draws unclipped.
		if (w == 0 || h == 0) {
			super.onDraw(canvas);
			return;
		}
		clipPath.reset();
		// The path is rebuilt on each draw, so it follows size changes; a 200 by 100 view gives a
		// radius of 50 at the centre.
		clipPath.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
		// The save and restore pair stops the clip from carrying over to later drawing on the same
		// canvas.
		canvas.save();
		canvas.clipPath(clipPath);
		super.onDraw(canvas);
		canvas.restore();
	}
}
