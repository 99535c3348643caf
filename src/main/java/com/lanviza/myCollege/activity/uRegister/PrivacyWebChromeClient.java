/*
 * Chrome client for the privacy-rules web view; its progress callback only builds a string from
 * the percentage, so loading progress changes nothing visible.
 */
package com.lanviza.myCollege.activity.uRegister;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class PrivacyWebChromeClient extends WebChromeClient {
    final PrivacyRulesActivity activity;

    PrivacyWebChromeClient(PrivacyRulesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(WebView view, int progress) {
        String logText = "onProgressChanged----------loadProgress=" + progress + "%";
    }
}
