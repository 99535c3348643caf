/*
 * Hands the flip back to the activity. When the first rotation ends, it posts an
 * IJobTabFlipRunnable to flipView, and that runnable runs the closing rotation and swaps the
 * visible page.
 */
package com.lanviza.myCollege.activity.iJob;

import android.view.animation.Animation;

/**
 * 加入动画效果
 */
final class IJobTabAnimationListener implements Animation.AnimationListener {

    final IJobTabActivity activity;

    IJobTabAnimationListener( IJobTabActivity iJobTabActivity) {
        this.activity = iJobTabActivity;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Posted rather than run inline, so the closing rotation starts only after this callback
        // returns.
        activity.flipView.post(new IJobTabFlipRunnable(activity));
    }

}
