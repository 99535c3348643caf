/*
 * Links the privacy-rules web view's page events to the activity's load view. A finished page
 * switches it to the data view, and a reported error switches it to the error view.
 */
package com.lanviza.myCollege.activity.uRegister;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class PrivacyWebViewClient extends WebViewClient {
    final PrivacyRulesActivity activity;

    PrivacyWebViewClient(PrivacyRulesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageFinished(WebView webView, String loadUrl) {
        activity.loadView.showDataView();
    }

    @Override
    public final void onReceivedError(WebView webView, int errorCode, String errorText, String failingUrl) {
        activity.loadView.showErrorView();
    }
}
