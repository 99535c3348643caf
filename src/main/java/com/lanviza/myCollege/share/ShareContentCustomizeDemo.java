/*
 * Sample customizer that empties the share text when the target platform is Twitter.
 */
package com.lanviza.myCollege.share;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.Platform.ShareParams;

public class ShareContentCustomizeDemo implements ShareContentCustomizeCallback {

    @Override
    public void onShare(Platform platform, ShareParams paramsToShare) {
        // Comparing from the constant side means a null platform name simply fails the check
        // instead of throwing.
        if ("Twitter".equals(platform.getName())) {
            paramsToShare.setText("");
        }
    }
}
