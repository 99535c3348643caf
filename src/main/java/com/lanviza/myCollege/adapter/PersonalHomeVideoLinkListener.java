/*
 * Halts the adapter's audio player and launches the video display screen, handing it the stored
 * video URL in a bundle under "url".
 */
package com.lanviza.myCollege.adapter;

import android.os.Bundle;
import android.view.View;

import com.lanviza.myCollege.activity.video.VideoDisplayActivity;
import com.lanviza.myCollege.util.IntentUtils;

final class PersonalHomeVideoLinkListener implements View.OnClickListener {
    final PersonalHomeAdapter adapter;
    /**
     * Set once at construction and never changed.
     */
    private final String url;

    PersonalHomeVideoLinkListener(PersonalHomeAdapter adapter, String url) {
        this.adapter = adapter;
        this.url = url;
    }

    @Override
    public final void onClick(View v) {
        // Stops current playback.
        this.adapter.playerManager.stop();
        // Only the URL travels to the started activity.
        Bundle bundle = new Bundle();
        bundle.putString("url", this.url);
        IntentUtils.startActivityWithExtras(this.adapter.context, VideoDisplayActivity.class, bundle);
    }
}
