/*
 * Shows the terms and privacy page bundled in the app's assets in a WebView, with a LoadView
 * around it for progress and reload. onCreate enables JavaScript, makes the web view's background
 * transparent, attaches the client objects, registers the LoadView and calls loadRules. loadRules
 * clears cached state before each load, and finish clears the web view again before the screen
 * closes.
 */
package com.lanviza.myCollege.activity.uRegister;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.activity.BaseGeneralActivity;
import com.lanviza.myCollege.manager.ActivityStack;
import com.lanviza.myCollege.widget.LoadView;
import com.umeng.analytics.MobclickAgent;

/**
 * The Class PrivacyRulesActivity. 服务条款和隐私规则
 */
public class PrivacyRulesActivity extends BaseGeneralActivity {
	private WebView webView = null;
	LoadView loadView = null;
	
	private final LoadView.ReLoadDataListener reloadListener = new ReloadListener(this);
	public final WebChromeClient chromeClient = new PrivacyWebChromeClient(this);
	public WebViewClient webViewClient = new PrivacyWebViewClient(this);
	
	/**
	 * Progress is shown before loading. Clearing cache, history and form data first makes each
	 * load start from the asset file with no earlier state.
	 */
	final void loadRules() {
		loadView.showProgressView();
		webView.clearCache(true);
		webView.clearHistory();
		webView.clearFormData();
		webView.loadUrl("file:///android_asset/rules/index.html");
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobclickAgent.onError(this);
		ActivityStack.getInstance();
		ActivityStack.push(this);
		addContentLayout(R.layout.base_webview);
		saveSchool("服务条款和隐私规则");
		
		webView = (WebView) findViewById(R.id.rules_web_view);
		loadView = (LoadView) findViewById(R.id.rules_load_view);
		webView.getSettings().setJavaScriptEnabled(true);
		// Color 0 is fully transparent. The background drawable's alpha is zeroed as well when one
		// exists.
		webView.setBackgroundColor(0);
		
		// 背景透明
		Drawable mWebDrawable = webView.getBackground();
		if(mWebDrawable != null) {
			mWebDrawable.setAlpha(0);
		}
		
		webView.setWebViewClient(webViewClient);
		webView.setWebChromeClient(chromeClient);
		// The LoadView is tied to the web view and the reload listener before the first load
		// starts.
		loadView.setDataView(webView, reloadListener);
		loadRules();
		
	}
	
    @Override
	public void finish() {
    	// webView is only assigned in onCreate, hence the null check before clearing its state.
    	if(webView != null) {
    		webView.clearHistory();
    		webView.clearAnimation();
    		webView.clearCache(true);
    		webView.clearDisappearingChildren();
    		webView.clearFormData();
    		webView.clearMatches();
    		webView.clearFocus();
			webView.clearSslPreferences();
			webView.clearView();
    	}
		super.finish();
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	
}
