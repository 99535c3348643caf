/*
 * Routes a click on the back control to the activity's onBackPressed, so it behaves like the
 * system back key.
 */
package com.lanviza.myCollege.activity.uInfo;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
    final PersonalHomeActivity activity;

    BackClickListener(PersonalHomeActivity act) {
        activity = act;
    }

    @Override
    public final void onClick(View v) {
        activity.onBackPressed();
    }
}
