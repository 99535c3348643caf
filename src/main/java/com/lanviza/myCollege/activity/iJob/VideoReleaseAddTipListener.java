/*
 * Shows a short toast about the work-place limit whenever the address input fires its add-tip
 * callback. It changes no state.
 */
package com.lanviza.myCollege.activity.iJob;

import android.widget.Toast;
import com.lanviza.myCollege.widget.AddInputView.OnAddViewTipListener;
import com.lanviza.myCollege.widget.MyToast;

final class VideoReleaseAddTipListener implements OnAddViewTipListener {

    final VideoReleaseActivity activity;

    VideoReleaseAddTipListener(VideoReleaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAddViewTips() {
        MyToast.makeText(activity.context, "只能添加三个工作地哦", Toast.LENGTH_SHORT);
    }

}
