/*
 * Stand-in for ShareSDK's cn.sharesdk.wechat.utils.WXAppExtendObject (not served by any registry
 * reached here): an app message's own information, sent through WeChat.
 */
package cn.sharesdk.wechat.utils;

public class WXAppExtendObject {

    public String extInfo;
    public String filePath;

    public WXAppExtendObject() {
    }

    public WXAppExtendObject(String extInfo, String filePath) {
        this.extInfo = extInfo;
        this.filePath = filePath;
    }
}
