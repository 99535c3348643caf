/*
 * Opens VideoDisplayActivity for a video link, first stopping the audio played through the
 * adapter's message manager.
 */
package com.lanviza.myCollege.adapter.iTalk;

import android.os.Bundle;
import android.view.View;

import com.lanviza.myCollege.activity.video.VideoDisplayActivity;
import com.lanviza.myCollege.util.IntentUtils;

/**
 * 点击视频链接事件监听器，点击时跳转到视频播放界面
 * 
 *
 */
final class VideoLinkClickListener implements View.OnClickListener {
    /** ListView适配器 */
    final ITalkListAdapter adapter;

    /** 视频连接 */
    private final String url;

    /**
     * 构造函数
     * 
     * @param url
     *            视频链接
     */
    VideoLinkClickListener(final ITalkListAdapter adapter, final String url) {
        this.adapter = adapter;
        this.url = url;
    }

    @Override
    public final void onClick(final View v) {
        // 点击视频停止播放音频
        adapter.messageManager.stop();
        // Stopping before the launch keeps list audio from playing over the video; the Bundle
        // carries the link under the key "url" for the player.
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        IntentUtils.startActivityWithExtras(adapter.context, VideoDisplayActivity.class, bundle);
    }

}
