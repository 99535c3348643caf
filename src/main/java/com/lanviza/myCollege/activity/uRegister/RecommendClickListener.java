/*
 * Click handler on the recommendation screen that acts only on the follow button, passing the work
 * to RecommendActivity.followSelected; clicks from any other view are ignored.
 */
package com.lanviza.myCollege.activity.uRegister;

import com.lanviza.myCollege.R;
import android.view.View;

final class RecommendClickListener implements View.OnClickListener {
    final RecommendActivity activity;

    RecommendClickListener(RecommendActivity activity) {
        this.activity = activity;
    }

    /**
     * 监听器
     */
    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.recmd_follow_btn:
                RecommendActivity.followSelected(activity);
                break;
        }
    }
}
