/*
 * Draws the drawable through a Matrix so it can be pinch-zoomed and, once zoomed in, dragged with
 * one finger. initImageView must be called after the drawable and view size are known: it fits and
 * centers the image and resets the zoom factor. Every touch goes first to the
 * ScaleGestureDetector, then to the drag handling, and finally to ImageView, which keeps click and
 * long-press working.
 */
package com.lanviza.myCollege.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * @Description 可双指缩放、单指拖动的图片，用于预览大图。点击和长按仍交给 ImageView 处理
 */
public class TouchImageView extends ImageView {

	private final Matrix matrix = new Matrix();
	private ScaleGestureDetector scaleDetector;
	private final PointF last = new PointF();
	/** 显示区域的宽高，由 initImageView 给出 */
	private int viewWidth, viewHeight;
	/**
	 * Zoom relative to the fitted size from initImageView, kept between MIN_SCALE and MAX_SCALE.
	 */
	private float scale = 1f;
	private static final float MIN_SCALE = 1f;
	private static final float MAX_SCALE = 4f;

	public TouchImageView(Context context) {
		super(context);
		init(context);
	}

	public TouchImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public TouchImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		// Clickable, so ImageView.onTouchEvent keeps consuming the gesture and MOVE events keep
		// arriving.
		setClickable(true);
		scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector detector) {
				float factor = detector.getScaleFactor();
				// The requested factor is cut down so the total stays in range: at scale 3.5 a
				// factor of 1.5 would give 5.25, so target is 4 and the applied factor becomes 4 /
				// 3.5, about 1.14.
				float target = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale * factor));
				factor = target / scale;
				scale = target;
				matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
				setImageMatrix(matrix);
				return true;
			}
		});
	}

	/**
	 * 按显示区域大小把图片等比缩放并居中，缩放比例复位为1
	 */
	public void initImageView(int width, int height) {
		viewWidth = width;
		viewHeight = height;
		setScaleType(ScaleType.MATRIX);
		scale = 1f;
		matrix.reset();
		Drawable d = getDrawable();
		if (d != null && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
			float dw = d.getIntrinsicWidth();
			float dh = d.getIntrinsicHeight();
			// Fits the whole image inside the view: a 540x540 image in a 1080x1920 view gets
			// min(2, 3.56) = 2, becomes 1080x1080 and is moved down by (1920 - 1080) / 2 = 420.
			float fit = Math.min(viewWidth / dw, viewHeight / dh);
			matrix.postScale(fit, fit);
			matrix.postTranslate((viewWidth - dw * fit) / 2f, (viewHeight - dh * fit) / 2f);
		}
		setImageMatrix(matrix);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		scaleDetector.onTouchEvent(event);
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			last.set(event.getX(), event.getY());
			break;
		case MotionEvent.ACTION_MOVE:
			// 放大后才可拖动
			if (scale > MIN_SCALE && !scaleDetector.isInProgress()) {
				matrix.postTranslate(event.getX() - last.x, event.getY() - last.y);
				setImageMatrix(matrix);
			}
			last.set(event.getX(), event.getY());
			break;
		case MotionEvent.ACTION_POINTER_UP:
			// 抬起的若是第一个手指，改以剩下的手指为拖动起点
			int remain = event.getActionIndex() == 0 ? 1 : 0;
			last.set(event.getX(remain), event.getY(remain));
			break;
		default:
			break;
		}
		return super.onTouchEvent(event);
	}
}
