/*
 * Stand-in for ShareSDK's cn.sharesdk.framework.PlatformActionListener (ShareSDK is not served by
 * any registry reached here): the callback a Platform hands the result of an action to.
 */
package cn.sharesdk.framework;

import java.util.HashMap;

public interface PlatformActionListener {

    void onComplete(Platform platform, int action, HashMap<String, Object> res);

    void onError(Platform platform, int action, Throwable t);

    void onCancel(Platform platform, int action);
}
