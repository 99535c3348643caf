/*
 * Shows the "About us" screen. It builds a version label from the installed version name and a
 * string resource, and puts the label in the version text view. It also registers the screen with
 * the activity stack and frees the picture loader's memory cache when the screen stops.
 */
package com.lanviza.myCollege.activity.setting;

import android.os.Bundle;
import android.widget.TextView;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.activity.BaseGeneralActivity;
import com.lanviza.myCollege.manager.ActivityStack;
import com.lanviza.myCollege.manager.PictureLoader;
import com.lanviza.myCollege.util.AppUtil;
import com.umeng.analytics.MobclickAgent;

/**
 * 关于我们
 */
public class AboutUsActivity extends BaseGeneralActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MobclickAgent.onError(this); // 友盟统计

        // The screen is pushed onto the shared activity stack before its layout is added, so the
        // stack can reach it along with the app's other screens.
        ActivityStack.getInstance().push(this);
        addContentLayout(R.layout.app_about_us);

        saveSchool("关于我们");
        // The text view comes from the layout added just above, so this lookup must follow
        // addContentLayout.
        TextView versionText = (TextView) findViewById(R.id.txt_version);

        String versionName = AppUtil.getVersionName(this);
        // Both comparisons test a literal against the constant "rel", so both are false and the
        // label is "V" plus the version name. For example, version name 2.3 gives "V2.3".
        String featureVersionName = "beta".equals("rel") ? "V"+ versionName + "_beta" : "test".equals("rel") ? "V"+ versionName + "_test" : ("V" + versionName);
        String version = featureVersionName + getString(R.string.about_for_android);

        versionText.setText(version);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this); // 友盟统计
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this); // 友盟统计
    }

    @Override
    protected void onStop() {
        // The picture loader's in-memory images are dropped each time this screen leaves view.
        PictureLoader.getInstance().clearMemoryCache();
        super.onStop();
    }
}
