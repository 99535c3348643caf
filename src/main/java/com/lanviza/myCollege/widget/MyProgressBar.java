/*
 * An ImageView used as a frame-animation spinner, shown and hidden by switching its visibility
 * between VISIBLE and GONE.
 */
package com.lanviza.myCollege.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.lanviza.myCollege.R;

/**
 * @Description 进度条
 */
public class MyProgressBar extends ImageView {

	public MyProgressBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public MyProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyProgressBar(Context context) {
		super(context);
	}

	public void dismiss() {
		setVisibility(View.GONE);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Runs on every focus change, gained or lost, reloading progress_anim and starting it; the
		// cast requires that resource to be an animation-list drawable.
		setImageResource(R.anim.progress_anim);
		AnimationDrawable am = (AnimationDrawable) getDrawable();
		am.start();
	}

	public void show() {
		setVisibility(View.VISIBLE);
	}
}
