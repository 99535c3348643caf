/*
 * Stand-in for ShareSDK's one-key share page, OnekeyShare (a part of ShareSDK that apps keep among
 * their own sources, here in the app's share package; ShareSDK is not served by any registry
 * reached here). show() lists the platforms ShareSDK knows; the one picked posts the share and
 * hands the result to the callback; closing the list without a pick is a cancel.
 */
package com.lanviza.myCollege.share;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

public class OnekeyShare {

    private final Platform.ShareParams params = new Platform.ShareParams();
    private PlatformActionListener callback;
    private boolean silent;

    public void setTitle(String title) { params.setTitle(title); }
    public void setTitleUrl(String titleUrl) { params.setTitleUrl(titleUrl); }
    public void setText(String text) { params.setText(text); }
    public void setImagePath(String imagePath) { params.setImagePath(imagePath); }
    public void setImageUrl(String imageUrl) { params.setImageUrl(imageUrl); }
    public void setUrl(String url) { params.setUrl(url); }
    public void setComment(String comment) { params.setComment(comment); }

    /** true: share without showing the text for editing first (this page never shows it). */
    public void setSilent(boolean silent) { this.silent = silent; }

    public void setCallback(PlatformActionListener callback) { this.callback = callback; }

    public void show(Context context) {
        final Platform[] platforms = ShareSDK.getPlatformList(context);
        String[] names = new String[platforms.length];
        for (int i = 0; i < platforms.length; i++) {
            names[i] = platforms[i].getName();
        }
        new AlertDialog.Builder(context)
                .setTitle("分享到")
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Platform platform = platforms[which];
                        platform.setPlatformActionListener(callback);
                        platform.share(params);
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if (callback != null) {
                            callback.onCancel(null, Platform.SHARE);
                        }
                    }
                })
                .show();
    }
}
