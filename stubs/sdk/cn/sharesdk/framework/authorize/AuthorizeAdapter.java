/*
 * Stand-in for ShareSDK's cn.sharesdk.framework.authorize.AuthorizeAdapter (not served by any
 * registry reached here): lets the app restyle the authorization page. The app names its subclass
 * in the manifest, as meta-data "AuthorizeAdapter" of ShareSDKUIShell, as with ShareSDK.
 */
package cn.sharesdk.framework.authorize;

import android.app.Activity;
import android.view.View;

import cn.sharesdk.framework.TitleLayout;

public class AuthorizeAdapter {

    private Activity activity;
    private String platformName;
    private TitleLayout titleLayout;
    private View webBody;
    private View logo;

    /** Called by the authorization page before onCreate. */
    public final void prepare(Activity activity, String platformName, TitleLayout titleLayout, View webBody, View logo) {
        this.activity = activity;
        this.platformName = platformName;
        this.titleLayout = titleLayout;
        this.webBody = webBody;
        this.logo = logo;
    }

    public Activity getActivity() {
        return activity;
    }

    public String getPlatformName() {
        return platformName;
    }

    public TitleLayout getTitleLayout() {
        return titleLayout;
    }

    public View getWebBody() {
        return webBody;
    }

    public void hideShareSDKLogo() {
        logo.setVisibility(View.GONE);
    }

    public void onCreate() {
    }

    public void onDestroy() {
    }
}
