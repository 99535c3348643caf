/*
 * Stand-in for ShareSDK's cn.sharesdk.wechat.utils.WXMediaMessage (WeChat's message; not served by
 * any registry reached here): a titled message carrying one media object.
 */
package cn.sharesdk.wechat.utils;

public class WXMediaMessage {

    public String title;
    public String description;
    public Object mediaObject;

    public WXMediaMessage() {
    }

    public WXMediaMessage(Object mediaObject) {
        this.mediaObject = mediaObject;
    }
}
