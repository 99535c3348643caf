/*
 * Reload action for the privacy-rules load view; it calls loadRules on the activity again.
 */
package com.lanviza.myCollege.activity.uRegister;

import com.lanviza.myCollege.widget.LoadView;

final class ReloadListener implements LoadView.ReLoadDataListener {
    final PrivacyRulesActivity activity;

    ReloadListener(PrivacyRulesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void reLoadData() {
        activity.loadRules();
    }
}
