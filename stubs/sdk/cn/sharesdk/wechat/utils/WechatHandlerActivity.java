/*
 * Stand-in for ShareSDK's cn.sharesdk.wechat.utils.WechatHandlerActivity (not served by any
 * registry reached here): the activity WeChat starts (as the app's .wxapi.WXEntryActivity) with a
 * request. It reads the request from the intent as WeChat's SDK bundles it (command type 3: WeChat
 * asks the app for a message, 4: WeChat shows the app's message), hands it to the subclass and
 * closes.
 */
package cn.sharesdk.wechat.utils;

import android.app.Activity;
import android.os.Bundle;

public class WechatHandlerActivity extends Activity {

    public static final int COMMAND_GETMESSAGE_FROM_WX = 3;
    public static final int COMMAND_SHOWMESSAGE_FROM_WX = 4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            WXMediaMessage msg = new WXMediaMessage();
            msg.title = extras.getString("_wxobject_title");
            msg.description = extras.getString("_wxobject_description");
            if (extras.containsKey("_wxappextendobject_extInfo")) {
                msg.mediaObject = new WXAppExtendObject(extras.getString("_wxappextendobject_extInfo"),
                        extras.getString("_wxappextendobject_filePath"));
            }
            switch (extras.getInt("_wxapi_command_type", 0)) {
                case COMMAND_GETMESSAGE_FROM_WX:
                    onGetMessageFromWXReq(msg);
                    break;
                case COMMAND_SHOWMESSAGE_FROM_WX:
                    onShowMessageFromWXReq(msg);
                    break;
                default:
                    break;
            }
        }
        finish();
    }

    public void onGetMessageFromWXReq(WXMediaMessage msg) {
    }

    public void onShowMessageFromWXReq(WXMediaMessage msg) {
    }
}
