/*
 * Runs the closing half of a flip on flipView: a decelerating 800 ms rotation from 270 to 360
 * degrees around the view's centre. It then shows either the header page or the footer page,
 * chosen by the parity of activity.currentPage.
 */
package com.lanviza.myCollege.activity.iJob;

import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.lanviza.myCollege.manager.FlipAnimation;

final class IJobTabFlipRunnable implements Runnable {

    final IJobTabActivity activity;


    IJobTabFlipRunnable( IJobTabActivity iJobTabActivity) {
        this.activity = iJobTabActivity;
    }
    @Override
    public final void run() {

        // The pivot is the centre in view pixels. For example, a 720 by 1280 view turns about
        // (360, 640).
        float centerX = activity.flipView.getWidth() / 2.0f;

        float centerY = activity.flipView.getHeight() / 2.0f;

        activity.flipView.requestFocus();

        FlipAnimation rotationAnim = new FlipAnimation(270.0f, 360.0f, centerX, centerY, false);

        rotationAnim.setDuration(800);

        rotationAnim.setFillAfter(false);

        rotationAnim.setInterpolator(new DecelerateInterpolator());

        activity.flipView.startAnimation(rotationAnim);

		// currentPage is incremented once per completed flip. An odd count shows headerView with
		// 热门排行, and an even count shows footerView with 返回列表. For example, 1 shows the header and
		// 2 shows the footer. INVISIBLE keeps the hidden view's layout space.
		activity.currentPage++;

		if (activity.currentPage % 2 == 0) {

			activity.headerView.setVisibility(View.INVISIBLE);

			activity.footerView.setVisibility(View.VISIBLE);

			activity.filterButton.setText("返回列表");

		} else {

			activity.headerView.setVisibility(View.VISIBLE);

			activity.footerView.setVisibility(View.INVISIBLE);

			activity.filterButton.setText("热门排行");
        }
    }
}
