/*
 * Activity that handles requests arriving from the WeChat client. A request for an app message
 * just launches this app through its own launch intent. A request to show a message displays the
 * app-defined info from an app-extend object as a short toast.
 */
package com.lanviza.myCollege.share;

import android.content.Intent;
import android.widget.Toast;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

import com.lanviza.myCollege.widget.MyToast;

/**
 * 微信客户端回调activity
 */
public class WXEntryActivity extends WechatHandlerActivity {

    /**
     * 处理微信发出的向第三方应用请求app message，此处仅打开本应用
     */
    @Override
    public void onGetMessageFromWXReq(WXMediaMessage msg) {
        // Uses the package's standard launch intent, so the app opens at its launcher activity.
        Intent iLaunchMyself = getPackageManager().
                getLaunchIntentForPackage(getPackageName());
        startActivity(iLaunchMyself);
    }

    /**
     * 处理微信向第三方应用发起的消息，将其中的应用自定义信息以Toast展示
     */
    @Override
    public void onShowMessageFromWXReq(WXMediaMessage msg) {
        // Only app-extend media objects carry extInfo; any other message type is ignored without a
        // toast.
        if (msg != null && msg.mediaObject != null
                && (msg.mediaObject instanceof WXAppExtendObject)) {
            WXAppExtendObject extendObject = (WXAppExtendObject) msg.mediaObject;
            MyToast.makeText(this, extendObject.extInfo, Toast.LENGTH_SHORT);
        }
    }
}
