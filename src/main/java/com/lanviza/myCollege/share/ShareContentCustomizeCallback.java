/*
 * Callback hook for changing share parameters per platform before a share is sent.
 */
package com.lanviza.myCollege.share;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.Platform.ShareParams;

public interface ShareContentCustomizeCallback {

    public void onShare(Platform platform, ShareParams paramsToShare);
}
